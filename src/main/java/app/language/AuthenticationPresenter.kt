/*
 * Drives an authentication and onboarding screen of type OrderFlowView: each public method reacts
 * to a screen event, calls an injected controller with a request built from its arguments, and in
 * the success or error callback tells the view what to show next. The fields userId and
 * mobileValidationDisplay carry state between calls. updateAccountInfo fills them, and they are
 * read later when building the onboarding request, saving the session in navigateToLogin and
 * submitting the registration token, so it must run first or those calls use an empty id and a
 * default display. Consent checks funnel into proceedToConsent, which, like onConsentResult, can
 * end in handleNextStep. Sessions are stored by wrapping token strings in Cognito token objects
 * and handing them to CognitoSessionCache.
 */
package app.language

import account.AccountInteractor
import android.app.Activity
import app.display3.AboutPhoneDisplay
import app.display3.AuthenticationCustomerRegistrationDisplay
import app.display3.AuthenticationMobileValidationDisplay
import app.common.enums.Language
import app.consent4.ConsentValidateDisplay
import app.consent.viewmodel.CustomerConsentViewModel
import app.consent.model3.CustomerNameDisplay
import app.mvp.BasePresenter
import app.otp.display.AuthenticationOtpMobileValidationDisplay
import app.session.CognitoSessionCache
import app.usecase3.AuthTokenStore
import auth.request.GuestRegisterRequest
import auth.request.TokenIdRequest
import authentication2.AuthenticationViewModel
import com.amazonaws.internal.keyvaluestore.AWSKeyValueStore
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken
import customer.request.ConsentValidateRequest
import error.display.ErrorDisplayMapper
import presentation.mapper.DeliveryInfoMapper
import request.CustomerOnboardingExistingUserRequest
import request.CustomerRegistrationTokenRequest
import th.co.selrira.domain.errors.RetrofitException
import view.OrderFlowView
import javax.inject.Inject

class AuthenticationPresenter @Inject constructor(
    private val authenticationController: AuthenticationViewModel,
    private val authenticationConfigDisplayMapper: DeliveryInfoMapper,
    private val authenticationCacheUseCase: AuthTokenStore,
    private val customerController: AccountInteractor,
    private val consentController: CustomerConsentViewModel,
    errorDisplayMapper: ErrorDisplayMapper,
) : BasePresenter<OrderFlowView>(errorDisplayMapper) {

    /**
     * Set only from an OTP display's tokenId in updateAccountInfo; until then it stays empty and
     * is sent that way as the first field of the onboarding request.
     */
    private var userId: String = ""
    /**
     * Replaced whole by updateAccountInfo; before that it is a freshly built display, and its
     * tokens and ids are what navigateToLogin stores and submitRegistration shows.
     */
    private var mobileValidationDisplay = AuthenticationMobileValidationDisplay()
    /**
     * Recomputed on every phone number change; true only for a ten-character number starting with
     * '0'.
     */
    private var isLeadingZero = false

    /**
     * Hides the filter only when logged out; when logged in the call does nothing.
     */
    fun onLoginStatusChanged(isLoggedIn: Boolean) = withViewIf(!isLoggedIn) { it.hideFilter() }

    fun onDeviceCheck(deviceId: String, isLoggedIn: Boolean) {
        withView {
            // The cached access token is passed as a hint on every call, even when it is empty.
            it.showHint(authenticationCacheUseCase.accessToken)
            // Branch order matters: the logged-out check wins, so guest registration runs only
            // when logged in with an empty cached token, e.g. isLoggedIn true and accessToken ""
            // leads to validateRegistration(deviceId).
            when {
                !isLoggedIn -> it.hideFilter()
                authenticationCacheUseCase.accessToken.isNotEmpty() -> it.hideNotice()
                else -> validateRegistration(deviceId)
            }
        }
    }

    /**
     * Registers the device as a guest; on success the returned config goes through mapLocation and
     * is shown as the filter, on failure the mapped error is shown as a dialog.
     */
    private fun validateRegistration(deviceId: String) {
        withView { view ->
            authenticationController.registerGuest(GuestRegisterRequest(deviceId), { config ->
                val settingInfoDisplay = authenticationConfigDisplayMapper.mapLocation(config)
                view.showFilter(settingInfoDisplay)
            }, { error ->
                view.showErrorDialog(errorDisplayMapper.mapError(error))
            })
        }
    }

    fun checkExistingUser(
        customerNotification: CustomerNameDisplay?,
        isLoggedIn: Boolean,
        position: Int,
    ) {
        withView { view ->
            view.showLoading()
            // On success the consent result is shown as a section and passed on as data with the
            // consent error flag false.
            consentController.validateConsent(ConsentValidateRequest("EXISTING"), {
                view.showSection(it)
                view.hideLoading()
                proceedToConsent(it, customerNotification, false, isLoggedIn, position)
            }, { error ->
                view.hideLoading()
                // Any failure other than the one code below, including non-Retrofit errors or a
                // null code from the null-safe chain, still continues with null data and the flag
                // false, so a failed consent check never ends the flow.
                if (error is RetrofitException) {
                    val errorCode = error.errorResponse?.error?.code
                    // Error code 3046 continues the flow with the consent error flag set
                    if (errorCode == "3046") {
                        view.setVisible(true)
                        proceedToConsent(null, customerNotification, true, isLoggedIn, position)
                    } else {
                        proceedToConsent(null, customerNotification, false, isLoggedIn, position)
                    }
                } else {
                    proceedToConsent(null, customerNotification, false, isLoggedIn, position)
                }
            })
        }
    }

    fun fetchConsent(
        customerNotification: CustomerNameDisplay?,
        loggedIn: Boolean,
        position: Int,
    ) {
        withView { view ->
            view.showLoading()
            // Terms come first: a non-empty list is shown and ends this call without a consent
            // check; a null or empty list falls through to the same consent validation as
            // checkExistingUser.
            customerController.getTermAndConditions({
                if (!it.isNullOrEmpty()) {
                    view.hideLoading()
                    view.showOrders(it)
                } else {
                    consentController.validateConsent(ConsentValidateRequest("EXISTING"), {
                        view.showSection(it)
                        view.hideLoading()
                        proceedToConsent(
                            it,
                            customerNotification,
                            false,
                            loggedIn,
                            position
                        )
                    }, { error ->
                        view.hideLoading()
                        if (error is RetrofitException) {
                            val errorCode = error.errorResponse?.error?.code
                            // Error code 3046 continues the flow with the consent error flag set
                            if (errorCode == "3046") {
                                view.setVisible(true)
                                proceedToConsent(
                                    null,
                                    customerNotification,
                                    true,
                                    loggedIn,
                                    position
                                )
                            } else {
                                proceedToConsent(
                                    null,
                                    customerNotification,
                                    false,
                                    loggedIn,
                                    position
                                )
                            }
                        } else {
                            proceedToConsent(
                                null,
                                customerNotification,
                                false,
                                loggedIn,
                                position
                            )
                        }
                    })
                }
            }, { error ->
                view.hideLoading()
                // If the terms request itself fails, only the dialog is shown and consent is not
                // validated.
                view.showErrorDialog(errorDisplayMapper.mapError(error))
            })
        }
    }

    private fun proceedToConsent(
        data: ConsentValidateDisplay?,
        customerNotification: CustomerNameDisplay?,
        showConsentError: Boolean,
        loggedIn: Boolean,
        position: Int,
    ) {
        // Does nothing when customerNotification is null.
        withView { view ->
            if (customerNotification != null) {
                // Checks run in order and the first match wins. Example: title "Hi", flag false
                // and data whose consentInfo is empty skip the first three branches, so the call
                // goes on to handleNextStep.
                when {
                    customerNotification.title.isNullOrEmpty() -> view.showCode(customerNotification.title)
                    showConsentError -> view.showSuccess()
                    data != null && (data.consentInfo != null && data.consentInfo!!.isNotEmpty()) -> view.hideProgress()
                    else -> handleNextStep(loggedIn, position)
                }
            }
        }
    }

    fun onConsentResult(
        requestCode: Int,
        resultCode: Int,
        data: ConsentValidateDisplay?,
        showConsentError: Boolean,
        isLoggedIn: Boolean,
        position: Int,
    ) {
        withView { view ->
            when {
                // Request code thresholds are compared with <=, so the ranges overlap. Example:
                // RESULT_OK, code 1000, flag false and null data fail the first two branches and
                // reach handleNextStep. With RESULT_OK, a code above 1300 does nothing; a cancel
                // acts only for exactly 1300.
                resultCode == Activity.RESULT_OK && requestCode <= 1100 && showConsentError -> view.showSuccess()
                resultCode == Activity.RESULT_OK && requestCode <= 1200 && data != null && (data.consentInfo != null && data.consentInfo!!.isNotEmpty()) -> view.hideProgress()
                resultCode == Activity.RESULT_OK && requestCode <= 1300 -> handleNextStep(
                    isLoggedIn,
                    position
                )
                resultCode == Activity.RESULT_CANCELED && requestCode == 1300 -> view.showSuccess()
            }
        }
    }

    private fun handleNextStep(isLoggedIn: Boolean, position: Int) {
        withView { view ->
            view.refresh()
            when (isLoggedIn) {
                // Positions 0, 1 and 2 each have their own action when logged in; any other
                // position, and every logged-out call, ends in hideEmptyState.
                true -> when (position) {
                    0 -> view.showContent()
                    1 -> view.clearList()
                    2 -> view.openPositionTwo()
                    else -> view.hideEmptyState()
                }
                else -> view.hideEmptyState()
            }
        }
    }

    fun checkExistingOnboarding(
        aboutPhone: AboutPhoneDisplay,
        awsKeyValueStore: AWSKeyValueStore,
        clientId: String,
        isUnselect: Boolean,
        position: Int,
    ) {
        withView {
            it.showLoading()
            // On success the banner is shown and navigateToLogin continues with the same
            // arguments; on failure loading is hidden and the mapped error is shown.
            customerController.checkExistingUserOnboarding(aboutPhone.toAuthenticationRequest(), { notification ->
                it.showBanner(notification)
                navigateToLogin(
                    aboutPhone,
                    awsKeyValueStore,
                    clientId,
                    isUnselect,
                    position
                )
            }, { error ->
                it.hideLoading()
                it.showErrorDialog(errorDisplayMapper.mapError(error))
            })
        }
    }

    fun navigateToLogin(
        aboutPhone: AboutPhoneDisplay,
        awsKeyValueStore: AWSKeyValueStore,
        clientId: String,
        isUnselect: Boolean,
        position: Int,
    ) {
        withView {
            // All ids and tokens here come from mobileValidationDisplay; of the arguments only
            // isUnselect, position, clientId and awsKeyValueStore are used.
            it.updateRow(isUnselect, position, mobileValidationDisplay)
            it.showNotice(mobileValidationDisplay.userId)
            it.showSubtitle(mobileValidationDisplay.userId)
            it.showTitle(mobileValidationDisplay.userId)
            storeSession(
                mobileValidationDisplay.idToken,
                mobileValidationDisplay.accessToken,
                mobileValidationDisplay.refreshToken,
                mobileValidationDisplay.userId,
                mobileValidationDisplay.customToken,
                clientId,
                awsKeyValueStore
            )
            // Called only after storeSession has returned.
            it.onSessionSaved()
        }
    }

    fun setLanguage(currentLanguage: String) {
        withView {
            // Toggles by enum name: a current value of "TH" passes "EN", and anything else,
            // including unknown strings, passes "TH".
            when (currentLanguage) {
                Language.TH.name -> it.showWarning(Language.EN.name)
                else -> it.showWarning(Language.TH.name)
            }
        }
    }

    /**
     * The labelled this picks the presenter's userId field, and the jailbreak Boolean is encoded
     * as "1" or "0".
     */
    private fun AboutPhoneDisplay.toAuthenticationRequest() =
        CustomerOnboardingExistingUserRequest(
            this@AuthenticationPresenter.userId,
            deviceId = deviceID,
            brand = brand,
            model = model,
            os = os,
            jailbreak = if (jailbreak) "1" else "0",
            appVersion = appVersion
        )

    private fun storeSession(
        idToken: String,
        accessToken: String,
        refreshToken: String,
        userId: String,
        customToken: String,
        clientId: String,
        awsKeyValueStore: AWSKeyValueStore,
    ) {
        val tokenId = CognitoIdToken(idToken)
        val tokenAccess = CognitoAccessToken(accessToken)
        val tokenRefresh = CognitoRefreshToken(refreshToken)
        // The three strings are wrapped in Cognito token classes and combined into one
        // CognitoUserSession.
        val session = CognitoUserSession(tokenId, tokenAccess, tokenRefresh)

        // The raw access token is passed again next to the session, together with the token store
        // and key-value store.
        CognitoSessionCache.saveSession(
            clientId,
            userId,
            session,
            customToken,
            accessToken,
            authenticationCacheUseCase,
            awsKeyValueStore
        )
    }

    fun submitRegistration(registrationToken: String, isCheckout: Boolean, dropOff: Int, isJailbreak: Boolean) {
        // isIOS is fixed to false.
        withView { view ->
            customerController.requestRegistrationToken(
                CustomerRegistrationTokenRequest(
                    registrationToken = registrationToken,
                    isIOS = false,
                    jailbreak = if (isJailbreak) "1" else "0"
                ),
                {
                    // The success and failure callbacks make the same call, so the screen moves on
                    // whatever the token request returns.
                    view.showStatus(mobileValidationDisplay.customToken, isCheckout, dropOff)
                },
                {
                    view.showStatus(mobileValidationDisplay.customToken, isCheckout, dropOff)
                })
        }
    }

    fun verifyToken(tokenId: String, language: String) {
        withView {
            it.showLoading()
            authenticationController.validateMobile(TokenIdRequest(tokenId), { response ->
                val validationDisplay = authenticationConfigDisplayMapper.mapDetails(response, language)
                // The mapped access token is cached before the page type is handled.
                authenticationCacheUseCase.setAccessToken(validationDisplay.accessToken)
                // Refreshing is turned off here and back on at the end of handleValidationResult.
                it.setRefreshing(false)
                handleValidationResult(validationDisplay.pageType, validationDisplay)
            }, { error ->
                it.hideLoading()
                it.showErrorDialog(errorDisplayMapper.mapError(error))
            })
        }
    }

    fun handleValidationResult(pageType: String, authenticationMobileValidation: AuthenticationMobileValidationDisplay) {
        withView {
            // Matching is exact and case-sensitive; an unknown page type shows nothing, and
            // "EXISTING_USER" leaves loading as it is.
            when (pageType) {
                "NEW_USER" -> {
                    it.hideLoading()
                    it.showEmptyState()
                }
                "REQUEST_DELETE_USER" -> {
                    it.hideLoading()
                    it.addDetail(authenticationMobileValidation)
                }
                "EXISTING_USER" -> it.showDetail(authenticationMobileValidation)
            }
            // Runs for every page type, including unmatched ones.
            it.setRefreshing(true)
        }
    }

    fun onPageTypeSelected(type: String) {
        withView {
            // Exact, case-sensitive matches; any other string, including an empty one, shows
            // retry.
            when (type) {
                "otaLanding" -> it.showOtaLanding()
                "express" -> it.hideContent()
                "ridehailing" -> it.showNoNetwork()
                else -> it.showRetry()
            }
        }
    }

    fun saveDisplay(
        display: AuthenticationCustomerRegistrationDisplay,
        clientId: String,
        awsKeyValueStore: AWSKeyValueStore,
    ) {
        // Inside apply the display's own fields supply the session values, so this path does not
        // read mobileValidationDisplay.
        display.apply {
            withView {
                storeSession(
                    idToken, accessToken, refreshToken, userId, customToken, clientId, awsKeyValueStore
                )
                it.hideNotice()
            }
        }
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        withView {
            // Example: "0812345678" has ten characters and a leading '0', so the error shows;
            // "812345678" dismisses it.
            isLeadingZero = phoneNumber.length == 10 && phoneNumber[0] == '0'
            when {
                isLeadingZero -> it.showError()
                else -> it.dismiss()
            }
            // The button is enabled for any non-empty input, even while the error is shown.
            it.setEnabled(phoneNumber.isNotEmpty())
        }
    }

    fun updateAccountInfo(
        guestRegistrationDisplay: AuthenticationOtpMobileValidationDisplay?,
        mobileValidation: AuthenticationMobileValidationDisplay?,
    ) {
        // A null display or a null tokenId leaves the previous userId in place.
        guestRegistrationDisplay?.tokenId?.let { userId = it }

        // A null argument keeps the current display.
        mobileValidation?.let { mobileValidationDisplay = it }
    }

    override fun detachView() {
        // All three controllers are cleared before the base class detaches the view.
        authenticationController.clear()
        customerController.clear()
        consentController.clear()
        super.detachView()
    }

}
