/*
 * Lets a signed-in customer edit their profile: first and last name, email, phone, gender and
 * avatar. showCustomerInfo fills the screen and sets up two maps: profileData holds the saved
 * values, and editProfileData holds pending changes gathered from the field and radio callbacks.
 * After each change, clearInput recomputes whether Save is enabled. Phone and email changes go
 * through an OTP activity, and on success the presenter is called with a verify token. The avatar
 * path runs a permission check, then the cropper activity, then compression and Base64, and ends
 * in uploadProfileImage.
 */
package app.inject.profile

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsEvent
import analytics.AnalyticsKeyValueParam
import androidx.core.content.ContextCompat
import app.account2.CustomerProfileDisplay
import app.account2.PutCustomerProfileDisplay
import app.common.enums.AuthFlow
import app.common.enums.FieldLimit
import app.common.enums.Gender
import app.common.enums.ImageSource
import app.contract.RequestPermissionContract
import app.di.fragmentComponent
import app.error.ErrorMessage
import app.listeners.ActionListener
import app.listeners.OrderActionListener
import app.listeners.OrderProcessListener
import app.logging.Logger2
import app.util.ImageUtils
import app.util3.booleanOrFalse
import app.util3.ifTrueGet
import app.util3.loadWithErrorOrCurrent
import app.util3.setGone
import app.util3.setVisible
import app.verify.EditProfilePresenter
import app.verify.VerifyTokenView
import dialog.ChoiceBottomSheet
import org.greenrobot.eventbus.EventBus as EventDispatcher
import javax.inject.Inject
import modules.DaggerProfileComponent
import profile.bindings.FragmentManageProfileBinding
import th.co.selrira.common.activity.CropperImageActivity
import th.co.selrira.common.base.BaseFragment
import th.co.selrira.view.activity.otp.OtpActivity
import th.`in`.robinhood.R
import th.`in`.robinhood.profile.R as ProfileR

class EditProfileFragment : BaseFragment(), VerifyTokenView, OrderProcessListener, ActionListener, OrderActionListener {

    /**
     * Filled by inject(); every callback below calls into it, so injection has to happen before
     * the view is used.
     */
    @Inject
    lateinit var presenter: EditProfilePresenter

    private lateinit var binding: FragmentManageProfileBinding
    /**
     * Saved values, keyed "firstName", "lastName", "email", "gender", "imageUrl" and "mobileNo".
     * Lateinit and set only in initProfileMaps, so showCustomerInfo must run before any gender
     * click or field callback touches either map.
     */
    private lateinit var profileData: HashMap<String, String?>
    /**
     * Pending edits with the same keys as profileData; Save needs this to be non-empty.
     */
    private lateinit var editProfileData: HashMap<String, String?>

    private var profileDisplay: CustomerProfileDisplay? = null
    private var putCustomerProfile: PutCustomerProfileDisplay? = null
    /**
     * Email OTP token kept from showDialog so that verifyLauncher's later callback can send it.
     */
    private var verifyToken = ""

    companion object {
        fun newInstance(): EditProfileFragment {
            return EditProfileFragment()
        }
    }

    override fun inject() {
        DaggerProfileComponent.builder()
            .setDependencies(fragmentComponent(this))
            .build()
            .injectProfileFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentManageProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupViews runs before presenter.setView, so the click handlers exist before the presenter
     * can push data into the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        presenter.setView(this)
        presenter.changeLanguage(currentLanguage ?: "")
        logScreenView("superapp_personalinfo_landing_view")
    }

    /**
     * Save starts disabled and birth date is shown disabled. The birth date is never written into
     * editProfileData.
     */
    private fun setupViews() {
        with(binding) {
            btSave.isEnabled = false
            etBirthDate.setOutlineInputType(FieldLimit.BIRTH_DATE)
            etBirthDate.showDisabledState()
            etName.setOutlineInputType(FieldLimit.NAME)
            etLastName.setOutlineInputType(FieldLimit.LAST_NAME)
            // profileDisplay is still null here, so this always passes false and "".
            // showCustomerInfo sets the real values later.
            etEmail.setEmailWithVerification(profileDisplay?.isVerifiedEmail.booleanOrFalse(), profileDisplay?.email ?: "")
            etPhoneNumber.setOutlineInputType(FieldLimit.PHONE_NUMBER)
            ivBgEdit.setOnClickListener {
                showDatePicker()
            }
            csLayoutProfile.setOnClickListener {
                hideKeyboard()
                clearErrorStates()
            }
            radioMale.setOnClickListener {
                clearErrorStates()
                // A gender click writes the enum name as the pending value, then clearInput
                // decides whether Save turns on.
                editProfileData["gender"] = Gender.MALE.name
                clearInput()
            }
            radioFemale.setOnClickListener {
                clearErrorStates()
                editProfileData["gender"] = Gender.FEMALE.name
                clearInput()
            }
            radioOther.setOnClickListener {
                clearErrorStates()
                editProfileData["gender"] = Gender.OTHER.name
                clearInput()
            }
            btSave.setOnClickListener {
                presenter.submitProfile(editProfileData, profileData, profileDisplay)
            }
            tvEmailValidate.setOnClickListener {
                // Checks the stored email from profileDisplay, not the text in the field.
                presenter.checkEmailAvailability(profileDisplay?.email ?: "")
            }
        }
    }

    override fun showCountdown(
        mobileNo: String,
        roundedCount: Int
    ) {
        val pageType = AuthFlow.EDIT_PROFILE_MOBILE.name
        // Token from the most recent showVerifyResult; it is empty if none has arrived yet.
        val identityId = putCustomerProfile?.verifyToken ?: ""
        verifyMobileAndLaunch.launch(OtpActivity.OtpResultContract.OtpInput.MobileVerifyOtpInput(mobileNo, identityId, pageType))
    }

    override fun showMessage(description: String) {
        with(binding) {
            etEmail.setApiErrorMessage(description)
            etEmail.setNameMode()
        }
    }

    override fun showPasswordError(imageUrl: String) {
        // Updating the saved imageUrl makes the new picture the baseline for later comparisons.
        // The avatar falls back to the placeholder drawable.
        profileData["imageUrl"] = imageUrl
        binding.ivImgProfile.loadWithErrorOrCurrent(imageUrl, R.drawable.ic_placeholder_avatar)
    }

    override fun showEmailError(title: String) {
        // Posts ErrorMessage("SUCCESS") on the default EventBus before the green success snackbar
        // is shown.
        postSuccessEvent()
        showSnackBar(
            title,
            R.drawable.bg_common_snackbar_success,
            R.drawable.ic_common_snack_bar_success
        )
    }

    override fun showTitle(title: String) {
        showSnackBar(
            title,
            R.drawable.bg_common_snackbar_error,
            R.drawable.ic_common_snack_bar_error
        )
    }

    override fun showLoading3() {
        // Drops all pending edits; Save is not recomputed here.
        editProfileData = hashMapOf()
    }

    override fun hideLoading4() {
        presenter.changeLanguage(currentLanguage ?: "")
    }

    /**
     * Reverts the editable fields to the saved values in profileData. Birth date and avatar are
     * left as they are. Clearing the pending edits and then calling clearInput leaves Save
     * disabled, because the edit map is now empty.
     */
    override fun hideKeyboard2() {
        with(binding) {
            profileData.forEach { (key, value) ->
                when (key) {
                    "firstName" -> etName.setInputTextValidateInput(value?: "")
                    "lastName" -> etLastName.setInputTextValidateInput(value ?: "")
                    "mobileNo" -> etPhoneNumber.setInputTextValidateInput(value ?: "")
                    "email" -> etEmail.setEmailAndVerification(value ?: "")
                    "gender" -> updateGenderSelection(value)
                }
            }
            editProfileData = hashMapOf()
            clearInput()
        }
    }

    override fun showCustomerInfo(customerProfileDisplay: CustomerProfileDisplay) {
        profileDisplay = customerProfileDisplay
        // The maps are reset before the fields are filled, so edits left from an earlier profile
        // are dropped.
        initProfileMaps(customerProfileDisplay)
        with(binding) {
            etName.setInputTextValidateInput(customerProfileDisplay.firstName)
            etLastName.setInputTextValidateInput(customerProfileDisplay.lastName ?: "")
            etBirthDate.setInputTextValidateInput(customerProfileDisplay.birthDateFormat)
            etEmail.setEmailAndVerification(customerProfileDisplay.email ?: "", customerProfileDisplay.isVerifiedEmail.booleanOrFalse())
            // The "validate email" banner shows only while the stored email is unverified.
            if (customerProfileDisplay.isVerifiedEmail) {
                hideValidateError()
            } else {
                showValidateError()
            }
            etPhoneNumber.setInputTextValidateInput(customerProfileDisplay.mobileNo)
            ivImgProfile.loadWithErrorOrCurrent(customerProfileDisplay.imageUrl, R.drawable.ic_placeholder_avatar)
            csLayoutProfile.setVisible()
        }
        // Listeners are attached only after the fields hold the customer's values.
        setEditTextListeners()
        updateGenderSelection(customerProfileDisplay.gender ?: "")
    }

    /**
     * Puts the email field back to the stored address and its verification status.
     */
    override fun dismiss() {
        with(binding) {
            etEmail.setEmailWithVerification(profileDisplay?.isVerifiedEmail.booleanOrFalse(), profileDisplay?.email ?: "")
        }
    }

    /**
     * onDismissed starts the gallery path and onRetry starts the camera path.
     */
    override fun onDismissed() {
        requestGalleryPermission()
    }

    override fun onRetry() {
        requestCameraPermission()
    }

    override fun destroyPresenter() {
        presenter.onDestroy()
    }

    /**
     * Maps the field type to its key in the pending map. Birth date and any other type are
     * ignored.
     */
    override fun onOrderAction(outlineInputType: FieldLimit, text: String) {
        when (outlineInputType) {
            FieldLimit.NAME -> editProfileData["firstName"] = text
            FieldLimit.LAST_NAME -> editProfileData["lastName"] = text
            FieldLimit.PHONE_NUMBER -> editProfileData["mobileNo"] = text
            FieldLimit.EMAIl -> editProfileData["email"] = text
            else -> {}
        }
        clearInput()
    }

    override fun onOrderUpdated(outlineInputType: FieldLimit, state: String, text: String) {
        when (outlineInputType) {
            FieldLimit.EMAIl -> {
                when (state) {
                    "ERROR_STATE", "API_ERROR_STATE", "FOCUS_STATE" -> {
                        hideValidateError()
                    }
                    else -> {
                        if (profileDisplay?.email == text && profileDisplay?.isVerifiedEmail.booleanOrFalse().not()) {
                            showValidateError()
                        }
                    }
                }
            }
            else -> {}
        }
        clearInput()
    }

    /**
     * Records the text under "email" whatever the field type.
     */
    override fun onOrderCancelled(outlineInputType: FieldLimit, text: String) {
        editProfileData["email"] = text
        clearInput()
    }

    override fun onOrderActionWithDetail(outlineInputType: FieldLimit, state: String, text: String) {
        clearInput()
    }

    private fun hideValidateError() {
        binding.llValidateError.setGone()
    }

    private fun showValidateError() {
        binding.llValidateError.setVisible()
    }

    private fun showDatePicker() {
        activity?.let {
            ChoiceBottomSheet.newInstance(this).show(it.supportFragmentManager, null)
        }
    }

    /**
     * Re-runs validation on name, last name and phone, and resets email to its stored address and
     * verification status.
     */
    private fun clearErrorStates() {
        with(binding) {
            etName.validateInput()
            etLastName.validateInput()
            etEmail.resetEmailWithVerification(profileDisplay?.isVerifiedEmail.booleanOrFalse(), profileDisplay?.email ?: "")
            etPhoneNumber.validateInput()
        }
    }

    private fun initProfileMaps(profile: CustomerProfileDisplay) {
        profileData = hashMapOf(
            "firstName" to profile.firstName,
            "lastName" to profile.lastName,
            "email" to profile.email,
            "gender" to profile.gender,
            "imageUrl" to profile.imageUrl,
            "mobileNo" to profile.mobileNo
        )
        editProfileData = hashMapOf()
    }

    private fun setEditTextListeners() {
        with(binding) {
            etName.setEditTextListener(this@EditProfileFragment)
            etLastName.setEditTextListener(this@EditProfileFragment)
            etEmail.setEditTextListener(this@EditProfileFragment)
            etPhoneNumber.setEditTextListener(this@EditProfileFragment)
        }
    }

    /**
     * Exact match on the Gender enum name, so null or an unknown value leaves all three radios
     * unchecked.
     */
    private fun updateGenderSelection(gender: String?) {
        with(binding) {
            radioMale.isChecked = gender == Gender.MALE.name
            radioFemale.isChecked = gender == Gender.FEMALE.name
            radioOther.isChecked = gender == Gender.OTHER.name
        }
    }

    /**
     * Other components listening on the default EventBus receive this message.
     */
    private fun postSuccessEvent() {
        EventDispatcher.getDefault().post(ErrorMessage("SUCCESS"))
    }

    /**
     * The presenter first compares the pending edits with profileData. Save is then enabled only
     * if edits remain and all four fields are valid and in "DEFAULT_STATE". Example: gender goes
     * from MALE to FEMALE with every field in DEFAULT_STATE, giving {gender=FEMALE}, so Save is
     * enabled. If email sits in ERROR_STATE, Save stays disabled.
     */
    override fun clearInput() {
        presenter.removeUnchangedFields(editProfileData, profileData)
        with(binding) {
            btSave.isEnabled = editProfileData.isNotEmpty() &&
                    etName.isValidate && etName.stateEditText == "DEFAULT_STATE" &&
                    etLastName.isValidate && etLastName.stateEditText == "DEFAULT_STATE" &&
                    etEmail.isValidate && etEmail.stateEditText == "DEFAULT_STATE" &&
                    etPhoneNumber.isValidate && etPhoneNumber.stateEditText == "DEFAULT_STATE"
        }
    }

    /**
     * Sends the screen event with the user id from encrypted preferences, a fixed content group
     * and the localized screen name.
     */
    private fun logScreenView(screenName: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(screenName),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam(
                "screen_name",
                getString(ProfileR.string.superapp_personalinfo_screen)
            )
        )
    }

    /**
     * Activity result launchers are created as property initializers so they are registered while
     * the fragment is constructed, which the Activity Result API needs before the fragment starts.
     * Any result other than RESULT_OK is ignored.
     */
    private val verifyMobileAndLaunch = registerForActivityResult(
        OtpActivity.OtpResultContract()
    ) { result ->
        if (result.first == Activity.RESULT_OK) {
            // The same token source as showCountdown, so the confirmation matches the OTP that was
            // requested.
            val identityId = putCustomerProfile?.verifyToken ?: ""
            presenter.postCustomerVerifyToken(
                identityId,
                editProfileData,
                profileData,
                profileDisplay
            )
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun launchCropper(source: ImageSource) {
        activity?.let {
            launchCropperImage.launch(
                CropperImageActivity.CropperImageContract.CropperImageInput(
                    selectPhotoFromType = source,
                    authoritiesFile = authoritiesFileProvider
                )
            )
        }
    }

    /**
     * Uses the older requestPermissions with code 500; onRequestPermissionsResult handles the
     * answer. Once the permission is granted, this method runs again, sees the grant and opens the
     * cropper on the camera.
     */
    private fun requestCameraPermission() {
        context?.let { ctx ->
            if (ContextCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 500)
            } else {
                launchCropper(ImageSource.CAMERA)
            }
        }
    }

    private fun requestGalleryPermission() {
        context?.let { ctx ->
            when {
                // API 33 and later need READ_MEDIA_IMAGES; older levels check
                // READ_EXTERNAL_STORAGE.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    if (ContextCompat.checkSelfPermission(
                            ctx,
                            Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        launchCropper(ImageSource.GALLERY)
                    }
                }
                else -> {
                    if (ContextCompat.checkSelfPermission(
                            ctx,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    } else {
                        launchCropper(ImageSource.GALLERY)
                    }
                }
            }
        }
    }

    /**
     * On a grant it re-enters requestGalleryPermission, which now passes the check and opens the
     * cropper. On a denial it shows the force-allow popup.
     */
    private val permissionLauncher = registerForActivityResult(
        RequestPermissionContract(),
    ) { isGranted: Boolean ->
        when {
            isGranted -> {
                requestGalleryPermission()
            }
            else -> {
                showPopupForceAllowGallery()
            }
        }
    }

    /**
     * Acts only on RESULT_OK with a byte array under "IMAGE_BYTE_ARRAY_EXTRA". A missing intent or
     * extra is dropped silently.
     */
    private val launchCropperImage = registerForActivityResult(CropperImageActivity.CropperImageContract()) { result ->
        val data = result.intent
        ifTrueGet(result.resultCode == Activity.RESULT_OK) {
            data?.getByteArrayExtra("IMAGE_BYTE_ARRAY_EXTRA")?.let {
                handleImageBytes(it)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The super call runs first, then each code repeats its own request path on a grant. An
        // empty grantResults, as when the request is interrupted, counts as denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            500 -> { // camera permission
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestCameraPermission()
                } else {
                    showPopupForceAllowCamera()
                }
            }

            600 -> { // gallery permission
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestGalleryPermission()
                } else {
                    showPopupForceAllowGallery()
                }
            }
        }
    }

    /**
     * The cropped bytes go through ImageUtils.resizeAndCompress with 234, 234 and 80, then Base64
     * encoding. The body is sent together with the compressed size in KB. Any Exception along the
     * way is logged, and no upload is made.
     */
    private fun handleImageBytes(imageByteArray: ByteArray) {
        try {
            val compressed =
                ImageUtils.resizeAndCompress(imageByteArray, 234, 234, 80)
            val body = ImageUtils.encodeBase64(compressed)
            presenter.uploadProfileImage(
                body,
                profileData,
                profileDisplay,
                ImageUtils.getSizeInKb(compressed)
            )
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    /**
     * Stores the result whose verifyToken the mobile OTP flow reads later.
     */
    override fun showVerifyResult(putCustomerProfileDisplay: PutCustomerProfileDisplay) {
        putCustomerProfile = putCustomerProfileDisplay
    }

    /**
     * The token is saved before launching because the result callback runs after the OTP activity
     * returns. The input marks the flow as EDIT_PROFILE_EMAIL for an "EXISTING" customer.
     */
    override fun showDialog(email: String, verifyToken: String) {
        this.verifyToken = verifyToken
        verifyLauncher.launch(OtpActivity.OtpResultContract.OtpInput.EmailVerifyOtpInput().also {
            it.email = email; it.verifyToken = verifyToken; it.pageType = AuthFlow.EDIT_PROFILE_EMAIL.name; it.customerType = "EXISTING"
        })
    }

    private val verifyLauncher = registerForActivityResult(
        OtpActivity.OtpResultContract()
    ) {
        // Unlike the mobile path, this call passes hideLoading = true and uses the token saved in
        // showDialog.
        if (it.first == Activity.RESULT_OK) {
            presenter.postCustomerVerifyToken(
                verifyToken,
                editProfileData,
                profileData,
                profileDisplay,
                hideLoading = true
            )
        }
    }
}
