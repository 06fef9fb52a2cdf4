/*
 * Gives consent screens three requests (consent validation, customer consent fetch and Dob fetch)
 * plus one mapping helper. Each request method wraps its request object in its use case's params
 * type, passes a mapper method reference as transform and reports to the caller's onSuccess or
 * onError lambdas. The request methods share no state, and each passes its own newly created
 * CompositeDisposable. buildConsentRequest makes no request; it only builds a
 * CustomerConsentRequest from a ConsentListDisplay and a ConsentScreenMode.
 */
package app.consent.viewmodel

import app.consent.mapper2.ConsentDataMapper
import app.consent.model2.ConsentScreenMode
import app.consent4.ConsentListDisplay
import app.consent4.ConsentValidateDisplay
import app.consent4.CustomerConsentDisplay
import app.consent4.CustomerDobDisplay
import app.mvp.DisposableHolder
import app.ordering.usecase.OrderDetailUseCase
import app.usecase6.SecondRequestUseCase
import app.usecase6.SubmitRequestUseCase
import customer.request.ConsentValidateRequest
import customer.request.CustomerConsentRequest
import customer.request.CustomerDobRequest
import driver.mapper.ConsentMapper
import driver.mapper.ConsentStatusMapper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CustomerConsentViewModel @Inject constructor(
    private val consentValidateUseCase: SubmitRequestUseCase,
    private val customerConsentUseCase: SecondRequestUseCase,
    private val customerDobUseCase: OrderDetailUseCase,
    private val consentValidateDisplayMapper: ConsentDataMapper,
    private val customerConsentDisplayMapper: ConsentMapper,
    private val customerDobDisplayMapper: ConsentStatusMapper
) : DisposableHolder() {

    fun validateConsent(
        request: ConsentValidateRequest,
        onSuccess: (ConsentValidateDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // toDataModel converts the use case's result into the ConsentValidateDisplay that
        // onSuccess receives.
        consentValidateUseCase.executeWithTransform(
            onSuccess,
            onError,
            SubmitRequestUseCase.RequestParams(request),
            transform = consentValidateDisplayMapper::toDataModel,
            compositeDisposable = CompositeDisposable()
        )
    }

    fun fetchCustomerConsent(
        request: CustomerConsentRequest,
        onSuccess: (CustomerConsentDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // mapCustomerConsent shapes the result into the CustomerConsentDisplay handed to
        // onSuccess.
        customerConsentUseCase.executeWithTransform(
            onSuccess,
            onError,
            SecondRequestUseCase.RequestParams(request),
            transform = customerConsentDisplayMapper::mapCustomerConsent,
            compositeDisposable = CompositeDisposable()
        )
    }

    fun fetchCustomerDob(
        request: CustomerDobRequest,
        onSuccess: (CustomerDobDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // customerDobUseCase is an OrderDetailUseCase, so the Dob request travels in
        // OrderDetailParams. mapConsentStatus then turns its result into a CustomerDobDisplay.
        customerDobUseCase.executeWithTransform(
            onSuccess,
            onError,
            OrderDetailUseCase.OrderDetailParams(request),
            transform = customerDobDisplayMapper::mapConsentStatus,
            compositeDisposable = CompositeDisposable()
        )
    }

    /**
     * Uses the same mapper as fetchCustomerConsent, and its return type matches that method's
     * request parameter.
     */
    fun buildConsentRequest(
        consentListDisplay: ConsentListDisplay,
        consentUpdateType: ConsentScreenMode
    ): CustomerConsentRequest {
        return customerConsentDisplayMapper.mapConsentUpdate(consentListDisplay, consentUpdateType)
    }

}
