/*
 * Extension helpers that format and round Date values, wrap text, numbers, bytes and files as
 * OkHttp request bodies or multipart parts, and add behaviour to Android views: a decimal input
 * limit, clickable phrases and Glide image loading. Image loading reports its outcome through
 * GlideCallback and picks crop or fit scaling from ScalingLogic. No state is shared between the
 * functions. Each call builds its own Calendar or SimpleDateFormat, so the calls can run in any
 * order.
 */
package com.garvanix.base.utils.ktx

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor
import kotlin.text.Regex
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

val Date.requiredFormat: String
    get() {
        // Digits follow the device's default locale, so some locales may not produce ASCII digits.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)
    }

val Date.nextDateInRequiredFormat: String
    get() {
        val currentDate = Calendar.getInstance()
        currentDate.time = this
        // Adding one calendar day rolls the month and year over, so the last day of a month
        // becomes the first day of the next month.
        currentDate.add(Calendar.DATE, 1)
        val nextDate = currentDate.time
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(nextDate)
    }

fun Chip.setFont(fontId: Int) {
    typeface = ResourcesCompat.getFont(context, fontId)
}

fun String.isDate(): Boolean {
    // The check covers only the shape of the text, so a day 31 in a 30-day month still passes.
    // Because matches needs the whole string to match, leading or trailing text fails.
    val regex = Regex("\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])")
    return regex.matches(this)
}

fun String.toRequestBody(): RequestBody {
    return this.toRequestBody("multipart/form-data".toMediaTypeOrNull())
}

fun Int.toRequestBody(): RequestBody {
    // The number is sent as its decimal text, so 42 becomes the body "42".
    return this.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
}

fun ByteArray.toRequestBody(): RequestBody {
    // The bytes are labelled image/jpeg whatever they actually contain.
    return RequestBody.create("image/jpeg".toMediaTypeOrNull(), this)
}

/**
 * This text as a request body of the given MIME type, e.g. "text/plain".
 */
fun String.getRequestBody(type: String): RequestBody {
    return this.toRequestBody(type.toMediaTypeOrNull())
}

/**
 * This file as a multipart part named key, sent with the given MIME type.
 */
fun File.getMultipartBodyFile(key: String, type: String): MultipartBody.Part {
    // The file's own name becomes the filename of the part.
    return MultipartBody.Part.createFormData(key, name, asRequestBody(type.toMediaTypeOrNull()))
}

/**
 * The extension above compiles to a static method with the same JVM signature, so this top-level
 * function needs its own JVM name to avoid a clash.
 */
@JvmName("multipartBodyFileOf")
fun getMultipartBodyFile(file: File, key: String, type: String): MultipartBody.Part {
    return file.getMultipartBodyFile(key, type)
}

/**
 * Rejects any edit that would leave more than maxDecimalPlaces digits after the decimal point.
 */
fun EditText.addDecimalLimiter(maxDecimalPlaces: Int) {
    // The new filter is appended, so any filters set earlier keep working.
    filters = filters + InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)
        val point = result.indexOf('.')
        if (point >= 0 && result.length - point - 1 > maxDecimalPlaces) "" else null
    }
}

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    makeLink(null, *links)
}

/**
 * Turns each given phrase of this text into a link running its listener; with linkColor the
 * links take that color instead of the default link color.
 */
fun TextView.makeLink(linkColor: Int?, vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(text)
    for ((phrase, listener) in links) {
        // Only the first occurrence of each phrase becomes a link. A phrase that is not in the
        // text is skipped.
        val start = text.indexOf(phrase)
        if (start < 0) continue
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link colour and underline, and the line below replaces
                // only the colour.
                super.updateDrawState(ds)
                if (linkColor != null) ds.color = ContextCompat.getColor(context, linkColor)
            }
        }, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without this movement method the spans never receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Loads url into this view with Glide: placeholder while loading, errorImage on failure (0 for
 * none), scaled by scalingLogic when given; callback hears whether the load succeeded.
 */
fun ImageView.setImageFromUrl(
    url: String?,
    errorImage: Int,
    placeholder: Int,
    scalingLogic: ScalingLogic?,
    callback: GlideCallback?
) {
    var request = Glide.with(context).load(url).placeholder(placeholder).error(errorImage)
    when (scalingLogic) {
        ScalingLogic.CROP -> request = request.centerCrop()
        ScalingLogic.FIT -> request = request.fitCenter()
        null -> {}
    }
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            callback?.fail()
            // Returning false lets Glide still show errorImage on the view.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            callback?.ready()
            // Returning false lets Glide place the loaded drawable into the view as usual.
            return false
        }
    }).into(this)
}

val Date.hourOfDay: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

val Date.min: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        // Minutes are rounded down to the quarter hour, so 37 becomes 30 and 59 becomes 45.
        return (floor(calendar.get(Calendar.MINUTE) / 15.0) * 15).toInt()
    }

fun getTimestampString(): String {
    val c = Calendar.getInstance()
    // The pattern yields only digits once spaces are removed. hh is a 12-hour clock with no AM/PM
    // marker, so a morning time and an afternoon time produce the same digits.
    val df = SimpleDateFormat("yyyy MM dd hh mm ss", Locale.US)
    val s: String = df.format(c.time)
    return s.replace(" ", "")
}

@Throws(ParseException::class)
fun Context.getDateInDesiredFormat(output: String, dateString: String): String {
    // The input must be UTC with milliseconds and no zone suffix, or parse throws ParseException.
    // For example, 12:00:00.000 formatted with output "HH:mm" on a UTC+2 device gives 14:00.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val date = simpleDateFormat.parse(dateString)
    val converter = SimpleDateFormat(output)
    converter.timeZone = TimeZone.getDefault()
    return converter.format(date)
}

fun getCurrentTimeZone(): String {
    val currentTimeZone = TimeZone.getDefault() // get the current device timezone
    // The result is a zone ID such as "Europe/London", not an offset.
    return currentTimeZone.id.toString()
}
