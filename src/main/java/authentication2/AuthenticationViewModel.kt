/*
 * Exposes authentication operations to callers as callback-style methods, each forwarding to
 * exactly one injected use case. The seven constructor dependencies are copied into private
 * fields. Each public method wraps its input in that use case's params type, or UseCase.NoParams
 * when it has no input, then calls execute with the caller's success and error lambdas. The
 * methods return nothing and impose no call order on each other. Results and failures reach the
 * caller only through those lambdas.
 */
package authentication2

import javax.inject.Inject

import app.mvp.DisposableHolder
import app.usecase3.UseCase
import app.usecase5.AppVersionUseCase
import app.usecase5.ConfigUseCase
import app.usecase5.DeviceIdUseCase
import app.usecase5.DeviceRequestUseCase
import app.usecase5.RequestUseCase
import app.usecase5.StatusUseCase
import auth.AuthenticationConfig
import auth.AuthenticationCustomerRegistration
import auth.AuthenticationMobileValidation
import auth.PreloadAndResumeCheck
import auth.request.CustomerRegistrationRequest
import auth.request.GuestRegisterRequest
import auth.request.TokenIdRequest
import auth3.FirebaseCustomTokenAuthentication
import consent.usecase.ConsentUseCase
import io.reactivex.disposables.CompositeDisposable

class AuthenticationViewModel @Inject constructor(
    authenticationMobileValidationUseCase: DeviceRequestUseCase,
    authenticationConfigUseCase: AppVersionUseCase,
    getAuthenticationConfigUseCase: ConfigUseCase,
    authenticationCustomerRegistrationUseCase: RequestUseCase,
    preloadAndResumeCheckUseCase: DeviceIdUseCase,
    firebaseCustomTokenUseCase: ConsentUseCase,
    guestRegisterUseCase: StatusUseCase
) : DisposableHolder() {

    /**
     * Each method is wired by field name, not by parameter type. For example,
     * mobileValidationUseCase holds a DeviceRequestUseCase and serves validateMobile.
     */
    private val mobileValidationUseCase = authenticationMobileValidationUseCase
    private val authenticationConfigUseCase = authenticationConfigUseCase
    private val getAuthenticationConfigUseCase = getAuthenticationConfigUseCase
    private val customerRegistrationUseCase = authenticationCustomerRegistrationUseCase
    private val preloadAndResumeCheckUseCase = preloadAndResumeCheckUseCase
    /**
     * Holds a ConsentUseCase; fetchFirebaseCustomToken is the only method that calls it.
     */
    private val firebaseCustomTokenUseCase = firebaseCustomTokenUseCase
    private val guestRegisterUseCase = guestRegisterUseCase

    /**
     * Wraps appVersion in AppVersionParams. onSuccess gets an AuthenticationConfig, the same type
     * that getAuthenticationConfig yields without a version.
     */
    fun loadAuthenticationConfig(
        appVersion: String,
        onSuccess: (AuthenticationConfig) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Every call passes a new CompositeDisposable instance; none is kept or shared between calls.
        authenticationConfigUseCase.execute(
            onSuccess, onError, AppVersionUseCase.AppVersionParams(appVersion), CompositeDisposable()
        )
    }

    /**
     * Sends NoParams, so unlike loadAuthenticationConfig no app version reaches the ConfigUseCase.
     */
    fun getAuthenticationConfig(
        onSuccess: (AuthenticationConfig) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        getAuthenticationConfigUseCase.execute(
            onSuccess, onError, UseCase.NoParams(), CompositeDisposable()
        )
    }

    /**
     * Takes no input, and the token object arrives only through onSuccess.
     */
    fun fetchFirebaseCustomToken(
        onSuccess: (FirebaseCustomTokenAuthentication) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        firebaseCustomTokenUseCase.execute(
            onSuccess, onError, UseCase.NoParams(), CompositeDisposable()
        )
    }

    /**
     * deviceId goes into DeviceIdParams as given; this method does not check for an empty or blank
     * string.
     */
    fun preloadAndResumeCheck(
        deviceId: String,
        onSuccess: (PreloadAndResumeCheck) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        preloadAndResumeCheckUseCase.execute(
            onSuccess, onError, DeviceIdUseCase.DeviceIdParams(deviceId), CompositeDisposable()
        )
    }

    /**
     * registerGuest yields the same AuthenticationCustomerRegistration type, but through a
     * different use case and request type.
     */
    fun registerCustomer(
        request: CustomerRegistrationRequest,
        onSuccess: (AuthenticationCustomerRegistration) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        customerRegistrationUseCase.execute(
            onSuccess, onError, RequestUseCase.RequestParams(request), CompositeDisposable()
        )
    }

    /**
     * The TokenIdRequest is wrapped in DeviceRequestParams.
     */
    fun validateMobile(
        request: TokenIdRequest,
        onSuccess: (AuthenticationMobileValidation) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        mobileValidationUseCase.execute(
            onSuccess, onError, DeviceRequestUseCase.DeviceRequestParams(request), CompositeDisposable()
        )
    }

    fun registerGuest(
        request: GuestRegisterRequest,
        onSuccess: (AuthenticationCustomerRegistration) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        guestRegisterUseCase.execute(
            onSuccess, onError, StatusUseCase.StatusParams(request), CompositeDisposable()
        )
    }
}
