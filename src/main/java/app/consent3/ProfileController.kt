package app.consent3

import app.account.DeleteAccountRequest
import app.account.EmailValidationRequest
import app.account.PutCustomerProfileImageRequest
import app.account.PutCustomerProfileRequest
import app.account.VerifyTokenRequest
import app.account2.CustomerEmailValidation
import app.account2.CustomerProfile
import app.account2.CustomerProfileImage
import app.account2.DeleteAccountReasonList
import app.account2.PutCustomerProfile
import app.customer3.CustomerRepository
import app.rx.scheduler.SchedulerHolder
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named

/**
 * The profile screens' controller (absent from the tree; written from its callers, the profile editor's
 * presenter, the settings presenter and the delete-account view model): each call runs the customer
 * repository's request off the main thread and answers on the observer scheduler.
 */
class ProfileController @Inject constructor(
    private val repository: CustomerRepository,
    @Named("featureSubscriberOnIO") private val subscribeOn: SchedulerHolder,
    @Named("featureObserverOn") private val observeOn: SchedulerHolder
) {
    private val disposables = CompositeDisposable()

    private fun <T> run(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        disposables.add(single.subscribeOn(subscribeOn.scheduler).observeOn(observeOn.scheduler).subscribe(onSuccess, onError))
    }

    private fun run(completable: Completable, onSuccess: () -> Unit, onError: (Throwable) -> Unit) =
        run(completable.toSingleDefault(Unit), { onSuccess() }, onError)

    fun verifyToken(request: VerifyTokenRequest, onSuccess: () -> Unit, onError: (Throwable) -> Unit) =
        run(repository.saveCustomer(request), onSuccess, onError)

    /** Keeps the profile on the device (no request). */
    fun updateProfile(customerProfile: CustomerProfile) = repository.saveCustomerProfileLocally(customerProfile)

    fun updateProfile(request: PutCustomerProfileRequest, onSuccess: (PutCustomerProfile) -> Unit, onError: (Throwable) -> Unit) =
        run(repository.validateEmail(request), onSuccess, onError)

    fun putCustomerProfile(request: PutCustomerProfileRequest, onSuccess: (PutCustomerProfile) -> Unit, onError: (Throwable) -> Unit) =
        updateProfile(request, onSuccess, onError)

    /** Reloads the profile (its texts follow the language just chosen). */
    fun changeLanguage(onResult: (CustomerProfile) -> Unit, onError: (Throwable) -> Unit) =
        run(repository.fetchCustomerProfile(), onResult, onError)

    fun validateEmail(request: EmailValidationRequest, onSuccess: (CustomerEmailValidation) -> Unit, onError: (Throwable) -> Unit) =
        run(repository.fetchCustomerByRequest(request), onSuccess, onError)

    fun uploadProfileImage(request: PutCustomerProfileImageRequest, onSuccess: (CustomerProfileImage) -> Unit, onError: (Throwable) -> Unit) =
        run(repository.fetchCustomerAddress(request), onSuccess, onError)

    fun fetchReasons(onSuccess: (DeleteAccountReasonList) -> Unit, onError: (Throwable) -> Unit) =
        run(repository.fetchCustomerPreferences(), onSuccess, onError)

    fun deleteAccount(cancelAccountRequest: DeleteAccountRequest, onSuccess: () -> Unit, onError: (Throwable) -> Unit) =
        run(repository.deleteCustomer(cancelAccountRequest), onSuccess, onError)

    fun dispose() = disposables.clear()

    fun clear() = disposables.clear()
}

/** The delete-account screen's name for the same controller (one class serves both in the app's graph). */
typealias DeleteAccountController = ProfileController
