/*
 * Builds or edits a digital storefront: a logo, the name font and colors, a business description,
 * social links, a price range and a gallery of images and videos. A tap on uploadLogoCL or
 * uploadMediaCL stores the target in selectedButton, asks for permissions and opens MediaDialog.
 * The dialog's camera and gallery callbacks start activity-result launchers. Their photos go
 * through the cropper and then either to the single-file logo upload or into selectedMedia, which
 * MediaListAdapter displays. Submitting validates the form, uploads only items not yet on the
 * server and saves the store through seekerViewModel with the links in mFinalS3ModelList. With
 * EXTRA_FLAG "Option" the existing store is fetched first and prefilled.
 */
package com.garvanix.view.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.garvanix.R
import com.garvanix.base.CommonMethods
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.PermissionHelperFrag
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.TaskStatus
import com.garvanix.base.utils.applyFontToEditText
import com.garvanix.base.utils.compressImage
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.getRealPathFromUri
import com.garvanix.base.utils.glideLoader
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.openGallery
import com.garvanix.base.utils.showAlertDialog
import com.garvanix.base.utils.showFontArrayDropdown
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.showStringArrayDropdown
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.base.utils.ktx.addDecimalLimiter
import com.garvanix.base.utils.ktx.getMultipartBodyFile
import com.garvanix.base.view.MediaDialog
import com.garvanix.base.BaseViewModel
import com.garvanix.databinding.ActivityDigitalStoreBinding
import com.garvanix.model.DigitalData
import com.garvanix.model.MediaItem
import com.garvanix.model.S3JsonModel
import com.garvanix.view.activities.FullVideoImageActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.adapter.MediaListAdapter
import com.garvanix.viewModel.AuthViewModel
import com.garvanix.viewModel.SeekerViewModel
import unnamed.MyUtils
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import org.json.JSONArray
import java.io.File

/**
 * Runs as a fragment: it inflates its layout in onCreateView and reads requireActivity and
 * viewLifecycleOwner. It is the click listener for its own views and implements the permission and
 * MediaDialog listener callbacks below.
 */
@AndroidEntryPoint
class DigitalStoreActivity : Hilt_DigitalStoreActivity(), View.OnClickListener,
    PermissionHelperFrag.PermissionListener, MediaDialog.MediaDialogListener{
    /**
     * Assigned by both onCreateView and getContentView; every other method reads whichever
     * inflation ran last.
     */
    lateinit var binding: ActivityDigitalStoreBinding
    /**
     * Target file for the full-size logo photo, created in onTakePhoto just before the camera
     * starts; resultLauncherCamera dereferences it with !!, so that launcher must only be started
     * from there.
     */
    private var mImageFile: File? = null

    /**
     * Path of the logo image after the camera or gallery processing, before cropping.
     */
    private var imagePath: String? = null
    /**
     * Same path wrapped as a File, which is what startCropActivity receives.
     */
    var file: File? = null
    private var mediaDialog: MediaDialog? = null
    /**
     * Created together with the fragment; initialise asks it for the camera and media-read
     * permissions.
     */
    private var permissionHelper: PermissionHelperFrag? = PermissionHelperFrag(this, this, true)
    /**
     * Keeps its value until the next upload tap. cropImage sends 1 to the logo upload and any
     * other value, including the initial 0, to the media list; onTakePhoto and onChooseFromGallery
     * do nothing for 0.
     */
    private var selectedButton = 0 // 1 for logo, 2 for Media

    /**
     * Built in setUploadAdapter during onViewCreated; prefillData and handleMediaAddition call
     * notify on it, so neither may run before that.
     */
    lateinit var uploadAdapter: MediaListAdapter
    /**
     * Defaults give black text on a white background; they are sent as text_color_code and
     * bg_color_code, and prefillData replaces them with the server's codes or "".
     */
    var selectedFontColor = "#000000"
    var selectedBgColor = "#FFFFFF"
    /**
     * Loaded from SharedPref in initUI. 0 means no store exists yet, so the save omits
     * digital_store_id and a successful save stores the new id. Any other value turns the save
     * into an update that navigates back.
     */
    private var digitalStoreId:Int=0
    /**
     * Set by initUI, so the bottom-bar calls in onViewCreated, onResume and onDestroyView read the
     * right value only after initUI has run.
     */
    private var isSignUp: Boolean = false
    /**
     * The same list object is handed to MediaListAdapter, so every change must be followed by a
     * notify call. Server items carry isFromS3 and a mediaId; locally picked items hold a file
     * path.
     */
    val selectedMedia = mutableListOf<MediaItem>() // To store images or videos selected
    /**
     * Passed as maxItems to the video picker.
     */
    val MAX_VIDEOS = 6 // Maximum number of videos that can be picked at once
    private  var adapterPos:Int=-1
    /**
     * Read once when the fragment is constructed; !! throws if the SharedPref instance or the
     * stored value is null.
     */
    private var plan = SharedPref.getInstance()?.getString(AppConstants.PrefConstants.SUBS_PLAN.value)!!
    /**
     * Example: plan "1" or "-1" gives 3; "2" gives 15, and so does an empty plan.
     * pickImageLauncher is registered with this value, so the picker's maxItems stays as computed
     * at construction.
     */
    var MAX_IMAGES = if(plan.isNotEmpty()){
        when(plan){
            "1","-1"->{
                3
            }
            else->{
                15
            }
        }

    }else{
        15
    }
    /**
     * Handles the S3 uploads and is the model returned by createViewModel.
     */
    val viewModel: AuthViewModel by viewModels()
    /**
     * Handles fetching, saving and deleting store data.
     */
    val seekerViewModel: SeekerViewModel by viewModels()
    /**
     * Local path of the last cropped logo; the imageIV click prefers it over logoUrl.
     */
    private var imageUrl=""
    /**
     * True when logoUrl is the server's existing logo, so addUpdateDigitalStore leaves "logo" out;
     * setUpImageUpload resets it for a new local logo.
     */
    var isFromS3=false
    /**
     * The imageIV full view opens only when this is non-empty.
     */
    var logoUrl: String?=null
    /**
     * Output location for recordVideoLauncher, created right before each recording is launched.
     */
    var videoUri: Uri? = null

    // Launcher for recording a video with the camera
    private val recordVideoLauncher =
        registerForActivityResult(ActivityResultContracts.CaptureVideo()) { result ->
            if (result && videoUri != null) {
                // RecordedVideoProcessor checks the length and the video limit, and hides the
                // loader on every path.
                showLoader(requireActivity())
                // The processor runs on the IO dispatcher in the fragment's lifecycleScope, not
                // the view's.
                lifecycleScope.launch(Dispatchers.IO) { RecordedVideoProcessor(this@DigitalStoreActivity).run() }

            }else{
                // Reached on a cancelled or failed recording, or when videoUri is null.
                MyUtils.showSnackBar(requireActivity(), getString(R.string.failed_to_record_video))
            }
        }
    /**
     * TakePicturePreview returns a small preview bitmap, or null on cancel; a null result does
     * nothing and no loader is shown.
     */
    private val capturePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            bitmap?.let {
                showLoader(requireActivity())
                lifecycleScope.launch(Dispatchers.IO) {
                    // The bitmap is written to a file off the main thread; the crop launch then
                    // switches back to Main because it is UI work.
                    val photoFile = MyUtils.createFileFromBitMap(it)
                    withContext(Dispatchers.Main) {
                        if (photoFile != null) {
                            // The loader stays up during cropping; cropImage hides it on the media
                            // path and on failure.
                            startCropActivity(photoFile)
                        } else {
                            hideLoader(requireActivity())
                        }
                    }
                }
            }

        }
    // Register image picker launcher for gallery
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItems = MAX_IMAGES)) { uris ->
            if (uris.isNotEmpty()) {
                showLoader(requireActivity())
                lifecycleScope.launch(Dispatchers.IO) {
                    // Each picked content uri is resolved to a file path on IO; uris that cannot
                    // be resolved are dropped by mapNotNull without a message.
                    val imagePaths = uris.mapNotNull { getRealPathFromUri(requireContext(), it)?.absolutePath }
                    withContext(Dispatchers.Main) {
                        var limitReached = false
                        // The image count is recomputed for every path because handleMediaAddition
                        // grows the list. Example: with MAX_IMAGES 3, 2 images held and 3 picked,
                        // the first is added, the other two are skipped and one snackbar is shown.
                        imagePaths.forEach { path ->
                            val imageCount =
                                selectedMedia.count { it.type == AppConstants.MediaType.IMAGE_ALL }
                            if (imageCount >= MAX_IMAGES) {
                                limitReached = true
                            } else {
                                handleMediaAddition(path, AppConstants.MediaType.IMAGE_ALL)
                            }
                        }
                        if (limitReached) {
                            MyUtils.showSnackBar(
                                requireActivity(),
                                getString(R.string.you_can_only_upload_up_to_images, "$MAX_IMAGES")
                            )
                        }
                        hideLoader(requireActivity())
                    }
                }

            }
        }

    // Register video picker launcher for gallery
    private val pickVideoLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItems = MAX_VIDEOS)) { uris ->
            if (uris.isNotEmpty()) {
                // PickedVideoProcessor checks each video's length and the video limit.
                showLoader(requireActivity())
                // The processor receives the picked uris.
                lifecycleScope.launch(Dispatchers.IO) { PickedVideoProcessor(this@DigitalStoreActivity, uris).run() }

            }
        }

    /**
     * Logo camera path: the camera app writes the full photo into mImageFile through EXTRA_OUTPUT.
     * The code decodes it, corrects its orientation, resizes it to 400 by 400, rewrites it as a
     * new file and crops it. Any null along this chain throws inside the try.
     */
    private val resultLauncherCamera = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The media dialog is closed whatever the decode outcome.
            mediaDialog?.dismiss()
            try {
                val selectedImgBitmap = BitmapFactory.decodeFile(mImageFile!!.path)
                val matrix = CommonMethods.changeImageOrientation(mImageFile!!.path, selectedImgBitmap!!)
                val scaledBitmap = CommonMethods.getResizedBitmap(matrix!!, 400, 400)
                val photoFile = CommonMethods.createFileFromBitMap(scaledBitmap!!)
                imagePath = photoFile!!.path
                file = File(imagePath!!)
                startCropActivity(file!!)
            } catch (e: Exception) {
                // The failure is only logged and no crop starts; this path never showed a loader,
                // so there is none to hide.
                e.localizedMessage?.let { Log.e("errorPrint", it) }
            }
        }
    }
    /**
     * Shared by the capture, camera-logo and gallery-logo paths; the crop result arrives in
     * cropImage.
     */
    fun startCropActivity(photoFile: File) {
        val uri = photoFile.toUri()
        cropImage.launch(CropImageContractOptions(uri, CropImageOptions()).apply {
            cropImageOptions.guidelines = CropImageView.Guidelines.ON
        })
    }
   /**
    * On success the cropped file is decoded and written out again as a new file; the !! on file
    * throws if that write returns null. selectedButton then decides the destination, logo or media
    * list.
    */
   private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val bitmap = BitmapFactory.decodeFile(result.getUriFilePath(requireContext()))

            val file = MyUtils.createFileFromBitMap(bitmap)
            when (selectedButton) {
                1 -> {
                    // The logo branch does not hide the loader here.
                    setUpImageUpload(file!!.path)
                }

                else -> {
                    Log.e("capturePhotoLauncher", file!!.path)
                    val imageMediaItem =
                        selectedMedia.count { it.type == AppConstants.MediaType.IMAGE_ALL }
                    // The photo is refused when it would exceed MAX_IMAGES; the snackbar reports
                    // the limit.
                    if (imageMediaItem >= MAX_IMAGES) {
                        MyUtils.showSnackBar(
                            requireActivity(),
                            getString(R.string.you_can_only_upload_up_to_images, "$MAX_IMAGES")
                        )
                    } else {
                        handleMediaAddition(file.path, AppConstants.MediaType.IMAGE_ALL)
                    }
                    // Hides the loader shown by capturePhotoLauncher, whether or not the image was
                    // added.
                    hideLoader(requireActivity())
                }
            }

        } else {
            // A failed or cancelled crop is logged and the loader is hidden here.
            val exception = result.error
            // A failed or cancelled crop does not touch selectedMedia or the logo.
            Log.e("exception", exception?.message.toString())
            hideLoader(requireActivity())
        }
    }

    // Gallery picker for the logo image
    private var resultLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        mediaDialog?.dismiss()
        // The picked uri is resolved and compressed before cropping; any exception ends the flow
        // inside the catch, so no crop starts and nothing is shown.
        try {
            val realPathFromUri = getRealPathFromUri(requireContext(), uri)
            imagePath = compressImage(realPathFromUri?.absolutePath).toString()
            Log.e("imagePath", imagePath.toString())
            file = File(imagePath!!)
            startCropActivity(file!!)
        } catch (e: Exception) {
        }
    }

    /**
     * Inflates the layout into binding and returns its root as the fragment view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ActivityDigitalStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * For plans "1" and "-1" the font and color fields are disabled, so their dropdowns cannot be
     * opened from them. After that, the media dialog is created, clicks are wired, the adapter is
     * built and the form is initialised.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("subsPlan", plan)
        if(plan.isNotEmpty()){
            when(plan){
                "1","-1"->{
                    binding.backgroundColorTv.isEnabled=false
                    binding.etName.isEnabled=false
                    binding.fontColorTv.isEnabled=false
                }

            }

        }
        // Initialize camera dialog
        mediaDialog = MediaDialog(requireActivity(), this, true)
        registerClicks()
        // Must precede initUI, because edit mode leads to prefillData, which notifies
        // uploadAdapter.
        setUploadAdapter()
        editTextTwoDecimal()
        initUI()
        // Relies on isSignUp set by initUI on the line above. Outside signup the host is cast to
        // SeekerMainActivity without a check.
        if(!isSignUp) (activity as SeekerMainActivity).hideBottomBarOnKeyboardOpen(view)
        // These observers use viewLifecycleOwner, so they go away with the view and are added
        // again on the next onViewCreated.
        observeViewModel()
        addImageObservers()

    }

    /**
     * etCity and etState are the fields sent as start_price_range and end_price_range and filled
     * from the store's price range.
     */
    private fun editTextTwoDecimal() {
        // Limit the city and state fields to two decimal places
        binding.etCity.addDecimalLimiter(2)
        binding.etState.addDecimalLimiter(2)
    }

    /**
     * The !! throws if SharedPref is unavailable. EXTRA_FLAG "Option" enters edit mode: toolbar
     * and badge shown, title and button text changed, store fetched. Any other value, including
     * none, sets the default font "Gill Sans" and hides the toolbar.
     */
    private fun initUI() {
        digitalStoreId = SharedPref.getInstance()?.getInt(AppConstants.PrefConstants.DIGITAL_STORE_ID.value)!!
        val extraFlag = arguments?.getString("EXTRA_FLAG")
        val extraFlagCondition = arguments?.getString("EXTRA_FLAG")
        // Example: no EXTRA_FLAG or "" gives signup mode; "Option" or any other non-empty flag
        // does not, though only "Option" loads the store.
        isSignUp = extraFlagCondition.isNullOrEmpty()
        if (extraFlag == "Option") {
            binding.toolbar.mainCL.visibilityVisible()
            binding.toolbar.btnFav.visibilityGone()
            setNotificationBadgeCount(SharedPref.getInstance()?.getInt("badge_count")!!)
            binding.toolbar.titleTV.text = getString(R.string.edit_store_front_setup)
            binding.btSignup.text=getString(R.string.update)
            getDigitalStore()
        } else {
            // Set default font
            setFontToET("Gill Sans")
            binding.toolbar.mainCL.visibilityGone()
        }

    }

    /**
     * The count is saved back to SharedPref; 0 hides the green dot and any other value, negative
     * included, shows it.
     */
    fun setNotificationBadgeCount(badge:Int) {
        SharedPref.getInstance()?.putInt("badge_count",badge)
        if (badge == 0) {
            binding.toolbar.dotGreenNoty?.let { it.visibilityGone() }
        } else {
            binding.toolbar.dotGreenNoty?.let { it.visibilityVisible() }
        }
    }

    /**
     * Applies a font by display name to etName using the name-to-file map from getFontMapping.
     */
    fun setFontToET(fontName: String) {
        applyFontToEditText(requireActivity(),binding.etName,fontName,getFontMapping())
    }


    /**
     * Outside signup the bottom nav is hidden here and shown again in onDestroyView, so the two
     * stay paired.
     */
    override fun onResume() {
        super.onResume()
        (activity as? SeekerMainActivity)?.updateToolbarForFragment(this, null, !isSignUp)
        if(!isSignUp){
            if (activity is SeekerMainActivity) {
                (activity as SeekerMainActivity).hideBottomNav()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        if(!isSignUp) {
            if (activity is SeekerMainActivity) {
                (activity as SeekerMainActivity).showBottomNav()
            }
        }
    }

    /**
     * Each result handler hides the loader first. A successful save with digitalStoreId 0 stores
     * the returned id (!! throws if it is missing), marks the user logged in and restarts
     * SeekerMainActivity. Otherwise it navigates up.
     */
    private fun observeViewModel() {
        seekerViewModel.uiLiveEvent.observe(viewLifecycleOwner) { onLiveEvent(it) }
        seekerViewModel.addUpdateDigitalStore.observe(viewLifecycleOwner) { resource ->
            hideLoader(requireActivity())
            if (resource.success) {
                if(digitalStoreId==0){
                    SharedPref.getInstance()?.putInt(AppConstants.PrefConstants.DIGITAL_STORE_ID.value,resource.data?.id!!)
                    SharedPref.getInstance()?.putBoolean(AppConstants.PrefConstants.IS_LOGIN.value,true)
                    navigateToDetailsScreen()
                }else{
                    findNavController().navigateUp()
                }

            } else {
                MyUtils.showSnackBar(requireActivity(), resource.message.toString())
            }
        }
        seekerViewModel.getDigitalStoreModel.observe(viewLifecycleOwner) { resource ->
            hideLoader(requireActivity())
            if (resource.success) {
                // The !! throws if a successful fetch carries no data.
                prefillData(resource.data!!)
            } else {
                MyUtils.showSnackBar(requireActivity(), resource.message.toString())
            }
        }
        seekerViewModel.deleteStoreImages.observe(viewLifecycleOwner) { resource ->
            hideLoader(requireActivity())
            if (resource.success) {
                // Removes the row at adapterPos, which the adapter callback set when the row was
                // tapped; a failed delete only hides the loader.
                removeImageFromAdapter(adapterPos)
            }
        }
    }

    /**
     * colorMap only knows White and Black. For any other choice the label changes but
     * selectedBgColor keeps its previous code.
     */
    private fun showBgColorPopUp() {
        hideKeyboard()
        val colorMap = mapOf(
            "White" to "#FFFFFF",
            "Black" to "#000000"
        )
        val fontMap = mutableListOf("#FFFFFF",
            "#000000",
            "#FF0000",
            "#D3D3D3",
            "#00FF00",
            "#40E0D0", "#FFC0CB", "#FFFF00", "#FFA500")
        // The dropdown opens 100 ms after hideKeyboard is requested.
        lifecycleScope.launch {
            delay(100)
            showStringArrayDropdown(requireActivity(), binding.backgroundColorTv, R.array.background_color) { selectedColor ->
                selectedBgColor = colorMap[selectedColor] ?: selectedBgColor
                binding.backgroundColorTv.setText(selectedColor)
                // Keep the text readable on the new background
                if (selectedFontColor == selectedBgColor) {
                    // Example: background set to Black while the font is #000000; the first
                    // fontMap entry that differs is #FFFFFF, so the font becomes White.
                    selectedFontColor = fontMap.firstOrNull { it != selectedBgColor } ?: selectedFontColor
                    binding.fontColorTv.setText(getFontColorName(selectedFontColor))
                }
            }
        }
    }

    /**
     * Reverse of the font color map in showFontColorPopUp; any unknown code is labelled "Black".
     */
    fun getFontColorName(colorHex: String): String {
        return when (colorHex) {
            "#FFFFFF" -> "White"
            "#000000" -> "Black"
            "#FF0000" -> "Red"
            "#D3D3D3" -> "Light Grey"
            "#00FF00" -> "Bright Green"
            "#40E0D0" -> "Turquoise Blue"
            "#FFC0CB" -> "Pink"
            "#FFFF00" -> "Yellow"
            "#FFA500" -> "Orange"
            else -> "Black" // Color not found in the map
        }
    }
    /**
     * Maps the chosen name to its code. Unlike the background picker, it does not check for a
     * clash, so text may end up the same color as the background.
     */
    private fun showFontColorPopUp() {
        hideKeyboard()
        val colorMap = mapOf(
            "White" to "#FFFFFF",
            "Black" to "#000000",
            "Red" to "#FF0000",
            "Light Grey" to "#D3D3D3",
            "Bright Green" to "#00FF00",
            "Turquoise Blue" to "#40E0D0",
            "Pink" to "#FFC0CB",
            "Yellow" to "#FFFF00",
            "Orange" to "#FFA500"
        )
        lifecycleScope.launch {
            delay(100)
            showStringArrayDropdown(requireActivity(), binding.fontColorTv, R.array.font_color) { selectedColor ->
                selectedFontColor = colorMap[selectedColor] ?: selectedFontColor
                binding.fontColorTv.setText(selectedColor)
            }
        }
    }

    /**
     * Display name to font file; both setFontToET and the font dropdown receive this map.
     */
    private fun getFontMapping(): Map<String, String> {
        return mapOf(
            "Gill Sans" to "gill_sans_medium.ttf",
            "Roboto" to "roboto_medium.ttf",
            "Poppins" to "poppins_medium.ttf",
            "Eb Garamond" to "ebgaramond_medium.ttf",
            "Montserrat" to "montserrat_medium.ttf"
        )
    }

    /**
     * etName shows the chosen font's name written in that font, and that text is what the save
     * sends as "font".
     */
    private fun showTextPopUp() {
        hideKeyboard()
        lifecycleScope.launch {
            delay(100)
            showFontArrayDropdown(requireActivity(), binding.etName, R.array.font_names, {
                setFontToET(it!!)
            }, getFontMapping())
        }
    }


    /**
     * Deletes a server-stored item by its id; the row leaves the list only when deleteStoreImages
     * reports success.
     */
    fun deleteStoreImages(imageId: Int) {
        showLoader(requireActivity())
        val map = HashMap<String, Any>()
        map["digital_store_image_id"] = imageId
        seekerViewModel.deleteDigitalStoreImages(map)
    }

    /**
     * The !! on logoImage and storePhotos throws if the server sends null. isFromS3 is set so that
     * the unchanged logo is not sent again.
     */
    private fun prefillData(data: DigitalData) {
        if(data.logoImage!!.isNotEmpty()){
            glideLoader(requireActivity(), data.logoImage!!, binding.imageIV)
        }
        isFromS3=true
        logoUrl=data.logoImage
        setFontToET(data.font.toString())
        binding.etName.setText(data.font)
        binding.backgroundColorTv.setText(data.bg_color?:"")
        binding.fontColorTv.setText(data.text_color?:"")
        selectedBgColor=data.bg_color_code?:""
        selectedFontColor=data.text_color_code?:""
        binding.etBusiness.setText(data.businessDescription)
        binding.etPassword.setText(data.websiteLink)
        binding.etLastName.setText(data.facebookLink)
        binding.etPhoneNumber.setText(data.instagramLink)
        binding.etPhoneNumber.setText(data.instagramLink)
        binding.etBusinessAdd.setText(data.pinterestLink)
        binding.etCity.setText(data.startPriceRange)
        binding.etState.setText(data.endPriceRange)
        if(data.storePhotos!!.isNotEmpty()){
            // Example: photos typed "image", "gif" and "video" with a null image yield one item;
            // unknown types and missing images are skipped. Kept items are marked isFromS3 with
            // their id.
            val mappedMediaItems = data.storePhotos?.mapNotNull { photo ->
                val type = when (photo?.type) {
                    "image" -> AppConstants.MediaType.IMAGE_ALL
                    "video" -> AppConstants.MediaType.VIDEO
                    else -> return@mapNotNull null
                }
                val uri = photo?.image ?: return@mapNotNull null

                MediaItem(uri, type, isFromS3 = true, mediaId = photo.id)
            } ?: emptyList()
            // Appended to, not replacing, whatever selectedMedia already holds.
            selectedMedia.addAll(mappedMediaItems)
            uploadAdapter.notifyDataSetChanged()
        }

    }

    private fun initialise() {
        // Any collected upload results are cleared each time a new logo or media pick starts.
        mFinalS3ModelList?.clear()
        val requiredPermissions = mutableListOf<String>().apply {
            add(Manifest.permission.CAMERA)
            // Android 13 (TIRAMISU) and above use READ_MEDIA_IMAGES; older versions use
            // READ_EXTERNAL_STORAGE.
            add(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
            )
        }.toTypedArray()

        permissionHelper?.askForPermissions(requiredPermissions)
    }

    /**
     * Every view routes to onClick, which dispatches by view id.
     */
    private fun registerClicks() {
        binding.btSignup.setOnClickListener(this)
        binding.uploadLogoCL.setOnClickListener(this)
        binding.uploadMediaCL.setOnClickListener(this)
        binding.imageIV.setOnClickListener(this)
        binding.etName.setOnClickListener(this)
        binding.fontColorTv.setOnClickListener(this)
        binding.backgroundColorTv.setOnClickListener(this)
        binding.toolbar.imgBack.setOnClickListener(this)
        binding.toolbar.btnNotification.setOnClickListener(this)
    }

    /**
     * Starts a fresh SeekerMainActivity and finishes the current host.
     */
    private fun navigateToDetailsScreen() {
        startActivity(Intent(requireActivity(), SeekerMainActivity::class.java))
        requireActivity().finish()
    }

    /**
     * Inflates a new binding from layoutInflater and also stores it in the binding field.
     */
    override fun getContentView(): ViewBinding {
        binding = ActivityDigitalStoreBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Returns the AuthViewModel, which is also the one used for uploads.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.uploadLogoCL -> {
                selectedButton = 1
                initialise()
            }
            R.id.backgroundColorTv -> showBgColorPopUp()
            R.id.fontColorTv -> showFontColorPopUp()
            R.id.imgBack -> findNavController().navigateUp()
            R.id.btnNotification-> findNavController().navigate(R.id.notificationFragment)
            R.id.etName -> showTextPopUp()
            R.id.uploadMediaCL -> {
                selectedButton = 2
                initialise()
            }
        // Opens the full view only when logoUrl is set, and shows the local imageUrl instead if
        // one exists.
        R.id.imageIV -> {
            if(!logoUrl.isNullOrEmpty()){
                startActivity(Intent(requireActivity(), FullVideoImageActivity::class.java).apply {
                    putExtra(
                        AppConstants.BUNDLE_INTENT_CONSTANT.MEDIA_URL.value,
                        if (imageUrl.isNotEmpty()) imageUrl else logoUrl
                    )
                })
            }
        }
        R.id.bt_signup->{
            // Example: 2 server items and 1 local item give a batch of one; when every item is
            // already on the server, or the list is empty, the store is saved directly.
            if(checkValidation()){
                if (selectedMedia.isNotEmpty()) {
                    val fetchedImagesList = selectedMedia.filter { !it.isFromS3 }
                    if(fetchedImagesList.isNotEmpty()){
                        val list: List<String> = fetchedImagesList.map { it.uri }
                        // Each part in the batch carries its own item's media type.
                        uploadToS3(list, mediaTypes = fetchedImagesList.map { it.type?.value.toString() })
                    }else{
                        addUpdateDigitalStore()
                    }

                } else {
                    addUpdateDigitalStore()
                }
            }
        }
        }

    }
    /**
     * Only SUCCESS reaches the observer objects: logo uploads go to LogoUrlObserver and media
     * uploads to MediaUrlObserver.
     */
    private fun addImageObservers() {
        viewModel.uploadImageStatus.observe(viewLifecycleOwner) { status ->
            handleTaskStatus(status) {
                LogoUrlObserver(this).invoke()
            }
        }
        viewModel.uploadMediaStatus.observe(viewLifecycleOwner) { status ->
            handleTaskStatus(status) {
                MediaUrlObserver(this).invoke()
            }
        }
    }

    /**
     * LOADING shows the loader and SUCCESS hides it before running onSuccess. NONE is ignored.
     * Null or any other status hides the loader, logs and shows a generic error snackbar.
     */
    private fun handleTaskStatus(status: TaskStatus?, onSuccess: () -> Unit) {
        when (status) {
            TaskStatus.LOADING -> showLoader(requireActivity())
            TaskStatus.SUCCESS -> {
                hideLoader(requireActivity())
                onSuccess()
            }

            TaskStatus.NONE -> {
                // Idle state, nothing to do
            }

            else -> {
                hideLoader(requireActivity())
                Log.e("handleTaskStatus", "Unknown or undefined status: $status")
                MyUtils.showSnackBar(requireActivity(), "An unexpected error occurred.")
            }
        }
    }

    /**
     * After the rationale dialog, opens this app's system settings page, identified by a "package"
     * uri, in a new task.
     */
    override fun shouldShowRationaleInfo() {
        showAlertDialog(requireActivity(), getString(R.string.permissions_rationale)) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", requireContext().packageName, null)
            }
            startActivity(intent)
        }
    }

    /**
     * A denial does nothing here.
     */
    override fun isPermissionGranted(isGranted: Boolean) {
        if (isGranted) {
            // Permission granted; show the media source dialog.
            mediaDialog?.show()
        }
    }

    /**
     * Logo photos use the full-resolution camera intent. Media photos use the preview launcher,
     * and videos the recording launcher. Plans "1" and "-1" can only take photos; any other plan,
     * empty included, gets a choice between photo and video.
     */
    override fun onTakePhoto() {
        when(selectedButton){
            1->{
                mediaDialog?.dismiss()
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                mImageFile = CommonMethods.createImageFile(requireContext())
                // The FileProvider authority is the package name plus ".provider"; it must match
                // the provider declared for the app, or getUriForFile throws.
                intent.putExtra(
                    MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                        requireContext(), "${requireContext().packageName}.provider", mImageFile!!
                    )
                )
                resultLauncherCamera.launch(intent)

            }
            2->{
                mediaDialog?.dismiss()
                if(plan.isNotEmpty()){
                    when(plan){
                        "1","-1"->{
                            capturePhotoLauncher.launch(null)
                        }
                        else->{
                            CommonMethods.showMediaPickerDialog(
                                requireContext(),
                                getString(R.string.upload_media),
                                arrayOf(getString(R.string.take_photo), getString(R.string.record_video))
                            ) { position ->
                                when (position) {
                                    0 -> capturePhotoLauncher.launch(null)
                                    1 -> {
                                        // A new output uri is created for every recording before
                                        // the launcher starts.
                                        videoUri = CommonMethods.createMediaFileUri(requireActivity(), "video", "mp4")
                                        recordVideoLauncher.launch(videoUri!!)
                                    }
                                }
                            }
                        }
                    }
                }else{
                    CommonMethods.showMediaPickerDialog(
                        requireContext(),
                        getString(R.string.upload_media),
                        arrayOf(getString(R.string.take_photo), getString(R.string.record_video))
                    ) { position ->
                        when (position) {
                            0 -> capturePhotoLauncher.launch(null)
                            1 -> {
                                videoUri = CommonMethods.createMediaFileUri(requireActivity(), "video", "mp4")
                                recordVideoLauncher.launch(videoUri!!)
                            }
                        }
                    }
                }

            }
        }

    }
    /**
     * Checks run in order and stop at the first failure: font, then description, then the website
     * link, which is checked only when it is not blank. The social links are not validated.
     */
    private fun checkValidation():Boolean{
        if (binding.etName.text.toString().isEmpty()) {
            MyUtils.showSnackBar(requireActivity(), getString(R.string.please_select_a_font))
            return false
        }else if (binding.etBusiness.text.toString().isEmpty()) {
            MyUtils.showSnackBar(requireActivity(), getString(R.string.please_describe_your_business))
            return false
        }else if (binding.etPassword.text.toString().trim().isNotEmpty()) {
            if(!CommonMethods.isValidWebsiteLink(binding.etPassword.text.toString().trim())){
                MyUtils.showSnackBar(requireActivity(), getString(R.string.please_enter_valid_website_link))
                return false
            }
        }
        return true
    }
    private fun formatLink(link: String): String {
        val trimmedLink = link.trim()
        return if (trimmedLink.isNotEmpty() && !trimmedLink.startsWith("https://") && !trimmedLink.startsWith("http://")) {
            "https://$trimmedLink" // Prepend https://
        } else {
            trimmedLink
        }
    }
    /**
     * "logo" is sent only when logoUrl is set and did not come from the server. Color names and
     * codes are both sent. The website goes through formatLink, while the other links are only
     * trimmed. digital_store_id is added only for an existing store.
     */
    fun addUpdateDigitalStore() {
        if (requireContext().checkInternetConnection()) {
            showLoader(requireActivity())
            val map = HashMap<String, Any>()
            logoUrl?.let {
                val logoUrlForMap = if (isFromS3) null else logoUrl
                logoUrlForMap?.let { logo ->
                    map["logo"] = logo
                }
            }
            map["bg_color"]=binding.backgroundColorTv.text.toString().trim()
            map["text_color"]=binding.fontColorTv.text.toString().trim()
            map["bg_color_code"]=selectedBgColor
            map["text_color_code"]=selectedFontColor
            map["font"]=binding.etName.text.toString().trim()
            // Example: two upload results whose image lists are [a] and [b] give the JSON string
            // ["a","b"]; results with a null or empty list add nothing, and no results give "".
            val s3Links = if (!mFinalS3ModelList.isNullOrEmpty()) {
                JSONArray().apply {
                    mFinalS3ModelList?.forEach { model ->
                        model.image?.firstOrNull()?.let { mimage -> put(mimage) }
                    }
                }.toString() // Convert the JSONArray to a string representation
            } else {
                ""
            }
            map["photos"] = s3Links
            map["description"]=binding.etBusiness.text.toString().trim()
            map["website_link"]=formatLink(binding.etPassword.text.toString())
            map["facebook_link"]=binding.etLastName.text.toString().trim()
            map["instagram_link"]=binding.etPhoneNumber.text.toString().trim()
            map["pinterest_link"]=binding.etBusinessAdd.text.toString().trim()
            map["start_price_range"]=binding.etCity.text.toString().trim()
            map["end_price_range"]=binding.etState.text.toString().trim()
            if(digitalStoreId!=0){
                map["digital_store_id"]=digitalStoreId
            }
            seekerViewModel.addUpdateDigitalStore(map)
        } else {
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
        }
    }
    /**
     * Fetches by the id from initUI; the response reaches prefillData through the
     * getDigitalStoreModel observer.
     */
    private fun getDigitalStore() {
        if (requireActivity().checkInternetConnection()) {
            showLoader(requireActivity())
            val map = HashMap<String, Any>()
            map["digital_store_id"] = digitalStoreId
            seekerViewModel.getDigitalStore(map)
        } else {
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
        }
    }

    /**
     * Adds a locally picked item and redraws the whole list.
     */
    fun handleMediaAddition(uri: String, mediaType: AppConstants.MediaType) {
        selectedMedia.add(MediaItem(uri, mediaType))
        uploadAdapter.notifyDataSetChanged()  // Refresh adapter
    }

    /**
     * Shows the cropped logo at once, keeps its path in imageUrl and uploads it as a single file.
     */
    private fun setUpImageUpload(handleImageRequest: Any) {
        isFromS3=false
        imageUrl = handleImageRequest.toString()
        glideLoader(requireContext(), handleImageRequest.toString(), binding.imageIV)
        uploadToS3(listOf(imageUrl), true, listOf(AppConstants.MediaType.IMAGE_ALL.value))
    }
    /**
     * mediaTypes is read by index, so it must be at least as long as filePaths. Empty paths are
     * skipped. Only a single-file request that yields exactly one part uses s3ImageUpload; all
     * media batches, even with one file, use s3MediaUplaod. Offline, the loader is hidden and a
     * snackbar shown.
     */
    private fun uploadToS3(filePaths: List<String>, isSingleFile: Boolean = false, mediaTypes: List<String>) {
        if (requireActivity().checkInternetConnection()) {

            // Prepare the MultipartBody.Part list
            val multiFileBody = mutableListOf<MultipartBody.Part>()
            filePaths.forEachIndexed { index, path ->
                val file = if (path.isNotEmpty()) File(path) else null
                file?.getMultipartBodyFile("files[]", mediaTypes[index])?.let { multiFileBody.add(it) }
            }

            // Stop when no valid file could be prepared
            if (multiFileBody.isEmpty()) {
                Log.e("UploadError", "No valid files to upload.")
                return
            }

            // Decide whether to upload a single file or multiple files
            if (isSingleFile && multiFileBody.size == 1) {
                viewModel.s3ImageUpload(multiFileBody.first())
            } else {
                viewModel.s3MediaUplaod(multiFileBody)
            }
        } else {
            hideLoader(requireActivity())
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
        }
    }
    /**
     * The logo uses the GetContent picker, and its callback closes the dialog. Media follows the
     * plan rule of onTakePhoto: plans "1" and "-1" can pick only images, any other plan chooses
     * between images and videos.
     */
    override fun onChooseFromGallery() {
        when(selectedButton){
            1->{
                openGallery(resultLauncher, "image/*")
            }
            2->{
                mediaDialog?.dismiss()
                if(plan.isNotEmpty()){
                    when(plan){
                        "1","-1"->{
                            pickImageLauncher.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            )
                        }
                        else->{
                            CommonMethods.showMediaPickerDialog(
                                requireContext(),
                                getString(R.string.upload_media),
                                arrayOf(getString(R.string.select_photo), getString(R.string.select_video))
                            ) { position ->
                                when (position) {
                                    0 -> pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                                    1 -> pickVideoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                                }
                            }
                        }
                    }

                }else{
                    CommonMethods.showMediaPickerDialog(
                        requireContext(),
                        getString(R.string.upload_media),
                        arrayOf(getString(R.string.select_photo), getString(R.string.select_video))
                    ) { position ->
                        when (position) {
                            0 -> pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                            1 -> pickVideoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                        }
                    }
                }

            }
        }
    }
    /**
     * addUpdateDigitalStore reads this list, and initialise clears it before each new pick.
     */
    var mFinalS3ModelList: ArrayList<S3JsonModel>? = ArrayList() // Final S3 JSON array
    /**
     * Each callback first records the tapped position in adapterPos. A delete asks for
     * confirmation, naming the item as an image or a video. Server items are deleted through the
     * API, while local items are removed at once.
     */
    private fun setUploadAdapter() {
        uploadAdapter = MediaListAdapter(requireContext(), true, selectedMedia){ position,actionType ->
            adapterPos=position
            when(actionType){
                AppConstants.ADAPTER_CLICK.DELETE.value->{
                    // Guards against a stale position from the adapter.
                    if (position >= 0 && position < selectedMedia.size) {
                        val image = when {
                            selectedMedia[position].type == AppConstants.MediaType.IMAGE_ALL -> "image"
                            selectedMedia[position].type == AppConstants.MediaType.VIDEO -> "video"
                            else -> ""
                        }
                        MyUtils.popUpHiring(
                            requireActivity(),getString(R.string.are_you_sure_delete_image,image),
                            getString(R.string.yes_s),
                            getString(R.string.no_s)
                        ) { confirmedYes ->
                           if(confirmedYes.id == R.id.yes){
                               if(selectedMedia[position].isFromS3){
                                   deleteStoreImages(selectedMedia[position].mediaId!!)
                               }
                               else{
                                   removeImageFromAdapter(position)
                               }
                           }
                        }
                    }
                }
                AppConstants.ADAPTER_CLICK.FULL_VIEW.value->{
                    val intent = Intent(requireActivity(), FullVideoImageActivity::class.java).apply {
                        // The whole list goes to the full view as Gson JSON, with the tapped
                        // position as the starting item.
                        putExtra("Image_list", Gson().toJson(selectedMedia))
                        putExtra("imageListPosition", position)
                    }
                    startActivity(intent)
                }
            }

        }
        binding.recyclerRV.adapter = uploadAdapter
    }
    /**
     * removeAt throws for an out-of-range position. Example: removing index 1 of 4 notifies the
     * removal, then a range change from 1 for the 3 remaining rows so their positions refresh.
     */
    fun removeImageFromAdapter(position: Int) {
        selectedMedia.removeAt(position)
        uploadAdapter.notifyItemRemoved(position)
        if (selectedMedia.size > 0) {
            uploadAdapter.notifyItemRangeChanged(position, selectedMedia.size)
        }
    }

    /**
     * Closing the dialog without a choice leaves selectedButton unchanged.
     */
    override fun onCancel() {
        mediaDialog?.dismiss()
    }

}
