/*
 * Drives a registration and sign-in screen by chaining asynchronous controller calls and sending
 * each result or failure to the attached PageView. The usual chain starts at fetchFrontEndConfig,
 * which for a signed-in non-guest token runs fetchPreloadAndResumeCheck. That stores
 * deliveryPointData and runs a consent check, which ends in requestCustomerToken. setupSignIn
 * should run first, because the fetch methods read the device and version strings it caches.
 * Failures are reported with a type tag that onFrontEndConfig maps back to the matching request,
 * and detachView disposes every controller before the view is released.
 */
package app.registration

import account.AccountInteractor
import ads.presentation.SponsoredAdsViewModel
import app.consent.model2.CustomerStatus
import app.consent.viewmodel.CustomerConsentViewModel
import app.consent4.ConsentValidateDisplay
import app.display3.AboutPhoneDisplay
import app.display3.PreloadAndResumeCheckDisplay
import app.firebaseauth.map.FirebaseCustomTokenDisplayMapper
import app.logging.Logger2
import app.mvp.BasePresenter
import app.payment.mapper.PaymentDataMapper
import app.usecase3.AuthTokenStore
import app.util3.ifTrueGet
import app.util3.isNonZero
import app.view4.PageView
import authentication2.AuthenticationViewModel
import customer.request.ConsentValidateRequest
import error.display.ErrorDisplayMapper
import presentation.delivery.DeliveryPointViewModel
import request.CustomerRegistrationTokenRequest
import th.co.selrira.domain.errors.RetrofitException
import javax.inject.Inject

class RegistrationPresenter @Inject constructor(
    private val customerController: AccountInteractor,
    private val authenticationController: AuthenticationViewModel,
    private val deliveryPointController: DeliveryPointViewModel,
    private val mapper: PaymentDataMapper,
    private val firebaseTokenMapper: FirebaseCustomTokenDisplayMapper,
    private val authenticationSharedPreferenceUseCase: AuthTokenStore,
    private val consentController: CustomerConsentViewModel,
    private val adsController: SponsoredAdsViewModel,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<PageView>(errorDisplayMapper) {

    /**
     * Set only on a successful preload; while null, updateDeliveryLoggedIn and
     * showRecommendationAndErrorFlow do nothing.
     */
    private var deliveryPointData: PreloadAndResumeCheckDisplay? = null
    /**
     * Holds appVersion (null stored as ""), sent to loadAuthenticationConfig.
     */
    private var aboutPhoneSubtitle: String = ""
    /**
     * Holds deviceID, sent to preloadAndResumeCheck; stays "" until setupSignIn runs.
     */
    private var aboutPhoneTitle: String = ""
    /**
     * null and "" differ here: showSignIn shows "" as a title, while fetchFrontEndConfig treats
     * both as no message.
     */
    private var signUpMessage: String? = null
    /**
     * Recomputed on each fetchFrontEndConfig call and reused when FRONTEND_CONFIG_TYPE is re-run
     * through onFrontEndConfig.
     */
    private var isSignedIn = false

    /**
     * Ends the consent step: EXISTING moves on to the custom-token request, and any other status
     * just hides loading.
     */
    private fun handleCustomerStatus(customerStatus: CustomerStatus) {
        withView {
            if (customerStatus == CustomerStatus.EXISTING) {
                requestCustomerToken()
            } else {
                this.hideLoading14()
            }
        }
    }

    /**
     * The view refreshes only for error code "3047" with non-empty consentInfo; every other result
     * falls back to showSignIn.
     */
    private fun showDeliveryPointData(consentValidateDisplay: ConsentValidateDisplay) {
        withView {
            when {
                consentValidateDisplay.errorCode == ERROR_CODE_3047_UPDATE &&
                        !consentValidateDisplay.consentInfo.isNullOrEmpty() ->
                    this.refresh()
                else -> showSignIn()
            }
        }
    }

    /**
     * Only a RetrofitException whose body code is "3046" changes the view; a null code never
     * matches, and all other errors are ignored here.
     */
    private fun showDeliveryPointError(error: Throwable) {
        withView {
            if (error is RetrofitException) {
                if (error.errorResponse?.error?.code.equals(ERROR_CODE_3046)) {
                    this.setVisible(true)
                }
            }
        }
    }

    /**
     * Matches the marker anywhere in the stored access token, not only at its start.
     */
    private val isGuestUser: Boolean
        get() = authenticationSharedPreferenceUseCase.accessToken.contains(
            GUEST_TOKEN_PREFIX
        )

    /**
     * Success and failure both end in handleCustomerStatus, so a failed consent check never stops
     * the flow.
     */
    private fun getCrashLyticsConsent(customerStatus: CustomerStatus) {
        withView {
            consentController.validateConsent(
                ConsentValidateRequest(customerStatus.name),
                { result ->
                    this.showDetails(result)
                    handleCustomerStatus(customerStatus)
                },
                { error ->
                    showDeliveryPointError(error)
                    handleCustomerStatus(customerStatus)
                }
            )
        }
    }

    /**
     * The keys are the same tags this class passes to showError, so each one re-runs the request
     * that failed; "4000" closes the dialog instead.
     */
    fun onFrontEndConfig(type: String) {
        when (type) {
            CUSTOM_TOKEN_TYPE -> requestCustomerToken()
            PRELOAD_TYPE -> fetchPreloadAndResumeCheck()
            "4000" -> withView { dismissDialog() }
            FRONTEND_CONFIG_TYPE -> fetchFrontEndConfig(isSignedIn)
        }
    }

    /**
     * On success the view gets the mapped token together with the stored access token; on failure
     * the error is tagged CUSTOM_TOKEN_TYPE.
     */
    fun requestCustomerToken() {
        withView {
            authenticationController.fetchFirebaseCustomToken(
                onSuccess = { firebaseCustomToken ->
                    val firebaseCustomTokenModel =
                        firebaseTokenMapper.toAuthenticationDisplay(firebaseCustomToken)
                    this.showItem(
                        firebaseCustomTokenModel,
                        authenticationSharedPreferenceUseCase.accessToken
                    )
                },
                onError = { error ->
                    this.showError(errorDisplayMapper.mapError(error), CUSTOM_TOKEN_TYPE)
                }
            )
        }
    }

    /**
     * Shows the cached sign-up message if there is one, otherwise closes the view.
     */
    fun showSignIn() {
        withView {
            signUpMessage?.let { this.showTitle(it) } ?: this.close()
        }
    }

    fun setupSignIn(aboutPhoneDisplay: AboutPhoneDisplay, signIn: String?) {
        aboutPhoneTitle = aboutPhoneDisplay.deviceID
        aboutPhoneSubtitle = aboutPhoneDisplay.appVersion.orEmpty()
        signUpMessage = signIn
    }

    /**
     * Success stores the mapped model before showing it, so later deliveryPointData checks see it,
     * then starts the consent step as EXISTING.
     */
    fun fetchPreloadAndResumeCheck() {
        withView {
            authenticationController.preloadAndResumeCheck(
                aboutPhoneTitle,
                {
                    val preloadAndResumeCheckModel: PreloadAndResumeCheckDisplay =
                        mapper.toSettingsModel(it)
                    setDeliveryPointData(preloadAndResumeCheckModel)
                    this.showSection(preloadAndResumeCheckModel)
                    getCrashLyticsConsent(CustomerStatus.EXISTING)
                },
                {
                    // Code "4001" offers a retry; every other failure is shown with the
                    // PRELOAD_TYPE tag.
                    if (it is RetrofitException && it.errorResponse?.error?.code.equals(
                            ERROR_CODE_4001
                        )
                    ) {
                        this.showRetry()
                    } else {
                        this.showError(errorDisplayMapper.mapError(it), PRELOAD_TYPE)
                    }
                }
            )
        }
    }

    fun fetchFrontEndConfig(hasAccessToken: Boolean) {
        // Signed in only when the caller says so and a non-empty access token is stored.
        isSignedIn = hasAccessToken && authenticationSharedPreferenceUseCase.accessToken.isNotEmpty()
        withView {
            authenticationController.loadAuthenticationConfig(
                aboutPhoneSubtitle,
                { value ->
                    value.adsGlobalFlag?.let {
                        setRefreshEnabled(it)
                    }
                    // A null result falls back to the default, e.g. the view is given 120.
                    val taxonomyExpiryValue: Int? = value.taxonomyExpiry.isNonZero().ifTrueGet {
                        value.taxonomyExpiry
                    }
                    this.showCount(taxonomyExpiryValue ?: DEFAULT_SMS_TIMEOUT_IN_SEC)
                    when {
                        // Branches in order: not signed in, signed in with a non-guest token (go
                        // on to preload), signed in as a guest.
                        isSignedIn.not() -> {
                            if (signUpMessage.isNullOrEmpty().not()) {
                                this.showTitle(signUpMessage.orEmpty())
                            } else {
                                this.hideLoading14()
                            }
                        }

                        isSignedIn && isGuestUser.not() -> fetchPreloadAndResumeCheck()
                        else -> {
                            if (signUpMessage.isNullOrEmpty().not()) {
                                this.showTitle(signUpMessage.orEmpty())
                            } else {
                                this.showEmptyState()
                            }
                        }
                    }
                },
                { error ->
                    if (error is RetrofitException && error.errorResponse?.error?.code.equals(
                            "4000"
                        )
                    ) {
                        // ERROR_CODE_4000 equals the literal "4000" that onFrontEndConfig maps to
                        // dismissDialog.
                        showError(errorDisplayMapper.mapError(error), ERROR_CODE_4000)
                    } else {
                        showError(errorDisplayMapper.mapError(error), FRONTEND_CONFIG_TYPE)
                    }
                }
            )
        }
    }

    fun setDeliveryPointData(data: PreloadAndResumeCheckDisplay) {
        this.deliveryPointData = data
    }

    /**
     * Disposes each controller's pending work before the base class releases the view, so
     * callbacks are not delivered afterwards.
     */
    override fun detachView() {
        customerController.disposeAll()
        consentController.disposeAll()
        authenticationController.disposeAll()
        deliveryPointController.disposeAll()
        adsController.disposeAll()
        super.detachView()
    }

    /**
     * Runs without the view; success is ignored and only the error message is logged.
     */
    fun clearCachedLocation() {
        deliveryPointController.clearCacheLocation(
            {},
            { error: Throwable -> Logger2.log(error.message) }
        )
    }

    fun sendRegistrationToken(
        registrationToken: String,
        data: ConsentValidateDisplay?,
        isFromDialog: Boolean,
        jail: Boolean
    ) {
        // Success and failure both continue to the same flow, so the screen moves on whatever the
        // registration result is.
        customerController.requestRegistrationToken(
            CustomerRegistrationTokenRequest(registrationToken, isIOS = false, if (jail) "1" else "0"),
            {
                showRecommendationAndErrorFlow(data, isFromDialog)
            },
            {
                showRecommendationAndErrorFlow(data, isFromDialog)
            }
        )
    }

    /**
     * Example with an empty email and safetyCode 1050: 1000 >= 1050 fails, so a present token
     * (1100 >= 1050) shows progress.
     */
    fun updateDeliveryLoggedIn(
        safetyCode: Int,
        isTokenPresent: Boolean,
        consentValidateDisplay: ConsentValidateDisplay?
    ) {
        withView {
            deliveryPointData?.let { model ->
                // Each step only applies up to its safety-code threshold
                when {
                    model.email.isNullOrEmpty() && ERROR_CODE_1000 >= safetyCode -> {
                        this.showMessage(model.email.orEmpty())
                    }
                    isTokenPresent && ERROR_CODE_1100 >= safetyCode -> {
                        this.showProgress()
                    }
                    consentValidateDisplay != null && ERROR_CODE_1200 >= safetyCode -> {
                        showDeliveryPointData(consentValidateDisplay)
                    }
                    else -> {
                        showSignIn()
                    }
                }
            }
        }
    }

    /**
     * The first true branch wins: terms list, then missing email, then dialog origin, then consent
     * result, otherwise sign-in.
     */
    fun showRecommendationAndErrorFlow(
        it: ConsentValidateDisplay?,
        isFromDialog: Boolean
    ) {
        deliveryPointData?.let { model ->
            withView { _ ->
                when {
                    model.termAndConditionList.isNullOrEmpty().not() ->
                        this.showList(model.termAndConditionList)
                    model.email.isNullOrEmpty() ->
                        this.showMessage(model.email.orEmpty())
                    isFromDialog -> this.showProgress()
                    it != null -> showDeliveryPointData(it)
                    else -> showSignIn()
                }
            }
        }
    }

    companion object {
        private const val PRELOAD_TYPE = "PRELOAD_TYPE"
        private const val CUSTOM_TOKEN_TYPE = "CUSTOM_TOKEN_TYPE"
        private const val FRONTEND_CONFIG_TYPE = "FRONTEND_CONFIG_TYPE"
        /**
         * Matched with contains, so a token with this text anywhere counts as a guest token.
         */
        private const val GUEST_TOKEN_PREFIX = "rbh-guest"
        /**
         * Shown as the count when the config gives no usable taxonomyExpiry.
         */
        private const val DEFAULT_SMS_TIMEOUT_IN_SEC = 120
        private const val ERROR_CODE_4001 = "4001"
        private const val ERROR_CODE_4000 = "4000"
        private const val ERROR_CODE_3046 = "3046"
        private const val ERROR_CODE_3047_UPDATE = "3047"
        /**
         * Integer thresholds compared against safetyCode in updateDeliveryLoggedIn, unlike the
         * string codes above.
         */
        private const val ERROR_CODE_1000 = 1000
        private const val ERROR_CODE_1100 = 1100
        private const val ERROR_CODE_1200 = 1200
    }
}
