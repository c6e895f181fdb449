/*
 * Runs a vendor sign-up and edit form. It loads categories, can reload the stored vendor profile,
 * lets the user pick categories in a multi-select dialog and an address through Places
 * autocomplete, then sends every field as one map to the vendor registration call. onViewCreated
 * starts the categories request. Only when that response arrives with the flag "Option" does the
 * edit path read stored vendor data and ask for the profile by id, so the profile prefill finds
 * categoryList already filled. idString is shared by the prefill, the dialog adapter and the
 * request, and holds the chosen category ids. A missing flag ends at the store screen after
 * saving, and any other flag navigates up.
 */
package com.garvanix.view.fragments

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.cleanPhoneNumber
import com.garvanix.base.utils.formatCanadianPhoneNumber
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.setTextOrDefault
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.base.utils.MapUtils
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.view.BaseActivity
import com.garvanix.databinding.ActivityVendorRegistrationBinding
import com.garvanix.model.CategoryItem
import com.garvanix.model.LocationData
import com.garvanix.model.response.UserDetails
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.adapter.MultiSelectionCategory
import com.garvanix.viewModel.AuthViewModel
import com.garvanix.viewModel.HomeViewModel
import com.garvanix.viewModel.SeekerViewModel
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import unnamed.MyUtils

@AndroidEntryPoint
class VendorRegistration : Hilt_VendorRegistration(), View.OnClickListener {
    /**
     * Assigned in onCreateView and again in getContentView, and every method reads whichever
     * binding was assigned last.
     */
    private lateinit var binding: ActivityVendorRegistrationBinding
    /**
     * Replaced with a new adapter each time the category dialog opens.
     */
    private var multiSelectionCategory: com.garvanix.view.adapter.MultiSelectionCategory? = null
    var selectedCategoryId: String? = null

    var selectedCategory: CategoryItem? = null
    private var selectedCategoryList: List<CategoryItem>? = null

    /**
     * Only checked for null in retrieveSharedData, to decide whether the profile request is sent.
     */
    private var retrievedData: UserDetails? = null

    /**
     * Kept alongside etZip by both prefill paths, while registerVendor reads the zip from the
     * etZip field itself.
     */
    var pincode: String? = null

    /**
     * Starts null and must be set by prefillSharedData or prefillData before registerVendor, which
     * unwraps it with !!.
     */
    private var placeId: String? = null
    /**
     * Holds the "EXTRA_FLAG" argument. "Option" means edit mode with a profile reload, null or
     * empty means sign-up, and any other value skips the reload but still navigates up after
     * saving.
     */
    private var flag: String? = ""
    /**
     * Ids of the chosen categories, handed to the dialog adapter and serialised by registerVendor;
     * for example [3, 7] is sent as "3,7".
     */
    val idString = ArrayList<Int>()
    /**
     * Zero or null means no vendor yet, so registerVendor leaves out vendor_id; in edit mode it is
     * read from preferences, and getProfileWithId unwraps it with !!.
     */
    var vendorId: Int? = 0
    /**
     * Read once when the fragment is constructed and unwrapped with !!, so the subscription plan
     * preference must exist by then; it is only passed to the category adapter.
     */
    private val plan =
        SharedPref.getInstance()
            ?.getString(PrefConstants.SUBS_PLAN.value)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityVendorRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Seeds first name (into etPassword), formatted phone and email from preferences; in edit mode
     * the profile response later overwrites these fields.
     */
    private fun prefillDataFromStorage() {
        binding.etPassword.setText(SharedPref.getInstance()?.getString(PrefConstants.FULL_NAME.value))
        val phoneNumber =
            formatCanadianPhoneNumber(
                SharedPref.getInstance()?.getString(PrefConstants.PHONE.value).toString()
            )
        binding.etPhoneNumber.setText(phoneNumber)
        binding.etEmailAdd.setText(
            SharedPref.getInstance()?.getString(PrefConstants.EMAIL.value)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flag must be read before getCategoriesList and observeViewModel, which both branch on
        // it.
        flag = arguments?.getString("EXTRA_FLAG")
        // Sign-up is the case with no flag, so both null and "" count as sign-up.
        isSignUp = arguments?.getString("EXTRA_FLAG").isNullOrEmpty()
        // The request goes out before the observers are attached; LiveData hands its current value
        // to a new observer, so an early response is still delivered.
        getCategoriesList()
        registerClicks()
        prefillDataFromStorage()
        googlePlaces()
        formatPhoneNumber()
        observeViewModel()
        // Outside sign-up the host is cast to SeekerMainActivity directly, so this path needs that
        // activity as host.
        if (!isSignUp) {
            (activity as SeekerMainActivity).hideBottomBarOnKeyboardOpen(view)
        }
    }

    private var isSignUp: Boolean = false


    /**
     * Edit-mode setup, called only from the categories observer. It shows the toolbar and badge,
     * switches the title and button to update wording, and then either requests the profile or
     * closes the loader that getCategoriesList opened.
     */
    private fun retrieveSharedData() {
        binding.toolbar.mainCL.visibilityVisible()
        binding.toolbar.btnFav.visibilityGone()
        val badgeCount = SharedPref.getInstance()?.getInt("badge_count")
        // The preference read is unwrapped with !!, so a missing SharedPref instance throws here.
        setNotificationBadgeCount(badgeCount!!)
        vendorId =
            SharedPref.getInstance()?.getInt(PrefConstants.VENDOR_USER_ID.value)

        binding.toolbar.titleTV.text = getString(R.string.edit_vendor_details_)
        binding.btSignup.text = getString(R.string.update)
        retrievedData =
            SharedPref.getInstance()?.getVendorRegistrationData(requireActivity())

        if (retrievedData != null) {
            getProfileWithId()
        } else {
            hideLoader(requireActivity())
        }

    }
    /**
     * Writes the count back to preferences and then toggles the dot: 0 hides it, and any other
     * value, negative included, shows it.
     */
    fun setNotificationBadgeCount(badge: Int) {
        SharedPref.getInstance()?.putInt("badge_count", badge)
        if (badge == 0) {
            binding.toolbar.dotGreenNoty.visibilityGone()
        } else {
            binding.toolbar.dotGreenNoty.visibilityVisible()
        }
    }

    /**
     * Sends {"user_id": vendorId}; the answer arrives in the getProfileLiveData observer and is
     * passed to prefillSharedData.
     */
    private fun getProfileWithId() {
        val jsonObject = HashMap<String, Any>().apply {
            put("user_id", vendorId!!)
        }
        authviewModel.getProfileById(jsonObject)
    }


    /**
     * Fills the whole form from a profile. Category ids are turned into titles through
     * categoryList, which the call order guarantees is already loaded.
     */
    private fun prefillSharedData(data: UserDetails?) {

        binding.etName.setText(data?.business_name ?: "")


        // The list of ids wins; otherwise the single category_id becomes a one-element list, and
        // if both are null the !! throws.
        val categoryIds = data?.categories_list ?: listOf(data?.category_id!!)
        val categories = categoryList


        // idString is replaced, not appended to, so a second profile response does not add the
        // same ids again; the dialog's OK handler rebuilds it from the isSelected flags.
        idString.clear()
        idString.addAll(categoryIds)

        // Ids without a loaded category are dropped; for example ids [3, 9] with only 3 in
        // categoryList give one title.
        val selectedCategories = idString.mapNotNull { id ->
            categories?.firstOrNull { it.id == id }
        }


        // Titles are joined with ", ", e.g. two matches give "A, B", and the result is shown in
        // etEmail, the field the category dialog also writes.
        val categoriesString = selectedCategories.map { it.title }.joinToString(", ")
        if (categoriesString.isNotEmpty()) {

            binding.etEmail.setText(categoriesString)
        } else {
            Log.e("CategoryError", "No matching categories found")

        }

        // Marks matching items so the dialog opens with them ticked, and so its OK handler
        // rebuilds the same idString if nothing changes.
        categories?.forEach { it.isSelected = idString.contains(it.id) }


        // The first name goes into etPassword, the same field registerVendor reads as first_name.
        binding.etPassword.setText(data?.first_name ?: "")


        binding.etLastName.setText(data?.last_name ?: "")


        binding.etPhoneNumber.setText(formatCanadianPhoneNumber(data?.phone ?: ""))


        binding.etEmailAdd.setText(data?.email ?: "")

        // Option 1 (hidden) is shown as checked; the checkbox listener keeps addressState in the
        // same mapping (checked to 1, unchecked to 0).
        binding.checkBoxAddress.isChecked = data?.address_display_option == 1

        // The value returned by setTextOrDefault is kept in each address field, so the request
        // sends what the form shows.
        formatted_address = binding.etAddress.setTextOrDefault(data?.userAddress?.formattedAddress)
        addressline2 = binding.etUnit.setTextOrDefault(data?.userAddress?.addressLine2)
        addressline1 = binding.etAddress1.setTextOrDefault(data?.userAddress?.addressLine1)
        city = binding.etCity.setTextOrDefault(data?.userAddress?.city)
        state = binding.etState.setTextOrDefault(data?.userAddress?.state)
        pincode = binding.etZip.setTextOrDefault(data?.userAddress?.zip)

        // Missing coordinates and ids become "" here, which keeps the later !! unwraps in
        // registerVendor from throwing after a profile prefill.
        latitude = data?.userAddress?.latitude ?: ""
        longitude = data?.userAddress?.longitude ?: ""
        placeId = data?.userAddress?.placeId ?: ""
        country = data?.userAddress?.country ?: ""
        address_with_city_state = data?.userAddress?.addressWithCityState ?: ""
        formatted_address_without_country =
            data?.userAddress?.formattedAddressWithoutCountry ?: ""

    }

    /**
     * Fills the address part of the form from a geocode result and overwrites every stored address
     * field, replacing any values from the profile.
     */
    private fun prefillData(data: LocationData) {
        binding.etAddress.setText(data.formattedAddress)
        binding.etAddress1.setText(data.addressLine1)
        binding.etUnit.setText(data.addressLine2)
        binding.etCity.setText(data.city)
        binding.etState.setText(data.state)
        binding.etZip.setText(data?.zip)
        // Coordinates are turned into strings so both prefill paths leave latitude and longitude
        // as String.
        latitude = data.latitude.toString()
        longitude = data.longitude.toString()
        pincode = data.zip
        placeId = data.placeId
        country = data.country
        addressline1 = data.addressLine1
        addressline2 = data.addressLine2
        city = data.city
        state = data.state
        formatted_address = data.formattedAddress
        address_with_city_state = data.addressWithCityState
        formatted_address_without_country = data.formattedAddressWithoutCountry

    }

    /**
     * Written only by the OkHttp callback in getPlacesApiFromGoogle.
     */
    var dState_code: String = ""
    /**
     * Keeps etPhoneNumber in the Canadian format as the user types by reformatting the digits
     * after each change.
     */
    private fun formatPhoneNumber() {
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            // Last text this watcher wrote; when the field already equals it, afterTextChanged
            // does nothing.
            private var current = ""

            override fun afterTextChanged(editable: Editable) {

                if (editable.toString() != current) {
                    // Every non-digit is dropped, so the number is reformatted from the bare
                    // digits, e.g. "(416) 55" becomes "41655" before formatting.
                    val cleanedInput = editable.toString().filter { it.isDigit() } // Clean input
                    val formatted = formatCanadianPhoneNumber(cleanedInput)

                    current = formatted

                    // The watcher is detached around setText so its own change does not call
                    // afterTextChanged again; it is re-attached right after.
                    binding.etPhoneNumber.removeTextChangedListener(this)
                    binding.etPhoneNumber.setText(formatted)

                    // Set the cursor position to the end of the text
                    binding.etPhoneNumber.setSelection(
                        formatted.length.coerceAtMost(binding.etPhoneNumber.text.toString().length)
                    )

                    binding.etPhoneNumber.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }
    /**
     * 1 means the address is hidden and 0 means it is shown; it is sent as address_display_option.
     */
    var addressState: Int = 0
    /**
     * Wires every response to the form. Each network result closes the loader before acting on
     * success or failure.
     */
    private fun observeViewModel() {
        seekerViewModel.uiLiveEvent.observe(viewLifecycleOwner) { onLiveEvent(it) }
        authviewModel.getProfileLiveData.observe(viewLifecycleOwner) { response ->
            hideLoader(requireActivity())
            if (response.success) {
                // Only the first user entry is used; the !! unwraps expect at least one entry.
                prefillSharedData(response.data.userDetails!![0]!!)
            } else {
                MyUtils.showSnackBar(requireActivity(), response.message.toString())
            }
        }
        viewModel.getCategoriesList
            .observe(viewLifecycleOwner) { response ->

                if (response.success) {
                    // The list is cleared before refilling, so a repeated delivery replaces the
                    // entries instead of doubling them.
                    categoryList?.clear()
                    categoryList?.addAll(response.categoryData?.category!!)

                    // In edit mode the loader stays up through retrieveSharedData until the
                    // profile arrives; other modes hide the toolbar.
                    if (flag == "Option") {
                        retrieveSharedData()
                    } else {
                        binding.toolbar.mainCL.visibilityGone()
                    }

                } else {
                    hideLoader(requireActivity())
                }
            }

        seekerViewModel.registerVendor.observe(viewLifecycleOwner) { response ->
            hideLoader(requireActivity())
            if (response.success) {
                // The returned vendor data is stored, and the category text is taken from etEmail
                // so it matches what the user saw.
                SharedPref.getInstance()?.storeVendorRegistrationData(response?.data!!)
                SharedPref.getInstance()
                    ?.putString(
                        PrefConstants.BUSINESS_NAME.value,
                        response?.data?.business_name
                    )
                SharedPref.getInstance()
                    ?.putString(
                        PrefConstants.CATEGORY_NAME.value,
                        binding.etEmail.text.toString().trim()
                    )

                when {
                    // Sign-up, with no flag, moves on to the store screen; any flag returns to the
                    // previous screen.
                    flag.isNullOrEmpty() -> navigateToStoreFront()
                    else -> findNavController().navigateUp()
                }
            } else {
                MyUtils.showSnackBar(requireActivity(), response.message.toString())
            }
        }
        // Answer to apiGetAddress; on failure the form is left unchanged.
        seekerViewModel.locationData.observe(viewLifecycleOwner) { response ->
            hideLoader(requireActivity())
            if (response.success) {
                prefillData(response.data!!)
            }
        }
    }

    /**
     * The same list instance is given to the dialog adapter; the isSelected flag on each item
     * holds the dialog's state between openings.
     */
    private var categoryList: ArrayList<CategoryItem>? = ArrayList()
    /**
     * Opens the category dialog after hiding the keyboard. It waits 100 ms on lifecycleScope, so
     * the dialog is skipped if that scope ends first. With no categories loaded it shows a message
     * instead.
     */
    private fun showEventPopUp() {
        hideKeyboard()
            if (categoryList!!.isNotEmpty()) {
                lifecycleScope.launch {
                    delay(100)
                    categoryAlertDialogBox()
                }
            } else {
                MyUtils.showSnackBar(requireActivity(), getString(R.string.no_events_found))
            }
    }

    private fun navigateToStoreFront() {
        findNavController().navigate(R.id.navigation_store)
    }

    /**
     * Builds a non-cancelable dialog, so only OK or Cancel close it; OK copies the ticked items
     * into idString and etEmail.
     */
    private fun categoryAlertDialogBox() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.item_multi_selection)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val rvCategory = dialog.findViewById<RecyclerView>(R.id.rvCategory)!!
        val onSelectedItem = object : MultiSelectionCategory.OnSelectedItem {
            override fun onCategorySelected(singleSelection: Boolean) {
                // The adapter decides when singleSelection is true; this side only shows the
                // selection message.
                if (singleSelection) {
                    MyUtils.showSnackBar(requireActivity(), getString(R.string.selection_msg))
                }
            }
        }
        multiSelectionCategory = com.garvanix.view.adapter.MultiSelectionCategory(
            requireActivity(),
            this@VendorRegistration.requireActivity(),
            idString,
            plan,
            categoryList!!,
            onSelectedItem
        )
        rvCategory.adapter = multiSelectionCategory
        // idString is rebuilt in categoryList order from the isSelected flags; for example,
        // ticking 7 and then 3 in a list ordered 3, 7 gives [3, 7].
        dialog.findViewById<TextView>(R.id.tvOk)!!.setOnClickListener {
            val categoryNames = ArrayList<String>()
            idString.clear()
            for (i in 0 until categoryList!!.size) {
                if (categoryList!![i].isSelected) {
                    // Add selected category ID and title to the respective lists
                    idString.add(categoryList!![i].id!!)
                    categoryNames.add(
                        categoryList!![i].title!!
                    )  // Store titles instead of categoryId
                }
            }

            val selectedCategories =
                categoryNames.joinToString(", ") // Join selected category names with commas

            // Set the selected categories to the EditText field
            binding.etEmail.setText(selectedCategories)

            dialog.dismiss()
        }
        // Cancel only closes the dialog, so idString and etEmail keep their previous values.
        dialog.findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener { dialog.dismiss() }

        dialog.show()
        // Width fills the screen and height wraps the list.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

    }

    /**
     * Sends the form only when a connection exists, showing the loader that the registerVendor
     * observer later closes.
     */
    private fun registerVendor() {
        if (checkInternetConnection(requireContext())) {
            showLoader(requireActivity())
            val multipartBodyBuilder = HashMap<String, Any>().apply {
                // vendor_id is added only for a positive id; 0 or null leaves it out, which is the
                // sign-up case.
                vendorId?.takeIf { it > 0 }?.let {
                    put("vendor_id", it)
                }
                put("business_name", binding.etName.text.toString().trim())
                // Gson writes the list as "[3,7]" and both brackets are removed, giving "3,7"; an
                // empty list gives "".
                put("category_id",Gson().toJson(idString).replace("[","").replace("]",""))
                put("first_name", binding.etPassword.text.toString().trim())
                put("last_name", binding.etLastName.text.toString().trim())
                // The formatting added by the phone watcher is removed before sending.
                put("phone", cleanPhoneNumber(binding.etPhoneNumber.text.toString().trim()))
                put("email", binding.etEmailAdd.text.toString().trim())
                put("city", binding.etCity.text.toString())
                put("state", binding.etState.text.toString())
                put("zip", binding.etZip.text.toString())
                put("latitude", latitude.toString())
                put("longitude", longitude.toString())
                // These !! unwraps need one of the prefill paths to have set the address fields;
                // checkValidation only checks the visible fields.
                put("country", country!!)
                put("address_line_1", addressline1!!)
                put("address_line_2", addressline2!!)
                put("place_id", placeId!!)
                put("formatted_address",formatted_address!!)
                put("address_with_city_state",address_with_city_state!!)
                put("formatted_address_without_country",formatted_address_without_country!!)
                put("address_display_option",addressState)
            }
            seekerViewModel.registerVendor(multipartBodyBuilder)

        }else{
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
        }
    }



    /**
     * All three view models are scoped to this fragment through viewModels().
     */
    val viewModel: HomeViewModel by viewModels()
    private val authviewModel: AuthViewModel by viewModels()

    val seekerViewModel: SeekerViewModel by viewModels()

    /**
     * Hands HomeViewModel to the base class.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    /**
     * Shows the loader only in edit mode, where it stays up until the profile arrives or
     * retrieveSharedData closes it.
     */
    private fun getCategoriesList() {
        if (flag=="Option"){
            showLoader(requireActivity())
        }else{
            hideLoader(requireActivity())
        }

        viewModel.getCategories()
    }

    /**
     * Checks run in order, and the first failure shows its message and returns false. Email is
     * checked for content and then for format. The first six checks read raw text, and the address
     * checks read trimmed text.
     */
    private fun checkValidation(): Boolean {
        return when {
            binding.etName.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(),
                    getString(R.string.please_enter_business_name)
                )
                false
            }

            binding.etEmail.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(requireActivity(), getString(R.string.please_select_a_category))
                false
            }

            binding.etPassword.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(),
                    getString(R.string.please_enter_contact_first_name)
                )
                false
            }

            binding.etLastName.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(),
                    getString(R.string.please_enter_contact_last_name)
                )
                false
            }

            binding.etPhoneNumber.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(),
                    getString(R.string.enter_phone_number)
                )
                false
            }

            binding.etEmailAdd.text.toString().isEmpty() -> {
                MyUtils.showSnackBar(requireActivity(), getString(R.string.enter_your_email))
                false
            }

            !MyUtils.isValidEmail(binding.etEmailAdd.text.toString().trim()) -> {
                MyUtils.showSnackBar(
                    requireActivity(),
                    getString(R.string.please_enter_valid_email)
                )
                false
            }

            binding.etAddress.text.toString().trim().isEmpty() -> {
                MyUtils.showSnackBar(requireActivity(), getString(R.string.please_enter_address))
                false
            }

            binding.etCity.text.toString().trim().isEmpty() -> {
                MyUtils.showSnackBar(requireActivity(), getString(R.string.please_enter_city))
                false
            }

            binding.etState.text.toString().trim().isEmpty() -> {
                MyUtils.showSnackBar(requireActivity(), getString(R.string.please_enter_state))
                false
            }

            binding.etZip.text.toString().trim().isEmpty() -> {
                MyUtils.showSnackBar(requireActivity(), getString(R.string.please_enter_zipcode))
                false
            }

            else -> true
        }
    }

    private val fields: List<Place.Field> = listOf(
        Place.Field.ID,
        Place.Field.DISPLAY_NAME,
        Place.Field.LOCATION,
        Place.Field.FORMATTED_ADDRESS
    )
    var latitude: String? = null
    var longitude: String? = null

    var address_with_city_state: String? = null
    var formatted_address_without_country: String? = null
    /**
     * Starts Places with the maps key, asks for coarse and fine location with request code 0, and
     * hands the host a fused location client; the host must be a BaseActivity.
     */
    private fun googlePlaces() {
        Places.initializeWithNewPlacesApiEnabled(requireContext(), getString(R.string.google_maps_key))
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            0
        )
        (activity as BaseActivity).setFusedLocationProviderClient(
            LocationServices.getFusedLocationProviderClient(
                requireActivity()
            )
        )
    }

    /**
     * Every listener except the checkbox routes to onClick.
     */
    private fun registerClicks() {
        binding.toolbar.imgBack.setOnClickListener(this)
        binding.toolbar.btnNotification.setOnClickListener(this)
        binding.btSignup.setOnClickListener(this)
        binding.etAddress.setOnClickListener(this)
        binding.etEmail.setOnClickListener(this)
        binding.btSignup.setOnClickListener(this)
        // Keeps addressState in step with the box, both for user taps and for the programmatic
        // change in prefillSharedData.
        binding.checkBoxAddress.setOnCheckedChangeListener { _, isChecked ->
            Log.e(
                "VendReg:isChecked",isChecked.toString()
            )
            // Checked ("Hide my address") means 1, matching the display-option check used in the
            // prefill.
            addressState = if (isChecked) 1 else 0
            Log.e(
                "VendReg:addressState",addressState.toString()
            )
        }
    }

    /**
     * Base-class hook that inflates a new binding with layoutInflater and stores it in the same
     * field as onCreateView.
     */
    override fun getContentView(): ViewBinding {
        binding = ActivityVendorRegistrationBinding.inflate(layoutInflater)
        return binding
    }

    var addressline1: String? = null
    var addressline2: String? = null
    var city: String? = null
     var state: String? = null
    var formatted_address: String?=null
    var country: String? = null
    /**
     * Dispatches by view id. Ids not listed here are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> {
              findNavController().navigateUp()
            }

            R.id.btnNotification -> {
                findNavController().navigate(R.id.notificationFragment)


            }

            R.id.etAddress -> {
                // Tapping the address field opens the Places picker instead of taking typed input.
                placePicker()
            }

            R.id.etEmail -> {
                showEventPopUp()
            }

            // The request is sent only after every validation check passes.
            R.id.bt_signup -> {
                if (checkValidation()) {
                    registerVendor()
                }
            }
        }
    }

    /**
     * Builds the autocomplete intent and starts it through resultLauncherGogglePlaces; any
     * exception is only printed.
     */
    private fun placePicker() {
        try {
            val intent = BasicPlaceAutocomplete.IntentBuilder(
            ).build(requireActivity())
            resultLauncherGogglePlaces.launch(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the server to geocode a place id; the result reaches the form through
     * seekerViewModel.locationData and prefillData.
     */
    fun apiGetAddress(placeId: String) {
        if (checkInternetConnection(requireContext())) {
            showLoader(requireActivity())
            hideKeyboard()
            val hashMap = HashMap<String, Any>()
            hashMap["place_id"] = placeId
            seekerViewModel.apiGetGeocodeAddress(hashMap)
        } else {
            MyUtils.showSnackBar(
                requireActivity(), getString(R.string.no_internet_connection_available)
            )
        }
    }

    /**
     * Reverse-geocodes a coordinate pair with the Google Geocoding service over OkHttp. The
     * callback runs on an OkHttp thread. It scans every component of every result for
     * "administrative_area_level_1" and keeps its short_name, so the last match wins.
     */
    fun getPlacesApiFromGoogle(lat: String, lang: String, it: HashMap<String, String>, place: Place) {
        val url = ("https://maps.googleapis.com/maps/api/geocode/json?latlng="
                + lat + "," + lang + "&key=" + getString(R.string.google_maps_key))
        val client = OkHttpClient()
        val request1 = Request.Builder().url(url).build()
        client.newCall(request1).enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                activity?.runOnUiThread {

                }
                // The body can be read only once, and the !! expects a body to be present.
                val responseString = response.body!!.string()
                val jso = JSONObject(responseString)
                Log.d("responseString", "====$responseString")
                if (jso.has("results")) {
                    val resultsArray = jso.getJSONArray("results")
                    for (i in 0 until resultsArray.length()) {
                        val resultObject = resultsArray.getJSONObject(i)
                        val jArray = resultObject.getJSONArray("address_components")
                        val arraySize = jArray.length()
                        for (j in 0 until arraySize) {
                            val jObject = jArray.getJSONObject(j)
                            val type = jObject.getJSONArray("types")
                            val numTypes = type.length()
                            for (k in 0 until numTypes) {
                                if ((type.getString(k)
                                            == "administrative_area_level_1")
                                ) {
                                    val shortName =
                                        jObject.getString("short_name")
                                    // Assigned on the OkHttp thread, not the main thread.
                                    dState_code = shortName
                                    Log.e("shortName 222   ", dState_code)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Log.d("responseString", "====$e")
            }
        })
    }

    /**
     * Registered in a property initialiser, since registerForActivityResult must be called before
     * the fragment is started.
     */
    private val resultLauncherGogglePlaces: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // Runs only on RESULT_OK, and unwraps both the intent and the place with !!.
                val place = BasicPlaceAutocomplete.getPlaceFromIntent(intent!!)!!

                val geocoder = Geocoder(requireActivity(), Locale.getDefault())
                with(MapUtils) { geocoder.getFullAddress(
                    place.location
                ) {
                    // When getFullAddress calls back, the place id goes to apiGetAddress, so the
                    // form is filled from the server response and not from the geocoder.
                    apiGetAddress(place.id!!)
                } }

            }
        }


    fun latLong(
        latitudeUpdate: Double,
        longitudeUpdate: Double
    ) {

    }

    /**
     * Updates the host toolbar, and outside sign-up hides the bottom navigation; the as? cast
     * makes other hosts skip both.
     */
    override fun onResume() {
        super.onResume()
        (activity as? SeekerMainActivity)?.updateToolbarForFragment(this, null,!isSignUp)
        if (!isSignUp) {
            (activity as? SeekerMainActivity)?.hideBottomNav()
        }
    }

    /**
     * Shows the bottom navigation again that onResume hid.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!isSignUp) {
            (activity as? SeekerMainActivity)?.showBottomNav()
        }
    }

}
