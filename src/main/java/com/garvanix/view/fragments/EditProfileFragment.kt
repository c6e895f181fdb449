/*
 * Lets the user edit their profile name, email, phone and photo. The form is filled from
 * SharedPref. Tapping the avatar asks for permissions, and a media dialog then leads to the camera
 * or the gallery. Either source passes through the cropper, and the cropped file is sent as a
 * multipart part by viewModel.s3ImageUpload. Results arriving on uploadImageStatus are added to
 * mFinalS3ModelList. When the save button passes validation, the first image of the first entry is
 * sent with the text fields. A successful update response writes the returned fields back to
 * SharedPref and leaves the screen after a short delay.
 */
package com.garvanix.view.fragments

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.CommonMethods
import com.garvanix.base.utils.AppConstants.MediaType
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.AppConstants.PrefConstants.EMAIL
import com.garvanix.base.utils.AppConstants.PrefConstants.FULL_NAME
import com.garvanix.base.utils.AppConstants.PrefConstants.IMAGE
import com.garvanix.base.utils.AppConstants.USER_TYPE
import com.garvanix.base.utils.PermissionHelperFrag
import com.garvanix.base.utils.ktx.S3UploadUtils
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.TaskStatus
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.cleanPhoneNumber
import com.garvanix.base.utils.formatCanadianPhoneNumber
import com.garvanix.base.utils.getRealPathFromUri
import com.garvanix.base.utils.glideLoader
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.ktx.getMultipartBodyFile
import com.garvanix.base.utils.openGallery
import com.garvanix.base.utils.printLog
import com.garvanix.base.utils.showAlertDialog
import com.garvanix.base.utils.showLoader
import com.garvanix.base.view.MediaDialog
import com.garvanix.databinding.ActivityEditProfileBinding
import com.garvanix.model.S3JsonModel
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.viewModel.AuthViewModel
import com.garvanix.viewModel.HomeViewModel
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import unnamed.MyUtils

/**
 * Acts as its own click listener, media dialog listener and permission listener, so dialog choices
 * and permission results call back into the methods below.
 */
@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment(), View.OnClickListener,
    MediaDialog.MediaDialogListener, PermissionHelperFrag.PermissionListener {
    lateinit var binding: ActivityEditProfileBinding
    private var placesClient: PlacesClient? = null
    private var permissionHelper: PermissionHelperFrag? = null
    private var mediaDialog: MediaDialog? = null
    /**
     * Path of the latest picked or resized image; the preview in updateImageObserver reloads from
     * it.
     */
    private var imagePath: String? = null
    /**
     * Target file the camera writes into. It is saved in onSaveInstanceState and restored in
     * onCreate, so the camera result can still find the photo if the fragment is recreated while
     * the camera app is in front.
     */
    private var mImageFile: File? = null
    private var homeViewModel: HomeViewModel? = null
    private var email: String? = null
    private var fullName: String? = null
    var partImage: MultipartBody.Part? = null
    private var profileImage: String? = null
    private var notificationStatus: String? = null
    private val viewModel : AuthViewModel by viewModels()
    private var s3ImageUrl = ""
    /**
     * Local path of the cropped image that uploadImageToS3 reads; cleared after every update
     * response.
     */
    private var imageUrl = ""
    private var s3UploadUtils: S3UploadUtils? = null

    var file: File? = null
    /**
     * Upload results in arrival order. It is cleared only in init, so saving uses the first upload
     * since the avatar was last tapped.
     */
    private var mFinalS3ModelList: ArrayList<S3JsonModel>? =
        arrayListOf()


    private var resultLauncherCamera =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // A cancelled capture leaves the dialog open and does nothing else.
            if (it.resultCode == RESULT_OK) {
                mediaDialog?.dismiss()
                try {
                    // Decodes the file the camera wrote through the FileProvider URI set in
                    // onTakePhoto; a null mImageFile or an undecodable file throws and ends up in
                    // the catch below.
                    val bitmap = BitmapFactory.decodeFile(mImageFile!!.path)
                    val bitmap1 = CommonMethods.changeImageOrientation(mImageFile!!.path, bitmap!!)
                    // Rotation is corrected before resizing so the 400 by 400 request applies to
                    // the upright image; the result is written to a new file that feeds the
                    // cropper.
                    val resize = CommonMethods.getResizedBitmap(bitmap1!!, 400, 400)
                    val resizedFile = CommonMethods.createFileFromBitMap(resize!!)
                    imagePath = resizedFile!!.path
                    file = File(imagePath!!)


                    startCropActivity(file!!)
                } catch (e: Exception) {
                    e.localizedMessage?.let {
                        Log.e(
                            "errorPrint",
                            it
                        )
                    }
                }
            }
        }

    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // getUriFilePath gives the cropped output on disk; it is decoded and rewritten through
            // MyUtils before the upload starts from that new path.
            val bitmap = BitmapFactory.decodeFile(result.getUriFilePath(requireContext()))
            val fil = MyUtils.createFileFromBitMap(bitmap)
            setUpImageUpload(fil!!.path)
        } else {
            // On a failed or cancelled crop, only the error message is logged and no upload
            // starts.
            Log.e("exception", result.error?.message.toString())
        }
    }
    /**
     * Shared by the camera and gallery paths; the cropped result comes back to cropImage.
     */
    private fun startCropActivity(photoFile: File) {
        val photoUri = Uri.fromFile(photoFile)

        cropImage.launch(
            CropImageContractOptions(photoUri, CropImageOptions()).apply {
                cropImageOptions.guidelines = CropImageView.Guidelines.ON
                // PNG output makes the cropped image lossless before it is re-saved for upload.
                cropImageOptions.outputCompressFormat = Bitmap.CompressFormat.PNG
            }
        )
    }

    private var resultLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            mediaDialog?.dismiss()
            try {
                // Resolves the picked content URI to a file path. Any exception, including a null
                // path hitting imagePath!!, is swallowed, so no crop starts.
                val returnFile = getRealPathFromUri(requireActivity(), uri)

                imagePath = returnFile?.absolutePath
                file = File(imagePath!!)

                startCropActivity(file!!)
            } catch (e: java.lang.Exception) {
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ActivityEditProfileBinding.inflate(
            inflater, container, false
        )
        val root: View = binding.root

        allClicks()
        // The Places SDK is initialised with the app's maps key each time the view is created.
        Places.initializeWithNewPlacesApiEnabled(requireContext(), getString(R.string.google_maps_key))
        placesClient = Places.createClient(requireActivity())
        // The helper reports back through isPermissionGranted and shouldShowRationaleInfo on this
        // fragment.
        permissionHelper = PermissionHelperFrag(this, this, true)
        mediaDialog = MediaDialog(requireContext(), this)


        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        allClicks()
        getDataFromPref()
        // The observers below are registered before the view is returned, so responses from
        // requests made on this screen are handled.
        updateObserver()
        updateImageObserver()
        addImageObservers()
        s3UploadFunResponse()
        formatPhoneNumber()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity depends on the stored user type. A planner must be hosted by
        // MainActivity and anyone else by SeekerMainActivity, because these hard casts throw
        // otherwise.
        if (SharedPref.getInstance()?.getString(PrefConstants.USER_TYPE.value) == USER_TYPE.PLANNER.value) {

            (activity as MainActivity).hideBottomBarOnKeyboardOpen(view)
        } else {

            (activity as SeekerMainActivity).hideBottomBarOnKeyboardOpen(view)
        }
    }

    private fun getDataFromPref() {
        binding.etUserName.setText(SharedPref.getInstance()?.getString(PrefConstants.FULL_NAME.value))
        binding.etUserEmail.setText(SharedPref.getInstance()?.getString(PrefConstants.EMAIL.value))
        // toString() turns a missing preference into the text "null" before formatting.
        val number = formatCanadianPhoneNumber(
            SharedPref.getInstance()?.getString(PrefConstants.PHONE.value).toString()
        )
        binding.etNumber.setText(number)

        // Caching is disabled so a newly stored image URL replaces the old photo instead of
        // showing a cached copy.
        Glide.with(this)
            .load(
                SharedPref
                    .getInstance()
                    ?.getString(PrefConstants.IMAGE.value)
            )
            .placeholder(R.drawable.contact_kaleb)
            .error(R.drawable.contact_kaleb)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.ivUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bottom navigation hidden in onResume is shown again; the safe casts leave it alone
        // if the host differs.
        if (SharedPref.getInstance()?.getString(PrefConstants.USER_TYPE.value) == USER_TYPE.PLANNER.value) {

            (activity as? MainActivity)?.showBottomNav()
        } else {
            (activity as? SeekerMainActivity)?.showBottomNav()

        }
    }

    /**
     * Reformats the phone field on every edit using only the digits the user typed.
     */
    private fun formatPhoneNumber() {
        binding.etNumber.addTextChangedListener(object : TextWatcher {
            // Last formatted text this watcher produced. Matching it lets afterTextChanged ignore
            // the change caused by its own setText.
            private var current = ""

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) { /* Not needed */
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) { /* Not needed */
            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.toString() != current) {
                    val digits = editable.toString().filter { it.isDigit() }
                    val formattedNumber = formatCanadianPhoneNumber(digits)
                    current = formattedNumber

                    // Prevent infinite loop by temporarily removing the text watcher
                    binding.etNumber.removeTextChangedListener(this)
                    binding.etNumber.setText(formattedNumber)

                    // Set the cursor position correctly
                    binding.etNumber.setSelection(formattedNumber.length.coerceAtMost(binding.etNumber.text.toString().length))

                    // Re-add the text watcher
                    binding.etNumber.addTextChangedListener(this)
                }
            }

        })
    }

    private fun updateObserver() {
        // Every response re-enables the UI; only a successful update leaves the screen after
        // 1.1 s. Preferences are only overwritten on success, and null fields keep their stored
        // value.
        viewModel.updateProfileLiveData.observe(viewLifecycleOwner) { res ->

            hideLoader(requireActivity())
            if (res.success) {
                fullName = res.data.full_name
                email = res.data.email
                profileImage = res.data.image
                res.data.full_name?.let { SharedPref.getInstance()?.putString(FULL_NAME.value, it) }
                res.data.email?.let { SharedPref.getInstance()?.putString(EMAIL.value, it) }
                res.data.phone?.let { SharedPref.getInstance()?.putString(PrefConstants.PHONE.value, it) }
                res.data.image?.let { SharedPref.getInstance()?.putString(IMAGE.value, it) }
                // This scope is tied to the view lifecycle, so the navigation is dropped if the
                // view is destroyed within the delay.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1100)
                    findNavController().navigateUp()
                }
            }

            // Both URLs are reset after every response, successful or not, so a later save only
            // carries an image uploaded again.
            s3ImageUrl = ""
            imageUrl = ""

            // The server message is shown for failures as well as successes.
            MyUtils.showSnackBar(requireActivity(), res.message.toString())

        }
    }


    /**
     * Stores only the camera target path; other picked or cropped paths are not kept across
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mImageFile != null) {
            mImageFile?.absolutePath?.let { absolute ->
                outState.putString(
                    "image_file_path", absolute
                )
            }

        }
    }

    /**
     * Restores the camera target before the camera result is delivered to resultLauncherCamera.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            val imageFilePath = savedInstanceState.getString("image_file_path")
            if (null != imageFilePath) {
                mImageFile = File(imageFilePath)
            }
        }
    }


    // Observer for the image upload API
    private fun updateImageObserver() {
        // On success the preview is reloaded from the local imagePath, not from the server URL.
        // s3ImageUrl is only set from the first item of a successful response that carries one.
        homeViewModel?.uploadImageMutableLiveData?.observe(viewLifecycleOwner) { res ->
            if (res.success) {
                MyUtils.showSnackBar(requireActivity(), res.message.toString())
                hideLoader(requireActivity())
                Glide.with(this)
                    .load(imagePath)
                    .placeholder(MyUtils.imageLoader(requireActivity()))
                    .error(R.drawable.no_image_available)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivUser)


                // The preview and s3ImageUrl update below do not wait for this coroutine.
                lifecycleScope.launch {
                    println("Start")
                    delay(1000)
                }
                res.data?.firstOrNull()?.let { s3ImageUrl = it }
            }
        }

    }

    /**
     * Reached from an avatar tap. It clears earlier upload results, then asks for the camera and
     * the image-read permission that applies to the running SDK.
     */
    private fun init() {

        mFinalS3ModelList?.clear()

        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        )
        permissionHelper?.askForPermissions(permissions)
    }

    /**
     * Inflates a separate binding from layoutInflater and stores it in the same binding field that
     * onCreateView assigns.
     */
    override fun getContentView(): ViewBinding {
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel = viewModel

    /**
     * Only the save button and the avatar are given this listener.
     */
    private fun allClicks() {
        binding.btUserNext.setOnClickListener(this)
        binding.ivUser.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBackArrow -> {
            }

            R.id.imgBack -> {

            }

            R.id.btnNotification -> {
                findNavController().navigate(R.id.notificationFragment)

            }

            R.id.bt_userNext -> {


                // Validation stops at the first failing field and shows its message.
                if (checkValidation()) {

                    if (mFinalS3ModelList != null && mFinalS3ModelList!!.isNotEmpty()) {
                        // Each S3JsonModel holds one uploaded result as its image list, so index 0
                        // of both is the first upload since the latest avatar tap.
                        val mS3JsonModel: S3JsonModel = mFinalS3ModelList!![0]
                        val imageFilePaths = mS3JsonModel.image!!
                        callUpdateProfileApi(imageFilePaths[0])
                    } else {
                        // An empty image value is sent when nothing was uploaded since the avatar
                        // was last tapped.
                        callUpdateProfileApi("")
                    }

                }
            }

            R.id.ivUser -> {
                init()
            }

        }
    }

    private fun callUpdateProfileApi(s3ImageUrl : String) {
        // Requires an attached context. A detached fragment makes the !! throw.
        if (context?.let { checkInternetConnection(it) }!!) {
            val number = binding.etNumber.text.toString().trim()
            // The display formatting from formatPhoneNumber is stripped here, and the country code
            // is always sent as +1.
            val cleanedNumber = cleanPhoneNumber(number)
            val bodyMap = HashMap<String, Any>()
            bodyMap["full_name"] = binding.etUserName.text.toString()
            bodyMap["email"] = binding.etUserEmail.text.toString().trim()
            bodyMap["image"] = s3ImageUrl
            bodyMap["country_code"] = "+1"
            bodyMap["phone"] = cleanedNumber
            // The response arrives through updateProfileLiveData and is handled in updateObserver.
            viewModel.updateProfile(bodyMap)
        } else {
            hideLoader(requireActivity())
            MyUtils.showSnackBar(
                requireActivity(), getString(R.string.no_internet_connection_available)
            )

        }
    }

    override fun onResume() {
        super.onResume()
        // toString() turns a missing user type into "null", which never equals the planner value,
        // so that case takes the seeker branch.
        if (SharedPref.getInstance()?.getString(PrefConstants.USER_TYPE.value).toString() == USER_TYPE.PLANNER.value) {
            (activity as MainActivity).updateToolbarForFragment(this, null,true)
            (activity as? MainActivity)?.hideBottomNav()

        } else {
            (activity as SeekerMainActivity).updateToolbarForFragment(this)
            (activity as? SeekerMainActivity)?.hideBottomNav()

        }
    }

    override fun onTakePhoto() {
        mediaDialog?.dismiss()
        // The file is created before the URI is built, because FileProvider needs an existing path
        // under the "<package>.provider" authority.
        mImageFile = CommonMethods.createImageFile(requireActivity())
        Log.d("ImageFileCreation", "Created image file path: ${mImageFile?.path}")

        val photoURI: Uri = FileProvider.getUriForFile(
            requireActivity(),
            "${requireContext().packageName}.provider",
            mImageFile!!
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT the camera writes the full-size photo into mImageFile instead of
        // returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        resultLauncherCamera.launch(intent)
    }

    override fun onChooseFromGallery() {
        // The result goes to resultLauncher, filtered to image MIME types.
        openGallery(resultLauncher, "image/*")
    }

    override fun onCancel() {
        mediaDialog?.dismiss()
    }


    private fun checkValidation(): Boolean {

        return when {
            // The name is not trimmed, so a name made only of spaces passes; email and phone are
            // checked in the order below.
            binding.etUserName.text!!.isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(),
                    getString(R.string.enter_full_name_)
                )
                false
            }

            binding.etUserEmail.text!!.isEmpty() -> {
                MyUtils.showSnackBar(
                    requireActivity(),
                    getString(R.string.enter_your_email)
                )
                false
            }

            !MyUtils.isValidEmail(binding.etUserEmail.text.toString()) -> {
                MyUtils.showSnackBar(
                    requireActivity(),
                    getString(R.string.please_enter_valid_email)
                )

                false
            }

            // Only emptiness is checked here; the number of digits is not.
            binding.etNumber.text.toString().trim().isEmpty() -> {
                MyUtils.showSnackBar(requireActivity(),
                    getString(R.string.enter_your_phone)
                )
                false
            }


            else -> true
        }
    }


    /**
     * Called when the permissions cannot simply be requested again. Confirming the dialog opens
     * this app's system settings page so the user can grant them there.
     */
    override fun shouldShowRationaleInfo() {
        // show alert dialog and navigate to app settings
        showAlertDialog(requireActivity(),
            getString(R.string.permissions_rationale),
            listener = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                startActivity(intent)

            })
    }

    /**
     * The media dialog appears only when the permissions were granted; a refusal does nothing
     * here.
     */
    override fun isPermissionGranted(isGranted: Boolean) {
        if (isGranted) {
            mediaDialog?.show()
        }
    }

    /**
     * Receives the cropped file path. It previews it right away and starts the upload from the
     * same path kept in imageUrl.
     */
    private fun setUpImageUpload(handleImageRequest: Any) {
        imageUrl = handleImageRequest.toString()
        glideLoader(requireActivity(), handleImageRequest.toString(), binding.ivUser)
        uploadImageToS3()
    }
    private fun uploadImageToS3() {
        // Same attached-context requirement as callUpdateProfileApi.
        if (context?.let { checkInternetConnection(it) }!!) {
            if (imageUrl.isNotEmpty()) {
                val file = imageUrl
                // The file goes under the form key "files[]" with the generic image type.
                val requestImageBody: MultipartBody.Part = getMultipartBodyFile(
                    file = File(file),
                    key = "files[]",
                    type = MediaType.IMAGE_ALL.value
                )

                viewModel.s3ImageUpload(requestImageBody)
            }

        } else {
            hideLoader(requireActivity())
            MyUtils.showSnackBar(
                requireActivity(), getString(R.string.no_internet_connection_available)
            )
        }
    }
    /**
     * Builds the S3UploadUtils instance, and its callback logs the response text when one arrives.
     */
    private fun s3UploadFunResponse() {
        s3UploadUtils = S3UploadUtils(requireActivity()) { responseString, error ->
            if (responseString != null) {
                printLog("s3UploadUtils_response $responseString")

            }
        }
    }
    /**
     * Follows the upload started in uploadImageToS3 and shows or hides the loader for each status.
     */
    private val uploadImageObserver = Observer<TaskStatus> {
        when (it) {
            TaskStatus.NONE -> {}

            TaskStatus.LOADING -> {
                showLoader(requireActivity())

            }

            TaskStatus.SUCCESS -> {
                hideLoader(requireActivity())
                // Each returned result becomes its own S3JsonModel, so one upload can add several
                // entries.
                viewModel.uploadImageDataa.data?.forEach { result ->
                    mFinalS3ModelList?.add(S3JsonModel(listOf(result)))
                }
            }

            else -> {
                hideLoader(requireActivity())
                if (it != null) {
                    // Any other status, such as a failure, is reported with its message.
                    MyUtils.showSnackBar(requireActivity(), getString(it.statusMsgId))
                }
            }
        }
    }
    private fun addImageObservers() {
        // Registered against the activity's lifecycle, so this observer is removed only when the
        // host activity is destroyed.
        viewModel.uploadImageStatus.observe(requireActivity(), uploadImageObserver)

    }

}
