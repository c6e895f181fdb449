/*
 * Holds the app's shared keys, request codes and lookup values in one singleton object, so
 * screens, stored preferences, intents and network code use the same strings and integers instead
 * of repeating literals. Most entries are compile-time constants or enums whose value property
 * carries the actual String or Int, and callers pass that value rather than the enum name. A few
 * members are declared var, so a reassignment anywhere is seen by every later reader of the
 * object. The only behaviour is convertDpToPixel, which scales a dp length by the screen density.
 */
package com.garvanix.base.utils

import android.content.Context

object AppConstants {

    const val BASE_URL = "https://app-server.example/api/"

    const val KEY = "KEY"

    const val ID = "id"

    const val BLOCK = "BLOCK"

    const val REPORT = "REPORT"

    const val REQUEST_ACCEPTED_MSG = "REQUEST_ACCEPTED_MSG"

    const val PROVIDER_IMAGE = "provider_image"

    const val chat_request = "chat_request"

    const val DEVICE_TYPE = "A"

    const val FIELD_DATA = "fieldData"

    const val DELETE_NOTIFICATION = "DELETE_NOTIFICATION"

    const val VIEW_FIELD = "ViewField"

    const val EDIT_FIELD = "EditField"

    const val OPEN_DETAIL = "OPEN_DETAIL"

    const val NAME = "name"

    const val ADD_FERTILIZER = "add_fertilizer"
    const val ADD_FERTILIZER_FROM_ADD_EDIT = "add_fertilizer_from_add_edit"
    const val ADD_FERTILIZER_FROM_ADD_EDIT_POSITION = "add_fertilizer_from_add_edit_position"
    const val BUY = "BUY"
    const val SELL = "SELL"
    const val IMAGE_LIST = "Image_list"
    const val IMAGE_LIST_POSITION = "imageListPosition"
    const val NAV_TO = "NAVIGATE_TO"
    const val PAYMENT_TRANSFER = "PAYMENT_TRANSFER"
    /**
     * The camera and gallery codes differ, so a single result handler can tell which source an
     * image came from.
     */
    const val PICK_IMAGE_CAMERA = 1
    const val PICK_IMAGE_GALLERY = 2

    const val JOB_STARTED = "JOB_STARTED"

    const val JOB_OFFER_ACCEPT_REJECT = "JOB_OFFER_ACCEPT_REJECT"
    const val JOB_OFFER_REQUEST = "JOB_OFFER_REQUEST"
    const val JOB_COMPLETE = "JOB_COMPLETE"
    const val JOB_REQUEST_ID = "job_request_id"
    const val JOB_ACCEPTED = "JOB_ACCEPTED"
    const val JOB_APPLIED = "JOB_APPLIED"
    const val JOB_CREATED = "JOB_CREATED"
    const val EVENT_REQUEST = "EVENT_REQUEST"
    const val COPY_RIGHT = "COPY_RIGHT"
    const val REQ_APP_UPDATE_IMMEDIATE = 1018

    /**
     * Each of these permission request codes is a distinct integer, so a permission result can be
     * matched back to the request that asked for it.
     */
    const val GPS_LOCATION = 3001
    const val PERMISSION_CAMERA_AND_READ_WRITE_IMAGE = 7
    const val PERMISSION_CAMERA_AND_READ_WRITE_VIDEO = 8
    const val PERMISSION_READ_WRITE_VIDEO = 5
    const val PERMISSION_READ_WRITE_IMAGE = 4

    const val PERMISSION_READ_STORAGE = 2
    const val PERMISSION_CAMERA = 1
    const val ALL_PERMISSIONS = 22
    /**
     * Unlike the const entries, this and the other var members can be reassigned at runtime, and
     * the new value is then shared by every caller of the object.
     */
    var INTENT_FILTER = "intentFilter"
    var AUTOCOMPLETE_REQUEST_CODE = 111
    /**
     * Callers compare against value, which is the lowercase string, not against the uppercase enum
     * name.
     */
    enum class USER_TYPE(val value: String) {
        PLANNER("planner"),
        VENDOR("vendor")
    }


    val BROADCAST_SUCCESS = "broadcast_suc"
    var SUB = "sub"
    var isSubscribe = "isSubscribe"

    /**
     * These hold only the names used to look values up; the matching values are not kept in this
     * object.
     */
    val ACCESS_KEY_ID = "access_key_id"
    val SECRET_ACCESS_KEY = "secret_key_key"
    val SESSION_TOKEN = "session_token"
    val AWS_BUCKET = "AwsBucket"
    val CURRENT_LOCATION_OFF = "locationOff "
    const val LANG_CODE_ENGLISH = 1
    const val LANG_CODE_SPANISH = 2

    /**
     * Mixes Int request codes with String extra keys, so each entry's type shows which API it
     * belongs to.
     */
    object REQUEST_CODE {
        const val RC_GET_API = 100
        const val RC_POST_API = 101
        const val LOGIN = "login"
        const val SHIPPING = "shipping"
        const val SHOW_LOCATION = "show_location"
        const val PICKUP = "pickup"
        const val PROFILE = "profile"
        const val NOTIFICATION = "notifications"
        const val PAYMENT = "payment"
        const val FROM_SCREEN = "from_screen"
        const val GMAIL_SIGN_IN = 101
        const val AUTOCOMPLETE_REQUEST_CODE = 102

        const val YEAR = "year"
        const val CAR_DETAILS = "car_details"
        const val CHAT_DETAILS = "chat_details"
        const val DASHBOARD_TAB = "dashboard_tab"
        const val TAB_NUMBER = "tab_number"
        const val IS_SEARCH = "is_search"
        const val SEARCH_BAR_SHIPPING = "search_bar_shipping"
        const val SEARCH_BAR_PICKUP = "search_bar_pickup"
        const val SEARCH_BAR_All = "search_bar_all"
        const val SEARCH_TEXT = "search_text"
        const val SEARCH_BY_FILTER = "search_by_filter"
        const val SEARCH_USING_ADDRESS = "search_using_address"
        const val DELETE_POST = "delete_post"

        const val CARS_ON_MAP_ID = "cars_on_map"
        const val MODEL: String = "model"
        const val MAKE: String = "make"
    }

    /**
     * Changing a value changes the key string callers use, so anything saved under the old string
     * would no longer be found by that key.
     */
    enum class PrefConstants(val value: String) {

        PREFERENCE_NAME("secured_bfw_preferences"),

        BUSINESS_NAME("business_name"),

        ACCESS_TOKEN("access_token"),

        IS_LOGIN("login"),

        USER_ID("user_id"),

        USER_ADDRESS("user_address"),

        NOTIFICATION_ENABLE("notification_enable"),

        VENDOR_USER_ID("vendor_user_id"),
        IS_VENDOR_COMPLETE("vendor_complete"),
        IS_STORE_FRONT_COMPLETE("storefront_complete"),
        SOCIAL_ID("social_id"),
        OTP_TOKEN("token_otp"),
        EMAIL("email"),
        FULL_NAME("full_name"),
        PHONE("phone"),
        COUNTRY_CODE("country_code"),
        COUNTRY("country"),
        USER_NAME("username"),
        CATEGORY_NAME("categoryname"),
        IMAGE("image"),
        USER_TYPE("user_type"),
        SUBS_PLAN("subs_plan"),
        PROMO_CODE("promo_code"),
        NOTIFICATION("notification"),
        ACCOUNT_TYPE("accountType"),
        EMAIL_VERIFIED("email_verified"),
        IS_SOCIAL_LOGIN("is_social_login"),
        NEW_USER("new_user"),
        DIGITAL_STORE_ID("digital_id"),
        BOARDING_SCREEN("onbording_screen"),
        USER_DATA("user_data"),
        USER_DATA_City("user_data_address"),
        /**
         * Carries the same string as AUTHORIZATION.KEY_AUTHORIZATION below, so the two entries are
         * interchangeable by value.
         */
        KEY_AUTHORIZATION("Authorization") ,
        APP_BASICS_DETAILS("app_basics_details")
    }

    /*bundle keys*/
    enum class BUNDLE_INTENT_CONSTANT(val value: String) {
        EVENT_ID("event_id"),
        EVENT_JSON("event_json"),
        UPDATE_EVENT("update_event"),
        MEDIA_URL("media_url"),
        VENDOR_ID("vendor_id"),
        IS_QUOTES("is_quotes"),
        SENDER_ID("sender_id"),
        IS_DETAIL("is_detail"),
        BOOKING_ID("booking_id"),
        SUBS("subs"),
        BOOKING_STATUS("status"),
        REGISTRATION("registration"),
        STORE_SETUP("store_setup")
    }

    /**
     * The Int values 0 and 1 are what gets compared, so entries must keep these numbers even if
     * they are reordered.
     */
    enum class BOOKING_STATUS(val value: Int) {
        PENDING_BOOKING(0),
        CURRENT_BOOKING(1)
    }

    /**
     * The codes are Strings, not Ints, so they match only against text such as "1", not the number
     * 1.
     */
    enum class SOICAL_LOGIN(val value: String) {
        FACEBOOK("1"),
        GOOGLE("2"),
    }

    enum class AUTHORIZATION(val value: String) {
        KEY_AUTHORIZATION("Authorization"),
        Device_Type("Device-Type")
    }

    enum class ANALYTICS_TYPE(val value: String) {
        VISIT("visit"),
        LINK("link"),
        SAVE("save")
    }

    enum class NotificationConstants(val value: String) {
        NOTIFICATION_TYPE("type"),
        CONTACT_US("Contact Us"),
        REVIEW("Review"),
        FIND_CARS("FindCars"),
        CARS_DATA("data1"),
        SELLERFIND("SELLERFIND"),
        NOTIFICATION_RECEIVER("notification_receiver"),
        RECEIVE_CHAT_NOTIFICATION("receive_chat_notification"),
        NOTIFICATION_COUNT("notification_count");
    }
    enum class LINK_TYPE(val value: String){
        WEB("Website"),
        FB("Facebook"),
        INSTA("Instagram"),
        PIN("Pinterest")

    }
    enum class MediaType(val value: String) {
        TEXT_PLAIN("text/plain"),
        IMAGE_ALL("image/*"),
        VIDEO("video/*")
    }

    /**
     * Each click kind has its own Int from 0 to 6, so one click callback can branch on value to
     * tell the actions apart.
     */
    enum class ADAPTER_CLICK(val value: Int) {
        ROOT_CLICK(0),
        EDIT(1),
        DELETE(2),
        FULL_VIEW(3),
        CHAT(4),
        FAV_CLICK(5),
        BOOK(6)
    }

    /**
     * This enum has no value property, so code can only use its name or ordinal, and the ordinal
     * shifts if the entries are reordered.
     */
    enum class UploadMediaType {
        IMAGE,
        VIDEO
    }

    //Payment
    enum class PAYMENT(val value: String) {
        SUBSCRIPTION_DATA("subscription_data"),
        CARD("card"),
        ADD_CARD("add_card")
    }

    //Payment
    enum class SubscriptionData(val value: String) {
        PLAN_NAME("plan_name"),
        DAYS_LEFT("days_left"),
        HOURS_LEFT("hours_left"),
        MINTS_LEFT("mints_left"),
        PLAN_STATUS("plan_status"),
        PLAN_DATE("plan_date"),
        PAYMENT_WITH("payment_with"),
        PURCHASE_TOKEN("purchase_token"),
        SHOW_REDEEM_OPTION("show_redeem_option")
    }

    /**
     * The companion vars hold the standard HTTP statuses 401 Unauthorized, 400 Bad Request and 503
     * Service Unavailable; because they are var, any code can overwrite them for all callers.
     */
    class ApiResponseCode {
        companion object {
            var UNAUTHORIZED = 401
            var BAD_REQUEST = 400
            var MAINTENANCE = 503
        }
    }
    /**
     * The screen's densityDpi is divided by 160 to get a scale factor, then multiplied by dp; for
     * example, at 480 dpi the factor is 3, so 10 dp gives 30 pixels, and at 160 dpi dp and pixels
     * are equal.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float =
        dp * (context.resources.displayMetrics.densityDpi.toFloat() / 160f)

    /**
     * The first three values are Android permission names usable in a permission request, while
     * CAMERA and FILES_AND_MEDIA hold readable labels rather than permission strings.
     */
    enum class Permissions(val value: String) {
        PERMISSION_CAMERA("android.permission.CAMERA"),
        PERMISSION_READ_EXTERNAL("android.permission.READ_EXTERNAL_STORAGE"),
        PERMISSION_READ_MEDIA_IMAGES("android.permission.READ_MEDIA_IMAGES"),
        CAMERA("Camera"),
        FILES_AND_MEDIA("Files and Media")

    }

    /**
     * Each _PLAN_ID entry holds exactly the same string as the entry without that suffix, so a
     * lookup by value cannot tell the two apart.
     */
    enum class SubscriptionProductId(val value: String) {
        SHIMMER_STAR("price_1RK8CsBNnTOoJVHTK9gSPv3a"),
        SHINNING_STAR("price_1RK8DUBNnTOoJVHTCjKNyqYy"),
        GALAXY_STAR("price_1RK8E7BNnTOoJVHTiEAesnLK"),
        SHIMMER_STAR_PLAN_ID("price_1RK8CsBNnTOoJVHTK9gSPv3a"),
        SHINNING_STAR_PLAN_ID("price_1RK8DUBNnTOoJVHTCjKNyqYy"),
        GALAXY_STAR_PLAN_ID("price_1RK8E7BNnTOoJVHTiEAesnLK"),
    }

    /**
     * Callers pick the environment through its lowercase value string.
     */
    enum class Environment (val value:String){
        SANDBOX("sandbox"),
        PRODUCTION("production")
    }

}
