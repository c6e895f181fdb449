package com.garvanix.base.utils

import android.app.Activity
import android.app.TimePickerDialog
import android.widget.TextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shows a 12-hour picker seeded with initialTime (HH:mm:ss, local) or the current time. On pick,
 * it writes the local "hh:mm AM/PM" text into textView and passes the chosen time converted to UTC
 * as "yyyy-MM-dd HH:mm:ss". selectedDate must be in yyyy-MM-dd form.
 */
fun Activity.showTimePicker(
    textView: TextView, selectedDate: String,
    initialTime: String? = null, onDateTimeSelected: (String) -> Unit
) {
    val calendar = Calendar.getInstance(TimeZone.getDefault())

    // If a previous time is provided, set the calendar to that time
    if (initialTime != null) {
        val previousTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault() // Assume previousTime is in local time
        }
        // A malformed initialTime throws ParseException. Only the hour and minute of the parsed
        // value are read later.
        previousTimeFormat.parse(initialTime)?.let { calendar.time = it }
    }

    // Check if selected date is today
    val isToday =
        selectedDate == SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)

    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)

    val timePickerDialog = TimePickerDialog(this, { _, selectedHour, selectedMinute ->
        // Round down to a multiple of 5 minutes
        val adjustedMinute = selectedMinute / 5 * 5

        calendar.set(Calendar.HOUR_OF_DAY, selectedHour)
        // The minute is rounded down, so a pick of 10:47 is stored as 10:45.
        calendar.set(Calendar.MINUTE, adjustedMinute)

        val selectedDateTime =
            "$selectedDate ${
                calendar.get(
                    Calendar.HOUR_OF_DAY
                ).toString().padStart(2, '0')
            }" + ":${calendar.get(Calendar.MINUTE).toString().padStart(2, '0')}:00"


        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // sdf1 reads the string in the device zone and sdf writes it in UTC. For example, local
        // 03:00 at UTC+05:30 becomes 21:30 UTC on the previous day.
        val utcFormattedDateTime = sdf.format(sdf1.parse(selectedDateTime)!!)


        // Format the time in the device's local 12-hour format
        val formattedTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).apply {
            timeZone =
                TimeZone.getDefault()
        }

        val sdfSet = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val finalDateTime = sdfSet.parse(selectedDateTime)!!

        val timeAdapter = formattedTime.format(finalDateTime).uppercase(Locale.getDefault())
        textView.text = timeAdapter
        onDateTimeSelected(utcFormattedDateTime)

    },
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        false)

    // Reset the picker to the initial time if date is today
    if (isToday) {
        // Reapplies the hour and minute captured before the dialog was built.
        timePickerDialog.updateTime(hour, minute)
    }

    timePickerDialog.show()
}

/**
 * Format the date to another pattern (yyyy-MM-dd by default)
 */
fun formatDateToStandardFormat(
    inputDate: String, // Input date in MM/dd/yyyy format
    inputFormatPattern: String = "MM/dd/yyyy",
    outputFormatPattern: String = "yyyy-MM-dd",
): String {
    val inputFormat = SimpleDateFormat(inputFormatPattern, Locale.getDefault())
    val outputFormat = SimpleDateFormat(outputFormatPattern, Locale.getDefault())
    // The input is returned unchanged when parsing fails or yields null.
    var formattedDate = inputDate // Default to original date if parsing fails
    try {
        val date = inputFormat.parse(inputDate)
        date?.let { formattedDate = outputFormat.format(it) }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return formattedDate
}

// Function to convert UTC to local time with AM/PM format
fun convertUTCToLocalTime(utcTime: String): String {
    val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val localFormat = SimpleDateFormat("hh:mm a", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }
    // Throws ParseException if utcTime does not match yyyy-MM-dd HH:mm:ss.
    val date: Date = utcFormat.parse(utcTime)!!
    return localFormat.format(date).uppercase(Locale.getDefault())
}

/**
 * The input is read as UTC and formatted in the device zone, so the printed day can differ from
 * the UTC day. isAdapter picks dashes over slashes.
 */
fun reformatDate(dateString: String, isAdapter: Boolean = false): String {
    // Define the input format and parse it
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC") // Parse input as UTC
    }

    // Define the desired output format
    val outputFormat = if (isAdapter) {
        SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
    } else {
        SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    }

    // Parse the input date string
    val date: Date = inputFormat.parse(dateString)!!

    // Format the date to the desired output format
    return outputFormat.format(date)
}

/**
 * Function to validate start and end time (end time must be after the start time)
 */
@Throws(ParseException::class)
fun isEndTimeValid(startTimeUtc: String?, endTimeUtc: String?): Boolean {
    // Parse both start and end times
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    // A null start or end gives false, as do equal times. Malformed strings throw ParseException.
    val startTime = startTimeUtc?.let { sdf.parse(it) }
    val endTime = endTimeUtc?.let { sdf.parse(it) }

    // Check if endTime is after startTime
    return endTime != null && startTime != null && endTime.after(startTime)
}
