package service

import auth.AuthenticationConfig
import auth.AuthenticationCustomerRegistration
import auth.AuthenticationMobileValidation
import auth.PreloadAndResumeCheck
import auth.request.CustomerRegistrationRequest
import auth.request.GuestRegisterRequest
import auth.request.TokenIdRequest
import pg.p_2

interface ShopRepository {
    /**
     * Returns the same config type as fetchDefaults, but looked up by id.
     */
    fun fetchDetails(id: String): p_2<AuthenticationConfig>
    fun sendSection(isVerifiedMobile: TokenIdRequest): p_2<AuthenticationMobileValidation>
    fun preloadAndResumeCheck(idToken: String): p_2<PreloadAndResumeCheck>
    fun sendSource(request: GuestRegisterRequest): p_2<AuthenticationCustomerRegistration>
    /**
     * Gives the same registration result type as sendSource, built from a full customer request
     * rather than a guest one.
     */
    fun submitRequest(request: CustomerRegistrationRequest): p_2<AuthenticationCustomerRegistration>
    fun fetchDefaults(): p_2<AuthenticationConfig>
}
