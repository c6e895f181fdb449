/*
 * Shows one vendor's digital store: name, address, price range, description, social links and a
 * media gallery, styled with the store's own colours and font unless the plan counts as free.
 * onViewCreated reads the vendor id, the navigation flags and the signed-in user's type, then sets
 * up the adapter, observers, toolbar and click listeners. onResume requests the profile, and the
 * getProfileLiveData observer passes the result to prefillData, which fills the views. Planners
 * can book, favourite, chat and open links, with each request answered through a LiveData
 * observer; other user types get an edit action and may see an upgrade dialog. The link fields,
 * plan, isFavorite and selectedMedia are shared between prefillData and the click handlers.
 */
package com.garvanix.view.fragments

import com.garvanix.base.view.BaseFragment
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants.ADAPTER_CLICK
import com.garvanix.base.utils.AppConstants.ANALYTICS_TYPE
import com.garvanix.base.utils.AppConstants.BOOKING_STATUS
import com.garvanix.base.utils.AppConstants.BUNDLE_INTENT_CONSTANT
import com.garvanix.base.utils.AppConstants.LINK_TYPE
import com.garvanix.base.utils.AppConstants.MediaType
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.AppConstants.USER_TYPE
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.capitalizeFirstLetter
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.formatAmount
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.loadImageWithProgressBar
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityInVisible
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.ActivityVendorStoreDetailsBinding
import com.garvanix.model.MediaItem
import com.garvanix.model.response.UserAuthResponseData
import com.garvanix.view.activities.FullVideoImageActivity
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.adapter.MediaListAdapter
import com.garvanix.viewModel.AuthViewModel
import com.garvanix.viewModel.HomeViewModel
import com.garvanix.viewModel.SeekerViewModel
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import unnamed.MyUtils

/**
 * Handles its own clicks through onClick, which allClicks registers on every clickable view and
 * which dispatches on view id.
 */
@AndroidEntryPoint
class VendorStoreDetailFragment : Hilt_VendorStoreDetailFragment(), View.OnClickListener {
    private lateinit var binding: ActivityVendorStoreDetailsBinding
    /**
     * Built in setAdapter over selectedMedia; prefillData notifies it after refilling that list.
     */
    private lateinit var uploadAdapter: MediaListAdapter
    /**
     * Items built from the latest store photos; they are copied into selectedMedia, which is the
     * list the adapter displays.
     */
    private var mediaItems: List<MediaItem> = emptyList()
    private var businessName: String? = null
    /**
     * The argument vendor id, or the signed-in user's own id when the argument is absent; it is
     * sent with the profile, booking, favourite and analytics requests.
     */
    private var vendorId: String? = null
    private var eventId = 0
    /**
     * When true, the booking button is hidden and navigateToChat sends event id 0 instead of
     * eventId.
     */
    private var isNav = false
    /**
     * The booking button is hidden when this equals BOOKING_STATUS.CURRENT_BOOKING; the value is
     * also forwarded to the chat screen.
     */
    private var eventBookingStatus = 0
    private var userType: String? = ""
    private val viewModel: AuthViewModel  by viewModels()
    private val seekerViewModel: SeekerViewModel  by viewModels()
    /**
     * The same list instance the adapter holds, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val selectedMedia = mutableListOf<MediaItem>()
    /**
     * Read when the fragment is constructed. Only vendors store SUBS_PLAN, so a planner starts with
     * "" until prefillData sets the viewed vendor's plan.
     */
    private var plan: String =
        SharedPref.getInstance()?.getString(PrefConstants.SUBS_PLAN.value) ?: ""
    /**
     * prefillData stores "" for a missing link, so these are null only until the first profile
     * response arrives.
     */
    private var fbLink: String? = null
    private var instaLink: String? = null
    private var pinLink: String? = null
    private var webLink: String? = null
    private var type: String? = null
    /**
     * Set from the profile and flipped after each successful favourite request; the icon shows
     * heart while this is true.
     */
    private var isFavorite: Boolean = false
    private val homeViewModel: HomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityVendorStoreDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any profile response, because prefillData calls notifyDataSetChanged on
        // the lateinit uploadAdapter.
        setAdapter()
        vendorId = arguments?.getString(BUNDLE_INTENT_CONSTANT.VENDOR_ID.value)
            ?: SharedPref.getInstance()?.getString(PrefConstants.USER_ID.value) ?: ""
        isNav = arguments?.getBoolean("isNav") ?: false
        eventBookingStatus = arguments?.getInt(BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value) ?: 0
        userType =
            SharedPref.getInstance()?.getString(PrefConstants.USER_TYPE.value)
        Log.e("VendorStoreDetailFragment:isNav", "$isNav")

        // The cast assumes a planner is hosted by MainActivity.
        if (userType == USER_TYPE.PLANNER.value) {
            if (!isNav) {
                (activity as MainActivity).sharedViewModel.setIsNav(false)
            }
        }
        eventId = arguments?.getInt(BUNDLE_INTENT_CONSTANT.EVENT_ID.value) ?: 0
        Log.e("vendorID", vendorId!!)
        // Observers are attached here, and onResume runs later, so the first profile response
        // always finds an observer.
        observeViewModel()
        setToolbar()
        allClicks()


    }

    /**
     * Colours every TextView depth-first, recursing into nested groups, and sets the logo border
     * to the same colour. Buttons are TextViews, so bt_book is skipped by id and keeps its own
     * colour. Example: scrollSV holding a LinearLayout that holds tvDescription colours
     * tvDescription through the recursive call.
     */
    private fun setTextColorForLayout(layout: ViewGroup, color: Int) {
        val views = listOf(binding.tvWebsite, binding.tvfb, binding.tvInstagram, binding.tvPin)
        binding.iconIV.setBorderColor(color)
        val semiColor = Color.argb(127, Color.red(color), Color.green(color), Color.blue(color))


        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            when (child) {
                is TextView -> {
                    if (child.id != R.id.bt_book) {
                        child.setTextColor(color)
                    }
                }

                is ViewGroup -> setTextColorForLayout(child, color)

                else -> {}
            }
        }
    }

    /**
     * Sends the event type and the current vendor id; the result arrives at the analyticsObservor
     * observer.
     */
    private fun getAnalyticsDetailApi(type: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = type
        hashMap["vendor_id"] = vendorId.toString()
        seekerViewModel.getAnalyticsDetailApi(hashMap)
    }

    private fun allClicks() {
        binding.apply {
            tvWebsite.setOnClickListener(this@VendorStoreDetailFragment)
            tvfb.setOnClickListener(this@VendorStoreDetailFragment)
            tvInstagram.setOnClickListener(this@VendorStoreDetailFragment)
            tvPin.setOnClickListener(this@VendorStoreDetailFragment)
            val clickableViews = listOf(
                editTV, ivWishlist,
                btBook,
                ivFav
            )
            clickableViews.forEach { view ->

                view.setOnClickListener(this@VendorStoreDetailFragment)
            }
            if (userType == USER_TYPE.PLANNER.value) {
                listOf(tvWebsite, tvfb, tvInstagram, tvPin).forEach {
                    it.setOnClickListener(this@VendorStoreDetailFragment)
                }
            }
        }
    }
    

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed with the view and attached
     * again on the next onViewCreated.
     */
    private fun observeViewModel() {
        seekerViewModel.uiLiveEvent.observe(viewLifecycleOwner) { onLiveEvent(it) }
        seekerViewModel.analyticsObservor.observe(viewLifecycleOwner) { response ->
            requireActivity().hideLoader()
            // The loader is hidden before either outcome; on failure the server message is shown
            // as a snackbar.
            if (response.success){


                val link = when (type) {
                    LINK_TYPE.WEB.value -> webLink
                    LINK_TYPE.FB.value -> fbLink
                    LINK_TYPE.INSTA.value -> instaLink
                    LINK_TYPE.PIN.value -> pinLink
                    else -> null
                }
                link?.let { openWebView(type.toString(), it) }
            }else{
                MyUtils.showSnackBar(requireActivity(), response.message.toString())
            }
        }
       with(seekerViewModel) {
            // A successful booking opens the chat; the server message is shown whether or not the
            // booking succeeded.
            bookVendor.observe(viewLifecycleOwner) {
                requireActivity().hideLoader()
                if (it.success) {
                    navigateToChat()
                }
                MyUtils.showSnackBar(requireActivity(), it.message.toString())
            }
        }

        with(viewModel) {
            // Ends the loader that getProfileWithId showed; only a successful response reaches
            // prefillData.
            getProfileLiveData.observe(viewLifecycleOwner) {
                requireActivity().hideLoader()
                if (it.success) {
                    prefillData(it.data)
                } else {
                    MyUtils.showSnackBar(requireActivity(), it.message.toString())
                }
            }

        }
        homeViewModel.favVendorLiveData.observe(viewLifecycleOwner) {
            if (it.success) {
                // The icon is chosen from the value before the flip. Example: isFavorite true and
                // a successful response shows ic_fav and sets isFavorite to false.
                binding.ivFav.setImageResource(
                    if (isFavorite) R.drawable.ic_fav else R.drawable.heart
                )
                isFavorite = !isFavorite
            } else {
                requireActivity().hideLoader()
                MyUtils.showSnackBar(requireActivity(), it.message.toString())
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // The profile is requested again on every resume, so the store refreshes each time the
        // screen returns to the foreground.
        getProfileWithId()
    }

    private fun navigateToChat() {
        val bundle = Bundle().apply {
            putString("receiver_id", vendorId.toString())
            putString("vendor_name", businessName)
            putBoolean("isNav", isNav)
            // Example: eventId 42 with isNav true sends 0, and with isNav false it sends 42.
            putInt(
                BUNDLE_INTENT_CONSTANT.EVENT_ID.value, if (isNav) 0 else eventId
            )
            putInt(
                BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value,
                eventBookingStatus
            )
        }
        findNavController().navigate(R.id.navigation_chat_detail, bundle)
    }

    @SuppressLint("SetTextI18n")
    private fun prefillData(data: UserAuthResponseData) {
        // Cleared first so that a reload on resume does not append the same media twice.
        selectedMedia.clear()
        data.userDetails?.firstOrNull()?.let { user ->
            Log.e("userDetails", Gson().toJson(data.userDetails))
            binding.tvUserCity.text = user.business_name?.capitalizeFirstLetter() ?: ""
            businessName = user.business_name ?: ""
            if (userType == USER_TYPE.PLANNER.value) {
                // An expired subscription becomes "-1", which later counts as free just like "1".
                // Example: subscription_type 2 that has not expired gives "2", so the custom
                // styling and full gallery apply.
                plan =
                    if (!data.is_subscription_expired) data.subscription_type.toString() else "-1"
                // Booking is hidden when opened with isNav, or when the event's status is
                // CURRENT_BOOKING; otherwise it is shown.
                if (isNav) {
                    binding.btBook.visibilityGone()
                } else {
                    if (eventBookingStatus == BOOKING_STATUS.CURRENT_BOOKING.value)
                        binding.btBook.visibilityGone()
                    else
                        binding.btBook.visibilityVisible()
                }
                (requireActivity() as MainActivity).updateToolbarForFragment(
                    this@VendorStoreDetailFragment,
                    businessName?.capitalizeFirstLetter() ?: getString(R.string.your_store), true
                )
                // The server sends 1 for a favourite; any other value is treated as not a
                // favourite.
                isFavorite = data.is_favorite == 1
                binding.ivFav.setImageResource(
                    if (isFavorite) R.drawable.heart else R.drawable.ic_fav
                )


                // The address is shown only when address_display_option is 0; any other value
                // hides it.
                if (user.address_display_option == 0) {
                    binding.tvAddress.visibilityVisible()
                } else
                    binding.tvAddress.visibilityGone()

            } else {
                // Other user types never see the booking button; the upgrade dialog uses plan as
                // read from preferences at construction.
                binding.btBook.visibilityGone()
                (requireActivity() as SeekerMainActivity).updateToolbarForFragment(
                    this
                )
                 showSubsPackageDialog()
            }

            binding.tvAddress.text = user.userAddress?.formattedAddressWithoutCountry
        }

        // isFree is true only for plan "1" or "-1"; a free store skips the colour and font
        // customisation below.
        data.digital_store.firstOrNull()?.let { store ->
            val isFree = plan.isNotEmpty() && (plan == "1" || plan == "-1")

            // toColorInt throws IllegalArgumentException for an unparseable code; catching it
            // leaves the default background in place.
            store.bg_color_code?.takeIf { it.isNotEmpty() && !isFree }?.let {
                try {
                    binding.scrollSV.backgroundTintList = ColorStateList.valueOf(it.toColorInt())
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }

            store.text_color_code?.takeIf { it.isNotEmpty() && !isFree }?.let {
                try {

                    setTextColorForLayout(binding.scrollSV, it.toColorInt())
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }

            // Unknown font names fall back to gill_sans. Example: "Roboto" loads
            // raw/fonts/roboto_medium.ttf and raw/fonts/roboto_bold.ttf. A missing asset throws,
            // and the catch leaves the default fonts.
            store.font?.takeIf { !isFree }?.let {
                try {
                    val fontNames = mapOf(
                        "Gill Sans" to "gill_sans",
                        "Roboto" to "roboto",
                        "Poppins" to "poppins",
                        "Eb Garamond" to "ebgaramond",
                        "Montserrat" to "montserrat"
                    )
                    val selectedFont = fontNames[it] ?: "gill_sans"
                    val fontRegular = Typeface.createFromAsset(
                        requireContext().assets,
                        "raw/fonts/${selectedFont}_medium.ttf"
                    )
                    val fontBold = Typeface.createFromAsset(
                        requireContext().assets,
                        "raw/fonts/${selectedFont}_bold.ttf"
                    )
                    setFontForLayout(fontRegular, fontBold)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            binding.tvDescription.text = store.businessDescription ?: ""


            // Missing links become "", so tapping such a label still reaches openLink with a blank
            // string.
            webLink = store.websiteLink ?: ""
            fbLink = store.facebookLink ?: ""
            instaLink = store.instagramLink ?: ""
            pinLink = store.pinterestLink ?: ""


            // Missing prices are passed to formatAmount as "".
            val startPrice = formatAmount(store.startPriceRange ?: "")
            val endPrice = formatAmount(store.endPriceRange ?: "")

            binding.tvStartPrice.text = "$ $startPrice"
            binding.tvEndPrice.text = "$ $endPrice"

            loadImageWithProgressBar(
                requireActivity(),
                store.logoImage, binding.iconIV, progressBar = binding.progressBarImage,
            )

            // Planners on a free plan see only images, at most three. Example: video, image,
            // image, image, image yields the first three images. All other cases keep every photo,
            // mapping types other than image or video to a null media type. Entries without an
            // image url are dropped in every branch.
            store.storePhotos?.takeIf { it.isNotEmpty() }?.let { photos ->
                if (userType == USER_TYPE.PLANNER.value) {
                    mediaItems =
                        if (plan.isNotEmpty() && (plan == "1" || plan == "-1")) {
                            photos.filter { it?.type == "image" }.mapNotNull {
                                it?.image?.let { url -> MediaItem(url, MediaType.IMAGE_ALL, true) }
                            }.take(3)
                        } else {
                            photos.mapNotNull {
                                it?.image?.let { url ->
                                    MediaItem(
                                        url,
                                        when (it.type) {
                                            "image" -> MediaType.IMAGE_ALL
                                            "video" -> MediaType.VIDEO
                                            else -> null
                                        }, true
                                    )
                                }
                            }
                        }
                } else {
                    mediaItems = photos.mapNotNull {
                        it?.image?.let { url ->
                            MediaItem(
                                url, when (it.type) {
                                    "image" -> MediaType.IMAGE_ALL
                                    "video" -> MediaType.VIDEO
                                    else -> null
                                }, true
                            )
                        }
                    }
                }
                selectedMedia.addAll(mediaItems)
                // A full notify is used because the whole list was rebuilt.
                uploadAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the upgrade prompt only on a free plan, and only while isShown is false. Only the
     * upgrade action stores isShown as true, so choosing okay lets the prompt appear again on the
     * next load. Nothing is shown when isShown is null.
     */
    private fun showSubsPackageDialog() {
        val isShown = SharedPref.getInstance()?.getBoolean("isShown")
        if (isShown != null) {
            if (!isShown && (plan.isNotEmpty() && (plan == "1" || plan == "-1"))) {
                MyUtils.eventDialog(
                    requireActivity(),
                    getString(R.string.shimmer_restriction_msg),
                    getString(R.string.app_name),
                    getString(R.string.upgrade),
                    getString(
                        R.string.okay
                    ),
                    false,
                    {
                        val sharedPref = SharedPref.getInstance()
                        sharedPref?.putBoolean("isShown", true)

                        findNavController().navigate(R.id.navigation_subscription)
                    },
                    { }
                )
            }
        }
    }

    /**
     * The four link labels appear in both lists; the bold pass runs second, so they end up bold.
     */
    private fun setFontForLayout(
        mediumTypeface: Typeface, boldTypeface: Typeface
    ) {
        listOf(
            binding.tvUserCity,
            binding.tvAddress,
            binding.tvDescription,
            binding.tvCity,
            binding.tvState,
            binding.tvWebsite,
            binding.tvfb,
            binding.tvInstagram,
            binding.tvPin,
            binding.editTV
        ).forEach { (it as? TextView)?.typeface = mediumTypeface }

        listOf(
            binding.tvStartPrice, binding.tvEndPrice,
            binding.tvWebsite, binding.tvfb, binding.tvInstagram, binding.tvPin
        ).forEach { (it as? TextView)?.typeface = boldTypeface }
    }

    /**
     * Shows "N/A" for a null or blank link, but returns the link unchanged, blank values included.
     */
    private fun setLinkAndText(textView: TextView, link: String?): String? {
        val cleanLink = link.takeIf { !it.isNullOrBlank() }
        textView.text = cleanLink ?: "N/A"
        return link
    }

    /**
     * Shows the loader that the getProfileLiveData observer hides. When offline it hides any
     * loader and shows a snackbar, so nothing is requested.
     */
    private fun getProfileWithId() {
        if (requireActivity().checkInternetConnection()) {
            requireActivity().showLoader()
            val hashMap = HashMap<String, Any>()
            hashMap["user_id"] = vendorId!!
            viewModel.getProfileById(hashMap)
        } else {
            requireActivity().hideLoader()
            MyUtils.showSnackBar(
                requireActivity(), getString(R.string.no_internet_connection_available)
            )
        }
    }

    /**
     * For planners editTV becomes invisible and keeps its space; for other users the wishlist and
     * favourite icons are gone and take no space.
     */
    private fun setToolbar() {
        val isPlanner = userType == USER_TYPE.PLANNER.value
        if (isPlanner) {
            binding.editTV.visibilityInVisible()
            binding.ivWishlist.visibilityVisible()
            binding.ivFav.visibilityVisible()

        } else {
            binding.editTV.visibilityVisible()
            binding.ivWishlist.visibilityGone()
            binding.ivFav.visibilityGone()

        }

    }

    /**
     * No loader is shown here, which is why the favourite observer hides one only on failure.
     */
    private fun addFavVendors() {
        if (requireActivity().checkInternetConnection()) {
            val hashMap = HashMap<String, Any>()
            hashMap["vendor_id"] = vendorId!!
            homeViewModel.addFavVendors(hashMap)
        } else {
            MyUtils.showSnackBar(
                requireActivity(), getString(R.string.no_internet_connection_available)
            )
        }
    }

    private fun openWebView(title: String, url: String) {
        var rawLink = url
        if (!rawLink.startsWith("https://") && !rawLink.startsWith("http://")) {
            rawLink = "https://$rawLink"
        }
        if (rawLink.isNotBlank()) {
            val intent = Intent(Intent.ACTION_VIEW, rawLink.toUri())
            try {
                startActivity(intent)
                requireActivity().hideLoader()
            } catch (e: ActivityNotFoundException) {
                MyUtils.showSnackBar(
                    requireActivity(),
                    getString(R.string.no_application_found_to_open_the_link)
                )
            }
        }
    }

    /**
     * When a FULL_VIEW click occurs, FullVideoImageActivity receives the whole selectedMedia list
     * as JSON along with the tapped position.
     */
    private fun setAdapter() {
        uploadAdapter = MediaListAdapter(
            requireActivity(), list = selectedMedia
        ) { pos, type ->

            if (type == ADAPTER_CLICK.FULL_VIEW.value) {
                val intent = Intent(requireActivity(), FullVideoImageActivity::class.java)
                intent.putExtra("Image_list", Gson().toJson(selectedMedia))
                intent.putExtra("imageListPosition", pos)
                startActivity(intent)
            }
        }
        binding.mediaRV.adapter = uploadAdapter
    }

    override fun getContentView(): ViewBinding {
        binding = ActivityVendorStoreDetailsBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgBack -> {
            }
            R.id.editTV -> {
                findNavController().navigate(R.id.selectionFragment)
            }

            // Opens the chat directly, without the booking request that bt_book sends first.
            R.id.ivWishlist -> {
                navigateToChat()
            }

            // The booking request goes first; the bookVendor observer opens the chat.
            R.id.bt_book -> {
                requireActivity().showLoader()
                seekerViewModel.bookVendor(hashMapOf("event_id" to eventId, "receiver_id" to vendorId!!))
            }

            R.id.ivFav -> {
                addFavVendors()
            }

            // Each label maps to its LINK_TYPE and stored link. The link is opened, and an
            // analytics event of type LINK is sent whether or not opening succeeded.
            R.id.tvWebsite, R.id.tvfb, R.id.tvInstagram, R.id.tvPin -> {
                val linkType = when (view.id) {
                    R.id.tvWebsite -> LINK_TYPE.WEB.value
                    R.id.tvfb -> LINK_TYPE.FB.value
                    R.id.tvInstagram -> LINK_TYPE.INSTA.value
                    R.id.tvPin -> LINK_TYPE.PIN.value
                    else -> return
                }
                val link = when (linkType) {
                    LINK_TYPE.WEB.value -> webLink
                    LINK_TYPE.FB.value -> fbLink
                    LINK_TYPE.INSTA.value -> instaLink
                    LINK_TYPE.PIN.value -> pinLink
                    else -> null
                }

                // Links are null only before the profile loads, so taps made earlier do nothing.
                link?.let {
                    openLink(it)
                    getAnalyticsDetailApi(ANALYTICS_TYPE.LINK.value)
                }
            }
        }
    }

    private fun openLink(url: String) {
        try {
            val fullUrl = if (url.isNotBlank() && !url.startsWith("https://") && !url.startsWith("http://")) "https://$url" else url
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), "Invalid link", Toast.LENGTH_SHORT).show()
        }
    }


}
