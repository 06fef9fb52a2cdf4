/*
 * Runs a registration flow for a view: it checks consent, registers the customer from profile and
 * device data, then saves the returned tokens as a session and tells the view the outcome.
 * setUserInfo must run before loadCustomerProfile, because createRequest reads the stored customer
 * id and token id. A successful registration fills customerData, the key-value store and the
 * client id. saveCustomerSession and submitRegistrationToken later read these. Consent results,
 * whether from validation or from an activity result, all pass through handleConsentResult to pick
 * a view state.
 */
package app.language

import android.app.Activity
import app.birthdate.BirthDateFormatter
import app.consent.model3.CustomerProfileDisplay
import app.consent.viewmodel.CustomerConsentViewModel
import app.display3.AboutPhoneDisplay
import app.display3.AuthenticationCustomerRegistrationDisplay
import error.display.ErrorDisplayMapper
import app.mvp.BasePresenter
import app.otp.display.AuthenticationOtpMobileValidationDisplay
import app.session.CognitoSessionCache
import app.usecase3.AuthTokenStore
import app.extensions.invokeIf
import auth.request.CustomerRegistrationRequest
import authentication2.AuthenticationViewModel
import account.AccountInteractor
import com.amazonaws.internal.keyvaluestore.AWSKeyValueStore
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken
import customer.request.ConsentValidateRequest
import presentation.mapper.DeliveryInfoMapper
import request.CustomerRegistrationTokenRequest
import th.co.selrira.domain.errors.RetrofitException
import view.OrderStatusView
import java.util.Calendar
import javax.inject.Inject

/**
 * All view work runs inside withView blocks, and the controllers report back only through the
 * onSuccess and onError callbacks passed to them.
 */
class RegistrationPresenter @Inject constructor(
        private val customerController: AccountInteractor,
        private val authenticationController: AuthenticationViewModel,
        private val consentController: CustomerConsentViewModel,
        private val authenticationSharedPreferenceUseCase: AuthTokenStore,
        private val authenticationConfigDisplayMapper: DeliveryInfoMapper,
        private val mapper: BirthDateFormatter,
        errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<OrderStatusView>(errorDisplayMapper) {

    /**
     * Set only in the success callback of loadCustomerProfile; reading it before then, as
     * saveCustomerSession does, throws because it is lateinit.
     */
    private lateinit var awsKeyValueStore : AWSKeyValueStore
    /**
     * Empty until setUserInfo supplies a value; createRequest converts it with toInt, so by then
     * it must hold a decimal integer, and the empty default throws NumberFormatException.
     */
    private var customerId: String = ""
    /**
     * Starts as a default display until setUserInfo replaces it; its tokenId is the first field of
     * the registration request.
     */
    private var accountInfo = AuthenticationOtpMobileValidationDisplay()
    private var clientId = ""
    private val calendar = Calendar.getInstance()
    var customerData = AuthenticationCustomerRegistrationDisplay()
    /**
     * Holds the mapper's formatted birth date rather than the raw string assigned to it.
     */
    var formattedDate = ""
        set(formatDate) {
            field = mapper.formatBirthDate(formatDate)
        }
    /**
     * year, month and day are read once from the calendar when the presenter is built, so they
     * start at the current date.
     */
    var year = calendar.get(Calendar.YEAR)
    var month = calendar.get(Calendar.MONTH)
    var day = calendar.get(Calendar.DAY_OF_MONTH)

    /**
     * Refreshes the view first, then, with consent, picks a screen by state: 0 shows content, 1
     * clears the list, 2 opens the second step, and any other value hides the empty state. Without
     * consent invokeIf yields null and the elvis branch hides the empty state.
     */
    private fun handleConsentResult(hasConsent: Boolean, state: Int) {
        withView {
            it.refresh()
            hasConsent.invokeIf {
                when (state) {
                    0 -> it.showContent()
                    1 -> it.clearList()
                    2 -> it.openSecondStep()
                    else -> it.hideEmpty()
                }
            } ?: it.hideEmpty()
        }
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled screen leaves the view as it was.
     */
    fun onResult(resultCode: Int, hasConsent: Boolean, state: Int) {
        if (resultCode == Activity.RESULT_OK) {
            handleConsentResult(hasConsent, state)
        }
    }

    /**
     * A null argument keeps the current value, so each field can be set independently across
     * calls.
     */
    fun setUserInfo(customerId: String?, accountInfo: AuthenticationOtpMobileValidationDisplay?) {
        customerId?.let { this@RegistrationPresenter.customerId = it }
        accountInfo?.let { this@RegistrationPresenter.accountInfo = it }
    }

    /**
     * Loading stays visible while the consent check runs, and both outcomes hide it before
     * routing.
     */
    fun verifyAccount(hasConsent: Boolean, state: Int) {
        withView {
            it.showLoading()
            consentController.validateConsent(ConsentValidateRequest("NEW"),
                    onSuccess = { consentData ->
                        val code = consentData.errorCode
                        it.hideLoading()
                        if (code == "3047") {
                            // Error code 3047 stops at the empty state; any other code, and any
                            // request failure, falls through to the consent routing.
                            it.showEmpty()
                        } else {
                            handleConsentResult(hasConsent, state)
                        }
                    },
                    onError = { _ ->
                        it.hideLoading()
                        handleConsentResult(hasConsent, state)
                    }
            )
        }
    }

    /**
     * The view gets the same showOption call on success and on failure, built from the
     * customerData of the last successful registration.
     */
    fun submitRegistrationToken(registrationToken: String, isEnabled: Boolean, isJailbreak: Boolean) {
        withView {
            // The request carries the jailbreak flag as the string "1" or "0".
            val deviceJailbreak = (isJailbreak).invokeIf { "1" } ?: "0"
            customerController.requestRegistrationToken(
                    CustomerRegistrationTokenRequest(registrationToken, false, deviceJailbreak),
                    onSuccess = { _ ->
                        it.showOption(customerData.customToken, isEnabled, customerData.userId)
                    },
                    onError = { _ ->
                        it.showOption(customerData.customToken, isEnabled, customerData.userId)
                    }
            )
        }
    }

    /**
     * true calls showError on the view and false calls dismiss.
     */
    fun updateLoadingState(isLoading: Boolean) {
        withView {
            if (isLoading) {
                it.showError()
            } else {
                it.dismiss()
            }
        }
    }

    /**
     * The mapper formats the date for the given language and the view shows the result as info
     * text.
     */
    fun loadLocalizedText(formatDate: String, language: String) {
        withView {
            it.showInfo(mapper.formatBirthDateByLanguage(formatDate, language))
        }
    }

    override fun detachView() {
        super.detachView()
        customerController.clear()
        authenticationController.clear()
        consentController.clear()
    }

    // Blank input maps to null and falls back to the original text, so the text is always returned.
    private fun normalizeText(text: String): String {
        val v = (text.isBlank()).invokeIf {
            null
        }
        return v ?: text
    }

    /**
     * On success the mapped customer, the store and the client id are saved before
     * saveCustomerSession runs, because it reads all three. On failure, a RetrofitException with
     * code 3017 shows the server message through showTag, and every other error goes through
     * errorDisplayMapper to showItem. Loading is hidden on both error paths.
     */
    fun loadCustomerProfile(customerProfileDisplay: CustomerProfileDisplay, aboutPhone: AboutPhoneDisplay, awsKeyValueStore: AWSKeyValueStore, clientId: String) {
        withView {
            it.showLoading()
            authenticationController.registerCustomer(createRequest(customerProfileDisplay, aboutPhone),
                    onSuccess = { customer ->
                        customerData = authenticationConfigDisplayMapper.mapLocation(customer)
                        this@RegistrationPresenter.awsKeyValueStore= awsKeyValueStore
                        this@RegistrationPresenter.clientId = clientId
                        it.showMessage(customerData.userId)
                        it.showCode(customerData.userId)
                        it.showTitle(customerData.userId)
                        it.hideRetry()
                        saveCustomerSession()
                        it.showRetry()
                        it.onRegistered()
                    },
                    onError = { ex ->
                        print(ex)
                        if (ex is RetrofitException) {
                            // The safe calls stop a missing error body from throwing; errorCode is
                            // then null, and the nullable equals check returns false.
                            val errorCode = ex.errorResponse?.error?.code
                            if (errorCode.equals("3017")) {
                                it.hideLoading()
                                it.showTag(ex.errorResponse?.error?.message ?: "")
                                // Returns from the onError lambda only, skipping the generic error
                                // display below.
                                return@registerCustomer
                            }
                        }
                        it.hideLoading()
                        it.showItem(errorDisplayMapper.mapError(ex))
                    }
            )
        }
    }

    /**
     * Builds the request from the saved token id and customer id, the profile fields and the
     * device info, with the channel fixed to "MOBILE". Several text fields pass through
     * normalizeText, and the device jailbreak flag becomes "1" or "0".
     */
    private fun createRequest(
            customerProfile: CustomerProfileDisplay,
            aboutPhone: AboutPhoneDisplay
    ): CustomerRegistrationRequest {
        return CustomerRegistrationRequest(
                accountInfo.tokenId,
                normalizeText(customerProfile.title),
                customerProfile.firstName,
                normalizeText(customerProfile.middleName),
                normalizeText(customerProfile.lastName),
                customerProfile.birthDate,
                customerProfile.email,
                customerId.toInt(),
                normalizeText(customerProfile.gender),
                "MOBILE",
                aboutPhone.deviceID,
                aboutPhone.brand,
                aboutPhone.model,
                aboutPhone.os,
                aboutPhone.jailbreak.invokeIf { "1" } ?: "0",
                aboutPhone.appVersion
        )
    }

    /**
     * Wraps the id, access and refresh tokens of customerData in a Cognito user session. That
     * session goes to CognitoSessionCache with the client id, user id, custom token and both
     * stores.
     */
    private fun saveCustomerSession() {
        val cognitoUserSession = CognitoUserSession(
                CognitoIdToken(customerData.idToken),
                CognitoAccessToken(customerData.accessToken),
                CognitoRefreshToken(customerData.refreshToken)
        )

        CognitoSessionCache.saveSession(
                clientId,
                customerData.userId,
                cognitoUserSession,
                customerData.customToken,
                customerData.accessToken,
                authenticationSharedPreferenceUseCase,
                awsKeyValueStore
        )
    }

    companion object

}
