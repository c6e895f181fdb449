/*
 * Shows two chat tabs: the current tab lists events page by page, and tapping an event row loads
 * that event's chats into a nested list supplied by the row; the other tab shows one flat chat
 * list. Requests go out through getChatList and the block/report helpers, and the answers come
 * back through the view-model observers registered in getChatListApi, which rebuild lists, switch
 * view visibility and update toolbar badges. The flow relies on shared mutable state: list,
 * eventList, currentPage, selectedButton, chatRV and adapterPos. The event adapter and the
 * observers are set up in onCreateView, so they exist before onResume starts the first fetch.
 */
package com.garvanix.view.activities.chat

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.Roles
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.setButtonSelection
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.FragmentChatListBinding
import com.garvanix.model.EventsItem
import com.garvanix.model.UserDetail
import com.garvanix.model.chatmodel.ChatData
import com.garvanix.utils.Constant
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.activities.SignInActivity
import com.garvanix.view.adapter.EventChatAdapter
import com.garvanix.view.fragments.CreateEventFragment
import com.garvanix.viewModel.AuthViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

@AndroidEntryPoint
class ChatListSFragment : Hilt_ChatListSFragment(), View.OnClickListener {
    /**
     * Assigned both in onCreateView and in getContentView, so every later binding access uses
     * whichever inflation ran last.
     */
    private lateinit var binding: FragmentChatListBinding
    val viewModel: AuthViewModel by viewModels()
    private lateinit var chatListAdapter: ChatListAdapter
    /**
     * Read once, when the fragment is constructed, and used only by handleUserAction; the observer
     * and onResume read the preference again each time.
     */
    var userType = SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_TYPE.value)
    /**
     * Backs the chat adapter and is indexed by adapter positions in block, report and row removal,
     * so positions are only valid against the list built by the latest setAdapter.
     */
    var list = arrayListOf<ChatData>()
    var page = 1
    var lastPage: Int? = 0
    /**
     * The pagination guard: set true when a scroll fetch starts and cleared by the getEvents
     * observer on success and on failure.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Reset to 1 in onResume, and incremented only by the scroll listener.
     */
    private var currentPage = 1
    private lateinit var eventListAdapter: EventChatAdapter
    /**
     * The same instance is handed to EventChatAdapter, so it is changed in place with clear and
     * addAll rather than reassigned.
     */
    private var eventList = ArrayList<EventsItem>()
    /**
     * Chooses which request getChatList sends and how the chatList observer arranges the views; it
     * starts on the current tab.
     */
    private var selectedButton: Int = AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value
    private var isButtonClicked = false
    /**
     * The nested RecyclerView passed back by an event row click; every use checks isInitialized,
     * because it stays unset until a row is tapped.
     */
    private lateinit var chatRV: RecyclerView
    /**
     * Stays at -1 until a chat row is clicked; the block-success observer removes the row at this
     * index.
     */
    private var adapterPos: Int = -1


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatListBinding.inflate(inflater, container, false)
        val view = binding.root
        // The event adapter must exist before the getEvents observer calls displayEvents, which
        // notifies eventListAdapter.
        setEventAdapter()
        getChatListApi()
        allClicks()


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize button selection
        if (selectedButton == AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value) {
            setButtonSelection(requireActivity(), binding.btCurrentEvents, binding.btPreviousEvents)
        } else {
            setButtonSelection(requireActivity(), binding.btPreviousEvents, binding.btCurrentEvents)
        }
    }

    private fun allClicks() {
        binding.apply {
            btCurrentEvents.setOnClickListener(this@ChatListSFragment)
            btPreviousEvents.setOnClickListener(this@ChatListSFragment)
        }
    }


    /**
     * The current-tab value requests page currentPage of events, answered through getEvents. Any
     * other value posts event_id to chatList, answered through the chatList observer. Without an
     * id, eventId is 0, so the previous-events button sends event_id 0.
     */
    private fun getChatList(selectedBtn: Int, eventId: Int = 0) {
        if (!checkInternetConnection(requireActivity())) {
            // Dismisses any loader left open by an earlier request before reporting the missing
            // connection.
            hideLoader(requireActivity())
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
            return
        }
        showLoader(requireActivity())

        if (selectedBtn == AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value) viewModel.getEventChat(currentPage) else {
            val chatListParams = hashMapOf<String, Any>()
            chatListParams["event_id"] = eventId
            viewModel.chatList(chatListParams)
        }
    }

    /**
     * Sends the report with an empty comment; its result arrives on reportObservor, which hides
     * the loader and shows the server message.
     */
    private fun apiReportUser(userId: Int) {
        if (checkInternetConnection(requireActivity())) {
            showLoader(requireActivity())
            val hashMapReport = HashMap<String, Any>()
            hashMapReport["user_id"] = userId
            hashMapReport["comment"] = ""
            viewModel.ReportUser(hashMapReport)


        } else {

            hideLoader(requireActivity())
            MyUtils.showSnackBar(
                    requireActivity(),
                    getString(R.string.no_internet_connection_available)
            )
        }
    }

    private fun getChatListApi() {
        viewModel.blockObservor.observe(viewLifecycleOwner) { data ->
            hideLoader(requireActivity())
            // Only a successful block changes the list; on failure the loader is hidden and
            // nothing else happens.
            if (data.success) {
                list.removeAt(adapterPos)
                chatListAdapter.notifyDataSetChanged()
                // Shows the empty message once the last row has been removed.
                if (list.size == 0) binding.noDataFound.visibilityVisible()
                MyUtils.showSnackBar(requireActivity(), data.message.toString())
            }
        }
        viewModel.reportObservor.observe(viewLifecycleOwner) { data ->
            hideLoader(requireActivity())
            MyUtils.showSnackBar(requireActivity(), data.message.toString())
        }
        viewModel.getEvents.observe(viewLifecycleOwner) { eventResponse ->
            hideLoader(requireActivity())

            if (eventResponse.success == true) {
                binding.yourProgressBarId.visibilityGone()
                isLoading = false
                val events = eventResponse.data

                events?.let {
                    // Append new events to the existing list
                    if (currentPage == 1) {
                        eventList.clear() // Clear the list for the first page
                    }
                    eventList.addAll(events.currentEvents ?: arrayListOf())
                    // Example: currentPage 2 with lastPage 3 gives false, so a later scroll may
                    // fetch page 3. A null lastPage counts as 1, so any page ends the paging.
                    isLastPage =
                            (currentPage >= (events.lastPage ?: 1)) // Check if the last page is reached
                    // Update the adapter to show the events
                    displayEvents(eventList)
                }
            } else {
                binding.yourProgressBarId.visibilityGone()
                isLoading = false
            }
        }
        // Event-row taps send the event-id request while selectedButton stays on the current tab,
        // so on that tab the response fills the nested chatRV, and on the other tab it fills
        // rvChatList.
        viewModel.chatList.observe(viewLifecycleOwner) { it ->
            hideLoader(requireActivity())

            if (it.success == true) {
                // Clearing empties the instance still held by the old adapter and notifies it, so
                // stale rows disappear before the new list and adapter are built.
                list.clear()
                if (::chatListAdapter.isInitialized) chatListAdapter.notifyDataSetChanged()
                if (it.data.isNullOrEmpty()) {

                    // An empty event chat on the current tab hides only the chat lists and leaves
                    // the event list showing.
                    if (selectedButton == AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value) {
                        if (::chatRV.isInitialized) chatRV.visibilityGone()
                        binding.rvChatList.visibilityGone()
                        binding.rvEventList.visibilityVisible()
                    } else {
                        binding.noDataFound.visibilityVisible()
                        binding.noDataFound.text = getString(R.string.chat_empty)
                        binding.rvEventList.visibilityGone()
                    }
                } else {
                    binding.rvChatList.visibilityVisible()
                    binding.noDataFound.visibilityGone()
                    if (selectedButton == AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value) {
                        if (::chatRV.isInitialized) chatRV.visibilityVisible()
                        binding.rvEventList.visibilityVisible()
                    } else {
                        binding.rvEventList.visibilityGone()
                    }
                    // This non-null assertion relies on the empty check above. A null data field
                    // takes the empty branch and never reaches this line.
                    list = it.data!!
                    setAdapter()
                }
                // Badge counts go only to the toolbar views for the stored role: planner updates
                // both MainActivity and CreateEventFragment, vendor updates SeekerMainActivity.
                // Any other role leaves every badge unchanged.
                if (SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_TYPE.value).toString() == AppConstants.USER_TYPE.PLANNER.value
                ) {
                    if (it.badge == 0) {
                        MainActivity.notificationCount?.visibilityGone()
                        CreateEventFragment.notificationCount?.visibilityGone()
                    } else {
                        MainActivity.notificationCount?.visibilityVisible()
                        CreateEventFragment.notificationCount?.visibilityVisible()
                        MainActivity.notificationCount?.text = it.badge.toString()
                        CreateEventFragment.notificationCount?.text = it.badge.toString()
                    }
                } else if (SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_TYPE.value)
                                .toString() == AppConstants.USER_TYPE.VENDOR.value
                ) {
                    if (it.badge == 0) {

                        SeekerMainActivity.notificationCount?.visibilityGone()
                    } else {
                        SeekerMainActivity.notificationCount?.visibilityVisible()
                        SeekerMainActivity.notificationCount?.text = it.badge.toString()
                    }
                }
            } else {
                // Any unsuccessful chat response shows the message, opens the sign-in screen and
                // finishes the host activity.
                MyUtils.showSnackBar(requireActivity(), it.message.toString())
                startActivity(Intent(requireActivity(), SignInActivity::class.java))
                requireActivity().finish()
            }
        }

    }

    /**
     * Blocks with only user_id; the outcome arrives on blockObservor, which removes the row at
     * adapterPos.
     */
    private fun blockUser(userId: Int) {
        if (checkInternetConnection(requireActivity())) {
            showLoader(requireActivity())
            val hashMapReport = HashMap<String, Any>()
            hashMapReport["user_id"] = userId
            viewModel.blockUser(hashMapReport)


        } else {

            hideLoader(requireActivity())
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
        }
    }

    /**
     * The "no events" message is shown only for page 1; an empty later page leaves the current
     * views as they are.
     */
    private fun displayEvents(events: ArrayList<EventsItem>?) {
        if (events.isNullOrEmpty()) {
            if (currentPage == 1) {
                // If the first page is empty, show the "No events found" message
                binding.noDataFound.visibilityVisible()
                binding.noDataFound.text = getString(R.string.no_events_found)
                binding.rvEventList.visibilityGone()
                binding.rvChatList.visibilityGone()

            }
        } else {
            // Show the RecyclerView with data
            binding.rvEventList.visibilityVisible()
            binding.rvChatList.visibilityGone()
            binding.noDataFound.visibilityGone()
            eventListAdapter.notifyDataSetChanged() // Ensure adapter is notified of new data
        }
    }

    /**
     * Inflates without a parent container and replaces binding with this new instance.
     */
    override fun getContentView(): ViewBinding {
        binding = FragmentChatListBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Builds a new adapter over the current list on every call; the click callback records the row
     * in adapterPos for the block observer, before the click type is checked.
     */
    private fun setAdapter() {
        chatListAdapter = ChatListAdapter(requireActivity(), list) { data, position, click ->
            adapterPos = position
            if (click == AppConstants.ADAPTER_CLICK.ROOT_CLICK.value) {
                // If the stored user id matches the receiver id, the current user is the receiver,
                // so the sender's name and image describe the other party; otherwise the
                // receiver's business name and logo are used. Both ids are compared as strings.
                val userData: UserDetail = if (SharedPref.getInstance()
                                ?.getString(AppConstants.PrefConstants.USER_ID.value)
                                .toString() ==
                        data.receiver_detail?.id.toString()
                ) {
                    val senderDetail = data.sender_detail
                    UserDetail(
                            full_name = senderDetail?.name,
                            image = senderDetail?.image,
                            id = senderDetail?.id
                    )
                } else {
                    val receiverDetail = data.receiver_detail
                    UserDetail(
                            full_name = receiverDetail?.business_name,
                            image = receiverDetail?.logo_image,
                            id = receiverDetail?.id
                    )
                }

                val gson = Gson()
                // UserDetail travels to the detail screen as a Gson JSON string in the bundle.
                val userDataJson = gson.toJson(userData)

                val bundle = Bundle()
                bundle.putString(Constant.USER_DATA, userDataJson)
                bundle.putString("from", "chat")
                // A missing event id, booking id or status is sent as 0.
                bundle.putInt(
                        AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value,
                        data.last_message?.event_id ?: 0
                )
                bundle.putInt(
                        AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_ID.value,
                        data.last_message?.booking_request_details?.id ?: 0
                )
                bundle.putInt(
                        AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value,
                        data.last_message?.event_booking_status ?: 0
                )


                findNavController().navigate(R.id.navigation_chat_detail, bundle)
            } else if (click == AppConstants.ADAPTER_CLICK.CHAT.value) {
                openBottomSheet(position)
            }
        }
        // chatRV is the nested list handed over by the event adapter's click callback. On the
        // current tab it is set here only once assigned, so nothing is set if no event row has been
        // tapped yet.
        if (selectedButton == AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value) { if (::chatRV.isInitialized) chatRV.adapter =
            chatListAdapter } else binding.rvChatList.adapter = chatListAdapter
    }


    /**
     * The row position is captured for both actions; each action hands off to handleUserAction and
     * closes the sheet straight away, while the confirmation dialog stays open.
     */
    fun openBottomSheet(position: Int) {
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_chat, null)
        val textBlock = view.findViewById<TextView>(R.id.tvBlock)!!
        val textReport = view.findViewById<TextView>(R.id.tvReport)!!
        val textCancel = view.findViewById<TextView>(R.id.tvCancel)!!

        textBlock.setOnClickListener {
            Log.e("openBottomSheet", position.toString())
            // blockUser runs only when the user confirms in the dialog shown by handleUserAction.
            handleUserAction(position, "block", R.string.block_message) { userId ->
                blockUser(userId)
            }
            dialog.dismiss()
        }

        textReport.setOnClickListener {
            Log.e("openBottomSheet: textReport", position.toString())

            handleUserAction(position, "report", R.string.report_message) { userId ->
                apiReportUser(userId)
            }
            dialog.dismiss()
        }

        textCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.apply {
            setContentView(view)
            show()
        }
    }

    /**
     * Chooses the other party by role. For a planner it uses receiver_id and the business name;
     * for anyone else it uses sender_id and the sender's name. If either value is null, no dialog
     * appears. The message is the resource text, a space, then the name.
     */
    private fun handleUserAction(
            position: Int,
            actionType: String,
            messageResId: Int,
            apiCall: (Int) -> Unit
    ) {
        val userId =
                if (userType == AppConstants.USER_TYPE.PLANNER.value) list[position].receiver_id else list[position].sender_id
        val userName =
                if (userType == AppConstants.USER_TYPE.PLANNER.value) list[position].receiver_detail?.business_name else list[position].sender_detail?.name

        if (userId != null && userName != null) {
            val message = "${getString(messageResId)} $userName"

            MyUtils.eventDialog(
                    requireActivity(),
                    message,
                    getString(R.string.app_name),
                    getString(R.string.yes_s),
                    getString(R.string.no_s),
                    false,
                    { apiCall(userId) }, // Call the specific API for report or block
                    {}
            )
        }
    }


    /**
     * The layout manager is set only when none is present, so running this again keeps the
     * existing one.
     */
    private fun setEventAdapter() {
        if (binding.rvEventList.layoutManager == null) {
            binding.rvEventList.layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
        }
        eventListAdapter = EventChatAdapter(
                requireActivity(), eventList
        ) { data, position, _, rv ->
            chatRV = rv
            SharedPref.getInstance()?.putInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value,
                    data.id!!
            )
            if (position == AppConstants.ADAPTER_CLICK.ROOT_CLICK.value) {

                getChatList(AppConstants.BOOKING_STATUS.PENDING_BOOKING.value, data.id!!)
            }
        } // Initialize the adapter
        binding.rvEventList.adapter = eventListAdapter // Set the adapter to the RecyclerView
        // The scroll listener is added only when the list has no fling listener attached.
        if (binding.rvEventList.onFlingListener == null) {
            binding.rvEventList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Check if we've reached the end of the list
                        if (!recyclerView.canScrollVertically(1) && !isLoading && !isLastPage) {
                            isLoading = true
                            currentPage++ // Increment the current page for pagination
                            getChatList(selectedButton) // Call the function to fetch the next page of events
                        }
                    }
                }
            })
        }
    }

    /**
     * The host activity is cast by the stored role, so a planner expects MainActivity and every
     * other role expects SeekerMainActivity.
     */
    override fun onResume() {
        super.onResume()
        if (SharedPref.getInstance()
                        ?.getString(AppConstants.PrefConstants.USER_TYPE.value) == AppConstants.USER_TYPE.PLANNER.value
        ) {

            (requireActivity() as MainActivity).updateToolbarForFragment(this, null, true)
        } else {

            (requireActivity() as SeekerMainActivity).updateToolbarForFragment(this)
        }

        // Resets paging so the fetch reloads page 1, and the getEvents observer clears eventList
        // before adding to it.
        currentPage = 1
        getChatList(selectedButton)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btCurrentEvents -> {
                isButtonClicked = true
                // selectedButton is set before the fetch so that the response observer branches on
                // the new tab.
                selectedButton = AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value
                getChatList(selectedButton)
                setButtonSelection(
                        requireActivity(),
                        binding.btCurrentEvents,
                        binding.btPreviousEvents
                )
            }

            R.id.btPreviousEvents -> {
                isButtonClicked = true
                selectedButton = AppConstants.BOOKING_STATUS.PENDING_BOOKING.value
                getChatList(selectedButton)
                setButtonSelection(
                        requireActivity(),
                        binding.btPreviousEvents,
                        binding.btCurrentEvents
                )
            }
        }
    }

}
