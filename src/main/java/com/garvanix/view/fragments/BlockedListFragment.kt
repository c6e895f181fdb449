/*
 * Shows the signed-in user's blocked users as a paged list and lets them unblock one at a time.
 * Pages are requested through AuthViewModel.blockList and arrive in blockListObservor, which
 * builds the adapter on page one and appends later pages. The fields page, isLoading and
 * isLastPage are shared between that observer and the scroll listener in setAdapter, which asks
 * for the next page when the list is scrolled to its bottom. Unblocking stores the tapped row's
 * index in position, calls blockUser, and blockUserObservor removes that row when the call
 * succeeds.
 */
package com.garvanix.view.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.ActivityBlockedBinding
import com.garvanix.model.block_report.Data
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.activities.chat.BlockedUserAdapter
import com.garvanix.viewModel.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

@AndroidEntryPoint
class BlockedListFragment : Hilt_BlockedListFragment() {

    /**
     * Scoped to this fragment, so the LiveData that both observers watch lives as long as the
     * fragment, not just its view.
     */
    private val viewModel: AuthViewModel by viewModels()
    lateinit var binding: ActivityBlockedBinding
    var blockedAdapter: BlockedUserAdapter? = null
    /**
     * Set when the response for the final page arrives, or when a later page comes back empty; it
     * stops further scroll requests.
     */
    private var isLastPage = false
    /**
     * Set while a scroll-triggered request is in flight so repeated idle events do not send
     * duplicate requests.
     */
    private var isLoading = false
    /**
     * Index of the row whose unblock was last confirmed; blockUserObservor removes the row at this
     * index.
     */
    var position: Int? = null
    private var userBlockedList = arrayListOf<Data>()
    /**
     * The next page to request; it advances only after a page with data has been shown.
     */
    var page = 1
    var lastPage: Int? = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("BlockedListFragment", "onCreateView called")
        binding = ActivityBlockedBinding.inflate(inflater, container, false)
        val view: View = binding.root
        // The first page is requested before the observers are attached; the response is delivered
        // to the observers once they observe the LiveData. A view built again (after returning
        // from another screen) starts from the first page.
        page = 1
        getBlockList()
        blockListObservor()
        blockUserObservor()
        return view
    }

    // This method is called immediately after onCreateView() has returned
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    private fun setAdapter() {
        blockedAdapter = BlockedUserAdapter(
            requireActivity(), userBlockedList
        ) { data, index ->
            position = index
            // Uses the business name when there is one, otherwise the full name.
            val message = getString(R.string.unblock_message) + " " + (data.user?.business_name ?: data.user?.full_name)
            MyUtils.eventDialog(
                requireActivity(),
                message,
                getString(R.string.app_name),
                getString(
                    R.string.yes_s
                ),
                getString(R.string.no_s),
                false, { //Positive button
                    // Only the positive button acts; the negative button just closes the dialog.
                    unblockUser(data)
                }, { //Negative Button
                })
        }
        binding.rvBlockedList.adapter = blockedAdapter
        binding.rvBlockedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) being false means the list is at its bottom; waiting for
                // the idle state means a fling triggers at most one check, once it has settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(
                        1
                    )
                ) {
                    if (!isLoading) {
                        if (!isLastPage) {
                            isLoading = true
                            getBlockList() // on scrolled
                        }
                    }
                }
            }
        })
    }

    internal fun unblockUser(it: Data) {
        if (requireActivity().checkInternetConnection()) {
            requireActivity().showLoader()
            val map = hashMapOf<String, Any>()
            // The id is sent as a string under user_id.
            map["user_id"] = it.user?.id.toString()//userId
            viewModel.blockUser(map)
        } else {
            requireActivity().hideLoader()
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }
    }

    private fun blockUserObservor() {
        viewModel.blockObservor.observe(viewLifecycleOwner) {
            requireActivity().hideLoader()
            if (it.success) {
                // Only a successful response removes the row, so a failed unblock leaves the list
                // unchanged.
                userBlockedList.removeAt(position!!)
                blockedAdapter?.notifyDataSetChanged()
                if (userBlockedList.size == 0) {
                    binding.noDataFound.visibilityVisible()
                }
                MyUtils.showSnackBar(requireActivity(), it.message.toString())
            }
        }

    }

    private fun getBlockList() {
        if (requireActivity().checkInternetConnection()) {
            requireActivity().showLoader()
            // The page number is sent as a string.
            viewModel.blockList(page.toString())
        } else {
            // No response will arrive to clear the flag, so it is cleared here to let a later
            // scroll try again.
            isLoading = false
            requireActivity().hideLoader()
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }
    }

    private fun blockListObservor() {
        viewModel.blockListObservor.observe(viewLifecycleOwner) {
            requireActivity().hideLoader()
            if (it.success == true) {
                lastPage = it.total_page
                // Compared before page is incremented. For example, with total_page 3, the
                // response to page 3 sets isLastPage, while the responses to pages 1 and 2 do not.
                isLastPage = page == lastPage
                if (page == 1) {
                    Log.e("jobList pages 1 ", "$page")
                    // Both empty branches show the no-data view and hide the list.
                    if (it.data!!.size > 0) {
                        if (it.data!!.isNotEmpty()) {
                            // The list is replaced rather than appended, so a fresh first page
                            // discards earlier rows. setAdapter runs after this line, so the
                            // adapter receives the new list.
                            userBlockedList = it.data!!
                            setAdapter()
                            binding.noDataFound.visibility = View.GONE
                            page++
                        } else {
                            binding.noDataFound.visibility = View.VISIBLE
                            binding.rvBlockedList.visibilityGone()
                        }
                    } else {
                        binding.noDataFound.visibility = View.VISIBLE
                        binding.rvBlockedList.visibilityGone()
                    }
                } else if (page <= lastPage!!) {
                    if (it.data!!.isNotEmpty()) {
                        Log.e(
                            "jobList pages 2 ", "$page" + "  " + it.data
                        )
                        binding.noDataFound.visibility = View.GONE
                        userBlockedList.addAll(it.data!!)
                        blockedAdapter?.notifyDataSetChanged()
                        page++
                    } else {
                        // An empty later page ends paging, even if total_page is larger.
                        isLastPage = true
                    }
                }
            }
            // Cleared on every response so that scrolling can request further pages.
            isLoading = false
        }
    }


    override fun getContentView(): ViewBinding {
        // Inflates a second binding and stores it in the same field that onCreateView also sets.
        // The field keeps whichever binding was assigned last.
        binding = ActivityBlockedBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel {
        // Hands the Hilt-provided AuthViewModel to the base class.
        return viewModel
    }

    override fun onResume() {
        super.onResume()
        // The stored user type decides which host activity the fragment is cast to. If the host
        // does not match that type, the cast throws.
        if (SharedPref.getInstance()
                ?.getString(AppConstants.PrefConstants.USER_TYPE.value) == AppConstants.USER_TYPE.PLANNER.value
        ) (requireActivity() as MainActivity).updateToolbarForFragment(this, isChatVisibility = true)
        else (requireActivity() as SeekerMainActivity).updateToolbarForFragment(this)
    }

}
