/*
 * Presenter for the profile editing screen: each public action runs inside doInView, calls the
 * shared ProfileController, and turns the success or error callback into view updates. Edited
 * fields are sent with submitProfile. A PENDING answer starts a mobile countdown. Any other answer
 * merges the edits into the existing profile map and stores the result through persistProfile.
 * postCustomerVerifyToken stores the same merge after a token check succeeds. Image uploads update
 * the stored imageUrl through applyProfileUpdate.
 */
package app.verify

import account.mapper.ProfileMapper
import app.account.EmailValidationRequest
import app.account.PutCustomerProfileImageRequest
import app.account.PutCustomerProfileRequest
import app.account.VerifyTokenRequest
import app.account2.CustomerProfile
import app.account2.CustomerProfileDisplay
import app.consent3.ProfileController
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorButton.ButtonAction
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import th.co.selrira.common.presenter.BasePresenter

/**
 * The single controller is used by every action and released only in disposeController.
 */
class EditProfilePresenter @Inject constructor(private val controller: ProfileController,
                                               private val customerProfileMapper: ProfileMapper,
                                               errorDisplayMapper: ErrorMessageMapper)
    : BasePresenter<VerifyTokenView>(errorDisplayMapper), CustomerVerifyApi {

    override fun disposeController() {
        controller.dispose()
    }

    /**
     * Only the success path persists and can hide loading, and only when hideLoading is true. The
     * failure path hides the keyboard and shows the failure message but does not hide loading.
     */
    override fun postCustomerVerifyToken(verifyToken: String, editProfileData : HashMap<String, String?>,
                                         profileData: HashMap<String, String?>, profile: CustomerProfileDisplay?, hideLoading: Boolean) {
        doInView { view ->
            controller.verifyToken(VerifyTokenRequest(verifyToken), {
                persistProfile(editProfileData,profileData,profile)
                view.showEmailError(customerProfileMapper.profileUpdateMessage(true))
                if(hideLoading){ view.hideLoading4() }
            }, { throwable ->
                view.hideKeyboard2()
                view.showTitle(customerProfileMapper.profileUpdateMessage(false))
            })
        }
    }


    /**
     * json2 is changed in place: every entry of json overwrites the json2 entry with the same key,
     * so edits win. For example, json2 {firstName: "A", email: "x"} merged with json {firstName:
     * "B"} becomes {firstName: "B", email: "x"}, and cp.firstName is set to "B". Keys other than
     * the six matched below are ignored.
     */
    fun persistProfile(json : HashMap<String, String?>, json2: HashMap<String, String?>, profile: CustomerProfileDisplay?) {
        doInView { view ->
            for((k,v) in json) { json2[k] = v }
            val cp = CustomerProfile()
            for((k,v) in json2) {
                when (k) {
                    "firstName" -> cp.firstName = v
                    "lastName" -> cp.lastName = v
                    "gender" -> cp.gender = v
                    "imageUrl" -> cp.imageUrl = v
                    "email" -> cp.email = v
                    "mobileNo" -> cp.mobileNo = v
                }
            }
            // birthDate and language cannot be set through the maps, so they come from the
            // displayed profile and stay null when profile is null.
            cp.birthDate = profile?.birthDate
            cp.language = profile?.language
            controller.updateProfile(cp)
            view.showLoading3()
            view.clearInput()
        }
    }

    /**
     * The language argument is not passed to the controller call; it is used only when mapping the
     * returned profile for display. On error, the dialog button navigates back.
     */
    fun changeLanguage(language: String) {
        doInView { view ->
            view.showLoading()
            controller.changeLanguage(
                    onResult = { customerProfile ->
                        val customerProfileDisplay: CustomerProfileDisplay = customerProfileMapper.toProfile(customerProfile,language)
                        view.showCustomerInfo(customerProfileDisplay)
                        view.dismiss()
                        view.hideLoading()
                    },
                    onError = { throwable ->
                        view.hideLoading()
                        view.showErrorDialog(errorDisplayMapper.mapErrorWithAction(throwable, ButtonAction.NAVIGATE_BACK))
                    }
            )
        }
    }

    /**
     * On success, a dialog opens with the returned email and verify token, and a null in either
     * becomes an empty string.
     */
    fun checkEmailAvailability(email: String) {
        doInView { view ->
            view.showLoading()
            controller.validateEmail(EmailValidationRequest(email),
                    {
                        customerEmailValidation ->
                        view.hideLoading()
                        view.showDialog(customerEmailValidation.email ?: "", customerEmailValidation.verifyToken ?: "")

                    },
                    { throwable ->
                        doInView { view ->
                            view.hideLoading()
                            if (throwable is RetrofitException) {
                                // Server code "3018" shows the server message inline. Any other
                                // RetrofitException, and any other throwable, shows a dialog that
                                // only dismisses.
                                when (throwable.errorResponse?.error?.code) {
                                    "3018" -> view.showMessage(throwable.errorResponse?.error?.message ?: "")
                                    else -> view.showErrorDialog(errorDisplayMapper.mapErrorWithAction(throwable, ButtonAction.JUST_DISMISS))
                                }
                            } else {
                                view.showErrorDialog(errorDisplayMapper.mapErrorWithAction(throwable, ButtonAction.JUST_DISMISS))
                            }
                        }
                    }
            )
        }
    }

    /**
     * Removes from json every entry whose value equals the json2 value for the same key. For
     * example, json {email: "a@b", firstName: "B"} against json2 {email: "a@b", firstName: "A"}
     * leaves {firstName: "B"}.
     */
    fun removeUnchangedFields(json : HashMap<String, String?>, json2 : HashMap<String, String?>) {
        for((k,v) in json2) {
            // The containsKey check is needed because get returns null for a missing key, which
            // would otherwise match a null value in json2.
            if(json.containsKey(k) && json.get(k) == v) {
                json.remove(k)
            }
        }
    }

    /**
     * Only five keys are copied, so imageUrl and any unknown keys never reach the PUT request.
     */
    private fun buildRequest(json: HashMap<String, String?>) : PutCustomerProfileRequest {
        val request = PutCustomerProfileRequest();
        for((k,v) in json) {
            when(k) {
                "firstName" -> request.setFirstName(v)
                "lastName" -> request.setLastName(v)
                "gender" -> request.setGender(v)
                "mobileNo" -> request.setMobileNo(v)
                "email" -> request.setEmail(v)
            }
        }
        return request
    }

    /**
     * Only editProfileData is sent. profileData is read only for the countdown fallback and for
     * the merge in persistProfile.
     */
    fun submitProfile(editProfileData : HashMap<String, String?>, profileData : HashMap<String, String?>, profile: CustomerProfileDisplay?) {
        doInView { view ->
            view.showLoading()
            controller.putCustomerProfile(
                    buildRequest(editProfileData),
                    { putCustomerProfile ->
                        view.hideLoading()
                        val putCustomerProfileDisplay = customerProfileMapper.toPutCustomerProfile(putCustomerProfile)
                        view.showVerifyResult(putCustomerProfileDisplay)
                        // On PENDING nothing is stored yet. The countdown gets the edited mobile
                        // number if one was edited, otherwise the current one. If neither map has
                        // mobileNo, or mobileVerifyReq is false, only the result is shown.
                        if (putCustomerProfileDisplay.insertStatus == "PENDING") {
                            if(putCustomerProfileDisplay.mobileVerifyReq && editProfileData.containsKey("mobileNo")) {
                                editProfileData["mobileNo"]?.let { view.showCountdown(it,100) }
                            } else if (putCustomerProfileDisplay.mobileVerifyReq && profileData.containsKey("mobileNo")) {
                                profileData["mobileNo"]?.let { view.showCountdown(it,100) }
                            }
                        } else {
                            persistProfile(editProfileData,profileData,profile)
                            view.showEmailError(customerProfileMapper.profileUpdateMessage(true))
                        }
                    }, { throwable ->
                if (throwable is RetrofitException) {
                    // Code "3017" shows the server message and returns from the lambda early,
                    // which skips the generic failure steps below. This callback is not wrapped in
                    // doInView and uses the view captured when the call was made.
                    when (throwable.errorResponse?.error?.code) {
                        "3017" -> {
                            view.hideLoading()
                            view.showMessage(throwable.errorResponse?.error?.message ?: "")
                            return@putCustomerProfile
                        }
                    }
                }
                view.hideKeyboard2()
                view.hideLoading()
                view.showTitle(customerProfileMapper.profileUpdateMessage(false))
            }
            )
        }
    }

    /**
     * Works like persistProfile but neither merges maps nor touches the view. profileData already
     * holds the new imageUrl when this runs.
     */
    private fun applyProfileUpdate(json: HashMap<String, String?>, profile: CustomerProfileDisplay?) {
        val cp = CustomerProfile()
        for((k,v) in json) {
            when (k) {
                "firstName" -> cp.firstName = v
                "lastName" -> cp.lastName = v
                "gender" -> cp.gender = v
                "email" -> cp.email = v
                "mobileNo" -> cp.mobileNo = v
                "imageUrl" -> cp.imageUrl = v
            }
        }
        cp.birthDate = profile?.birthDate
        cp.language = profile?.language
        controller.updateProfile(cp)
    }

    fun uploadProfileImage(base64: String, profileData : HashMap<String, String?>, profile: CustomerProfileDisplay?, count: Int) {
        doInView { view ->
            // Uploads are only attempted below 100 tries
            if (count < 100) {
                view.showLoading()
                controller.uploadProfileImage(
                        PutCustomerProfileImageRequest(base64),
                        {
                            customerProfileImage ->
                            val displayImage = customerProfileMapper.toCustomerProfileImage(customerProfileImage)
                            // profileData is changed in place, so later saves through
                            // persistProfile keep the new URL. A null imageUrl is stored as null.
                            profileData["imageUrl"] = displayImage.imageUrl
                            applyProfileUpdate(profileData, profile)
                            // The new URL is passed to the view through showPasswordError, as an
                            // empty string when it is null.
                            view.showPasswordError(displayImage.imageUrl ?: "")
                            view.hideLoading()
                            view.showEmailError(customerProfileMapper.imageUpdateMessage(true))
                        },
                        {
                            view.hideLoading()
                            view.showTitle(customerProfileMapper.imageUpdateMessage(false))
                        }
                )
            } else {
                view.showTitle(customerProfileMapper.imageUpdateMessage(false))
            }
        }
    }
}
