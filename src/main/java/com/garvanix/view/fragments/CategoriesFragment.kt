/*
 * Loads the categories and featured vendors for the event ID stored in SharedPref with a single
 * SeekerViewModel request, and sends taps on them to the venue listing, vendor store, chat or
 * booking screens. onViewCreated reads the event ID and the isNav flag, adjusts isNav after a
 * return from chat, registers the observers, sends the request and then builds both adapters. The
 * adapters hold the same list instances that the categories observer clears and refills, so
 * calling notifyDataSetChanged is enough to refresh them. eventId and isNav go into every outgoing
 * navigation bundle, and the field position links a vendor tap to the booking response that
 * arrives later.
 */
package com.garvanix.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.underlineText
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.FragmentCategoriesBinding
import com.garvanix.model.CategoryItem
import com.garvanix.model.FeaturedVendorsItem
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.adapter.CategorylistAdapter
import com.garvanix.view.adapter.EventListAdapter
import com.garvanix.viewModel.HomeViewModel
import com.garvanix.viewModel.SeekerViewModel
import com.garvanix.viewModel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

// Hilt annotation to enable dependency injection for this Fragment
@AndroidEntryPoint
class CategoriesFragment : Hilt_CategoriesFragment(), View.OnClickListener {

    // --- View Binding & Adapters ---
    private lateinit var binding: FragmentCategoriesBinding
    private lateinit var adapter: EventListAdapter         // Adapter for categories
    /**
     * Built over vendorsList, so removeVendorFromList can update it one item at a time with
     * notifyItemRemoved.
     */
    private lateinit var vendorAdapter: CategorylistAdapter // Adapter for vendor list

    // --- ViewModels ---
    private val viewModel: SeekerViewModel by viewModels()          // For seeker-related actions
    private val homeViewModel: HomeViewModel by viewModels()        // For favorites
    /**
     * Activity scope keeps the isFromChat flag alive while this fragment's view is destroyed and
     * recreated around a visit to chat.
     */
    private val sharedVM: SharedViewModel by activityViewModels()   // Shared across activity

    // --- Data Lists ---
    private val categoryList = ArrayList<CategoryItem>()            // List of event categories
    /**
     * Indexes that the vendor adapter reports in clicks point into this list.
     */
    private val vendorsList = ArrayList<FeaturedVendorsItem>()      // List of featured vendors

    // --- Flags & State ---
    private var eventId = 0                 // Current event ID
    /**
     * Comes from the arguments, is forced to false when the activity's shared value disagrees, and
     * is inverted by getIsCurrentValue after a chat return.
     */
    private var isNav = false               // Navigation mode flag passed on to the next screens
    private var currentValue: Boolean = false // Used to toggle isNav when returning from chat
    private var lastFavVendorId: Int? = null // Holds recently favorite vendor ID
    /**
     * Written on every vendor click and read by the booking observer to find which vendor to open
     * in chat; it stays -1 until the first click.
     */
    private var position = -1               // Holds current vendor position for chat/booking

    // --- ActivityResultLauncher ---
    private lateinit var resultLauncher: ActivityResultLauncher<Intent> // For getting result back from chat

    // --- Fragment ViewBinding Inflation & ViewModel ---
    override fun getContentView(): ViewBinding {
        binding = FragmentCategoriesBinding.inflate(layoutInflater)
        return binding // Return the layout binding
    }

    /**
     * Only the seeker view model is handed to the base class; homeViewModel and sharedVM are
     * observed directly in this fragment.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    // Fetch categories and featured vendors for the current event
    private fun getUserCategories() {
        // When offline, the loader is hidden even though this method never shows it, which clears
        // any loader still on screen, and a snackbar appears instead of the request.
        if (requireActivity().checkInternetConnection()) {
            val map = HashMap<String, Any>()
            // The body carries only event_id, yet the response holds both the category list and
            // the featured vendor list.
            map["event_id"] = eventId
            viewModel.getUserCategories(map)
        } else {
            requireActivity().hideLoader()
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }
    }

    // --- API CALLS & DATA HANDLING ---

    private fun addFavVendors(vendorId: Int) {
        if (requireActivity().checkInternetConnection()) {
            val map = HashMap<String, Any>()
            map["vendor_id"] = vendorId
            // Recorded before the request goes out, so it holds the vendor ID even if the call
            // later fails.
            lastFavVendorId = vendorId
            homeViewModel.addFavVendors(map)
        } else {
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }
    }

    // Setup adapter for categories
    private fun setAdapter() {
        // The adapter always gets isNav = true, whatever the fragment's own isNav field holds.
        adapter = EventListAdapter(
            requireActivity(),
            isDisable = false,
            eventList = categoryList,
            hotelList = null,
            isNav = true,
            featVenList = null,
            chatList = null,
            { adapterItemClick, position ->
                when (adapterItemClick) {
                    AppConstants.ADAPTER_CLICK.CHAT.value -> {
                    }

                    // The lambda's own position parameter shadows the field, so this is a category
                    // index and the vendor position field stays unchanged. The tap opens the venue
                    // listing filtered by this category's id and title, with viewAll false.
                    AppConstants.ADAPTER_CLICK.ROOT_CLICK.value -> {
                        navigateToVenuesFragment(
                            categoryList[position].id.toString(),
                            categoryList[position].title.toString(),
                            false
                        )
                    }

                    else -> {}
                }
            },
            isFixedHeight = false
        )
        binding.eventsRV.adapter = adapter
    }

    // Setup adapter for vendors (hotels)
    private fun setHotelAdapter() {
        // Receives isNav as it is when built; because setHotelAdapter runs after
        // getIsCurrentValue, a return from chat is already reflected. Every click first stores its
        // index in the position field.
        vendorAdapter = CategorylistAdapter(
            requireActivity(),
            isNav,
            null,
            vendorsList,
            listener = { adapterItemClick, position ->
                this.position = position
                when (adapterItemClick) {
                    AppConstants.ADAPTER_CLICK.ROOT_CLICK.value -> {
                        val bundle = Bundle()
                        // When the vendor id is null the bundle stays empty, but the navigation
                        // below still runs.
                        vendorsList[position].id?.let {
                            bundle.putString(
                                AppConstants.BUNDLE_INTENT_CONSTANT.VENDOR_ID.value, it.toString()
                            )
                            bundle.putBoolean("isNav", isNav)
                            bundle.putInt(
                                AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, eventId
                            )
                            // A null booking status is sent as 0.
                            bundle.putInt(
                                AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value, vendorsList[position].event_booking_status ?: 0
                            )
                        }
                        findNavController().navigate(
                            R.id.navigation_vendor_store,
                            bundle
                        )
                    }

                    AppConstants.ADAPTER_CLICK.FAV_CLICK.value -> {
                        addFavVendors(vendorsList[position].id!!)
                    }

                    AppConstants.ADAPTER_CLICK.CHAT.value -> {
                        // Chat opens right away here. The BOOK branch below opens chat only after
                        // the booking observer reports success.
                        navigateToChat(vendorsList[position].id!!, vendorsList[position].fullName!!)
                    }

                    AppConstants.ADAPTER_CLICK.BOOK.value -> {
                        bookVendor(vendorsList[position].id!!)
                    }

                    else ->{

                    }

                }
            },
        )

        binding.hotelsRV.adapter = vendorAdapter
    }

    // Inflate fragment layout and return root view
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container only for layout params; attachToRoot is false because the
        // fragment manager adds the root itself.
        binding = FragmentCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Set up click listeners for UI elements
    private fun registerClicks() {
        // The text and the icon share one onClick branch, so both open the full featured vendor
        // listing.
        binding.viewAllIV.setOnClickListener(this)
        binding.viewAllTV.setOnClickListener(this)
    }

    // Observe ViewModel LiveData for API responses
    private fun observeViewModel() {

        // The loader is hidden on both outcomes, and the server message is shown whether or not
        // the booking succeeded.
        viewModel.bookVendor.observe(viewLifecycleOwner) {
            requireActivity().hideLoader()
            if (it.success) {
                requireActivity().hideLoader()
                // Navigate to chat detail if booking was successful
                navigateToChat(vendorsList[position].id!!, vendorsList[position].fullName!!)
            }
            MyUtils.showSnackBar(requireActivity(), it.message.toString())

        }

        // Only failures are acted on; a successful favorite changes nothing in this fragment.
        homeViewModel.favVendorLiveData.observe(viewLifecycleOwner) {
            if (!it.success) {
                requireActivity().hideLoader()
                MyUtils.showSnackBar(requireActivity(), it.message.toString())
            }
        }


        // Observing API response for the categories and featured vendors
        viewModel.getUserCategories.observe(viewLifecycleOwner) { data ->
            // Hide loader once data is received
            requireActivity().hideLoader()
            // A failed response hides both lists through showErrorState.
            if (data.success) {
                // Categories and vendors are handled separately, so three categories and no
                // vendors shows the category list next to the empty-vendor view.
                if (!data.data?.category.isNullOrEmpty()) {
                    categoryList.clear()
                    // The list is cleared and refilled in place so the adapter keeps the same
                    // reference.
                    categoryList.addAll(data.data?.category ?: emptyList())
                    showCategoryList()
                } else {
                    showNoCategoryFound()
                }
                if (!data.data?.featuredVendors.isNullOrEmpty()) {
                    vendorsList.clear()
                    vendorsList.addAll(data.data?.featuredVendors ?: emptyList())
                    // "View all" appears from five vendors upward: four hides it, five shows it.
                    showVendorsList(vendorsList.size >= 5)
                } else {
                    showNoVendorsFound()
                }
            } else {
                showErrorState()
            }
        }

    }

    // UI for categories shown
    private fun showCategoryList() {
        binding.eventsRV.visibilityVisible()
        binding.noDataFound.visibilityGone()
        // The whole list was replaced, so a full refresh is used instead of item-level
        // notifications.
        adapter.notifyDataSetChanged()
    }

    // UI for no categories found
    private fun showNoCategoryFound() {
        binding.eventsRV.visibilityGone()
        binding.noDataFound.visibilityVisible()
    }

    // UI for vendors list
    private fun showVendorsList(showViewAll: Boolean) {
        binding.hotelsRV.visibilityVisible()
        binding.viewAllTV.visibilityVisibleIf(showViewAll)
        binding.viewAllIV.visibilityVisibleIf(showViewAll)
        binding.noVendorsFound.visibilityGone()
        vendorAdapter.notifyDataSetChanged()
    }

    // UI for no vendors found
    private fun showNoVendorsFound() {
        binding.hotelsRV.visibilityGone()
        binding.viewAllTV.visibilityGone()
        binding.viewAllIV.visibilityGone()
        binding.noVendorsFound.visibilityVisible()
    }

    // UI fallback for errors
    private fun showErrorState() {
        binding.noDataFound.visibilityVisible()
        binding.eventsRV.visibilityGone()
        binding.noVendorsFound.visibilityVisible()
        binding.hotelsRV.visibilityGone()
    }

    // Utility to hide/show views conditionally
    private fun View.visibilityVisibleIf(condition: Boolean) {
        // GONE, unlike INVISIBLE, also frees the layout space.
        this.visibility = if (condition) View.VISIBLE else View.GONE
    }

    // Book a vendor with current event
    private fun bookVendor(vendor_id: Int) {
        // The booking observer hides this loader once the response arrives.
        requireActivity().showLoader()
        val map = HashMap<String, Any>()
        map["event_id"] = eventId
        // The server receives the vendor ID under receiver_id.
        map["receiver_id"] = vendor_id
        viewModel.bookVendor(map)
    }

    // Navigate to chat screen with vendor details
    private fun navigateToChat(id: Int, vendor_name: String) {
        val bundle = Bundle()
        bundle.putString("receiver_id", id.toString())
        bundle.putString("vendor_name", vendor_name)
        bundle.putBoolean("isNav", isNav)
        // The event ID is attached only when isNav is false.
        if (!isNav) {
            bundle.putInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, eventId)
        }
        findNavController().navigate(R.id.navigation_chat_detail, bundle)
    }

    // Remove vendor from local list and update UI
    private fun removeVendorFromList(vendorId: Int?) {
        // The vendor is matched by id rather than by position, so an index saved earlier cannot
        // remove the wrong row.
        val index = vendorsList.indexOfFirst { it.id == vendorId }
        if (index != -1) {
            vendorsList.removeAt(index)
            vendorAdapter.notifyItemRemoved(index)
        }

        // Hidden whether or not a matching vendor was found.
        requireActivity().hideLoader()

        if (vendorsList.isEmpty()) {
            binding.noVendorsFound.visibilityVisible()
            binding.hotelsRV.visibilityGone()
        } else {
            binding.hotelsRV.visibilityVisible()
            binding.noVendorsFound.visibilityGone()
            vendorAdapter.notifyDataSetChanged()
        }
    }

    // Setup on view created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event comes from SharedPref, not from the arguments, and every request and bundle in
        // this fragment reuses it.
        eventId = SharedPref.getInstance()?.getInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value)!!
        Log.e("sharedVM.isNav",sharedVM.isNav().value.toString())
        // A missing argument counts as false.
        isNav = arguments?.getBoolean("isNav") ?: false
        // isNav stays true only when the argument is true and the activity's value is null or
        // true. For example, argument true with shared false gives false, and argument false with
        // shared true gives false.
        if ((activity as MainActivity).sharedViewModel.isNav().value != null) {
            if ((activity as MainActivity).sharedViewModel.isNav().value != isNav) isNav = false
        }
        Log.e("isNav", isNav.toString())
        initialise()
        registerClicks()

        // Handle returning result from chat
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.e("onActivityResult", "func called")
                val data: Intent? = result.data
                val isReturningFromChat =
                    data?.getBooleanExtra("isReturningFromChat", false) == true
                // Sets the activity-scoped flag so that getIsCurrentValue inverts isNav the next
                // time this view is created.
                if (isReturningFromChat) {
                    sharedVM.setIsFromChat(true)
                }
            }
        }

        // Must run before setHotelAdapter so the vendor adapter gets the adjusted isNav, and
        // observers are registered before the request is sent.
        getIsCurrentValue()
        observeViewModel()
        getUserCategories()
        setHotelAdapter()
        setAdapter()
    }

    // Update isNav state if returning from chat
    private fun getIsCurrentValue() {
        // Acts only when the flag is true and then resets it, so one return from chat affects one
        // view creation. Because the value is true, isNav always becomes false.
        if (sharedVM.isFromChat().value == true) {
            currentValue = sharedVM.isFromChat().value ?: false
            isNav = !currentValue
            sharedVM.setIsFromChat(false)
            Log.e("isNavCurrent", isNav.toString())
            Log.e("CurrentValue", currentValue.toString())
        }
    }

    // Initial setup
    private fun initialise() {
        underlineText(
            binding.viewAllTV, getString(R.string.view_all)
        ) // Underline "View All" text
    }

    // Update toolbar and hide tabs when resuming
    override fun onResume() {
        // Runs on every resume, including returns from screens that showed the toolbar or tabs
        // again.
        super.onResume()
        (requireActivity() as MainActivity).updateToolbarForFragment(
            this, hideToolbar = true, hideTabs = true
        )
    }

    // Handle click events
    override fun onClick(v: View?) {
        // A null view matches no branch and is ignored.
        when (v?.id) {
            R.id.viewAllTV, R.id.viewAllIV -> {
                // No category id is passed, so the listing shows every featured vendor under that
                // title.
                navigateToVenuesFragment(
                    title = getString(R.string.featured_vendors),
                    viewAll = true
                )
            }
        }
    }

    // Navigate to venue listing screen
    private fun navigateToVenuesFragment(
        id: String? = null, title: String? = null, viewAll: Boolean = false
    ) {
        // id and title may be null; the receiving screen gets null strings under those keys.
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("title", title)
        bundle.putBoolean("isNav", isNav)
        bundle.putBoolean("isViewAll", viewAll)
        bundle.putInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, eventId)
        findNavController().navigate(R.id.navigation_center, bundle)
    }
}
