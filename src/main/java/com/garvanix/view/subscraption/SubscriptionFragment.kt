/*
 * Runs the subscription screen: it shows the server's plan list, applies promo codes, starts a
 * server checkout, cancels or restores a subscription, and handles Google Play Billing results.
 * onCreateView wires clicks, creates the view model, registers LiveData observers and requests
 * plans and details. Each server response comes back through a LiveData observer, which updates
 * the views and often requests the subscription details again. observer() is the one place that
 * redraws the active-plan state. Fields such as selectedPlanId, promoCode, the per-plan prices,
 * mainTransactionId and productIdApi carry what the user picked and what the server last reported
 * between clicks and callbacks. SharedPref holds the promo code and the plan type across visits.
 */
package com.garvanix.view.subscraption

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.garvanix.R
import com.garvanix.base.view.BaseFragment
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.ktx.makeLink
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.ActivitySubscriptionBinding
import com.garvanix.model.DataSubscription
import com.garvanix.model.SubscriptionDetailsResponseModel
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.viewModel.SubscriptionViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import unnamed.MyUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.text.Regex

/**
 * Implements PurchasesUpdatedListener so Play Billing purchase results arrive in
 * onPurchasesUpdated. Implements View.OnClickListener so every button wired in implementation()
 * goes through the single onClick.
 */
@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment(), PurchasesUpdatedListener,
    View.OnClickListener {
    /**
     * Assigned only in init(). Every observer registration and createViewModel() depend on init()
     * having run first, otherwise the lateinit access throws.
     */
    private lateinit var viewModel: SubscriptionViewModel
    /**
     * type, plan and price are filled by selectPlan (price also by displayProductDetails). They
     * are read when the Play purchase payloads are built.
     */
    private var type = ""
    private var plan = ""
    private var price = ""
    /**
     * Raw amount strings of the plans at list positions 0, 1 and 2 of the server plan response.
     * selectPlan copies one of them into price.
     */
    private var shimmerPrice = ""
    private var shinningPrice = ""
    private var galaxyPrice = ""
    private var state = ""
    private var paymentType = ""
    /**
     * Token of the last purchase handled in onPurchasesUpdated.
     */
    private var purchaseToken = ""
    /**
     * Product id of the active subscription, set by responseSub. selectPlan compares it with the
     * tapped plan's id to show the Subscribed state instead of Subscribe.
     */
    private var mSubscriptiontype: String? = null
    /**
     * Stays null until a plan card is tapped, and the Subscribe click refuses to buy while it is
     * null. selectPlan stores the plan's SubscriptionProductId value here, not its *_PLAN_ID
     * value.
     */
    private var selectedPlanId: String? = null
    /**
     * The server's main transaction id from the details response. The cancel request is sent only
     * when this is non-empty.
     */
    private var mainTransactionId = ""
    var subscriptionData: DataSubscription = DataSubscription()
    /**
     * Currency code of the first pricing phase seen in displayProductDetails. It keeps its
     * previous value when a product has none.
     */
    private var subAmountCurrency = ""
    lateinit var binding: ActivitySubscriptionBinding
    /**
     * Both addresses are passed to the web destination under the same bundle key "terms" by
     * setTermsAndPolicy.
     */
    private var terms = "https://app-vendor.example/terms-of-service/"
    private var privacy = "https://app-vendor.example/privacy-policy/"
    /**
     * Product id the server reports for the active subscription. purchaseSubscription uses it only
     * when Play returns no active products.
     */
    private var productIdApi = ""
    /**
     * Code sent with the buy request. It is saved to SharedPref when a checkout session is
     * created, so reopening the screen shows it as applied.
     */
    private var promoCode = ""

    /**
     * The order matters: implementation() only needs the binding, init() assigns viewModel, and
     * only after that can observer() and the *LiveData() methods observe it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivitySubscriptionBinding.inflate(inflater, container, false)
        val view = binding.root

        implementation()
        init()
        observer()

        // Registers this fragment as the purchase listener. onDestroy ends the connection with
        // BillingManager.endConnection.
        BillingManager.init(requireContext(), this)
        // Kept hidden until the plans observer receives a non-empty list.
        binding.clSubscription.visibility = View.GONE

        // Registering the observer right after the request is enough: LiveData hands its latest
        // value to an observer once that observer becomes active.
        viewModel.getSubscriptionPlans()
        getSubscriptionPlansLiveData()
        buySubscriptionLiveData()
        applyPromoCodeLiveData()
        cancelSubscriptionLiveData()
        // Failed calls (an invalid promo code, a refused purchase or cancel) report through error(),
        // which BaseFragment shows.

        binding.tvApplyPromoCode.visibility = View.GONE

        // Restores a code that was saved when a checkout session was created. A missing preference
        // or a null SharedPref instance both give "".
        val savedPromoCode = SharedPref.getInstance()?.getString(AppConstants.PrefConstants.PROMO_CODE.value) ?: ""
        Log.d("PromoCode", "onCreateView: $savedPromoCode")

        // With a saved code such as "SAVE10", the field shows it, the status line reads
        // promo_code_applied, and the button is in its selected "Remove" state. The next
        // Apply-button click therefore clears the code instead of sending it.
        if (savedPromoCode.isNotEmpty()) {
            promoCode = savedPromoCode
            binding.etPromoCode.setText(promoCode)
            binding.tvApplyPromoCode.visibility = View.VISIBLE
            binding.tvApplyPromoCode.setTextColor(requireContext().getColor(R.color.light_grey))
            binding.tvApplyPromoCode.text = getString(R.string.promo_code_applied)
            binding.tvApplyButton.isSelected = true
            binding.tvApplyButton.text = getString(R.string.remove)
        } else {
            promoCode = ""
            binding.etPromoCode.setText("")
            binding.tvApplyButton.text = getString(R.string.apply)
            binding.tvApplyPromoCode.visibility = View.GONE
        }

        // The first three logs only trace edits. Only the empty case changes any state.
        binding.etPromoCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d("PromoCode", "beforeTextChanged: $s")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d("PromoCode", "onTextChanged: $s")
            }

            override fun afterTextChanged(s: Editable?) {
                Log.d("PromoCode", "afterTextChanged_1: $s")
                // Only a fully cleared field resets the promo state. Typing a different code
                // leaves promoCode unchanged until the Apply click reads the field again.
                if (s.isNullOrEmpty()) {
                    Log.d("PromoCode", "EditText cleared by user")
                    binding.tvApplyButton.text = getString(R.string.apply)
                    binding.tvApplyButton.isSelected = false
                    binding.tvApplyPromoCode.visibility = View.GONE
                    // Removing the saved code here keeps the next onCreateView from restoring it.
                    SharedPref.getInstance()?.remove(AppConstants.PrefConstants.PROMO_CODE.value)
                    promoCode = ""
                }
                Log.d("PromoCode", "afterTextChanged_2: $s")
            }
        })

        // Read only for the log below.
        val sharedPred = SharedPref.getInstance()?.getString(AppConstants.PrefConstants.SUBS_PLAN.value)

        Log.d("SubscriptionFragment", "sharedPred: $sharedPred")


        return view
    }


    /**
     * A successful cancel shows the server message and refetches details. observer() then hides
     * the cancel button once is_cancelled is true. A failure only hides the loader.
     */
    private fun cancelSubscriptionLiveData() {
        viewModel.cancelSubscriptionLiveData.observe(viewLifecycleOwner) { response ->
            if (response.success) {
                requireActivity().hideLoader()
                MyUtils.showSnackBar(
                    requireActivity(),
                    response.message.toString()
                )
                Log.d("SubscriptionFragment", "cancelSubscriptionLiveData: ${response.message}")
                viewModel.getSubscriptionDetails()
            } else {
                requireActivity().hideLoader()
            }
        }
    }

    /**
     * Clears focus and hides the keyboard before either result is shown.
     */
    private fun applyPromoCodeLiveData() {
        viewModel.applyPromoCodeLiveData.observe(viewLifecycleOwner) { response ->
            binding.etPromoCode.clearFocus()
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
            // On success, the server message becomes the status line and the button switches to
            // "Remove". That label makes the next Apply click in onClick take its clearing branch.
            if (response.success) {
                requireActivity().hideLoader()
                Log.d("SubscriptionFragment", "applyPromoCodeLiveData: ${response.message}")
                binding.tvApplyPromoCode.visibility = View.VISIBLE
                binding.tvApplyPromoCode.setTextColor(requireContext().getColor(R.color.light_grey))
                binding.tvApplyButton.isSelected = true
                binding.tvApplyButton.text = getString(R.string.remove)
                binding.tvApplyPromoCode.text = response.message
            } else {
                requireActivity().hideLoader()
                // Only this exact server wording is shown inline in red with the button reset to
                // Apply. Any other error message goes to a snackbar instead.
                if (response.message.toString()
                        .contains("The promotion code you entered is invalid. Please check and try again.")
                ) {
                    binding.tvApplyPromoCode.visibility = View.VISIBLE
                    binding.tvApplyPromoCode.setTextColor(requireContext().getColor(R.color.red))
                    binding.tvApplyButton.isSelected = false
                    binding.tvApplyButton.text = getString(R.string.apply)
                    binding.tvApplyPromoCode.text = response.message
                } else {
                    MyUtils.showSnackBar(
                        requireActivity(),
                        response.message.toString(),
                    )
                }
                Log.e("Response", "API returned error: ${response.message}")
            }
        }
    }


    /**
     * The outcome is chosen by comparing the success message with two exact strings. A different
     * success message only hides the loader and logs.
     */
    private fun buySubscriptionLiveData() {
        viewModel.buySubscriptionLiveData.observe(viewLifecycleOwner) { response ->
            if (response.success) {
                requireActivity().hideLoader()
                Log.d("SubscriptionFragment", "buySubscriptionLiveData: ${response.message}")
                when {
                    // The plan was changed directly without checkout. The new type and isSubscribe
                    // are stored, the saved promo code and the field are cleared, and details are
                    // refetched to redraw the active plan.
                    response.message == "Updated successfully" -> {
                        Log.d("Response", "Subscription updated successfully")
                        SharedPref.getInstance()
                            ?.putString(AppConstants.PrefConstants.SUBS_PLAN.value, response.data?.subscription_type.toString())
                        SharedPref.getInstance()?.putBoolean(AppConstants.isSubscribe, true)
                        SharedPref.getInstance()?.remove(AppConstants.PrefConstants.PROMO_CODE.value)
                        binding.etPromoCode.setText("")
                        binding.tvApplyButton.text = getString(R.string.apply)
                        binding.tvApplyButton.isSelected = false
                        binding.tvApplyPromoCode.visibility = View.GONE
                        (activity as SeekerMainActivity).updateToolbarForFragment(this)
                        (activity as? SeekerMainActivity)?.hideBottomNav()
                        viewModel.getSubscriptionDetails()
                    }

                    // The server returned a checkout address, which is passed to stripeWebFragment
                    // under "checkout". The promo code is saved first so it is still shown as
                    // applied when this screen is recreated.
                    response.message == "Checkout session created successfully" -> {
                        val bundle = Bundle()
                        bundle.putString("checkout", response.data?.checkout)
                        if (promoCode.isNotEmpty()) {
                            SharedPref.getInstance()
                                ?.putString(AppConstants.PrefConstants.PROMO_CODE.value, promoCode)
                        }
                        findNavController().navigate(
                            R.id.stripeWebFragment,
                            bundle
                        )
                        Log.d("Response", "Checkout URL loaded")
                    }

                    else -> {
                        Log.d("Response", "Unhandled message: ${response.message}")
                    }
                }

            } else {
                requireActivity().hideLoader()
                MyUtils.showSnackBar(
                    requireActivity(),
                    response.message.toString(),
                )
                Log.e("Response", "API returned error: ${response.message}")
            }
        }
    }

    /**
     * Fills the three plan cards by list position, not by plan id. Index 0 goes to the shimmer
     * card, 1 to the shinning card and 2 to the galaxy card, and any further plans are ignored. A
     * successful response with no plans hides the subscription area and shows tvNoDataFound. A
     * failed response changes nothing.
     */
    private fun getSubscriptionPlansLiveData() {
        viewModel.getSubscriptionPlansLiveData.observe(viewLifecycleOwner) { response ->
            if (response.success) {
                if (!response.data?.plans.isNullOrEmpty()) {
                    binding.tvSubDescription.visibility = View.VISIBLE
                    binding.tvTerms.visibility = View.VISIBLE
                    binding.tvTerms.text = requireContext().getString(R.string.subscription_text_privacy)
                    setTermsAndPolicy()

                    // Uses the server's androidContent as the description when present and hides
                    // the description otherwise.
                    if (response.data?.androidContent != null) {
                        binding.tvSubDescription.text = response.data.androidContent
                    } else {
                        binding.tvSubDescription.visibility = View.GONE
                    }
                    binding.clSubscription.visibility = View.VISIBLE
                    binding.tvNoDataFound.visibility = View.GONE

                    (response.data?.plans?.indices)?.forEach { index ->
                        val plan = response.data.plans[index]
                        Log.d("Plan", "stripePlanId: ${plan.stripePlanId}, Amount: ${plan.amount}")
                        Log.d(
                            "Plan",
                            "Name: ${plan.subscriptionPlanName}, Amount: ${plan.amount}"
                        )

                        // Each amount must parse as a Double. For example, amount "19.99" becomes
                        // 19.99, then removeDecimal gives "19", so the card shows "$19/month".
                        // replaceFirst moves the first word of the plan name onto its own line, so
                        // "Basic Plan" shows as "Basic" above "Plan".
                        when (index) {
                            0 -> {
                                shimmerPrice = plan.amount ?: ""
                                binding.planNametv.text =
                                    plan.subscriptionPlanName?.replaceFirst(" ", "\n")
                                binding.planPriceTv.text =
                                    "$${removeDecimal(shimmerPrice.toDouble())}/month"
                                binding.planDescriptiontv.text = plan.planDescription
                            }

                            1 -> {
                                shinningPrice = plan.amount ?: ""
                                binding.shinningTV.text =
                                    plan.subscriptionPlanName?.replaceFirst(" ", "\n")
                                binding.shinningPriceTv.text =
                                    "$${removeDecimal(shinningPrice.toDouble())}/month"
                                binding.shinningDescriptiontv.text = plan.planDescription
                            }

                            // The third plan is labelled per year, while the first two are
                            // labelled per month.
                            2 -> {
                                galaxyPrice = plan.amount ?: ""
                                binding.galaxyTV.text =
                                    plan.subscriptionPlanName?.replaceFirst(" ", "\n")
                                binding.galaxyPriceTv.text =
                                    "$${removeDecimal(galaxyPrice.toDouble())}/year"
                                binding.galaxyDescriptiontv.text = plan.planDescription
                            }
                        }

                    }
                } else {
                    binding.tvSubDescription.visibility = View.GONE
                    binding.tvTerms.visibility = View.GONE
                    binding.clSubscription.visibility = View.GONE
                    binding.tvNoDataFound.visibility = View.VISIBLE
                }

            }
        }
    }

    /**
     * Truncates toward zero rather than rounding: 9.99 becomes "9" and 12.5 becomes "12".
     */
    fun removeDecimal(amount: Double): String {
        return amount.toInt().toString()
    }

    /**
     * Pairs the phrases "Terms of Use" and "Privacy Policy" with click handlers through makeLink.
     * Both open navigation_web with a title under AppConstants.INTENT_FILTER and the page address
     * under "terms".
     */
    private fun setTermsAndPolicy() {
        binding.tvTerms.makeLink(
            R.color.primary_color,
            "Terms of Use" to View.OnClickListener {
                val bundle = Bundle()
                bundle.putString(
                    AppConstants.INTENT_FILTER, getString(R.string.terms_conditions)
                )
                bundle.putString("terms", terms)
                findNavController().navigate(R.id.navigation_web, bundle)
            }, "Privacy Policy" to View.OnClickListener {
                val bundle = Bundle()
                bundle.putString(
                    AppConstants.INTENT_FILTER, getString(R.string.privacy_policy)
                )
                bundle.putString("terms", privacy)
                findNavController().navigate(R.id.navigation_web, bundle)
            })
    }


    /**
     * Every plan card, its star view and each action button all route to onClick.
     */
    private fun implementation() {
        binding.btnSubscription.setOnClickListener(this)
        binding.shimmerStar.setOnClickListener(this)
        binding.shimmerStarCard.setOnClickListener(this)
        binding.shinningStar.setOnClickListener(this)
        binding.shinningStarCard.setOnClickListener(this)
        binding.galaxyStar.setOnClickListener(this)
        binding.galaxyStarCard.setOnClickListener(this)
        binding.btnRestore.setOnClickListener(this)
        binding.btnCancleSubscription.setOnClickListener(this)
        binding.tvApplyButton.setOnClickListener(this)
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment. The details request starts
     * here, before its observer is registered in observer(), and the LiveData's latest value is
     * delivered once that observer becomes active.
     */
    private fun init() {
        state = "1"
        paymentType = "free"
        viewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
        viewModel.getSubscriptionDetails()
        addSubscriptionDetailsMutableLiveData()
        restoreSubscriptionDetailsMutableLiveData()
    }

    /**
     * On success, stores the new subscription_type and refetches details so observer() redraws the
     * active plan. The value read back from SharedPref is only logged.
     */
    private fun addSubscriptionDetailsMutableLiveData() {
        viewModel.addSubscriptionDetailsMutableLiveData.observe(viewLifecycleOwner) {
            if (it.success) {
                requireActivity().hideLoader()
                SharedPref.getInstance()
                    ?.putString(AppConstants.PrefConstants.SUBS_PLAN.value, it.data.subscription_type.toString())


                Log.e("SubscriptionFragment", "addSubscriptionDetailsMutableLiveData: ${it.data.product_id}")

                val sharedPred = SharedPref.getInstance()?.getString(
                    AppConstants.PrefConstants.SUBS_PLAN.value
                )
                Log.e("SubscriptionFragment", "sharedPred: $sharedPred")
                viewModel.getSubscriptionDetails()
            }
        }
    }

    /**
     * A successful restore hides the restore button, stores the restored plan type and refetches
     * details.
     */
    private fun restoreSubscriptionDetailsMutableLiveData() {
        viewModel.restoreSubscriptionOnservor.observe(viewLifecycleOwner) {
            if (it.success) {
                binding.btnRestore.visibilityGone()
                SharedPref.getInstance()?.putString(
                    AppConstants.PrefConstants.SUBS_PLAN.value, it.data.subscription_type.toString()
                )
                viewModel.getSubscriptionDetails()

            }
        }
    }

    /**
     * Central redraw for the details response. A null or unsuccessful response only hides the
     * loader. Otherwise, the first branch handles an active subscription (status and is_subscribed
     * both true), and the second handles the case where there is none.
     */
    private fun observer() {
        Log.e("observer1", "observer:")
        viewModel.getSubscriptionDetailsMutableLiveData.observe(viewLifecycleOwner) { response ->
            Log.e("observer2", "observer:")
            requireActivity().hideLoader()
            if (response != null && response.success == true) {
                requireActivity().hideLoader()
                binding.btnRestore.visibilityGone()
                // Stores the product id, the full data and the main transaction id. The cancel
                // click needs that transaction id, and purchaseSubscription uses the product id as
                // a fallback.
                if (response.data.status == true && response.data.is_subscribed == true) {
                    productIdApi = response.data.product_id?.toString() ?: ""

                    // The cancel button is offered only while the subscription is not already
                    // cancelled.
                    if (response.data.is_cancelled == true) {
                        binding.btnCancleSubscription.visibilityGone()
                    } else {
                        binding.btnCancleSubscription.visibilityVisible()
                    }

                    binding.tvSubFree.visibilityGone()
                    binding.textExpireDate.visibilityVisible()
                    binding.textExpireDate.text =
                        getString(R.string.sub_expire_on_date, response.data.expiry_date_without_time.formatDateWithSlashes())

                    subscriptionData = response.data

                    mainTransactionId = response.data.main_transaction_id ?: ""
                    SharedPref.getInstance()?.putString(
                        AppConstants.PrefConstants.SUBS_PLAN.value, response.data.subscription_type.toString()
                    )


                    // During a trial the remaining days are shown only when all four countdown
                    // fields are present, though the text uses only days_left. The expiry line is
                    // hidden in that branch.
                    if (response.data.is_trial_period == true) {
                        binding.tvSubPriceFree.visibilityVisible()
                        val daysLeft = response.data.days_left
                        val hoursLeft = response.data.hours_left
                        val minutesLeft = response.data.minutes_left
                        val secondsLeft = response.data.seconds_left
                        if (daysLeft != null && hoursLeft != null && minutesLeft != null && secondsLeft != null) {
                            binding.tvSubPriceFree.text =
                                getString(R.string.free_trial_left, response.data.days_left.toString())
                        }
                        binding.textExpireDate.visibilityGone()
                        binding.btnSubscription.isEnabled = true
                    } else {
                        binding.tvSubPriceFree.visibilityGone()
                        responseSub(response)
                    }


                    // responseSub runs for trial and paid subscriptions alike. Its expiry text and
                    // disabled Subscribed button are therefore the final state in both cases.
                    responseSub(response)


                    // Builds the current UTC time in "yyyy-MM-dd HH:mm:ss" form, used only for
                    // logging.
                    val currentDateTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
                    dateFormat.timeZone = TimeZone.getTimeZone("UTC")

                    val currentUtcDateTime = dateFormat.format(currentDateTime.time)
                    Log.d("currentUtcDateTime", "observor: $currentUtcDateTime")
                    println("Current UTC Date and Time: $currentUtcDateTime")

                } else {
                    // Only an explicit false shows the expired date. A true or null
                    // is_trial_period hides the expiry line.
                    if (response.data.is_trial_period == false) {
                        binding.textExpireDate.visibilityVisible()
                        binding.textExpireDate.text =
                            getString(R.string.sub_expired_date, response.data.expiry_date_without_time.formatDateWithSlashes())

                    } else {
                        binding.textExpireDate.visibilityGone()
                    }

                    binding.tvSubFree.visibilityVisible()
                    binding.tvSubFree.text = getString(R.string.all_new_event_vendors_will_receive_a_free_30_day)

                    if (response.data.is_cancelled == true) {
                        binding.btnCancleSubscription.visibilityGone()
                    } else {
                        binding.btnCancleSubscription.visibilityVisible()
                    }

                    // Resets the main button to a clickable Subscribe label for users without an
                    // active subscription.
                    setBackgroundFreeTrail()
                }
            }
        }
    }

    /**
     * Converts "dd-MM-yyyy" to "dd/MM/yyyy", so "05-03-2024" becomes "05/03/2024". A null input or
     * text that does not parse throws inside the try and yields "".
     */
    fun String?.formatDateWithSlashes(): String {
        return try {
            val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val parsedDate = inputFormat.parse(this)
            parsedDate?.let { outputFormat.format(it) } ?: ""
        } catch (e: Exception) {
            ""
        }
    }




    /**
     * Sets the label and clickability only. Background and enabled state are left as they were.
     */
    private fun setBackgroundFreeTrail() = with(binding) {
        btnSubscription.text = getString(R.string.subscribe)
        btnSubscription.isClickable = true
    }

    /**
     * BaseFragment hook. It inflates with the fragment's layoutInflater, stores the result in
     * binding and returns it.
     */
    override fun getContentView(): ViewBinding {
        binding = ActivitySubscriptionBinding.inflate(layoutInflater)
        return binding
    }


    /**
     * Returns the lateinit viewModel, so calling it before init() has run throws
     * UninitializedPropertyAccessException.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Marks the active plan from the product id. The main button is first set to a disabled,
     * light-purple Subscribed state shared by every case. The when then handles the tiers. Shimmer
     * re-enables all cards and highlights the shimmer card. Shinning disables only the shimmer
     * card and star and highlights the shinning card. Galaxy disables the shimmer and shinning
     * cards and stars and highlights the galaxy card. An unknown id gets only the shared button
     * state.
     */
    private fun responseSub(
        response: SubscriptionDetailsResponseModel
    ) = with(binding) {
        // Stored so that a later tap on the same plan in selectPlan keeps the button in its
        // Subscribed state.
        mSubscriptiontype = response.data.product_id.toString()
        binding.textExpireDate.text =
            getString(R.string.sub_expire_on_date, response.data.expiry_date_without_time.formatDateWithSlashes())
        textExpireDate.visibility = View.VISIBLE
        val buttonDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_light_purple)
        btnSubscription.background = buttonDrawable
        btnSubscription.text = getString(R.string.subscribed)
        btnSubscription.isClickable = false
        btnSubscription.isEnabled = false

        if (response.data.product_id.toString() == AppConstants.SubscriptionProductId.SHIMMER_STAR_PLAN_ID.value) {
            binding.btnSubscription.text = getString(R.string.subscribed)
            binding.btnSubscription.isEnabled = false
            binding.btnSubscription.isClickable = false
            setBackgroundMOnthly()
        }
        when (response.data.product_id.toString()) {
            AppConstants.SubscriptionProductId.SHIMMER_STAR_PLAN_ID.value -> {
                binding.btnSubscription.text = getString(R.string.subscribed)
                binding.btnSubscription.isEnabled = false
                setButtonsEnabled()
                binding.btnSubscription.isClickable = false
                binding.btnSubscription.background = buttonDrawable
                setBackgroundMOnthly()
            }

            AppConstants.SubscriptionProductId.SHINNING_STAR_PLAN_ID.value -> {
                binding.btnSubscription.text = getString(R.string.subscribed)
                binding.btnSubscription.isEnabled = false
                setButtonsEnabled()
                binding.shimmerStarCard.isClickable = false
                binding.shimmerStarCard.isEnabled = false
                binding.shimmerStar.isClickable = false
                binding.shimmerStar.isEnabled = false
                binding.btnSubscription.isClickable = false
                binding.btnSubscription.background = buttonDrawable

                binding.shimmerActive.visibilityGone()

                shinningStarCard.strokeColor =
                    ContextCompat.getColor(requireContext(), R.color.primary_color)
                binding.shinningActive.visibilityVisible()
            }

            AppConstants.SubscriptionProductId.GALAXY_STAR_PLAN_ID.value -> {
                Log.d("SubscriptionFragment", "galaxy star Selected")

                binding.btnSubscription.text = getString(R.string.subscribed)
                binding.btnSubscription.isEnabled = false
                binding.btnSubscription.isClickable = false
                disableButtons()
                binding.btnSubscription.background = buttonDrawable

                binding.shinningActive.visibilityGone()
                binding.shimmerActive.visibilityGone()
                galaxyStarCard.strokeColor =
                    ContextCompat.getColor(requireContext(), R.color.primary_color)
                binding.galaxyActive.visibilityVisible()
            }

        }
    }

    /**
     * Disables the shimmer and shinning cards and stars. The galaxy views are left as they are.
     */
    private fun disableButtons() {
        binding.shimmerStarCard.isClickable = false
        binding.shimmerStarCard.isEnabled = false
        binding.shinningStarCard.isEnabled = false
        binding.shinningStarCard.isClickable = false
        binding.shimmerStar.isClickable = false
        binding.shimmerStar.isEnabled = false
        binding.shinningStar.isEnabled = false
        binding.shinningStar.isEnabled = false
    }

    /**
     * Re-enables all six plan views, undoing any disabling left from an earlier details response.
     */
    private fun setButtonsEnabled() {
        binding.shimmerStarCard.isClickable = true
        binding.shimmerStar.isClickable = true
        binding.shimmerStarCard.isEnabled = true
        binding.shimmerStar.isEnabled = true

        binding.shinningStarCard.isClickable = true
        binding.shinningStar.isClickable = true
        binding.shinningStarCard.isEnabled = true
        binding.shinningStar.isEnabled = true

        binding.galaxyStarCard.isClickable = true
        binding.galaxyStar.isClickable = true
        binding.galaxyStarCard.isEnabled = true
        binding.galaxyStar.isEnabled = true

    }


    /**
     * Draws the active outline and badge on the shimmer card.
     */
    private fun setBackgroundMOnthly() = with(binding) {
        shimmerStarCard.strokeColor = ContextCompat.getColor(requireContext(), R.color.primary_color)
        shimmerActive.visibilityVisible()
    }


    /**
     * Requires the host activity to be SeekerMainActivity, because the toolbar call uses a plain
     * cast.
     */
    override fun onResume() {
        super.onResume()

        (activity as SeekerMainActivity).updateToolbarForFragment(this)
        (activity as? SeekerMainActivity)?.hideBottomNav()

    }

    // --- Billing Methods ---
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Play Billing reports the purchase outcome here. On OK, each purchase that is in the
        // PURCHASED state and not yet acknowledged has its token stored and payload built, and the
        // button is switched to Subscribed. Pending or already acknowledged purchases are only
        // logged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                Log.d("SubscriptionActivity", "Purchase successful: ${purchase.products}")
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    purchaseToken = purchase.purchaseToken
                    handleConsumedPurchasesedSetting(purchase)
                    binding.btnSubscription.text = getString(R.string.subscribed)
                    binding.btnSubscription.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_light_purple)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("SubscriptionActivity", "Purchase canceled by user.")
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Posts to the UI thread so the restore button and the dialog are changed there,
            // whichever thread delivered the result.
            requireActivity().runOnUiThread {
                binding.btnRestore.visibilityVisible()
                showAlreadyOwnedDialog()
            }
        } else {
            // All other response codes, including OK with a null purchase list, are only logged.
            Log.e("SubscriptionActivity", "Purchase failed: ${billingResult.debugMessage}")
        }
    }

    /**
     * purchaseSubscription builds ITEM_ALREADY_OWNED results itself and passes them here, so a
     * blocked purchase shows the same restore button and dialog as a real Play response. ERROR is
     * deliberately left without any action.
     */
    private fun handleBillingResult(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d("BillingFlow", "Billing successful")
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.d("BillingFlow", "User canceled the purchase")
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.d("BillingFlow", "Item already owned")
                requireActivity().runOnUiThread {
                    binding.btnRestore.visibilityVisible()
                    showAlreadyOwnedDialog()
                }
            }

            BillingClient.BillingResponseCode.ERROR -> {
            }

            else -> Log.d("BillingFlow", "Billing response code: ${billingResult.responseCode}")
        }
    }

    /**
     * Closes the billing connection opened by BillingManager.init in onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        BillingManager.endConnection()
    }

    /**
     * Informs the user of an active subscription. The only button just dismisses the dialog.
     */
    private fun showAlreadyOwnedDialog() {
        MaterialAlertDialogBuilder(requireActivity()).setTitle(resources.getString(R.string.app_name))
            .setMessage(resources.getString(R.string.activeSubscription))
            .setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.logo))
            .setPositiveButton(
                resources.getString(R.string.okay)
            ) { dialog, _ -> dialog.dismiss() }.show()
    }


/**
 * Polls BillingManager.productDetailsList every 500 ms for up to 5000 ms, then shows whatever it
 * has on the main thread, possibly an empty list. If the list fills at 1.2 s, the checks at 0.5 s
 * and 1.0 s see it empty and the check at 1.5 s ends the loop.
 */
private fun fetchProductDetails() {
    CoroutineScope(Dispatchers.IO).launch {
        var productDetails = BillingManager.productDetailsList
        val maxWaitTime = 5000L
        val startTime = System.currentTimeMillis()

        while (productDetails.isEmpty() && System.currentTimeMillis() - startTime < maxWaitTime) {
            delay(500L) // 500ms ka wait karein
            productDetails = BillingManager.productDetailsList
        }

        withContext(Dispatchers.Main) {
            displayProductDetails(productDetails)
        }
    }
}



    /**
     * Iterates over a copy made by toList, so later changes to the source list do not affect the
     * loop. The price comes from the first pricing phase of the first offer, and "N/A" is used
     * when that chain yields null.
     */
    internal fun displayProductDetails(productDetailsList: List<ProductDetails>) {
        val copiedList = productDetailsList.toList()
        for (productDetails in copiedList) {

            val priceAmountMicros =
                productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                    ?: "N/A"


            val currency =
                productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
            if (currency != null) {
                subAmountCurrency = currency
            }

            // Each product whose id matches overwrites this.price, so after the loop it holds the
            // last matched product's numeric price.
            val price = priceAmountMicros

            when (productDetails.productId) {

                AppConstants.SubscriptionProductId.SHIMMER_STAR.value -> {
                    binding.planPriceTv.text = "$price" + "\n" + "/Month"
                    // Strips everything but digits and dots: "$4.99" becomes "4.99", and "N/A"
                    // becomes "".
                    this.price = price.replace(Regex("[^\\d.]"), "")
                    Log.d("SubscriptionActivity", "Numeric Price2: ${this.price}")
                }

                AppConstants.SubscriptionProductId.SHINNING_STAR.value -> {
                    binding.shinningPriceTv.text = "$price" + "\n" + "/Month"
                    this.price = price.replace(Regex("[^\\d.]"), "")
                    Log.d("SubscriptionActivity", "Numeric Price4: ${this.price}")
                }

                AppConstants.SubscriptionProductId.GALAXY_STAR.value -> {
                    binding.galaxyPriceTv.text = "$price" + "\n" + "/Year"
                    this.price = price.replace(Regex("[^\\d.]"), "")
                    Log.d("SubscriptionActivity", "Numeric Price5: ${this.price}")
                }

            }
        }
    }

    /**
     * Sends each Play purchase found to the server as a transfer. The callback may arrive off the
     * main thread, so every request is built on the UI thread. The is_subscription_type value is
     * whatever selectPlan last stored, or "" if no plan was tapped, and product_id joins all of
     * the purchase's products with ", ".
     */
    private fun queryCurrentPurchases() {
        BillingManager.queryPurchases { purchases ->
            if (purchases.isNotEmpty()) {
                for (purchase in purchases) {
                    requireActivity().runOnUiThread {
                        val map = HashMap<String, Any>()
                        map["is_subscription_type"] = type
                        map["transaction_id"] = purchase.orderId.toString()
                        map["purchase_token"] = purchase.purchaseToken
                        map["product_id"] = purchase.products.joinToString()

                        map["payment_with"] = "google"
                        map["purchase_type"] = "purchased"


                        // Requires the fragment to be attached, since a null context fails the
                        // non-null assertion.
                        if (context?.checkInternetConnection()!!) {
                            viewModel.transferSubscriptionApi(map)
                        } else {
                            MyUtils.showSnackBar(
                                requireActivity(), getString(R.string.no_internet_connection_available)
                            )
                        }

                    }
                }
            } else {
                Log.d("SubscriptionActivity", "No current purchases found.")
            }
        }
    }

    /**
     * Applies tier rules before launching Play checkout. Active product ids come from the Play
     * purchases. When Play reports none, the server's productIdApi is compared with the *_PLAN_ID
     * constants instead. Example: Play returns nothing, productIdApi equals GALAXY_STAR_PLAN_ID
     * and productId is SHIMMER_STAR, so isOtherSubscription is true and the already-owned path
     * runs. When the client is not ready, this only logs.
     */
    private fun purchaseSubscription(productId: String) {
        if (BillingManager.isBillingClientReady()) {
            BillingManager.queryPurchases { purchases ->

                val activeProductIds = purchases.flatMap { it.skus }.toSet()

                val alreadyOwnsGalaxy = if (activeProductIds.isNotEmpty()) {
                    activeProductIds.contains(AppConstants.SubscriptionProductId.GALAXY_STAR.value)
                } else {
                    productIdApi == AppConstants.SubscriptionProductId.GALAXY_STAR_PLAN_ID.value
                }

                val isOtherSubscription =
                    productId == AppConstants.SubscriptionProductId.SHINNING_STAR.value || productId == AppConstants.SubscriptionProductId.SHIMMER_STAR.value


                val alreadyOwnsShinning = if (activeProductIds.isNotEmpty()) {
                    activeProductIds.contains(AppConstants.SubscriptionProductId.SHINNING_STAR.value)
                } else {
                    productIdApi == AppConstants.SubscriptionProductId.SHINNING_STAR_PLAN_ID.value
                }

                val isShimmerSubscription =
                    productId == AppConstants.SubscriptionProductId.SHIMMER_STAR.value

                // An active shinning subscription blocks buying shimmer. return@queryPurchases
                // leaves only the callback lambda.
                if (alreadyOwnsShinning && isShimmerSubscription) {
                    Log.d("BillingFlow", "Already Own $productId")
                    handleBillingResult(
                        BillingResult.newBuilder()
                            .setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build()
                    )
                    return@queryPurchases
                }

                // An active galaxy subscription blocks buying either of the other two plans.
                if (alreadyOwnsGalaxy && isOtherSubscription) {
                    Log.d("BillingFlow", "Cannot purchase $productId while Galaxy Star is active")
                    handleBillingResult(
                        BillingResult.newBuilder()
                            .setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build()
                    )
                    return@queryPurchases
                }


                // Buying the same product again is also treated as already owned. Only a product
                // that passes all three checks opens the billing flow.
                if (activeProductIds.contains(productId)) {
                    Log.d("BillingFlow", "Subscription already owned")
                    handleBillingResult(
                        BillingResult.newBuilder()
                            .setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build()
                    )
                } else {
                    BillingManager.launchBillingFlow(requireActivity(), productId)
                }
            }
        } else {
            Log.e("SubscriptionActivity", "BillingClient is not ready.")
        }
    }

    /**
     * Builds the purchase payload. product_id is the plan chosen in selectPlan, or the purchase's
     * first product when none was chosen. amount and local_amount both carry price, and the
     * currency comes from displayProductDetails. The object is then encoded as an application/json
     * request body.
     */
    private fun handleConsumedPurchasesedSetting(purchase: Purchase) {
        val jsonObject = JSONObject().apply {
            put("is_subscription_type", type)
            put("amount", price)
            put("purchase_token", purchase.purchaseToken)
            if (plan.isEmpty()) {
                put("product_id", purchase.products.firstOrNull() ?: "")
            } else {
                put("product_id", plan)
            }
            put("payment_with", "google")
            put("purchase_type", "purchased")
            put("local_amount", price)
            put("local_currency", subAmountCurrency)

        }
        jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
    }

    override fun onClick(v: View?) {

        // A null view returns at once. Each plan card and its star select the same plan.
        when (v?.id ?: return) {


            R.id.shimmerStar, R.id.shimmerStarCard -> selectPlan(
                AppConstants.SubscriptionProductId.SHIMMER_STAR_PLAN_ID.value, AppConstants.SubscriptionProductId.SHIMMER_STAR.value, binding.shimmerStarCard
            )


            R.id.shinningStar, R.id.shinningStarCard -> selectPlan(
                AppConstants.SubscriptionProductId.SHINNING_STAR_PLAN_ID.value,
                AppConstants.SubscriptionProductId.SHINNING_STAR.value,
                binding.shinningStarCard
            )


            R.id.galaxyStar, R.id.galaxyStarCard -> selectPlan(
                AppConstants.SubscriptionProductId.GALAXY_STAR_PLAN_ID.value,
                AppConstants.SubscriptionProductId.GALAXY_STAR.value,
                binding.galaxyStarCard
            )



            // Server purchase path: plan_id is the SubscriptionProductId value stored by
            // selectPlan, and promo_code is added only when set. buySubscriptionLiveData then
            // decides between a direct update and a checkout page.
            R.id.btnSubscription -> {
                if (selectedPlanId != null) {
                    val map = HashMap<String, Any>()
                    map["plan_id"] = selectedPlanId!!
                    map["purchase_type"] = "purchased"
                    if (promoCode.isNotEmpty()) {
                        map["promo_code"] = promoCode
                    }
                    viewModel.buySubscription(map)
                } else {
                    MyUtils.showSnackBar(
                        requireActivity(), getString(R.string.please_select_a_plan_to_subscribe)
                    )
                }
            }

            // The current button label picks the action. A label equal to "Apply" (ignoring case)
            // sends the trimmed code. Any other label clears the field, which makes the
            // TextWatcher reset the button and remove the saved code. This works only while
            // R.string.apply renders as "Apply".
            R.id.tvApplyButton -> {
                Log.d("SubscriptionActivity", "etPromoCode: ${binding.etPromoCode.text}")
                if (binding.etPromoCode.text.toString().trim().isNotEmpty()) {
                    if (binding.tvApplyButton.text.toString().equals("Apply", ignoreCase = true)) {
                        promoCode = binding.etPromoCode.text.toString().trim()
                        val map = HashMap<String, Any>()
                        map["promo_code"] = promoCode
                        viewModel.applyPromoCode(map)
                    } else {
                        binding.etPromoCode.text?.clear()
                        promoCode = ""
                    }
                } else {
                    MyUtils.showSnackBar(
                        requireActivity(), getString(R.string.please_enter_promo_code)
                    )
                }

            }


            // Restore re-sends the Play purchases to the server through queryCurrentPurchases.
            R.id.btnRestore -> queryCurrentPurchases()

            // Asks for confirmation first. The yes action sends the cancel request only when a
            // transaction id is known, and the no action does nothing.
            R.id.btnCancleSubscription -> {
                MyUtils.eventDialog(requireActivity(),
                    getString(R.string.are_you_sure_cancel_subscription),
                    getString(R.string.app_name),
                    getString(R.string.yes_s),
                    getString(R.string.no_s),
                    false,
                    {
                        if (!mainTransactionId.isNullOrEmpty()) {
                            val map = HashMap<String, Any>()
                            map["subscription_id"] = mainTransactionId
                            viewModel.cancelSubscription(map)
                        }

                    },
                    { })

            }


        }
    }

    /**
     * Records the plan choice. The button shows Subscribed and is made non-clickable when the
     * tapped plan is the active one, and shows Subscribe otherwise. type, price and plan are set
     * from the matching plan. All card outlines are then reset and only the tapped card is
     * outlined.
     */
    private fun selectPlan(planId: String, planName: String, selectedView: MaterialCardView) {
        selectedPlanId = planName
        if (mSubscriptiontype == planId) {
            binding.btnSubscription.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_light_purple)
            binding.btnSubscription.text = getString(R.string.subscribed)
            binding.btnSubscription.isClickable = false
            binding.btnSubscription.isEnabled = false
        } else {

            binding.btnSubscription.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.purple_background)
            binding.btnSubscription.text = getString(R.string.subscribe)
            binding.btnSubscription.isClickable = true
            binding.btnSubscription.isEnabled = true
        }

        // A planId matching none of the three constants leaves type, price and plan at their
        // previous values.
        if (planId == AppConstants.SubscriptionProductId.SHIMMER_STAR_PLAN_ID.value) {
            type = AppConstants.SubscriptionProductId.SHIMMER_STAR.value
            price = shimmerPrice
            plan = AppConstants.SubscriptionProductId.SHIMMER_STAR.value
        } else if (planId == AppConstants.SubscriptionProductId.SHINNING_STAR_PLAN_ID.value) {
            type = AppConstants.SubscriptionProductId.SHINNING_STAR.value
            price = shinningPrice
            plan = AppConstants.SubscriptionProductId.SHINNING_STAR.value
        } else if (planId == AppConstants.SubscriptionProductId.GALAXY_STAR_PLAN_ID.value) {
            type = AppConstants.SubscriptionProductId.GALAXY_STAR.value
            price = galaxyPrice
            Log.d("SubscriptionActivity", "galaxyPrice: $price")
            plan = AppConstants.SubscriptionProductId.GALAXY_STAR.value
        }

        resetPlanSelection()
        selectedView.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.primary_color))
        // Runs in both branches, so the button ends enabled. In the Subscribed case it stays
        // non-clickable because of the isClickable false set above.
        binding.btnSubscription.isEnabled = true
    }

    /**
     * Whitens all three outlines, including the active-plan outline drawn by responseSub, before
     * the chosen card is outlined again.
     */
    private fun resetPlanSelection() {
        binding.shimmerStarCard.setStrokeColor(Color.WHITE)
        binding.shinningStarCard.setStrokeColor(Color.WHITE)
        binding.galaxyStarCard.setStrokeColor(Color.WHITE)
    }


}
