/*
 * Forwards each consent-related call unchanged to one AuthApi endpoint and returns that endpoint's
 * Single as is, adding no mapping, scheduling or error handling.
 */
package app.consent.repository

import app.entity2.AuthenticationCustomerRegistrationEntity
import app.entity2.AuthenticationMobileValidationEntity
import app.entity2.PreloadAndResumeCheckEntity
import app.entity3.DetailsEntity
import app.response.DataResponse
import auth.api.AuthApi
import auth.request.CustomerRegistrationRequest
import auth.request.GuestRegisterRequest
import auth.request.TokenIdRequest
import javax.inject.Inject
import io.reactivex.Single

class CustomerConsentRepository @Inject constructor(
    private val service: AuthApi
) {

    /**
     * Served by the frontend-config endpoint, keyed by app version.
     */
    fun getTermsAndConditions(appVersion: String): Single<DataResponse<DetailsEntity>> {
        return service.getFrontendConfig(appVersion)
    }

    /**
     * Backed by the preload-and-resume check for this device.
     */
    fun getDeviceConsent(deviceId: String): Single<DataResponse<PreloadAndResumeCheckEntity>> {
        return service.getPreloadAndResumeCheck(deviceId)
    }

    /**
     * Sends the request to customer registration.
     */
    fun updateConsent(request: CustomerRegistrationRequest): Single<DataResponse<AuthenticationCustomerRegistrationEntity>> {
        return service.registerCustomer(request)
    }

    /**
     * Answered by mobile validation for the given token id request.
     */
    fun getConsentHistory(request: TokenIdRequest): Single<DataResponse<AuthenticationMobileValidationEntity>> {
        return service.validateMobile(request)
    }

    /**
     * Registers a guest with the request.
     */
    fun submitConsent(request: GuestRegisterRequest): Single<DataResponse<AuthenticationCustomerRegistrationEntity>> {
        return service.registerGuest(request)
    }
}
