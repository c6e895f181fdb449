package com.garvanix.base.utils.ktx

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor
import kotlin.text.Regex
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Formats in the device's default time zone and locale, so the same instant can give a different
 * day on another device.
 */
val Date.requiredFormat: String
    get() {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)
    }

/**
 * Adds one calendar day, so the result rolls over month and year ends, e.g. 2023-12-31 gives
 * 2024-01-01.
 */
val Date.nextDateInRequiredFormat: String
    get() {
        val currentDate = Calendar.getInstance()
        currentDate.time = this
        currentDate.add(Calendar.DATE, 1)
        val nextDate = currentDate.time
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(nextDate)
    }

fun Chip.setFont(fontId: Int) {
    typeface = ResourcesCompat.getFont(context, fontId)
}

/**
 * Checks shape only: month 01-12 and day 01-31, so "2023-02-31" still matches.
 */
fun String.isDate(): Boolean {
    val regex = Regex("\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])")
    return regex.matches(this)
}

fun String.toRequestBody(): RequestBody {
    return this.toRequestBody("multipart/form-data".toMediaTypeOrNull())
}

fun Int.toRequestBody(): RequestBody {
    return this.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
}

fun ByteArray.toRequestBody(): RequestBody {
    return RequestBody.create("image/jpeg".toMediaTypeOrNull(), this)
}

val Date.hourOfDay: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

/**
 * Rounds the minute down to a quarter hour, e.g. minute 44 gives 30 and minute 59 gives 45.
 */
val Date.min: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        return (floor(calendar.get(Calendar.MINUTE) / 15.0) * 15).toInt()
    }

fun getTimestampString(): String {
    val c = Calendar.getInstance()
    // Uses "hh", a 12-hour clock without AM/PM, so 01:00 and 13:00 give the same digits.
    val df = SimpleDateFormat("yyyy MM dd hh mm ss", Locale.US)
    val s: String = df.format(c.time)
    return s.replace(" ", "")
}

/**
 * The input must be UTC with milliseconds, e.g. "2023-05-01T10:15:30.000"; a mismatch throws
 * ParseException.
 */
@Throws(ParseException::class)
fun Context.getDateInDesiredFormat(output: String, dateString: String): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val date = simpleDateFormat.parse(dateString)
    val converter = SimpleDateFormat(output)
    // Converts from UTC to the device time zone before formatting with the caller's pattern.
    converter.timeZone = TimeZone.getDefault()
    return converter.format(date)
}

fun getCurrentTimeZone(): String {
    val currentTimeZone = TimeZone.getDefault() // get the current device timezone
    return currentTimeZone.id.toString()
}
