/*
 * Shows the user's notifications as a list loaded page by page through HomeViewModel, and opens
 * the screen that a tapped notification leads to. onResume resets the page counter to 1 and
 * requests it. The responseNotification observer then either replaces the list and builds the
 * adapter (first page) or appends to it (later pages), advances the counter, and copies the
 * server's badge count onto the host activity's counter. A scroll listener asks for the next page
 * when the list stops at its bottom; isLoading and isLastPage keep this to one request at a time
 * and stop it after the last page. Marking an item read or deleting it ends by lowering the stored
 * badge count and broadcasting the new value.
 */
package com.garvanix.view.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.Roles
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.UserTypeForProfile
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.ActivityNotificationNewPaginationBinding
import com.garvanix.model.UserDetail
import com.garvanix.model.notification_model.DataX
import com.garvanix.utils.Constant
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.adapter.NotificationAdapter
import com.garvanix.viewModel.HomeViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

/**
 * onResume casts the host to the activity that matches the stored user type, so planners must open
 * this fragment from MainActivity and every other user type from SeekerMainActivity.
 */
@AndroidEntryPoint
class NotificationNewPagination : Hilt_NotificationNewPagination(),
    View.OnClickListener {
    /**
     * The scroll listener sets this and the response observer or the offline branch of
     * getNotificationData clears it, so reaching the bottom again while a page is in flight does
     * not request it twice.
     */
    private var isLoading = false
    /**
     * Becomes true once the page just requested equals last_page, or once a later page comes back
     * empty or beyond last_page; while it is true, scrolling requests nothing.
     */
    private var isLastPage = false
    lateinit var binding: ActivityNotificationNewPaginationBinding
    lateinit var notificationAdapter: NotificationAdapter
    /**
     * Number of the next page to request. It grows by one only after a non-empty page has been
     * shown, so a failed response leaves the same page to be requested again.
     */
    var page: Int = 0
    val viewModel: HomeViewModel by viewModels()
    /**
     * Rows shown by the adapter: a first-page response replaces this list outright, later pages
     * are appended to it, and item clicks index into it by position.
     */
    var notificationList: ArrayList<DataX> = arrayListOf()
    /**
     * Holds last_page from the latest successful response and is compared with page to decide when
     * to stop.
     */
    var lastPage: Int? =0
    var type: String =""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = ActivityNotificationNewPaginationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This only registers the observer; the first request is sent from onResume, which runs
        // after this.
        setObserver()
        allClick()
    }

    private fun setObserver() {
        // The callback runs for every response, but only a successful one changes the list, the
        // page counters or the badge.
        viewModel.responseNotification.observe(viewLifecycleOwner) { isSuccess ->
            requireActivity().hideLoader()
            // Cleared on every response so that scrolling can request further pages.
            isLoading = false
                if (isSuccess.success) {
                    lastPage = isSuccess.data.last_page
                    // The comparison happens before page is advanced. With last_page 3, requesting
                    // page 3 sets this to true and page then becomes 4, so scrolling asks for
                    // nothing more. With last_page 1, the first response already stops paging.
                    isLastPage = page == lastPage

                    // Page 1 enters here only when it has items, so an empty first page falls
                    // through to the no-notification message. A later page enters even when empty,
                    // so that it can mark the end.
                    if (isSuccess.data.data.isNotEmpty() || page > 1) {
                        if (page == 1) {
                            Log.e("jobList pages 1 ", page.toString())
                            if (isSuccess.data.data.size > 0) {
                                if (isSuccess.data.data.isNotEmpty()) {
                                    // The first page replaces any list kept from an earlier
                                    // resume, and setAdapter builds a fresh adapter around it.
                                    notificationList = isSuccess.data.data
                                    setAdapter()
                                    binding.noFoundText.clTextNoFpund.visibility = View.GONE
                                    page++
                                } else {
                                    binding.noFoundText.clTextNoFpund.visibility = View.VISIBLE
                                    binding.noFoundText.noDataFound.text =
                                        getString(R.string.no_notification)
                                    binding.rvNotificationList.visibilityGone()
                                }
                            } else {
                                binding.noFoundText.clTextNoFpund.visibility = View.VISIBLE
                                binding.noFoundText.noDataFound.text =
                                    getString(R.string.no_notification)
                                binding.rvNotificationList.visibilityGone()
                            }
                        } else {
                            // A later page is appended only while it lies within last_page and has
                            // rows; an empty page, or one past last_page, ends paging instead.
                            if (page <= (lastPage!!)) {
                                if (isSuccess.data.data.isNotEmpty()) {
                                    Log.e("jobList pages 2 ", page.toString() + "  " + isSuccess.data.data)
                                    binding.noFoundText.clTextNoFpund.visibility = View.GONE
                                    notificationList.addAll(isSuccess.data.data)
                                    notificationAdapter.notifyDataSetChanged()
                                    page++
                                } else {
                                    isLastPage = true
                                }
                            } else {
                                isLastPage = true
                            }
                        }
                    } else {
                        // Reached only when the first page is empty.
                        binding.noFoundText.clTextNoFpund.visibility = View.VISIBLE
                        binding.noFoundText.noDataFound.text = getString(R.string.no_notification)
                        binding.rvNotificationList.visibilityGone()
                    }
                    // The badge in the response updates the counters held by MainActivity and
                    // CreateEventFragment for planners, or by SeekerMainActivity for vendors; a
                    // badge of 0 hides them instead of showing "0". The count is also stored, as
                    // updateBadgeCount lowers the stored count after a read or delete.
                    SharedPref.getInstance()?.putInt("badge_count", isSuccess.badge ?: 0)
                    if (SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_TYPE.value).toString() == AppConstants.USER_TYPE.PLANNER.value){
                        if(isSuccess.badge == 0){
                            MainActivity.notificationCount?.visibilityGone()
                            CreateEventFragment.notificationCount?.visibilityGone()

                        }else{
                            MainActivity.notificationCount?.visibilityVisible()
                            CreateEventFragment.notificationCount?.visibilityVisible()
                            MainActivity.notificationCount?.text = isSuccess.badge.toString()
                            CreateEventFragment.notificationCount?.text =
                                isSuccess.badge.toString()
                        }

                    }else if (SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_TYPE.value).toString() == AppConstants.USER_TYPE.VENDOR.value){
                        if(isSuccess.badge == 0){
                            SeekerMainActivity.notificationCount?.visibilityGone()
                        }else{
                            SeekerMainActivity.notificationCount?.visibilityVisible()
                            SeekerMainActivity.notificationCount?.text = isSuccess.badge.toString()
                        }
                    }

            }
        }
    }

    /**
     * Requests the current value of page; the response observer hides the loader shown here.
     * Because of the !!, this must run while the fragment is attached, since a null context
     * throws. When offline, isLoading is cleared so the next stop at the bottom of the list
     * retries the same page.
     */
    private fun getNotificationData(){
        if (context?.checkInternetConnection()!!) {
            requireActivity().showLoader()
            viewModel.notificationData(page.toString())
        } else {
            isLoading = false
            requireActivity().hideLoader()
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }
    }

    /**
     * Called on each non-empty first-page response, so the layout manager and adapter are replaced
     * at that point and the click callback works on the current notificationList.
     */
    private fun setAdapter() {
        binding.rvNotificationList.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }

        // The callback's type parameter shadows the type field. It picks the action by exact
        // string match, and any other value does nothing. The read request is started before
        // navigating and is not waited for.
        notificationAdapter = NotificationAdapter(requireContext(),notificationList, onCallBack = {data,type,name,pos->
            val id = data.id

            if (type == "chat_request"){
                if(!data.read){
                    callReadNotificationApi(id.toString(),data, pos)
                }
                // The chat screen receives the sender as a JSON UserDetail built from the tapped
                // row's name and send_by id, plus the event id, which must be non-null because of
                // the !!.
                val bundle  = Bundle().apply {
                    putString(Constant.USER_DATA,
                        Gson().toJson(UserDetail(full_name =  name, image = "", id = data.send_by)))
                    putInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, data.notification_data.event_id!!)
                }
                findNavController().navigate(R.id.navigation_chat_detail,bundle)
            }else if (type == "EVENT_REQUEST"){
                if(!data.read) {
                    callReadNotificationApi(id.toString(),data, pos)
                }
                findNavController().navigate(R.id.quotesFragment)
            }else if (type == "REQUEST_ACCEPTED_MSG"){
                if (!data.read) {
                    callReadNotificationApi(id.toString(),data,pos)
                }
                findNavController().navigate(R.id.navigation_home_seeker)
            }else if (type == "OPEN_DETAIL"){
                // detail notifications have no click action
            }
            else if (type == "DELETE_NOTIFICATION"){
                // Deletion runs only from the first dialog callback; the second closes the dialog
                // with no action.
                MyUtils.eventDialog(
                    requireActivity(),
                    getString(R.string.delete_notification),
                    getString(R.string.app_name),
                    getString(R.string.yes_s),
                    getString(R.string.no_s),
                    onBackData = { dialog -> deleteNotification(id.toString(),data) },
                    onBackData1 = { _ -> }
                )
            } else if (type == Constant.profile_comment) {
                // The Intent here only builds a Bundle: its extras, which mark the profile as the
                // user's own and carry the stored user id, become the navigation arguments, and
                // its target class is not used.
                findNavController().navigate(R.id.editProfile,
                    Intent(
                        requireActivity(),
                        EditProfileFragment::class.java
                    ).putExtra(
                        UserTypeForProfile.TYPE.value,
                        UserTypeForProfile.TYPE_SELF.value
                    ).putExtra(
                        AppConstants.PrefConstants.USER_ID.value,
                        SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_ID.value)
                    ).extras
                )
            }
           }
        )
        binding.rvNotificationList.adapter = notificationAdapter

        binding.rvNotificationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires when scrolling settles; AbsListView's idle constant has the same value, 0,
                // as RecyclerView's.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false when the list cannot move further down, that
                    // is, when its last row is fully shown.
                    if(!recyclerView.canScrollVertically(1)) {
                        if (!isLoading && !isLastPage) {
                            // Set before the request so that further idle events at the bottom are
                            // ignored until the observer clears it.
                            isLoading = true
                            Log.e("page     scroll       =====", page.toString())
                            getNotificationData()
                        }
                    }
                }

            }
        })
    }

    /**
     * Once the server confirms, marks the row at pos as read, redraws only that row and lowers the
     * badge by one. pos comes from the click, so it must still index the same row in
     * notificationList when the result arrives.
     */
    private fun callReadNotificationApi(dataId: String,data: DataX, pos: Int) {
        // Read and delete share this LiveData, so each call watches a fresh one and only its own
        // result runs its handler.
        viewModel.deleteGigResponse = MutableLiveData()
        viewModel.readNotification(dataId)
        viewModel.deleteGigResponse.observe(viewLifecycleOwner) { model ->
            if (model.success) {
                notificationList[pos].read = true
                notificationList[pos].read = true
                notificationAdapter.notifyItemChanged(pos)

                updateBadgeCount()

                // Refreshes the empty-state views from the current list.
                if (notificationList.isNotEmpty()){
                    binding.noFoundText.clTextNoFpund.visibilityGone()
                    binding.rvNotificationList.visibility = View.VISIBLE
                }else{
                    binding.noFoundText.clTextNoFpund.visibility = View.VISIBLE
                    binding.noFoundText.noDataFound.text =
                        getString(R.string.no_notification)
                    binding.rvNotificationList.visibilityGone()
                }
            }
        }
    }

    /**
     * Lowers the stored badge by one without going below zero; for example, 3 becomes 2 and 0
     * stays 0. It then sends the new value in a local broadcast with action
     * com.garvanix.UPDATE_BADGE and extra badge_count to any receiver registered in this process.
     */
    private fun updateBadgeCount() {
        val badgeCount = SharedPref.getInstance()?.getInt("badge_count", 0) ?: 0
        val updatedCount = if (badgeCount > 0) badgeCount - 1 else 0
        SharedPref.getInstance()?.putInt("badge_count", updatedCount)

        val rollbackIntent = Intent("com.garvanix.UPDATE_BADGE")
        rollbackIntent.putExtra("badge_count", updatedCount)
        // Without a context, as after detach, the stored value is still lowered but nothing is
        // broadcast.
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(rollbackIntent) }
    }

    /**
     * Uses the same fresh-LiveData pattern as callReadNotificationApi. On success it removes the
     * first element equal to data, lowers the badge and redraws the whole list, since the removed
     * row's position is not known here.
     */
    fun deleteNotification(dataId: String, data: DataX) {
        viewModel.deleteGigResponse = MutableLiveData()
        viewModel.deleteNotification(dataId)
        viewModel.deleteGigResponse.observe(viewLifecycleOwner) { model ->
            if (model.success) {
                notificationList.remove(data)
                updateBadgeCount()
                notificationAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * Assigns binding to a new inflation on each call; whichever of this method and onCreateView
     * runs last decides which views binding refers to.
     */
    override fun getContentView(): ViewBinding {
        binding = ActivityNotificationNewPaginationBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Gives the superclass the same HomeViewModel instance whose LiveData this fragment observes.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {

            }
        }
    }
    /**
     * The cast must match the host: MainActivity when the stored user type equals the planner
     * value, and SeekerMainActivity for every other type; otherwise it throws ClassCastException.
     */
    override fun onResume() {
        super.onResume()

        if(SharedPref.getInstance()?.getString(AppConstants.PrefConstants.USER_TYPE.value).toString()
            == AppConstants.USER_TYPE.PLANNER.value){
            (activity as MainActivity).updateToolbarForFragment(this, isNotificationOn = true)
        }else{
            (activity as SeekerMainActivity).updateToolbarForFragment(this)
        }
        // Returning to the screen always reloads from page 1, and that response replaces the list
        // rather than appending to it.
        page = 1
        getNotificationData()
    }

    private fun allClick() {

    }

}
