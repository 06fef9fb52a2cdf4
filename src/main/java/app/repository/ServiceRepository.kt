/*
 * Passes customer profile, terms, consent, onboarding and token calls straight to the injected
 * CustomerProfileApi. Each method hands its request unchanged to the API method of the same name
 * and returns that Single as it is. No mapping, caching, retry or scheduler is added here, so any
 * failure reaches the subscriber through the Single. Every result except verifyToken's wraps a
 * typed entity in DataResponse.
 */
package app.repository

import app.api.CustomerProfileApi
import app.consent.model.ConsentValidateEntity
import app.consent.model.CustomerConsentEntity
import app.consent.model.CustomerDobEntity
import app.customer2.CustomerProfileEntity
import app.customer2.CustomerRegistrationTokenEntity
import app.customer2.ContinueEntity
import app.customer2.TermAndConditionEntity
import app.customer2.VerifyStatusEntity
import app.customer2.CustomerAccountEntity
import app.account2.ETDATermAndConditionDataEntity
import app.response.ApiResponse2
import app.response.DataResponse
import customer.request.ConsentValidateRequest
import customer.request.CustomerConsentRequest
import customer.request.CustomerDobRequest
import request.CustomerOnboardingExistingUserRequest
import request.CustomerProfileRequest
import request.CustomerRegistrationTokenRequest
import request.CustomerTermCondVersionRequest
import request.VerifyTokenRequest
import javax.inject.Inject
import io.reactivex.Single

/**
 * Provides access to the customer profile API.
 */
class ServiceRepository @Inject constructor(private val service: CustomerProfileApi) {

    /**
     * Takes no request; the profile arrives as DataResponse.data, which is nullable, so callers
     * must handle a missing entity.
     */
    fun getProfile(): Single<DataResponse<CustomerProfileEntity>> {
        return service.getProfile()
    }

    /**
     * getTerms and getCurrentTerms call different API methods and yield different entity types,
     * ETDATermAndConditionDataEntity versus TermAndConditionEntity.
     */
    fun getTerms(): Single<DataResponse<ETDATermAndConditionDataEntity>> {
        return service.getTerms()
    }

    fun getCurrentTerms(): Single<DataResponse<TermAndConditionEntity>> {
        return service.getCurrentTerms()
    }

    /**
     * Nothing here enforces an order between validatePdpa and submitConsent, so any sequence the
     * server expects must be kept by callers.
     */
    fun validatePdpa(request : ConsentValidateRequest): Single<DataResponse<ConsentValidateEntity>> {
        return service.validatePdpa(request)
    }

    fun submitConsent(request : CustomerConsentRequest): Single<DataResponse<CustomerConsentEntity>> {
        return service.submitConsent(request)
    }

    fun checkExistingUser(request : CustomerOnboardingExistingUserRequest): Single<DataResponse<CustomerAccountEntity>> {
        return service.checkExistingUser(request)
    }

    fun registerToken(request : CustomerRegistrationTokenRequest): Single<DataResponse<CustomerRegistrationTokenEntity>> {
        return service.registerToken(request)
    }

    /**
     * Unlike the other calls, the reply has no data payload, so the outcome can be read only from
     * status and error.
     */
    fun verifyToken(request : VerifyTokenRequest): Single<ApiResponse2> {
        return service.verifyToken(request)
    }

    fun updateDob(request : CustomerDobRequest): Single<DataResponse<CustomerDobEntity>> {
        return service.updateDob(request)
    }

    /**
     * The reply carries a VerifyStatusEntity rather than the updated profile.
     */
    fun updateProfile(request : CustomerProfileRequest): Single<DataResponse<VerifyStatusEntity>> {
        return service.updateProfile(request)
    }

    fun updateTermsVersion(request : CustomerTermCondVersionRequest): Single<DataResponse<ContinueEntity>> {
        return service.updateTermsVersion(request)
    }
}
