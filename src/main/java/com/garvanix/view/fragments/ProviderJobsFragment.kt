/*
 * Shows a paged list of events split into two tabs, loading pages through HomeViewModel and
 * keeping them in eventList, which is handed to EventListAdapter. A fetch sends the selected tab
 * value and currentPage. The getEvents observer clears eventList on page 1, appends each page's
 * events, works out isLastPage and refreshes the view, while a scroll listener asks for the next
 * page when the list is idle at its bottom. Row actions store the event id and then open details,
 * open the create screen with the event as JSON, or confirm a delete that the deleteEvent observer
 * applies at the remembered pos. onResume restores the tab kept in SharedViewModel and refetches
 * from page 1.
 */
package com.garvanix.view.fragments

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants.ADAPTER_CLICK
import com.garvanix.base.utils.AppConstants.BOOKING_STATUS
import com.garvanix.base.utils.AppConstants.BUNDLE_INTENT_CONSTANT
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.setButtonSelection
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.FragmentWorkViewProfileBinding
import com.garvanix.model.EventsItem
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.adapter.EventListAdapter
import com.garvanix.viewModel.HomeViewModel
import com.garvanix.viewModel.SharedViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

/**
 * The fragment is its own click listener: allClick registers it on the tab and create buttons, and
 * onClick dispatches by view id.
 */
@AndroidEntryPoint
class ProviderJobsFragment : Hilt_ProviderJobsFragment(),
    View.OnClickListener {
    /**
     * Set in onCreateView and again by getContentView; it is lateinit, so any view access before
     * one of them runs throws.
     */
    private lateinit var binding: FragmentWorkViewProfileBinding
    /**
     * Built in setAdapter; displayEvents and the delete observer call it, so reaching them before
     * setAdapter throws.
     */
    lateinit var eventListAdapter: EventListAdapter
    /**
     * False until a tab is tapped; after that getApiHome hides the loader instead of showing it
     * for every later fetch, including scroll pages and resume refetches, since nothing sets it
     * back.
     */
    private var isButtonClicked = false
    /**
     * Set from each successful response; while true the scroll listener requests no further page.
     */
    private var isLastPage = false
    /**
     * Set by the scroll listener before a page request and cleared by the getEvents observer on
     * success or failure, so scrolling starts at most one paged request at a time.
     */
    private var isLoading = false
    /**
     * Holds the rows of every loaded page; it is cleared only when a page-1 response arrives, so
     * after a tab switch the old rows stay until then.
     */
    internal var eventList: ArrayList<EventsItem> = arrayListOf()
    val viewModel: HomeViewModel by viewModels()
    private val statusLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the result must carry an intent, or the !! throws. The event is
                // merged by id: with ids [4, 7, 9], a returned id 7 replaces index 1, while id 12
                // is appended as a fourth row.
                val postData = result.data!!.getStringExtra(BUNDLE_INTENT_CONSTANT.UPDATE_EVENT.value)
                if (!postData.isNullOrEmpty()) {
                    Log.e("getPostData 1",postData)
                    val event = Gson().fromJson(postData, EventsItem::class.java)
                    eventList?.let { list ->
                        val index = list.indexOfFirst { it.id == event.id }
                        if (index != -1) {
                            list[index] = event
                            Log.e("Event Update", "Updated existing event: ${event.id}")
                        } else {
                            list.add(event)
                            Log.e("Event Add", "Added new event: ${event.id}")
                        }
                        displayEvents(list)
                    }
                }
            }
        }



    /**
     * Row index of the last adapter action, recorded before any dialog opens; both the delete
     * confirmation and the deleteEvent observer read it. -1 means no row yet, which the observer's
     * index check rejects.
     */
    var pos: Int? = -1
    private var currentPage = 1
    private val perPage = 10
    val sharedVM: SharedViewModel by activityViewModels()
    /**
     * Tab value sent as the type of each fetch; replaced by the tab buttons and, on resume, by the
     * value kept in SharedViewModel.
     */
    private var selectedButton =
        BOOKING_STATUS.CURRENT_BOOKING.value
    var page = 1
    var lastPage: Int? = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWorkViewProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached and the adapter built here, before onResume issues the first
        // fetch, so the first response finds eventListAdapter initialised.
        setObserver()
        setAdapter()
        initilize()
        allClick()
        deleteObservor()
    }

    private fun setObserver() {

        viewModel.getEvents.observe(viewLifecycleOwner,
            Observer { eventResponse ->
                requireActivity().hideLoader()

                // A successful response must carry a badge or the !! throws; it hides the progress
                // bar, frees the scroll listener and updates the activity's badge.
                if (eventResponse.success == true) {
                    binding.yourProgressBarId.visibilityGone()
                    isLoading = false
                    (activity as MainActivity).setNotificationBadgeCount(eventResponse.badge!!)

                    // currentPage is still the page just requested, so only a page-1 response
                    // replaces the rows and later pages append.
                    eventResponse.data?.let { data ->
                        if (currentPage == 1) {
                            eventList.clear() // Clear for fresh data on the first page
                        }
                        // A missing currentEvents adds nothing. The paging check below stops once
                        // currentPage reaches lastPage, taken as 1 when absent: with lastPage 3,
                        // pages 1 and 2 keep paging and page 3 stops it.
                        val newEvents = data.currentEvents ?: arrayListOf()
                        eventList.addAll(newEvents)

                        // Pagination logic
                        isLastPage = currentPage >= (data.lastPage ?: 1)
                        displayEvents(eventList)
                    }
                } else {
                    // A failed response only clears the loading state; eventList and the view stay
                    // as they were.
                    binding.yourProgressBarId.visibilityGone()
                    isLoading = false
                }
            }
        )
    }

    /**
     * It never passes the list to the adapter and only notifies it as a whole. With no rows, the
     * no-data message replaces the RecyclerView on page 1, while an empty later page changes
     * nothing.
     */
    private fun displayEvents(events: ArrayList<EventsItem>?) {
        if (events.isNullOrEmpty()) {
            if(currentPage==1) {
                binding.noDataFound.visibilityVisible() // Show no data view
                binding.noDataFound.text = getString(R.string.no_events_found) // Set no data message
                binding.rvProfileList.visibilityGone() // Hide RecyclerView
            }

        } else {
            (binding.rvProfileList.visibilityVisible())
            (binding.noDataFound.visibilityGone())
            eventListAdapter.notifyDataSetChanged()
        }
    }



    /**
     * Requests page currentPage of the given tab; the result comes back through the getEvents
     * observer, not as a return value. Without a connection it hides the loader and shows a
     * snackbar instead.
     */
    private fun getApiHome(type: Int) {
        if (requireActivity().checkInternetConnection()) {
            if (!isButtonClicked) {
                requireActivity().showLoader()
            } else {
                requireActivity().hideLoader()
            }

            // The Int tab value is sent as its decimal string under the key type.
            val hashMap = HashMap<String, String>()
            hashMap["type"] = type.toString()

            viewModel.getApiHome( currentPage,hashMap)
        } else {
            requireActivity().hideLoader()
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
        }
    }


    private fun allClick() {
        binding.btCurrentEvents.setOnClickListener(this)
        binding.btPreviousEvents.setOnClickListener(this)
         binding.btSignin.setOnClickListener(this)
    }


    private fun initilize() {
        // Greets the user with the full name stored in SharedPref.
        val userName = SharedPref.getInstance()?.getString(PrefConstants.FULL_NAME.value)
        binding.tvName.text = getString(R.string.hello, userName)

    }

    private fun setAdapter() {

        // The layout manager is set only when none is attached, so one that is already there is
        // kept.
        if (binding.rvProfileList.layoutManager == null) {
            binding.rvProfileList.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }
         // Every row action records pos and stores the event id in SharedPref before branching on
         // the click type; item.id must be non-null here.
         eventListAdapter = EventListAdapter(
            requireActivity(),
            eventList = eventList,
            action = { item, adapter_click, pos ->
                this.pos = pos

                SharedPref.getInstance()?.putInt(
                    BUNDLE_INTENT_CONSTANT.EVENT_ID.value,
                    item.id!!
                )

                if(adapter_click == ADAPTER_CLICK.ROOT_CLICK.value){
                    // Opens details with no arguments; the id saved just above is the only event
                    // data this path passes on.
                    findNavController().navigate(R.id.action_to_currentEventsFragment)

                }else if(adapter_click == ADAPTER_CLICK.EDIT.value) {
                    // Edit passes the whole item as JSON, and navigateToCreateEvent adds the
                    // current tab.
                    val eventJson = Gson().toJson(item)
                    navigateToCreateEvent(eventJson)
                }else if(adapter_click == ADAPTER_CLICK.DELETE.value) {
                    // Delete asks first. Confirming reads the id from eventList at the pos
                    // captured by this click, and the row is removed only later, by the observer,
                    // once the response reports success.
                    MyUtils.eventDialog(
                        requireActivity(),
                        getString(R.string.are_you_sure_delete_event),
                        title = getString(R.string.app_name),
                        getString(R.string.yes_s),
                        getString(R.string.no_s),
                        isCancelable = false,
                        { view ->
                            apiDeleteEvent(eventList[pos].id!!)
                        }, {
                            // Handle Cancel action, if needed
                        })

                }

            })

        binding.rvProfileList.adapter = eventListAdapter

        // The listener is added only while the RecyclerView has no fling listener set.
        if (binding.rvProfileList.onFlingListener == null) {
            // When scrolling stops with no room left below, it increments currentPage and fetches
            // the same tab, unless a page is loading or the last page was reached. For example,
            // after page 2 of 3 loads, reaching the bottom requests page 3, and that response sets
            // isLastPage.
            binding.rvProfileList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Check if scrolled to the bottom
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!recyclerView.canScrollVertically(1) && !isLoading && !isLastPage) {
                            // We are at the bottom and not loading or last page
                            isLoading = true // Set the flag to prevent multiple calls
                            currentPage++ // Increment the current page
                            getApiHome(selectedButton) // Call API to fetch more data
                        }
                    }
                }
            })
        }
    }




    /**
     * Sends the id under event_id. The outcome arrives through deleteEvent in deleteObservor,
     * which removes the row at pos rather than searching by id.
     */
    internal fun apiDeleteEvent(eventId: Int) {
        if (requireActivity().checkInternetConnection()) {

            val hashMap = HashMap<String, Any>()
            hashMap["event_id"] = eventId

            viewModel.deleteEvent(hashMap)

        } else {
            requireActivity().hideLoader()
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }
    }

    private fun deleteObservor() {
        viewModel.deleteEvent.observe(viewLifecycleOwner, Observer { deleteEvent ->
            requireActivity().hideLoader()

            // Removal uses pos only after checking it is a valid index: with 5 rows, pos 4 removes
            // the last row, while pos -1 or 5 only logs. The range notify then refreshes the
            // shifted rows from validPos onward.
            if (deleteEvent.success) {
                eventList?.let { list ->
                    pos?.takeIf { it in list.indices }?.let { validPos ->
                        list.removeAt(validPos)
                        eventListAdapter.notifyItemRemoved(validPos)
                        eventListAdapter.notifyItemRangeChanged(validPos, list.size)

                        // The empty-state switch here mirrors displayEvents, because this path
                        // does not call it.
                        if (list.isNotEmpty()) {
                            binding.noDataFound.visibility = View.GONE
                            binding.rvProfileList.visibility = View.VISIBLE
                        } else {
                            binding.noDataFound.visibility = View.VISIBLE
                            binding.noDataFound.text = getString(R.string.no_events_found)
                            binding.rvProfileList.visibility = View.GONE
                        }
                    } ?: run {
                        Log.e("DeleteEvent", "Invalid position: $pos")
                    }
                } ?: run {
                    Log.e("DeleteEvent", "Event list is null")
                }
            }

            // The server message is shown whether or not the delete succeeded.
            MyUtils.showSnackBar(requireActivity(), deleteEvent.message.toString())
        })
    }


    /**
     * Inflates a separate binding and also stores it in the field, replacing the one from
     * onCreateView whenever it is called.
     */
    override fun getContentView(): ViewBinding =
        FragmentWorkViewProfileBinding.inflate(layoutInflater).also { binding = it }

    /**
     * Gives the base class the same HomeViewModel that this fragment observes.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    /**
     * Both tab branches follow one pattern: mark a tab as tapped, publish the tab to
     * SharedViewModel so onResume can restore it, reset to page 1, fetch, and highlight the tapped
     * button.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.btnNotification -> {
                findNavController().navigate(R.id.notificationFragment)
            }
            R.id.btnChat -> {
                findNavController().navigate(R.id.navigation_chat_list)
            }
            R.id.imgProfile -> {
                findNavController().navigate(R.id.editProfile)
            }

            R.id.btCurrentEvents -> {
                isButtonClicked = true
                selectedButton = BOOKING_STATUS.CURRENT_BOOKING.value
                sharedVM.lastSelectedBtn( selectedButton)
                // Switching tabs starts again from page 1, so the observer replaces the list.
                currentPage = 1
                getApiHome(selectedButton)
                setButtonSelection(
                    requireActivity(),
                    binding.btCurrentEvents,
                    binding.btPreviousEvents
                )
            }
            R.id.btPreviousEvents -> {
                isButtonClicked = true
                selectedButton = BOOKING_STATUS.PENDING_BOOKING.value

                sharedVM.lastSelectedBtn( selectedButton)
                currentPage = 1
                getApiHome(selectedButton)

                setButtonSelection(
                    requireActivity(),
                    binding.btPreviousEvents,
                    binding.btCurrentEvents
                )
            }

            // The create button passes no JSON, so the bundle stays empty: navigateToCreateEvent
            // adds the event and the tab only when JSON is given.
            R.id.bt_signin -> {
                navigateToCreateEvent()

            }
        }
    }

    private fun navigateToCreateEvent(
        eventJson: String? = null,
    ) {
        val bundle = Bundle().apply {
            eventJson?.let {
                putString(BUNDLE_INTENT_CONSTANT.EVENT_JSON.value, it)
                putInt(BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value, selectedButton)
            }
        }
        findNavController().navigate(R.id.navigation_create_event, bundle)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).updateToolbarForFragment(
            this@ProviderJobsFragment,
            isShowMenu = true
        )
        Log.e("isHidden", isHidden.toString())
        // Restore and fetch run only while the fragment is not hidden, so a hidden fragment does
        // not trigger a request. (isVisible would also need the window attached, which on the
        // first start happens only after onResume.)
        if (!isHidden) {
             // lastSelected must hold a value by now, or the !! throws.
             selectedButton = sharedVM.lastSelected.value!!

            if (selectedButton == BOOKING_STATUS.CURRENT_BOOKING.value) {
                setButtonSelection(
                    requireActivity(),
                    binding.btCurrentEvents,
                    binding.btPreviousEvents
                )
            } else {
                setButtonSelection(
                    requireActivity(),
                    binding.btPreviousEvents,
                    binding.btCurrentEvents
                )
            }
            // Each resume refetches the restored tab from page 1, which picks up changes made on
            // other screens.
            currentPage = 1
            getApiHome(selectedButton)
        }
    }



}
