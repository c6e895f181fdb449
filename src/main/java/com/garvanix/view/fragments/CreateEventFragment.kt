/*
 * Shows a form for creating a new event or editing an existing one, and sends it through
 * HomeViewModel. onCreateView wires the toolbar and clicks, fills the form from an EVENT_JSON
 * argument when one is given, registers observers and requests the event types. The date and time
 * pickers write display text and also keep startTimeUtc and endTimeUtc, which are checked against
 * each other so the end always follows the start. Submit validates the fields in a fixed order,
 * builds a parameter map and calls createUpdateEvent; on success the observer stores the event id
 * and navigates to the current events list. A non-null id_2 marks edit mode, and the observer, the
 * submit step and the date picker all read it.
 */
package com.garvanix.view.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.convertUTCToLocalTime
import com.garvanix.base.utils.formatAsCurrency
import com.garvanix.base.utils.formatDateToStandardFormat
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.isEndTimeValid
import com.garvanix.base.utils.reformatDate
import com.garvanix.base.utils.showEventDropdown
import com.garvanix.base.utils.showTimePicker
import com.garvanix.base.utils.ktx.addDecimalLimiter
import com.garvanix.databinding.ActivityCreateEventBinding
import com.garvanix.model.CategoryItem
import com.garvanix.model.EventType
import com.garvanix.model.EventsItem
import com.garvanix.view.activities.MainActivity
import com.garvanix.viewModel.HomeViewModel
import com.garvanix.viewModel.SharedViewModel
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import unnamed.MyUtils

@AndroidEntryPoint
class CreateEventFragment : Hilt_CreateEventFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView and again whenever getContentView runs; every helper reads the view
     * through this field, so none may run before inflation.
     */
    private lateinit var binding: ActivityCreateEventBinding
    /**
     * The setter is exposed to Java as setId. The value is set only from the parsed event JSON,
     * and a non-null value switches the observer, the submit parameters and the date picker into
     * edit behaviour.
     */
    @set:JvmName("setId")
    var id_2: String? = null

    /**
     * Filled by the categories observer, which appends each successful result to the existing
     * entries.
     */
    private var categoryList: ArrayList<CategoryItem>? = ArrayList()
    /**
     * Holds the event types behind the dropdown. It starts empty, so the popup shows a "no events"
     * message until the event type request succeeds.
     */
    private var eventList: ArrayList<EventType>? = ArrayList()
    /**
     * Holds the id of the chosen EventType as text, set in the dropdown callback.
     */
    var selectedCategoryId: String? = null
    var selectedEevnt: EventType? = null
    /**
     * The picked date in yyyy-MM-dd form.
     */
    var dateFinal: String? = null
    /**
     * The picked date in MM/dd/yyyy form, which is the text shown in dateTv.
     */
    var dateFinalShow: String? = null
    /**
     * Built only when submitting, from the shown date and start time text, and sent as
     * event_start_date_time.
     */
    var dateChangedUtcFormatSend: String? = null
    var dateChangedUtcFormatSendEnd: String? = null
    /**
     * The booking status tab passed back when an edited event is saved; it comes from the
     * arguments or from sharedVM.
     */
    private var selectedPreviousButton: Int = 0

    companion object
    {
        // Kept in the companion so other code can reach the toolbar's notification dot without a
        // fragment instance; toolbar() rebinds it on each view creation.
        var notificationCount: TextView? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ActivityCreateEventBinding.inflate(inflater, container, false)
        // With arguments present, the status is read from them; getInt returns 0 when the key is
        // missing. Only when there are no arguments does it fall back to sharedVM.lastSelected,
        // which must then hold a value or the !! throws.
        arguments?.let { bundle ->
            val value = bundle.getInt(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value,)
            selectedPreviousButton = value
        }?: run {
            selectedPreviousButton = sharedVM.lastSelected.value!!
        }

        // The order matters: dataGettingFromHome must run before any submit so that id_2 and the
        // UTC times are set, and observers are registered before getEventType so its result is
        // caught.
        toolbar()
        allClicks()
        dataGettingFromHome()
        observor()
        getEventType()
        binding.edtPrice.formatAsCurrency()

        editTextTwoDecimal()
        focusEdittext()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).hideBottomBarOnKeyboardOpen(view)

    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.hideBottomNav()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? MainActivity)?.showBottomNav()
    }


    private fun getEventType()
    {
        viewModel.getEventType()
    }

    private fun observor() {
       // Shows the response message on both success and failure. Only on success does it store the
       // new or updated id and leave the screen.
       viewModel.eventObserver.observe(viewLifecycleOwner) {
            if (it.success == true) {
                // The response must carry eventItems with an id on success, or the !! throws.
                SharedPref.getInstance()?.putInt(
                    AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, it.eventItems?.id!!
                )

                // Editing returns to the tab the user came from, while creating always opens the
                // current booking tab.
                val bundle = Bundle().apply {
                    putInt(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value,id_2?.let { selectedPreviousButton}?:AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value)
                }
                findNavController()
                    .navigate(R.id.action_to_currentEventsFragment, bundle)
            }
            MyUtils.showSnackBar(requireActivity(), it.message.toString())
        }

        viewModel.getCategoriesList.observe(viewLifecycleOwner, Observer {
            hideLoader(requireActivity())
            if (it.success == true) {
                // The response must carry categoryData on success, or the !! throws.
                categoryList?.addAll(it.categoryData!!.category)
            }
        })

        viewModel.getEventTypeObservor.observe(
            viewLifecycleOwner
        ) {
            hideLoader(requireActivity())
            if (it.success == true) {
                // Event types are appended and never cleared, so every successful response adds
                // its items to the dropdown list.
                eventList?.addAll(it.data?.event_types!!)

            }
        }

    }

    private fun showEventPopUp() {
        hideKeyboard()
        // Keeps the dropdown from opening with nothing to pick and shows a message instead.
        if(eventList!!.isNotEmpty())
        {

            showEventDropdown(
                requireActivity(), binding.etEventType,
                eventList!!,{
                    // The callback saves the chosen type and its id and shows its name. On submit,
                    // only the shown name is sent as event_type.
                    selectedEevnt=it
                    selectedCategoryId = selectedEevnt!!.id.toString()
                    binding.etEventType.setText(selectedEevnt!!.name)

                    Log.e("selectedPetId", selectedCategoryId.toString())},
                true
            )
        }else{
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_events_found))
        }

    }
    var price: String? = "0"
    private fun dataGettingFromHome() {
        // The argument is present only when an existing event is opened for editing; without it
        // the form stays empty in create mode.
        val json = arguments?.getString(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_JSON.value)
        if (json != null) {
            val eventJson = Gson().fromJson(json, EventsItem::class.java)
            // Setting id_2 here is what turns on edit behaviour in the rest of the fragment.
            id_2 = eventJson.id.toString()
            prefillData(eventJson)
        } else {
            println("Event data not received.")
        }
    }


    /**
     * Switches the heading and button text to edit mode and copies the event into the fields,
     * converting its UTC start and end into local display text.
     */
    private fun prefillData(event: EventsItem) {
        binding.tvHeading.text = getString(R.string.edit_event)
        binding.btnSubmit.text = getString(R.string.update)
        binding.edtGigTitle.setText(event.title)
        binding.etBusiness.setText(event.description ?: "")
        binding.etGuestCount.setText(event.guestCount.toString())
         // The raw UTC strings are kept so that time validation and date changes can compare and
         // shift them without reading the text views.
         startTimeUtc = event.eventStartDateTime
         endTimeUtc = event.eventEndDateTime
        val date =reformatDate(event.eventStartDateTime.toString())
        binding.dateTv.text = date
        val startTime=convertUTCToLocalTime(event.eventStartDateTime.toString())
        val endTime=convertUTCToLocalTime(event.eventEndDateTime.toString())
        binding.startTimeTv.text = startTime
        binding.endTimeTv.text = endTime
        // A missing budget shows as "0" so that the price check in checkValidation passes.
        binding.edtPrice.setText(event.budgetValue?:"0")
        binding.etEventType.setText(event.eventType)
    }



    private fun toolbar() {
        binding.apply {
            // Publishes the toolbar dot through the companion field.
            notificationCount = toolbar.dotGreenNoty
            toolbar.imgBack.visibility = View.VISIBLE
            // All four toolbar buttons share onClick, which tells them apart by view id.
            toolbar.imgBack.setOnClickListener(this@CreateEventFragment)
            toolbar.btnNotification.setOnClickListener(this@CreateEventFragment)
            toolbar.btnChat.setOnClickListener(this@CreateEventFragment)
            toolbar.imgProfile.setOnClickListener(this@CreateEventFragment)
        }
    }

    private fun editTextTwoDecimal() {
        // Attach Decimal Limiter for 2 Decimal Places
        binding.edtPrice.addDecimalLimiter(2) // Restricts to 2 decimal places
    }

    private fun allClicks() {
        binding.apply {
            // Lets the description field scroll its own text. The touch listener stops the parent
            // from taking the gesture, and returning false lets the field still handle the touch
            // as usual.
            etBusiness.movementMethod = ScrollingMovementMethod.getInstance()
            etBusiness.setOnTouchListener { v, _ ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
        }
        binding.btnSubmit.setOnClickListener(this)
        binding.dateTv.setOnClickListener(this)
        binding.startTimeTv.setOnClickListener(this)
        binding.endTimeTv.setOnClickListener(this)
        binding.etEventType.setOnClickListener(this)
    }

    /**
     * Inflates a second binding and replaces the field, so any listeners set on the earlier
     * binding stay on those views.
     */
    override fun getContentView(): ViewBinding =
        ActivityCreateEventBinding.inflate(layoutInflater).also { binding = it }

    val viewModel: HomeViewModel by viewModels()
    /**
     * Scoped to the activity, so lastSelected is shared with other fragments of the same activity.
     */
    val sharedVM: SharedViewModel by activityViewModels()

    override fun createViewModel(): BaseViewModel? = viewModel


    /**
     * Dispatches on view id; clicks on ids that are not listed are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> {
                this.findNavController().navigateUp()
            }

            R.id.etEventType -> {
                showEventPopUp()
            }

            R.id.btnSubmit -> {
                if (checkValidation()) {
                    createUpdateEvent()
                }
            }

            R.id.btnNotification -> {
                findNavController().navigate(R.id.notificationFragment)
            }

            R.id.btnChat -> {
                findNavController().navigate(R.id.navigation_chat_list)
            }

            R.id.imgProfile -> {
                findNavController().navigate(R.id.editProfile)
            }

            R.id.startTime_tv -> {
                // A time can only be picked once a date is shown, because the picker needs that
                // date to build the UTC result.
                if (isDateEmpty()) return
                val date = formatDateToStandardFormat(binding.dateTv.text.toString().trim())
                requireActivity().showTimePicker(binding.startTimeTv, date) { selectedTimeInUtc ->
                    startTimeUtc=selectedTimeInUtc
                    println("Start Time in UTC: $selectedTimeInUtc")
                    validateStartTime()
                }
            }

            R.id.endTime_tv -> {
                if (isDateEmpty()) return
                val date = formatDateToStandardFormat(binding.dateTv.text.toString().trim())
                // The end time is stored only if validateEndTime accepts it.
                requireActivity().showTimePicker(binding.endTimeTv, date) { selectedTimeInUtc ->
                    validateEndTime(selectedTimeInUtc)
                }
            }

            R.id.dateTv -> {
                // Stops the title and price fields from taking focus while the date dialog is
                // open; focusEdittext makes them focusable again on the next touch.
                binding.edtGigTitle.isFocusable = false

                binding.edtPrice.isFocusable = false

                showDatePicker()
            }
        }

    }

    private fun createUpdateEvent() {
        if (requireActivity() != null && checkInternetConnection(requireActivity())) {
            // The timestamps sent are rebuilt from the shown date and time text, not taken from
            // startTimeUtc or endTimeUtc.
            dateChangedUtcFormatSend = MyUtils.simpleFormatDateInUtc(binding.dateTv.text.toString() + " " + binding.startTimeTv.text.toString())
            dateChangedUtcFormatSendEnd = MyUtils.simpleFormatDateInUtc(binding.dateTv.text.toString() + " " + binding.endTimeTv.text.toString())

            Log.e("dateChangedUtcFormatSend  ", "$dateChangedUtcFormatSend   ,  $dateChangedUtcFormatSendEnd")
            val params = hashMapOf<String, Any>().apply {
                // The event_id key is present only in edit mode, which is how an update is told
                // apart from a create.
                if (!id_2.isNullOrEmpty()) {
                    put("event_id", id_2.toString())
                }
                put("title", binding.edtGigTitle.text.toString().trim())
                put("event_start_date_time", dateChangedUtcFormatSend.toString().trim())

                put("event_end_date_time", dateChangedUtcFormatSendEnd.toString().trim())
                // Grouping commas are removed, so a shown "1,250.50" is sent as "1250.50".
                put("budget_value", binding.edtPrice.text.toString().trim().replace(",", ""))
                put("event_type", binding.etEventType.text.toString().trim())
                put("guest_count", binding.etGuestCount.text.toString().trim())
                put("description", binding.etBusiness.text.toString().trim())
            }

            // The result arrives through eventObserver, set up in observor.
            viewModel.createUpdateEvent(params)
        } else {
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
        }
    }

    var startTimeUtc: String? = null
    var endTimeUtc: String? = null

    /**
     * Empties both the shown end time and its UTC value, so the user must pick the end again.
     */
    private fun clearEndTime() {
        binding.endTimeTv.text = ""
        endTimeUtc = null
    }

    @Throws(ParseException::class)
    private fun validateEndTime(selectedEndTimeUtc: String) {
        // With no start chosen yet, any end is accepted; it is checked later when a start is
        // picked, through validateStartTime.
        if (startTimeUtc != null) {
            if (isEndTimeValid(startTimeUtc!!, selectedEndTimeUtc)) {
                endTimeUtc = selectedEndTimeUtc
                println("End Time in UTC: $selectedEndTimeUtc")
            } else {
                MyUtils.showSnackBar(
                    requireActivity(), getString(R.string.end_time_must_be_greater_than_start_time)
                )
                clearEndTime()
            }
        } else {
            // The end is saved unchecked here; validateStartTime compares the two once a start is
            // chosen.
            endTimeUtc = selectedEndTimeUtc
            println("End Time in UTC: $selectedEndTimeUtc")
        }
    }

    @Throws(ParseException::class)
    private fun validateStartTime() {
        // Checks only when an end exists; a start that makes the end invalid clears the end and
        // keeps the new start.
        if (endTimeUtc != null) {
            if (!isEndTimeValid(startTimeUtc, endTimeUtc!!)) {
                MyUtils.showSnackBar(
                    requireActivity(), getString(R.string.end_time_must_be_greater_than_start_time)
                )
                clearEndTime()
            }
        }
    }

    /**
     * Returns true and shows a message when no date is shown, which makes the time click handlers
     * stop early.
     */
    private fun isDateEmpty(): Boolean {
        if (binding.dateTv.text.toString().trim().isEmpty()) {
            MyUtils.showSnackBar(
                requireActivity(), getString(R.string.please_select_date_first)
            )
            return true
        }
        return false
    }


    /**
     * Checks the fields in order, shows the message for the first empty one and returns false.
     * Apart from price, values are not trimmed, so a title of only spaces passes.
     */
    private fun checkValidation(): Boolean {
        return when {
            binding.edtGigTitle.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(), getString(R.string.enter_your_title)
                )
                false
            }

            binding.dateTv.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(), getString(R.string.enter_date)
                )
                false
            }

            binding.startTimeTv.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(), getString(R.string.start_time_mssg)
                )
                false
            }

            binding.endTimeTv.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(), getString(R.string.end_time_mssg)
                )
                false
            }
            // Commas are removed before the empty check, so a price made only of commas counts as
            // missing.
            binding.edtPrice.text.toString().trim().replace(",", "").isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(), getString(R.string.enter_your_price)
                )
                false
            }
            binding.etGuestCount.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(), getString(R.string.enter_guest_count)
                )
                false
            }

            binding.etEventType.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(), getString(R.string.enter_event_type)
                )
                false
            }

            else -> {
                true
            }
        }
    }

    private fun showDatePicker() {
        // Default to today's date
        val calendar = Calendar.getInstance()
        // The dialog opens on today's date because these values come from a fresh Calendar.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)


        val datePickerDialog = DatePickerDialog(
            requireActivity(), { _, year, month, dayOfMonth ->
                val selectedDate = "${month + 1}/$dayOfMonth/$year"
                val inputDateFormat = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
                val outputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val outputDateFormat2 = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())

                // The text was built from picker values in the same M/d/yyyy pattern, so it parses
                // back to a Date.
                val date = inputDateFormat.parse(selectedDate)!!
                dateFinal = outputDateFormat.format(date)
                val dateFinalAPI = outputDateFormat.format(date) // Selected date in yyyy-MM-dd format
                dateFinalShow = outputDateFormat2.format(date) // Selected date in MM/dd/yyyy format

                // The shown date is what createUpdateEvent and the time pickers read later.
                binding.dateTv.setText(dateFinalShow)
                // When editing an event, move its existing start and end times onto the new date
                if (!id_2.isNullOrEmpty()) {
                    // Used only to pull the UTC time of day out of a full timestamp.
                    val utcTimeFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }

                    // The stored start must use the yyyy-MM-dd HH:mm:ss pattern to parse. Its time
                    // of day is kept, and with no start the time falls back to midnight.
                    val startTime = if (!startTimeUtc.isNullOrEmpty()) {
                        utcTimeFormatter.format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.parse(startTimeUtc!!)!!)
                    } else {
                        "00:00:00" // Default start time
                    }

                    // Works the same way as the start; with no end the time falls back to the last
                    // second of the day.
                    val endTime = if (!endTimeUtc.isNullOrEmpty()) {
                        utcTimeFormatter.format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.parse(endTimeUtc!!)!!)
                    } else {
                        "23:59:59" // Default end time
                    }

                    // Parse time into 24-hour format
                    val utcInputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                        // Input and output share one pattern and the UTC zone, so the combined
                        // text is only checked and normalised, not shifted; "<new day> 14:30:00"
                        // stays 14:30:00 on the new day.
                        timeZone = TimeZone.getTimeZone("UTC")
                    }

                    // Format the final dates before storing
                    val utcOutputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }

                    // Ensure proper date format when updating start and end time
                    startTimeUtc = utcOutputFormat.format(utcInputFormat.parse("$dateFinalAPI $startTime")!!)
                    // Both values are replaced, so later time validation compares times on the
                    // newly picked date.
                    endTimeUtc = utcOutputFormat.format(utcInputFormat.parse("$dateFinalAPI $endTime")!!)

                }



            }, year, month, dayOfMonth
        )

        datePickerDialog.show()
    }


    private fun focusEdittext()
    {
        binding.apply {
            // Undoes the focus blocking set by the date click. Returning false lets the touch go
            // on to normal text editing.
            edtGigTitle.setOnTouchListener { v, event ->
                binding.edtGigTitle.isFocusable = true
                binding.edtGigTitle.isFocusableInTouchMode = true
                false
            }
            edtPrice.setOnTouchListener { v, event ->
                binding.edtPrice.isFocusable = true
                binding.edtPrice.isFocusableInTouchMode = true
                false
            }
        }
    }

}
