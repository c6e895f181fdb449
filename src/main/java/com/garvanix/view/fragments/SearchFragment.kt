/*
 * Runs a paged vendor search: the user enters a term, SeekerViewModel is asked for one page at a
 * time, and the results collect in vendorsList, which OfferListAdapter shows in rvOfferList. A
 * search starts from the keyboard's search/done action or from the search icon, and
 * resetSearchParams clears the list and page counter before the first request. Responses come back
 * through the favVendors LiveData into handleVendorListUpdate, which appends rows and advances
 * currentPage. A scroll listener asks for the next page at the bottom of the list, guarded by
 * isLoading and isLastPage. Row actions open chat or the vendor store, or add a favorite through
 * HomeViewModel.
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
class SearchFragment : Hilt_SearchFragment(), View.OnClickListener {
    private lateinit var binding: FragmentVenuesBinding
    val viewModel: SeekerViewModel by viewModels()
    lateinit var offerListAdapter: OfferListAdapter
    private var isFav = false
    /**
     * Id of the vendor most recently sent to addFavVendors; it is only written here.
     */
    private var lastFavVendorId: Int? = null
    val homeViewModel: HomeViewModel by viewModels()
    private var searchTerm: String = ""
    private var vendorsList = arrayListOf<FeaturedVendorsItem>()
    /**
     * Page number the next request will send; it starts at 1 and only a non-empty response moves
     * it forward.
     */
    private var currentPage: Int = 1
    /**
     * Last page reported by the server, read from each non-empty response in
     * handleVendorListUpdate.
     */
    private var lastPage: Int? = 0
    /**
     * True while a scroll-triggered page request is pending, so repeated idle-at-bottom events do
     * not send duplicate requests.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Row index of the last adapter action; it stays -1 until a row is clicked, and the bookVendor
     * observer reads vendorsList at this index.
     */
    private var position: Int = -1
    private var totalPages = 1
    private var title: String = "Search"
    override fun getContentView(): ViewBinding {
        binding = FragmentVenuesBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel  = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This binding supplies the root that becomes the fragment's view, and it replaces any
        // binding that getContentView set earlier.
        binding = FragmentVenuesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchET.visibilityVisible()
        binding.searchIV.visibilityVisible()
        binding.searchVendor.visibilityVisible()
        title = getString(R.string.search)

        setupSearchListener()
        // The adapter is created before observeViewModel, because an observer can fire straight
        // away with a cached value and calls offerListAdapter.
        setAdapter()
        setListener()
        observeViewModel()
        (requireActivity() as MainActivity).hideBottomBarOnKeyboardOpen(view)

    }

    private fun observeViewModel() {

        viewModel.bookVendor.observe(viewLifecycleOwner) { model ->
            requireActivity().hideLoader()
            if (model.success) {
                // Uses the row saved in position by the last adapter click, so a successful
                // booking opens chat with that vendor.
                val vendorId = vendorsList[position].id!!
                val vendorName = vendorsList[position].fullName!!
                navigateToChat(vendorId, vendorName)
            }
        }

        // Search results arrive on this LiveData; searchVendor requests them through
        // viewModel.searchVendor.
        viewModel.favVendors.observe(viewLifecycleOwner) {
            requireActivity().hideLoader()
            if (it.success) {
                binding.searchVendor.visibilityGone()
                handleVendorListUpdate(it.data)
            } else {
                // On failure the loading flag is cleared so a later scroll can try again, and the
                // empty state appears only when nothing has been loaded yet.
                isLoading = false
                if (vendorsList.isEmpty()) showNoDataFound()
            }
        }


        // Result of addFavVendors; the snackbar shows the server message only when the request
        // fails.
        homeViewModel.favVendorLiveData.observe(viewLifecycleOwner) { data ->
            if (data.success) {
                requireActivity().hideLoader()
            } else {
                requireActivity().hideLoader()
                MyUtils.showSnackBar(requireActivity(), data.message.toString())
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

    // code to update the vendor list
    private fun handleVendorListUpdate(data: FavoriteVendorsListing?) {
        if (data != null) {
            if (data.featuredVendors.isNotEmpty()) {
                lastPage = data.lastPage
                // isLastPage is computed before currentPage is incremented below, so it is true
                // while the final page itself is being added.
                isLastPage = currentPage >= lastPage!!
                Log.e("lastPage", lastPage.toString())
                Log.e("isLastPage",isLastPage.toString())
                Log.e("currentPage",currentPage.toString())
                when (currentPage) {
                    1 -> {
                        if (data.featuredVendors.isNotEmpty()) {
                            showVendorList()
                            vendorsList.addAll(data.featuredVendors)
                            offerListAdapter.notifyDataSetChanged()
                            currentPage++
                        } else {
                            showNoDataFound()
                            requireActivity().hideLoader()
                        }
                    }
                    in 2..lastPage!! -> {
                        if (data.featuredVendors.isNotEmpty()) {
                            showVendorList()
                            vendorsList.addAll(data.featuredVendors)
                            offerListAdapter.notifyDataSetChanged()
                            currentPage++
                        } else {
                            isLastPage = true
                        }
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





    private fun setupSearchListener() {
        binding.searchET.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE) {
                // capture search term
                searchTerm = binding.searchET.text.toString().trim()
                Log.d("SearchFragment", "Enter key pressed, search term: $searchTerm")

                // A non-empty term starts a fresh search from page 1. An empty term clears the
                // results and asks the user to enter something.
                if (searchTerm.isNotEmpty()) {
                    resetSearchParams()
                    searchVendor(searchTerm)
                } else {
                    vendorsList.clear()
                    binding.searchVendor.visibilityVisible()
                    offerListAdapter.notifyDataSetChanged()
                    MyUtils.showSnackBar(requireActivity(), getString(R.string.enter_search_term))
                }
                hideKeyboard()
                true // Indicate that the event was handled
            } else {
                false // Event not handled
            }
        }

        // reset UI when text is cleared
        binding.searchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Once the field is emptied, paging returns to its starting state. This also clears
            // isLoading, which resetSearchParams leaves alone, so a pending scroll load cannot
            // block the next search.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.searchVendor.visibilityVisible()
                    isLoading = false
                    isLastPage = false
                    currentPage = 1
                    vendorsList.clear()
                    offerListAdapter.notifyDataSetChanged()
                }
            }
        })
    }


    /**
     * Common method to perform vendor search API call
     */
    private fun searchVendor(searchTerm: String) {
        if (checkInternetConnection(requireActivity())) {
            requireActivity().showLoader()
            val map = hashMapOf<String, Any>(
                "search_term" to searchTerm
            )
            viewModel.searchVendor(currentPage, map)
        } else {
            // With no connection the request is skipped and no response will arrive.
            requireActivity().hideLoader()
            Log.d("SearchFragment", "No internet connection.")
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
        }
    }

    private fun setListener() {
        binding.searchIV.setOnClickListener(this)
        binding.tvOffers.setOnClickListener(this)
        binding.tvGig.setOnClickListener(this)
    }


    /**
     * Row callbacks report an action code and row index. Chat and book both open the chat screen
     * with the vendor's business_name, and the favorite action sends the vendor id to
     * HomeViewModel.
     */
    private fun setAdapter() {
        offerListAdapter = OfferListAdapter(
            requireActivity(),
            true,
            vendorsList,
            null,
            { action, pos ->
                position = pos
                when (action) {
                    AppConstants.ADAPTER_CLICK.CHAT.value -> {
                        val vendorId = vendorsList[pos].id!!
                        val vendorName = vendorsList[pos].business_name!!
                        navigateToChat(vendorId, vendorName)
                    }

                    AppConstants.ADAPTER_CLICK.BOOK.value -> {
                        val vendorId = vendorsList[pos].id!!
                        val vendorName = vendorsList[pos].business_name!!
                        navigateToChat(vendorId, vendorName)
                    }

                    AppConstants.ADAPTER_CLICK.FAV_CLICK.value -> {
                        val vendorId = vendorsList[pos].id!!
                        addFavVendors(vendorId)
                    }

                    // A null vendor id leaves the bundle empty, but navigation to the vendor store
                    // still happens.
                    AppConstants.ADAPTER_CLICK.ROOT_CLICK.value -> {
                        val bundle = Bundle()
                        vendorsList[pos].id?.let {
                            bundle.putString(AppConstants.BUNDLE_INTENT_CONSTANT.VENDOR_ID.value, it.toString())
                            bundle.putBoolean("isNav", true)
                            bundle.putInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, 0)
                            bundle.putInt(
                                AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value,
                                AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value
                            )
                        }

                        findNavController().navigate(
                            R.id.navigation_vendor_store,
                            bundle
                        )
                    }
                }
            },
            isFav
        )

        binding.rvOfferList.adapter = offerListAdapter


        binding.rvOfferList.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                    // Check if reached bottom
                    if (!recyclerView.canScrollVertically(1) && !isLoading && !isLastPage) {
                        isLoading = true
                        // isLoading is set even when searchTerm is empty. In that case no request
                        // is sent and the flag stays set until the text field is cleared.
                        if (searchTerm.isNotEmpty()) {
                            searchVendor(searchTerm)
                        }
                    }
                }
            }
        })
    }

    private fun addFavVendors(vendorId: Int) {
        if (checkInternetConnection(requireActivity())) {
            val map = hashMapOf<String, Any>(
                "vendor_id" to vendorId
            )
            // Recorded before the request is sent; the outcome is reported through
            // favVendorLiveData in observeViewModel.
            lastFavVendorId = vendorId
            homeViewModel.addFavVendors(map)
        } else {
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
        }
    }
    private fun navigateToChat(vendorId: Int, vendor_name: String) {
        // The chat screen receives the vendor id as a string under receiver_id, along with the
        // name and a zero event id.
        val bundle = Bundle().apply {
            putString("receiver_id", vendorId.toString())
            putString("vendor_name", vendor_name)
            putBoolean("isNav", true)
            putInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, 0)
        }
        findNavController().navigate(R.id.navigation_chat_detail, bundle)
    }

    /**
     * Clears results and paging before a new term is searched, so pages from the previous term are
     * not mixed into the new list.
     */
    private fun resetSearchParams() {
        isLastPage = false
        currentPage = 1
        vendorsList.clear()
        offerListAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnChat -> findNavController().navigate(R.id.navigation_chat_list)
            R.id.btnNotification -> findNavController().navigate(R.id.notificationFragment)

            // Same flow as the keyboard search action in setupSearchListener: trim the text, then
            // either reset and search, or clear the list and prompt.
            R.id.searchIV -> {
                searchTerm = binding.searchET.text.toString().trim()
                Log.d("SearchFragment", "Enter key pressed, search term: $searchTerm")

                // Perform the search
                if (searchTerm.isNotEmpty()) {
                    resetSearchParams()
                    searchVendor(searchTerm)
                } else {
                    vendorsList.clear()
                    binding.searchVendor.visibilityVisible()
                    offerListAdapter.notifyDataSetChanged()
                    MyUtils.showSnackBar(requireActivity(), getString(R.string.enter_search_term))
                }

            }

        }
    }


    /**
     * The bottom navigation stays hidden while this screen is in front, and the toolbar is set to
     * the title chosen in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.hideBottomNav()
        (requireActivity() as MainActivity).updateToolbarForFragment(this,title, true, false)

    }

    override fun onDestroyView() {
        // Restores the bottom navigation that onResume hid, once this view is torn down.
        super.onDestroyView()
        (activity as? MainActivity)?.showBottomNav()
    }

}
