/*
 * Holds the app's shared string keys, request codes, enum value sets and date patterns, plus one
 * helper that wraps a string as a plain-text request body. Most members are vals or compile-time
 * consts. A few are public vars (latitude, longitude, INTENT_TYPE, isFav and others) that act as
 * process-wide mutable state: any caller can overwrite them, and readers see whatever was last
 * written.
 */
package com.garvanix.utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object Constant {

    val ACCESS_TOKEN = "access_token"
    val USER_ID = "id"
    val EMAIL = "email"
    val NAME = "name"
    val PASSWORD = "password"
    val FULL_NAME = "full_name"
    var RESULT_CODE_UPDATE = "1001"
    var STATUS_CHANGE = "status_change"
    val IMAGE = "image"
    val LANGUAGE = "language"
    val COUNTRY_CODE = "country_code"
    val CATEGORY_ID = "category_id"
    val CATEGORY_TITLE = "category_title"
    val JOB_TYPE_NAME = "job_type"
    val JOB_TITLE = "job_title"
    val USER_TYPE_LOGIN = "user_type_login"
    val COUNTRY_CODE_NAME = "country_code_name"
    val ACCOUNT_TYPE = "account_type"
    val PHONE = "phone"
    val USER_TYPE = "user_type"
    val USER_DATA = "user_data"
    val USER_ADDRESS = "user_address"
    val IS_PROVIDER = "is_provider"
    val IS_ID = "is_provider"
    val OWNER = "owner"
    val NOTIFICATION_ON_OFF = "notification_on_off"
    val PROVIDER_LAT = "provider_Lat"
    val PROVIDER_LNG = "provider_Lng"

    // NOTIFICATION TYPE
    val JOB_APPLIED = "JOB_APPLIED"
    val JOB_CREATED = "JOB_CREATED"
    val JOB_ACCEPTED = "JOB_ACCEPTED"
    val JOB_STARTED = "JOB_STARTED"
    val CHAT_REQUEST = "chat_request"
    val EVENT_REQUEST = "EVENT_REQUEST"
    val JOB_COMPLETE = "JOB_COMPLETE"
    val profile_comment = "profile_comment"
    val SCHEDULE_APPOINTMENT = "APPOINTMENT_SCHEDULE"
    val JOB_ID = "job_id"
    val JOB_ID_NOTIFICATION = "job_id_notification"
    val BANNER_LIST = "banner_list"
    val NOTIFICATION_TYPE = "notification"

    //Push notification
    val SENDER_NOTIFICATION = "sender_notification"

    //AWS KEY
    val ACCESS_KEY_ID = "access_key_id"
    val SECRET_ACCESS_KEY = "secret_key_key"
    val SESSION_TOKEN = "session_token"
    val NOTIFICATION_OFF = "notificationOff "
    val BANNER_FEE = "banner_fee"
    val TIME_ZONE = "timezone"

    val REMEMBER = "REMEMBER"
    val IS_SOCIAL = "social"
    val IS_LOGIN = "login"

    val PUBLIC_KEY = "public_key"

    val CAT_ID = "cat_id"


    val FREE_TRAIL_DAYS = "free_trail_days"
    val FREE_TRAIL_MODEL = "free_trail_model"
    val FREE_TRAIL_EXPIRY_DATE = "free_trail_expiry_date"
    val SUBSCRIPTION_PACKAGE_NAME = "subscription_package_name"
    val SUBSCRIPTION_MODEL = "subscription_model"
    val SUBSCRIPTION_EXPIRY_DATE = "subscription_expiry_date"
    val IS_SUBSCRIPTION_TYPE = "is_subscription_type"
    val IS_SUBSCRIPTION = "is_subscription"
    val IS_FREE_TRAIL = "is_free_trail"
    val IN_APP_MODEL = "in_app_model"
    val TOTAL_IMAGE = "images"

    var AUTOCOMPLETE_REQUEST_CODE = 111
    val LIMITED = "limited"
    val UNLIMITED = "unlimited"

    /**
     * These start as empty strings and -1 until code assigns them at runtime. Because they live in
     * a singleton object, they last for the whole process rather than one screen.
     */
    var INTENT_TYPE = ""
    var latitude = ""
    var longitude = ""
    var isFav = -1

    var INTENT_FILTER = "intentFilter"


    /**
     * Request codes handed to permission or activity-result APIs come back in the matching
     * callback, which tells requests apart by this number.
     */
    const val ALL_PERMISSIONS = 22
    const val LOCATION_REQUEST = 1000
    const val LOCATION_PERMISSION = 2
    const val LOCATION_ON_PERMISSION = 3001


    const val PREF_NAME = "StrengthEnNumber"


    const val CHAT_FULL_IMAGE = "chat_full_image"

    const val accept = "application/json"
    /**
     * Matches the % placed between the date and time parts of MONTH_DATE_YEAR_TIME_ANALOG.
     */
    const val SEPARATOR = "%"
    const val RADIUS_MILES = "RADIUS_MILES"

    const val FACEBOOK = "1"
    const val GOOGLE = "2"
    const val OTHER_USER_ID = "OTHER_USER_ID"
    const val OTHER_USER_NAME = "OTHER_USER_NAME"
    const val OTHERUSER_GET_CHAT_ID = "OTHERUSER_GET_CHAT_ID"
    const val OTHERUSER_IMAGE = "OTHERUSER_image"
    const val OTHERUSER_ID = "OTHERUSER_CHAT_ID"
    const val NOTIFICATION_DATA = "notification_data"

    const val MAX_VIDEO_CAPTURE_LENGTH = 60

    const val PERMISSION_CAMERA = 1
    const val PICK_IMAGE_CAMERA = 1
    const val PICK_IMAGE_GALLERY = 2
    const val PERMISSION_READ_STORAGE = 2
    const val PERMISSION_READ_WRITE_IMAGE = 4
    const val PERMISSION_READ_WRITE_VIDEO = 5
    const val PERMISSION_READ_WRITE_AUDIO = 6
    const val PERMISSION_CAMERA_AND_READ_WRITE_IMAGE = 7
    const val PERMISSION_CAMERA_AND_READ_WRITE_VIDEO = 8
    const val CHAT_TYPE = "TYPE"

    /**
     * Tags the body as text/plain, so a multipart field built this way carries the raw string.
     * toMediaTypeOrNull yields null only for an unparsable type, and this literal parses.
     */
    fun toRequestBody(value: String): RequestBody =
        value.toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * Each entry carries its string in value, so compare against value rather than name; for
     * example, USER maps to seeker.
     */
    enum class USERTYPE(val value: String) {
        OWNER("owner"),
        PROVIDER("provider"),
        USER("seeker")
    }

    enum class JOBSCHECK(val value: String) {
        USERID("userId")
    }

    /**
     * Entries mix field-like names such as DAYS_LEFT with plan names such as PREMIUM_YEARLY.
     * Renaming an entry leaves the stored or sent text unchanged, but editing a value changes it.
     */
    enum class SUBSCRIPTION(val value: String) {
        PLAN_STATUS("plan_status"),
        PLAN_NAME("plan_name"),
        SUBSCRIPTION_TOKEN("subscriptionToken"),
        DAYS_LEFT("days_left"),
        EXPIRY_DATE("expiry_date"),
        EXPIRY_DATE_WITHOUT_TIME("expiry_date_without_time"),
        HRS_LEFT("hrs_left"),
        MINUTE_LEFT("minute_left"),
        PAYMENT_FROM("payment_from"),
        FREE("free"),
        SEEKER("seeker"),
        PROVIDER("provider"),
        Monthly("monthly"),
        YEARLY("yearly"),
        PREMIUM_MONTHLY("premium_monthly"),
        PREMIUM_YEARLY("premium_yearly"),
        PREMIUM_AFFILIATE_MONTHLY("premium__affiliate_monthly"),
        PREMIUM_AFFILIATE_YEARLY("premium__affiliate_yearly")

    }

    /**
     * UTC quotes T and Z as literals, so the pattern applies no zone itself; the formatter's zone
     * has to be set to UTC separately.
     */
    class DateTimeFormats {
        companion object {
            const val UTC = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
            const val MONTH_DATE_YEAR = "MMM dd, yyyy"
            /**
             * Produces the date, then %, then a 12-hour time such as 03:07 PM, so splitting on
             * SEPARATOR recovers the two parts.
             */
            const val MONTH_DATE_YEAR_TIME_ANALOG = "MMM dd, yyyy%hh:mm a"
            const val TIME_ANALOG = "hh:mm a"
        }
    }
}
