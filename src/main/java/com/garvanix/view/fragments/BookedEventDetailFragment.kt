/*
 * Shows the details of a booked event. onViewCreated reads the event id from the fragment
 * arguments, makes the description field scroll on its own, registers the observer and then asks
 * HomeViewModel for the details. The observer hides the loader and either stores the returned
 * EventsItem and fills the views through prefillData, or shows the response message. Nothing is
 * observed or requested when the fragment has no arguments.
 */
package com.garvanix.view.fragments

import com.garvanix.base.view.BaseMainFragment
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.capitalizeFirstLetter
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.convertUTCToLocalTime
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.reformatDate
import com.garvanix.databinding.FragmentBookedEventDetailBinding
import com.garvanix.model.EventsItem
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.viewModel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

@AndroidEntryPoint
class BookedEventDetailFragment : Hilt_BookedEventDetailFragment() {

    private lateinit var binding: FragmentBookedEventDetailBinding
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Set from the arguments; stays 0 when the key is missing.
     */
    private var eventId = 0
    /**
     * Starts empty and is replaced by the item from a successful response before prefillData reads
     * it.
     */
    private var eventData: EventsItem = EventsItem()

    override fun getContentView(): ViewBinding {
        binding = FragmentBookedEventDetailBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            eventId = bundle.getInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, 0)
            // The observer must be registered before the request so the reply is not missed.
            binding.etBusiness.movementMethod = ScrollingMovementMethod.getInstance()
            // Keep the parent from stealing touches so the description can scroll on its own
            binding.etBusiness.setOnTouchListener { v, _ ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Returning false leaves the touch unconsumed, so the scrolling movement method
                // still handles it.
                false
            }
            observeViewModel()
            getEventDetails()
        }
    }

    private fun observeViewModel() {
        viewModel.getEventDetails.observe(viewLifecycleOwner) { response ->
            hideLoader(requireActivity())
            if (response.success) {
                // A successful response must carry eventItems; the not-null assertion throws if it
                // is null.
                eventData = response.eventItems!!
                prefillData()
            } else {
                MyUtils.showSnackBar(requireActivity(), response.message.toString())
            }
        }
    }

    private fun prefillData() {
        binding.tvWebLink.text = eventData.title?.capitalizeFirstLetter()
        // The dollar sign is escaped, so a budget of 250 shows "$250" and a null budget shows
        // "$0".
        binding.tvInstaLink.text = "$${eventData.budgetValue ?: 0}"
        binding.tvPinLink.text = eventData.guestCount.toString()
        binding.tvEvent.text = eventData.eventType
        binding.etBusiness.text = eventData.description ?: ""
        reformatDate(eventData.eventStartDateTime.toString()).also { binding.tvFBLink.text = it.toString() }
        // The same start value feeds both the date field above and this local time field.
        convertUTCToLocalTime(eventData.eventStartDateTime.toString()).also {
            binding.tvStartPrice.text = it
        }
        convertUTCToLocalTime(eventData.eventEndDateTime.toString()).also {
            binding.tvEndPrice.text = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookedEventDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The cast requires the host activity to be SeekerMainActivity.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as SeekerMainActivity).updateToolbarForFragment(this)
    }

    private fun getEventDetails() {
        if (checkInternetConnection(requireActivity())) {
            val params: HashMap<String, Any> = HashMap()
            // Sent as the only request parameter.
            params["event_id"] = eventId
            viewModel.getEventDetails(params)
        } else {
            // Hides any loader, since no request will be sent and the observer will not fire.
            hideLoader(requireActivity())
            MyUtils.showSnackBar(
                requireActivity(), getString(R.string.no_internet_connection_available)
            )
        }
    }
}
