/*
 * Lists vendors in one of four modes chosen from the arguments: event vendors when IS_DETAIL is
 * set, favourites when the title is the favorite string (also the default when no title is
 * passed), all featured vendors when isViewAll is set, otherwise a category listing. onViewCreated
 * reads the arguments, picks the event id, resets paging, sends the first request, then wires
 * search, the adapter, click listeners and observers. The shared vendorsList backs the adapter,
 * while currentPage, isLoading and isLastPage drive scroll-end paging, and every request sends
 * currentPage. Favourite pages arrive through handleVendorListUpdate, and adapter actions open
 * chat, book, toggle a favourite or open the vendor store.
 */
package com.garvanix.view.fragments

import com.garvanix.base.view.BaseFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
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
import com.garvanix.databinding.FragmentVenuesBinding
import com.garvanix.model.FavoriteVendorsListing
import com.garvanix.model.FeaturedVendorsItem
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.adapter.OfferListAdapter
import com.garvanix.viewModel.HomeViewModel
import com.garvanix.viewModel.SeekerViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

@AndroidEntryPoint
class VenuesFragment : Hilt_VenuesFragment(), View.OnClickListener {
    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation; it serves the
     * listings, the favourites feed and bookings.
     */
    val viewModel: SeekerViewModel by viewModels()
    private lateinit var binding: FragmentVenuesBinding
    /**
     * The adapter is given this same list instance, so every add, remove or clear here must be
     * followed by a notify call for the rows to match.
     */
    private val vendorsList = ArrayList<FeaturedVendorsItem>()
    lateinit var offerListAdapter: OfferListAdapter
    /**
     * The active filter; scroll-end loads resend it so later pages stay filtered.
     */
    private var searchTerm = ""
    private var isDetail: Boolean = false
    private var categoryId: String? = null
    private var isNav: Boolean = false
    private var isFav: Boolean = false
    /**
     * Sent with category, event and booking requests and passed on to the vendor store and chat
     * screens.
     */
    private var eventId = 0
    /**
     * Used only for favourite toggles, whose result is observed in observeViewModel.
     */
    val homeViewModel: HomeViewModel by viewModels()
    private var viewAll: Boolean = false
    private var title: String? = null

    /**
     * The page the next request asks for; handleVendorListUpdate moves it past each page it
     * appends.
     */
    private var currentPage = 1
    private var isLastPage = false
    /**
     * Last page number reported by the server for the favourites feed.
     */
    private var lastPage: Int? = 0
    /**
     * Set when a scroll-end load starts and cleared by favourite responses, so a single scroll
     * stop sends one request.
     */
    private var isLoading = false
    /**
     * Row index of the last adapter action, read by the bookVendor observer to find the vendor to
     * chat with.
     */
    private var position = -1
    private var totalPages = 1
    /**
     * Vendor id of the latest favourite toggle, used to remove that row once the toggle succeeds.
     */
    private var lastFavVendorId: Int? = null

    override fun getContentView(): ViewBinding {
        binding = FragmentVenuesBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the container but not attached; the returned root is the view whose
        // children onViewCreated works with.
        binding = FragmentVenuesBinding .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        receiveArguements()
        // receiveArguements falls back to the favorite string, so a fragment opened without a
        // title shows favourites.
        if (title == getString(R.string.favorite)) {
            isFav = true
            binding.textTV.text = getString(R.string.here_are_your_favorite_event_stars)
        }

        // Both branches give the same result: 0 when opened from navigation (isNav), otherwise the
        // event id stored in SharedPref, or 0 when none is available.
        eventId = if (isFav) {
            if (isNav) {
                0
            } else {
                SharedPref.getInstance()?.getInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value)
                    ?: 0
            }
        } else {
            if (isNav) {
                0
            } else {
                SharedPref.getInstance()?.getInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value)
                    ?: 0
            }
        }
        // Fragment fields survive view recreation on the back stack, so paging and the list are
        // reset before the first request; without this, old rows would stay and the request would
        // skip to a later page.
        currentPage = 1
        vendorsList.clear()
        Log.e("OnViewCreated", currentPage.toString())
        hitApis("")
        setupSearchListener()
        setAdapter()
        setListener()
        // Observers attach after setAdapter because their handlers touch offerListAdapter, and
        // LiveData may hand its last value over at once.
        observeViewModel()
        (activity as MainActivity).hideBottomBarOnKeyboardOpen(view)
    }

    /**
     * isDetail takes precedence over the other modes and shows no search box; event vendors are
     * fetched without the search term.
     */
    private fun hitApis(searchTerm: String) {
        if (isDetail) {
            getEventVendors()
        } else {
            if (isFav) {
                binding.searchET.visibilityVisible()
                binding.searchIV.visibilityVisible()
                getFavoriteVendors(searchTerm)
            } else {
                if (viewAll) {
                    binding.searchET.visibilityVisible()
                    binding.searchIV.visibilityVisible()
                    getAllFeaturedVendors(searchTerm)
                } else {
                    binding.searchET.visibilityVisible()
                    binding.searchIV.visibilityVisible()
                    getCategoryVendors(searchTerm)
                }
            }
        }
    }

    /**
     * On a search or done key, a non-empty trimmed term resets paging and reloads page 1 filtered;
     * an empty term empties the list, shows the searchVendor view and a snackbar. Returning true
     * consumes the key so the keyboard action goes no further.
     */
    private fun setupSearchListener() {
        /* Handle search action */
        binding.searchET.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                searchTerm = binding.searchET.text.toString().trim()
                Log.d("SearchFragment", "Enter key pressed, search term: $searchTerm")
                if (searchTerm.isNotEmpty()) {
                    resetSearchParams()
                    hitApis(searchTerm)
                } else {
                    vendorsList.clear()
                    binding.searchVendor.visibilityVisible()
                    offerListAdapter.notifyDataSetChanged()
                    MyUtils.showSnackBar(
                        requireActivity(),
                        getString(R.string.enter_search_term)
                    )
                }

                hideKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }

        /* Add text change listener */
        binding.searchET.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Clearing the field restores the unfiltered listing: paging and searchTerm reset and
            // page 1 is requested again. Typing non-empty text does nothing until the search key
            // is pressed.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    isLoading = false
                    isLastPage = false
                    currentPage = 1
                    searchTerm = ""
                    vendorsList.clear()
                    hitApis("")
                }
            }
        })
    }

    /**
     * Missing boolean arguments count as false, and a missing id leaves categoryId null.
     */
    private fun receiveArguements() {
        categoryId = arguments?.getString("id")
        isDetail = arguments?.getBoolean(AppConstants.BUNDLE_INTENT_CONSTANT.IS_DETAIL.value)
            ?: false
        viewAll = arguments?.getBoolean("isViewAll") ?: false
        isNav = arguments?.getBoolean("isNav") ?: false
        title = arguments?.getString("title") ?: getString(R.string.favorite)
    }

    /**
     * Notifies the adapter right after clearing so the emptied list is not drawn with stale rows
     * while the new page loads.
     */
    private fun resetSearchParams() {
        isLastPage = false
        currentPage = 1
        vendorsList.clear()
        offerListAdapter.notifyDataSetChanged()
    }

    private fun getEventVendors() {
        if (checkInternetConnection(requireActivity())) {
            showLoader(requireActivity())
            val request = HashMap<String, String>()
            request["event_id"] = eventId.toString()
            // Kotlin's toString on a null categoryId produces the text "null", which is what is
            // sent here in that case.
            request["category_id"] = categoryId.toString()
            viewModel.getEventVendors(currentPage, request)
        } else {
            hideLoader(requireActivity())
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }
    }

    private fun observeViewModel() {
        // Follows a BOOK action: on success it opens chat with the vendor at the stored position;
        // the server message is shown either way.
        viewModel.bookVendor.observe(viewLifecycleOwner) {
            hideLoader(requireActivity())
            if (it.success) {
                val list = vendorsList[position]
                navigateToChat(list.id!!, list.fullName!!)
            }
            MyUtils.showSnackBar(requireActivity(), it.message.toString())
        }
        // Failure clears isLoading so scrolling can retry, and shows the no-data view only when
        // nothing is listed yet.
        viewModel.favVendors.observe(viewLifecycleOwner) {
            hideLoader(requireActivity())
            if (it.success) {
                handleVendorListUpdate(it.data)
            } else {
                isLoading = false
                if (vendorsList.isEmpty()) showNoDataFound()
            }
        }
        // Result of a favourite toggle. In the favourites listing, a success removes the toggled
        // vendor from the list; elsewhere the list is left as is.
        homeViewModel.favVendorLiveData.observe(viewLifecycleOwner) { response ->
            hideLoader(requireActivity())
            if (response.success) {
                if (isFav) {
                    // lastFavVendorId was set by addFavVendors just before the toggle request.
                    removeVendorFromList(lastFavVendorId)
                } else {
                    hideLoader(requireActivity())
                }
            } else {
                hideLoader(requireActivity())
                MyUtils.showSnackBar(requireActivity(), response.message.toString())
            }
        }
    }

    private fun showNoDataFound() {
        binding.noDataFound.visibilityVisible()
        binding.rvOfferList.visibilityGone()
    }

    private fun showVendorList() {
        binding.rvOfferList.visibilityVisible()
        binding.noDataFound.visibilityGone()
        offerListAdapter.notifyDataSetChanged()
    }

    private fun removeVendorFromList(vendorId: Int?) {
        // indexOfFirst yields -1 when no row has that id, in which case the list stays unchanged
        // and only the loader and views are updated.
        val index = vendorsList.indexOfFirst { it.id == vendorId }
        if (index != -1) {
            vendorsList.removeAt(index)
            offerListAdapter.notifyItemRemoved(index)
        }
        hideLoader(requireActivity())
        // Removing the last favourite switches to the no-data view instead of an empty list.
        if (vendorsList.isEmpty()) {
            showNoDataFound()
        } else {
            showVendorList()
        }
    }

    /**
     * Favourite listing responses feed paging: a non-empty page is appended and currentPage moves
     * past it, so the next scroll-end load asks for the following page. An empty or null payload
     * shows the no-data view only when no items are listed, and isLoading is cleared either way.
     */
    private fun handleVendorListUpdate(data: FavoriteVendorsListing?) {
        if (data != null) {
            if (data.featuredVendors.isNotEmpty()) {
                lastPage = data.lastPage
                // Example: with lastPage 3, the response for page 1 gives isLastPage false, is
                // appended and currentPage becomes 2; the page 3 response gives 3 >= 3, so
                // isLastPage turns true and scroll-end loads stop.
                isLastPage = currentPage >= lastPage!!
                Log.e("lastPage", lastPage.toString())
                Log.e("isLastPage", isLastPage.toString())
                Log.e("currentPage", currentPage.toString())
                if (currentPage == 1) {
                    if (data.featuredVendors.isNotEmpty()) {
                        showVendorList()
                        vendorsList.addAll(data.featuredVendors)
                        offerListAdapter.notifyDataSetChanged()
                        currentPage++
                    } else {
                        showNoDataFound()
                        hideLoader(requireActivity())
                    }
                } else if (currentPage <= lastPage!!) {
                    if (data.featuredVendors.isNotEmpty()) {
                        showVendorList()
                        vendorsList.addAll(data.featuredVendors)
                        offerListAdapter.notifyDataSetChanged()
                        currentPage++
                    } else {
                        isLastPage = true
                    }
                }
            } else if (vendorsList.isEmpty()) {
                showNoDataFound()
            }
        } else if (vendorsList.isEmpty()) {
            showNoDataFound()
        }
        // Cleared after every response so a scroll-triggered load that returns nothing does not
        // block further scroll loads.
        isLoading = false
    }

    /**
     * The term is sent even when empty, which asks for the unfiltered favourites page.
     */
    private fun getFavoriteVendors(searchTerm: String) {
        if (checkInternetConnection(requireActivity())) {
            showLoader(requireActivity())
            val request = HashMap<String, Any>()
            request["search_term"] = searchTerm
            viewModel.getFavoriteVendors(request, currentPage)
        } else {
            hideLoader(requireActivity())
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }
    }

    private fun getAllFeaturedVendors(searchTerm: String) {
        if (checkInternetConnection(requireActivity())) {
            showLoader(requireActivity())
            val request = HashMap<String, Any>()
            request["search_term"] = searchTerm
            viewModel.getAllFeaturedVendors(request, currentPage)
        } else {
            hideLoader(requireActivity())
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }
    }

    /**
     * event_id goes as a number here, while getEventVendors sends it as a string.
     */
    private fun getCategoryVendors(searchTerm: String) {
        if (checkInternetConnection(requireActivity())) {
            showLoader(requireActivity())
            val request = HashMap<String, Any>()
            request["category_id"] = categoryId.toString()
            request["event_id"] = eventId
            request["search_term"] = searchTerm
            viewModel.getCategoryVendors(currentPage, request)
        } else {
            hideLoader(requireActivity())
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }
    }

    /**Set  Click Listener*/
    private fun setListener() {
        binding.searchIV.setOnClickListener(this)
        binding.tvOffers.setOnClickListener(this)
        binding.tvGig.setOnClickListener(this)
    }

    /**
     * The click callback stores pos in position before dispatching, so the bookVendor observer can
     * find the row later.
     */
    private fun setAdapter() {
        offerListAdapter =
            OfferListAdapter(requireActivity(), isNav, vendorsList, categoryId, { action, pos ->
                position = pos
                // Chat opens directly with id and fullName; both must be non-null or the !!
                // throws.
                if (action == AppConstants.ADAPTER_CLICK.CHAT.value) {
                    val list = vendorsList[pos]
                    // id and fullName must be non-null or this throws.
                    navigateToChat(list.id!!, list.fullName!!)
                } else if (action == AppConstants.ADAPTER_CLICK.BOOK.value) {
                    // The booking request goes first; the bookVendor observer opens the chat.
                    showLoader(requireActivity())
                    // The loader stays up until the bookVendor observer hides it.
                    viewModel.bookVendor(hashMapOf("event_id" to eventId, "receiver_id" to vendorsList[pos].id!!))
                } else if (action == AppConstants.ADAPTER_CLICK.FAV_CLICK.value) {
                    addFavVendors(vendorsList[pos].id!!)
                } else if (action == AppConstants.ADAPTER_CLICK.ROOT_CLICK.value) {
                    val bundle = Bundle()
                    vendorsList[pos].id?.let { vendorId ->
                        bundle?.let {
                            it.putString(
                                AppConstants.BUNDLE_INTENT_CONSTANT.VENDOR_ID.value,
                                vendorId.toString()
                            )
                            it.putBoolean("isNav", isNav)
                            it.putInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, eventId)
                            // Booking status passed to the store: the vendor's own status (0 when
                            // null) when opened from navigation or outside favourites; in
                            // favourites, CURRENT_BOOKING when there is no category, else the
                            // vendor's status.
                            it.putInt(
                                AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value,
                                if (isNav || !isFav) {
                                    vendorsList[pos].event_booking_status ?: 0
                                } else {
                                    if (categoryId.isNullOrEmpty()) {
                                        AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value
                                    } else {
                                        vendorsList[pos].event_booking_status ?: 0
                                    }
                                })
                        }
                    }
                    // Navigation happens even when the vendor id is null, with an empty bundle in
                    // that case.
                    findNavController().navigate(R.id.navigation_vendor_store, bundle)
                }
            }, isFav)
        binding.rvOfferList.adapter = offerListAdapter
        binding.rvOfferList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false once the list cannot move further down, so a
                    // load starts only when scrolling stops at the bottom.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!isLoading && !isLastPage) {
                            // Set before the request so a second idle event cannot send the same
                            // page again while this one is pending.
                            isLoading = true
                            hitApis(searchTerm)
                        }
                    }
                }
            }
        })
    }

    private fun addFavVendors(vendors: Int) {
        if (checkInternetConnection(requireActivity())) {
            // The loader is shown only in favourites mode, whose observer removes the row; in
            // other modes the observer just hides the loader.
            if (isFav)
                showLoader(requireActivity())
            val request = HashMap<String, Any>()

            request["vendor_id"] = vendors
            lastFavVendorId = vendors
            homeViewModel.addFavVendors(request)
        } else {
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }
    }

    /**
     * Both the CHAT action and a successful booking end here, passing the vendor and event ids on
     * to the chat detail screen.
     */
    private fun navigateToChat(receiverId: Int, vendor_name: String) {
        val bundle = Bundle()
        bundle.putString("receiver_id", receiverId.toString())
        bundle.putString("vendor_name", vendor_name)
        bundle.putBoolean("isNav", isNav)
        bundle.putInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, eventId)
        findNavController().navigate(R.id.navigation_chat_detail, bundle)
    }

    override fun onClick(v: View?) {
        // Routes clicks by view id: notification and chat list destinations navigate, while a
        // searchIV click has no action because search runs from the keyboard action.
        when (v?.id) {
            R.id.btnNotification -> {
                findNavController().navigate(R.id.notificationFragment)
            }

            R.id.searchIV -> {}

            R.id.btnChat -> {
                findNavController().navigate(R.id.navigation_chat_list)
            }
        }
    }

    /**
     * Runs on every return to this screen, hiding the bottom navigation and setting the toolbar
     * title again; onDestroyView shows the navigation again when the view goes away.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.hideBottomNav()
        (requireActivity() as MainActivity).updateToolbarForFragment(this, title, true, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? MainActivity)?.showBottomNav()
    }
}
