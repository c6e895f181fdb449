/*
 * Shows a paged list of pending bookings fetched through SeekerViewModel, reusing the worker-home
 * layout with its other sections hidden. onCreateView inflates the binding, hides unused views,
 * wires the adapter and scroll listener, resets paging state, requests the current page and then
 * starts observing responses. Each successful non-empty response appends to the shared eventList
 * (clearing it first on page 1) and advances currentPage only while the server reports more pages.
 * Tapping a row opens booking detail, and the chat action opens a chat screen.
 */
package com.garvanix.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.setVisibility
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.databinding.FragmentWorkerHomeBinding
import com.garvanix.model.EventsItem
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.adapter.EventListAdapter
import com.garvanix.viewModel.HomeViewModel
import com.garvanix.viewModel.SeekerViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

@AndroidEntryPoint
class QuotesFragment : Hilt_QuotesFragment() {

    private lateinit var binding: FragmentWorkerHomeBinding

    /**
     * Assigns binding to a freshly inflated layout; onCreateView assigns binding again, so
     * whichever runs last decides which views the other methods update.
     */
    override fun getContentView(): ViewBinding {
        binding = FragmentWorkerHomeBinding.inflate(layoutInflater)
        return binding
    }

    var eventListAdapter: EventListAdapter? = null
    /**
     * Set before each request and cleared in the observer, so the scroll listener cannot start a
     * second request while one is in flight.
     */
    private var isLoading = false
    var position: Int? = null
    val viewModel by viewModels<HomeViewModel>()
    val seekerViewModel by viewModels<SeekerViewModel>()
    private var eventList: ArrayList<EventsItem> = ArrayList()
    @set:JvmName("setId")
    var id_2: String = ""
    /**
     * Page number sent with the next request; it is raised only after a response shows that a
     * later page exists.
     */
    private var currentPage = 1
    private var hasMoreData = true

    private fun getVendorBookings() {
        if (checkInternetConnection(requireActivity())) {
            // The in-flight check sits inside the connectivity branch, so an offline call still
            // hides the loader and shows the snackbar.
            if (isLoading) return

            isLoading = true
            showLoader(requireActivity())

            val hashMap = HashMap<String, Any>().apply {
                put("request_status", AppConstants.BOOKING_STATUS.PENDING_BOOKING.value)
                put("page", currentPage)
            }

            seekerViewModel.getVendorBookings(hashMap)

        } else {
            hideLoader(requireActivity())
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
        }
    }

    override fun createViewModel(): BaseViewModel {
        return seekerViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkerHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        setUpUI()
        setAdapter()
        initilize()
        // A recreated view reloads from page 1.
        currentPage = 1
        // Paging state is reset before the first request so that a recreated view starts a fresh
        // page-1 load instead of resuming the old counters.
        hasMoreData = true
        isLoading = false
        getVendorBookings()
        observeViewModel()
        return root
    }

    private fun setUpUI() {
        binding.uploadLogoCL.visibilityGone()
        binding.quotesCL.visibilityGone()
        binding.currentTV.text = getString(R.string.pending_bookings)
        binding.btCurrentEvents.visibilityGone()
        binding.btPreviousEvents.visibilityGone()
    }

    private fun observeViewModel() {
        seekerViewModel.getVendorBooking.observe(viewLifecycleOwner) { response ->
            hideLoader(requireActivity())
            isLoading = false
            if (response.success) {
                // True only when both the outer and inner data are non-null and the inner list has
                // at least one item.
                val hasData = response.data?.data?.isNotEmpty() == true
                binding.tvNoDataFound.setVisibility(!hasData)
                binding.rvList.setVisibility(hasData)
                binding.currentTV.setVisibility(hasData)

                if (hasData) {
                    // On page 1 the old rows are dropped so a reload replaces them instead of
                    // duplicating them.
                    if (currentPage == 1) {
                        eventList.clear()
                    }

                    eventList.addAll(response.data!!.data!!)
                    eventListAdapter?.notifyDataSetChanged()

                    // Example: with currentPage 1 and lastPage 3, the result is true and the next
                    // request asks for page 2; at page 3, 3 < 3 is false, so paging stops. A
                    // missing lastPage becomes 0, which also stops paging.
                    hasMoreData = currentPage < (response.data?.lastPage ?: 0)
                    if (hasMoreData) {
                        currentPage++
                    }
                }
            }
            else {
                binding.tvNoDataFound.setVisibility(true)
                binding.rvList.setVisibility(false)
                binding.currentTV.setVisibility(false)
                MyUtils.showSnackBar(requireActivity(), "${response.message}")
            }
        }
    }




    private fun initilize() {
        binding.tvName.visibilityGone()

    }

    private fun setAdapter() {
        binding.rvList.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // The adapter receives this same eventList instance, so the observer's addAll followed by
        // notifyDataSetChanged is enough to refresh the rows.
        eventListAdapter = EventListAdapter(requireActivity(), true,
            eventList = eventList,
            onClick = {response, clicked, position ->
                if (clicked == AppConstants.ADAPTER_CLICK.ROOT_CLICK.value) {
                    val bundle = Bundle().apply {
                        putBoolean(AppConstants.BUNDLE_INTENT_CONSTANT.IS_QUOTES.value,true)
                        // The position is used to index eventList, and a null id throws here.
                        putInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, eventList[position].id!!)
                    }
                    findNavController().navigate(R.id.action_workerHomeFragment_to_BookedEventDetail, bundle)
                }

                if (clicked == AppConstants.ADAPTER_CLICK.CHAT.value) {
                    val bundle = Bundle().apply {
                        putInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, eventList[position].id!!)
                        putString("vendor_name",eventList[position].user?.full_name)
                        // The userId is sent as text, so a null userId becomes the string "null".
                        putString("receiver_id","${eventList[position].userId}")
                    }
                    findNavController().navigate(R.id.navigation_chat_detail, bundle)
                }
            },
            isFromVendor = true
        )
        binding.rvList.adapter = eventListAdapter

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // This cast relies on the LinearLayoutManager set above.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // With an empty list, this returns -1, and itemCount - 1 is also -1, so the check
                // below still fires whenever more data is expected.
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount

                // Load the next page once the last item becomes visible
                if (!isLoading && hasMoreData && lastVisibleItem == totalItemCount - 1) {
                    getVendorBookings()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The cast assumes the host is SeekerMainActivity; any other host throws
        // ClassCastException on resume.
        val activity = requireActivity() as SeekerMainActivity
        activity.updateToolbarForFragment(this)
    }
}
