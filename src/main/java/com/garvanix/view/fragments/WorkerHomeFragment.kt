/*
 * Shows a home screen with a greeting, navigation shortcuts and a paged list of current bookings
 * fetched through SeekerViewModel. onViewCreated sets up the list, click listeners and LiveData
 * observers, then requests subscription details. Each onResume on the home destination resets
 * paging to page 1 and fetches bookings. The booking observer and the scroll listener share
 * isLoading, currentPage and hasMoreData: a fetch sets isLoading, the observer clears it, stores
 * the rows and advances the page, and reaching the last row starts the next fetch. Subscription
 * results are stored in SharedPref and can redirect to the subscription screen.
 */
package com.garvanix.view.fragments

import com.garvanix.base.view.BaseFragment
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.setButtonSelection
import com.garvanix.base.utils.setVisibility
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.databinding.FragmentWorkerHomeBinding
import com.garvanix.model.EventsItem
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.adapter.EventListAdapter
import com.garvanix.viewModel.HomeViewModel
import com.garvanix.viewModel.SeekerViewModel
import com.garvanix.viewModel.SubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MyUtils

@AndroidEntryPoint
class WorkerHomeFragment : Hilt_WorkerHomeFragment(), View.OnClickListener{
    var eventListAdapter: EventListAdapter? = null
    var page: Int = 1
    val viewModel: HomeViewModel by viewModels()
    private lateinit var binding: FragmentWorkerHomeBinding
    val seekerViewModel : SeekerViewModel by viewModels()
    val subscriptionViewModel : SubscriptionViewModel by viewModels()
    var position: Int? = null
    @set:JvmName("setId")
    var id_2: String = ""
    /**
     * Backing list handed to EventListAdapter; the observer changes it in place and then notifies
     * the adapter, so it has to stay the same instance the adapter holds.
     */
    private var eventList: ArrayList<EventsItem>? = arrayListOf()
    var lastPage: Int? = 0
    /**
     * Set when a booking request starts and cleared only in the getVendorBooking observer, so the
     * scroll listener cannot stack requests.
     */
    private var isLoading = false
    /**
     * Next page to request: reset to 1 in onResume and advanced by the observer only after a
     * non-empty page arrives while more pages remain.
     */
    private var currentPage = 1
    private var hasMoreData = true
    var dialog: Dialog? = null

    override fun getContentView(): FragmentWorkerHomeBinding {
        binding = FragmentWorkerHomeBinding.inflate(layoutInflater)
        return binding
    }
    private fun getVendorBookings(){
        if (requireActivity().checkInternetConnection()) {
            // This guard comes after the connectivity check, so an offline call still shows the
            // snackbar even while a page is loading.
            if (isLoading) return
            isLoading = true
            requireActivity().showLoader()
            // The response is not returned here; it arrives through
            // seekerViewModel.getVendorBooking and is handled in observeViewModel.
            seekerViewModel.getVendorBookings(HashMap<String, Any>().apply {
                put("request_status", AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value)
                put("page", currentPage)
            })
        } else {
            requireActivity().hideLoader()
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
        }
    }

    /**
     * Hands seekerViewModel to the base class as this screen's view model.
     */
    override fun createViewModel(): BaseViewModel = seekerViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkerHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun observeViewModel() {
        seekerViewModel.getVendorBooking.observe(viewLifecycleOwner) { it ->
            requireActivity().hideLoader()
            isLoading = false

            if (it.success) {
                // True only when the nested list exists and has items; if data or its list is
                // null, null == false gives false.
                var hasData = it.data?.data?.isEmpty() == false
                binding.tvNoDataFound.setVisibility(!hasData)
                binding.currentTV.setVisibility(hasData)
                binding.rvList.setVisibility(hasData)

                (activity as SeekerMainActivity)
                    .setNotificationBadgeCount(it.badge!!)
                if (hasData) {
                    eventList?.let { list ->
                        if (currentPage == 1) list.clear()
                        list.addAll(it.data!!.data!!)
                    }
                    eventListAdapter?.notifyDataSetChanged()
                    // Update pagination
                    hasMoreData = currentPage < (it.data?.lastPage ?: 0)
                    if (hasMoreData) currentPage++
                }
            } else {
                // On failure, shows the empty state with the server message, but eventList keeps
                // its previous rows.
                binding.tvNoDataFound.setVisibility(true)
                binding.currentTV.visibilityGone()
                binding.rvList.setVisibility(false)
                MyUtils.showSnackBar(requireActivity(), it.message.toString())
            }
        }
    }


    /**
     * Reads the stored full name for the greeting and registers this fragment as the click
     * listener for four views, which onClick dispatches by id.
     */
    private fun initilize() {
        val name = SharedPref.getInstance()?.getString(AppConstants.PrefConstants.FULL_NAME.value)
        binding.tvName.text = getString(R.string.hello, name)
        binding.uploadLogoCL.setOnClickListener(this)
        binding.btCurrentEvents.setOnClickListener(this)
        binding.btPreviousEvents.setOnClickListener(this)
        binding.quotesCL.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setAdapter runs before observeViewModel so eventListAdapter exists when the first page
        // arrives. The subscription observer is registered before getSubscription makes the
        // request.
        setAdapter()
        initilize()
        observeViewModel()
        callSubscriptionApi()
        getSubscription()
    }

    private fun setAdapter() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvList.layoutManager = linearLayoutManager

        // In the callback, i is the click type and i1 is the row position in eventList. Both
        // branches unwrap the row id with !!.
        eventListAdapter = EventListAdapter(requireActivity(), true, null, eventList, false, {
            it, i, i1 ->
            if (i == AppConstants.ADAPTER_CLICK.ROOT_CLICK.value) {

                var bundle = Bundle()
                bundle.putInt(
                    AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value,
                    eventList!![i1].id!!
                )
                findNavController().navigate(
                    R.id.action_workerHomeFragment_to_BookedEventDetail,
                    bundle
                )
            }
            if (i == AppConstants.ADAPTER_CLICK.CHAT.value) {
                var bundle = Bundle()
                bundle.putInt(
                    AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value,
                    eventList!![i1].id!!
                )
                // The chat screen also receives the row owner's name and userId, with userId
                // converted to a string.
                bundle.putString("vendor_name", eventList!![i1].user?.full_name)
                bundle.putString("receiver_id", eventList!![i1].userId.toString())
                findNavController().navigate(
                    R.id.navigation_chat_detail,
                    bundle
                )
            }
        }, null, null, true)
        binding.rvList.adapter = eventListAdapter

        // Loads the next page once the final row becomes visible. For example, with 20 rows
        // loaded, a last visible position of 19 triggers getVendorBookings, provided no request is
        // running and hasMoreData is true.
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount

                if (!isLoading && hasMoreData && lastVisibleItem == totalItemCount - 1) {
                    getVendorBookings()
                }
            }
        })
    }

    /**
     * Both event buttons first restyle the pair through setButtonSelection and then navigate after
     * a short delay, so the new selection can be seen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnNotification -> startActivity(
                Intent(
                    requireContext(),
                    NotificationNewPagination::class.java
                )
            )
            R.id.btnChat -> {
            }
            R.id.quotesCL ->{ findNavController().navigate(R.id.quotesFragment)}
            R.id.imgProfile -> {
                startActivity(Intent(requireContext(), EditProfileFragment::class.java))
            }
            R.id.uploadLogoCL -> {
                findNavController().navigate(R.id.navigation_chat_list)
            }
            R.id.btCurrentEvents ->{
                setButtonSelection(requireActivity(), binding.btCurrentEvents,binding.btPreviousEvents)

                navigateWithDelay(R.id.action_workerHomeFragment_to_createEventFragment)
            }
            R.id.btPreviousEvents ->{
                setButtonSelection(requireActivity(), binding.btPreviousEvents,binding.btCurrentEvents)

                navigateWithDelay(R.id.navigation_setting)
            }

        }
    }
    private fun navigateWithDelay(
        navActionId: Int,
        delayInMillis: Long = 200L
    ) {
        // The delay lets the button selection change become visible before navigating. This scope
        // is tied to the view lifecycle, so the navigation is dropped if the view is destroyed
        // within the delay, and it only runs while home is still the current destination.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(delayInMillis) // doesn't block the main thread
            if (findNavController().currentDestination?.id == R.id.navigation_home_seeker)
                findNavController().navigate(navActionId)
        }
    }

    private fun getSubscription() {
        subscriptionViewModel.getSubscriptionDetails()
    }

    /**
     * Runs on each return to the screen, but bookings are reloaded from page 1 only while home is
     * the current destination.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as SeekerMainActivity).updateToolbarForFragment(this)
        if (findNavController().currentDestination?.id == R.id.navigation_home_seeker) {
            Log.e("onResume","apiCalled")
            currentPage = 1
            getVendorBookings()
            // The subscription check runs after the booking request is sent, using the flag that
            // SharedPref already holds.
            checkSubscription()
        }
    }

    /**
     * Navigates only when the stored flag is exactly false. A missing SharedPref instance gives
     * null, which does not match. Home is popped inclusively, so back from the subscription screen
     * does not return here.
     */
    private fun checkSubscription() {
        if (SharedPref.getInstance()?.getBoolean(AppConstants.isSubscribe) == false &&
            findNavController().currentDestination?.id == R.id.navigation_home_seeker) {
            findNavController().navigate(
                R.id.navigation_subscription,
                null,
                NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_home_seeker, true)
                    .build()
            )
        }
    }

    /**
     * Observes the result requested by getSubscription. It saves the plan and subscribed flag,
     * then may redirect to the subscription screen.
     */
    private fun callSubscriptionApi() {
        subscriptionViewModel.getSubscriptionDetailsMutableLiveData.observe(viewLifecycleOwner) { it ->
            if (it.success) {

                // As at sign-in: the subscription type while subscribed, "-1" otherwise.
                SharedPref.getInstance()?.putString(
                    AppConstants.PrefConstants.SUBS_PLAN.value,
                    if (it.data.is_subscribed == true) it.data.subscription_type.toString() else "-1"
                )
                // During a trial, redirects only when days remain and the user is not subscribed;
                // it does not call checkSubscription. Outside a trial, the flag is stored with !!
                // and then checked by checkSubscription.
                if (it.data.is_trial_period == true){
                    if (it.data.days_left != 0 && it.data.is_subscribed == false){
                         SharedPref.getInstance()
                             ?.putBoolean(AppConstants.isSubscribe, it.data.is_subscribed)
                         findNavController().navigate(R.id.navigation_subscription)
                    }

                }
                else {
                    SharedPref.getInstance()
                        ?.putBoolean(AppConstants.isSubscribe, it.data.is_subscribed!!)
                    checkSubscription()
                }
            }

        }

    }
}
