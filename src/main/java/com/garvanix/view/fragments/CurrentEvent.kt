/*
 * Shows one event's details and two booking lists, and turns list clicks into navigation or a
 * favourite request. onCreateView builds the binding and attaches both adapters. onViewCreated
 * then reads the event id and asks HomeViewModel for the event details, so the adapters already
 * exist when the observer gets the response. The observer copies the response into the header and
 * refills the two backing lists in place. onResume picks the toolbar title from
 * selectedPreviousButton.
 */
package com.garvanix.view.fragments

import com.garvanix.base.view.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.AppConstants.BUNDLE_INTENT_CONSTANT
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.capitalizeFirstLetter
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.convertUTCToLocalTime
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.reformatDate
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.FragmentCurrentEventBinding
import com.garvanix.model.CategoryItem
import com.garvanix.model.EventsItem
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.adapter.CategorylistAdapter
import com.garvanix.view.adapter.EventListAdapter
import com.garvanix.viewModel.HomeViewModel
import com.garvanix.viewModel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

@AndroidEntryPoint
class CurrentEvent : Hilt_CurrentEvent(), View.OnClickListener {
    /**
     * getContentView and onCreateView each inflate a new binding and store it here. The adapters
     * and observers use the one from onCreateView, whose root is returned.
     */
    private lateinit var binding: FragmentCurrentEventBinding
    private lateinit var adapter: EventListAdapter
    private lateinit var currentBookingAdapter: CategorylistAdapter
    /**
     * Stays 0 until onViewCreated reads it. It is sent with the details request and added to every
     * navigation bundle.
     */
    private var eventId: Int = 0
    private var lastFavVendorId: Int? = null
    /**
     * onResume compares it with CURRENT_BOOKING. Any other value, 0 included, gives the
     * previous-event title.
     */
    private var selectedPreviousButton: Int = 0
    private var eventData=EventsItem()
    val sharedVM: SharedViewModel by activityViewModels()

    /**
     * The adapters hold these lists by reference. The observer clears and refills them, then
     * notifies, so the adapters see the new rows without being rebuilt.
     */
    private val pendingBookings = ArrayList<CategoryItem>()
    private val currentBookings = ArrayList<EventsItem>()

    override fun getContentView(): ViewBinding {
        binding = FragmentCurrentEventBinding.inflate(layoutInflater)
        return binding
    }

    val viewModel: HomeViewModel by viewModels()

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentCurrentEventBinding.inflate(inflater, container, false)
        val root = binding.root
        // Adapters are attached here, before onViewCreated sends the request, so the observer
        // always finds them initialised.
        initialise()
        setAdapter()
        setCategoryAdapter()
        setObserver()
        return root
    }

    private fun setObserver() {
        // Each list refreshes only when the response has rows for it. An empty list hides its
        // RecyclerView and shows its empty message, but the backing list keeps its earlier rows.
        viewModel.getEventDetails.observe(viewLifecycleOwner) {
            hideLoader(requireActivity())
            if (it.success) {
                // Throws if a successful response has null eventItems.
                eventData = it.eventItems!!
                prefillData()
                if (!it.eventItems!!.pendingBookings.isEmpty()) {
                    pendingBookings.clear()
                    binding.bookingsRv.visibilityVisible()
                    binding.noDataFound.visibilityGone()
                    pendingBookings.addAll(it.eventItems!!.pendingBookings)
                    adapter.notifyDataSetChanged()
                } else {
                    showNoData()
                }
                if (!it.eventItems!!.currentBookings.isEmpty()) {
                    currentBookings.clear()
                    binding.hotelsRV.visibilityVisible()
                    binding.noBookingFound.visibilityGone()
                    currentBookings.addAll(it.eventItems!!.currentBookings)
                    currentBookingAdapter.notifyDataSetChanged()
                } else {
                    showNoCurrentBooking()
                }
            } else {
                // On failure the message is shown and both panels switch to their empty state.
                MyUtils.showSnackBar(requireActivity(), it.message.toString())
                showNoData()
                showNoCurrentBooking()
            }
        }

        // Only failed favourite requests change the UI. A success shows nothing here.
        viewModel.favVendorLiveData.observe(viewLifecycleOwner) { response ->
            if (!response.success) {
                hideLoader(requireActivity())
                MyUtils.showSnackBar(requireActivity(), response.message.toString())
            }
        }
    }

    private fun showNoCurrentBooking() {
        binding.hotelsRV.visibilityGone()
        binding.noBookingFound.visibilityVisible()
    }

    private fun showNoData() {
        binding.bookingsRv.visibilityGone()
        binding.noDataFound.visibilityVisible()
    }

    private fun addFavVendors(vendorId: Int) {
        // With no connection no request is sent. The user gets a snackbar instead.
        if (requireActivity().checkInternetConnection()) {
            val map = HashMap<String, Any>()
            map["vendor_id"] = vendorId
            lastFavVendorId = vendorId
            viewModel.addFavVendors(map)
        } else {
            MyUtils.showSnackBar(
                requireActivity(),
                getString(R.string.no_internet_connection_available)
            )
        }

    }

    private fun prefillData() {
        binding.textTV.text=eventData.title?.capitalizeFirstLetter()
        // A null budget shows as "$ 0". A budget of 2500 shows as "$ 2500".
        binding.tvBudgetValue.text = "$ ${eventData.budgetValue ?: 0}"
        binding.tvGuestValue.text=eventData.guestCount.toString()
        binding.tvEventValue.text=eventData.eventType
        // toString on a null start time hands the text "null" to the formatter.
        binding.dateValueTV.text=reformatDate(eventData.eventStartDateTime.toString())
        val start = convertUTCToLocalTime(eventData.eventStartDateTime.toString())
        val end = convertUTCToLocalTime(eventData.eventEndDateTime.toString())
        // Yields a leading space, then the start time, " - " and the end time.
        binding.timeValueTV.text = " $start - $end"
    }

    private fun setAdapter() {
        // Only ROOT_CLICK is handled. It opens navigation_center with the row's id and title as
        // strings and the detail flag set.
        adapter = EventListAdapter(requireActivity(),
            false,
            pendingBookings,
            null,
            true,
            clickListener = { source, position ->
                if (source == AppConstants.ADAPTER_CLICK.ROOT_CLICK.value) {
                    val bundle = Bundle()
                    bundle.putInt(BUNDLE_INTENT_CONSTANT.EVENT_ID.value, eventId)
                    // A null id or title is stored as the text "null".
                    bundle.putString("id", pendingBookings[position].id.toString())
                    bundle.putString("title", pendingBookings[position].title.toString())
                    bundle.putBoolean(BUNDLE_INTENT_CONSTANT.IS_DETAIL.value, true)
                    findNavController().navigate(R.id.navigation_center, bundle)
                }
            })
        binding.bookingsRv.adapter = adapter
    }

    private fun setCategoryAdapter() {
        // CHAT opens the chat, FAV_CLICK sends a favourite request, and ROOT_CLICK opens the
        // vendor store as a current booking.
        currentBookingAdapter = CategorylistAdapter(
            requireActivity(), false,
            currentBookings, clickListener = { source, position ->
                if (source == AppConstants.ADAPTER_CLICK.CHAT.value) {
                    val vendorId = currentBookings[position].id.toString()
                    // Chat takes the business name from the first user detail. If there are no
                    // details or no name, an empty name is passed.
                    val bName = currentBookings[position].userDetails?.getOrNull(0)?.business_name
                    navigateToChat(position, vendorId, bName.orEmpty())
                } else if (source == AppConstants.ADAPTER_CLICK.FAV_CLICK.value) {
                    // Throws if the row has no id. The CHAT branch turns the same null into "null"
                    // instead.
                    val vendorId = currentBookings[position].id!!
                    addFavVendors(vendorId)

                } else if (source == AppConstants.ADAPTER_CLICK.ROOT_CLICK.value) {
                    val bundle = Bundle()
                    // With a null id the bundle stays empty, but navigation to the vendor store
                    // still happens.
                    currentBookings[position].id?.let {
                        bundle.putString(BUNDLE_INTENT_CONSTANT.VENDOR_ID.value, it.toString())
                        bundle.putBoolean("isNav", false)
                        bundle.putInt(BUNDLE_INTENT_CONSTANT.EVENT_ID.value, eventId)
                        bundle.putInt(
                            BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value,
                            AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value
                        )
                    }
                    findNavController().navigate(R.id.navigation_vendor_store, bundle)

                }
            })
        binding.hotelsRV.adapter = currentBookingAdapter
    }

    private fun navigateToChat(pos: Int, id: String, name: String) {
        val bundle = Bundle()
        // The receiver is the booking row's id, passed as a string.
        bundle.putString("receiver_id", id)
        bundle.putString("vendor_name", name)
        bundle.putInt(BUNDLE_INTENT_CONSTANT.EVENT_ID.value, eventId)
        bundle.putInt(BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value, 1)

        findNavController().navigate(R.id.navigation_chat_detail, bundle)

    }

    private fun initialise() {
        binding.btSignin.setOnClickListener(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPref = SharedPref.getInstance()

        // Throws if SharedPref returns no instance.
        eventId =
            sharedPref?.getInt(BUNDLE_INTENT_CONSTANT.EVENT_ID.value)!!
        // If arguments exist but lack the key, Bundle.getInt returns 0. Only when there are no
        // arguments does it fall back to sharedVM.lastSelected, which then must be non-null.
        selectedPreviousButton = arguments?.getInt(BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value) ?:
                sharedVM.lastSelected.value!!.toInt()

        getEventDetails()
    }

    /**
     * The only request parameter is event_id, taken from eventId as set in onViewCreated.
     */
    private fun getEventDetails() {
        val map = HashMap<String, Any>()
        map["event_id"] = eventId
        viewModel.getEventDetails(map)

    }


    override fun onClick(view: View?) {
        // initialise registers only bt_signin, so the empty ivWishlist branch is reached only if
        // that view is given this listener elsewhere.
        when (view?.id) {
            R.id.ivWishlist -> {

            }

            R.id.bt_signin -> {

                findNavController().navigate(R.id.navigation_category)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A status equal to CURRENT_BOOKING shows the current-events title. Every other value
        // shows the previous-event title.
        val title = if (selectedPreviousButton == AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value) {
            getString(R.string.current_events)
        } else {
            getString(R.string.previous_event)
        }
        (requireActivity() as MainActivity).updateToolbarForFragment(this, title, true)

    }
}
