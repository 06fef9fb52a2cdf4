/*
 * Declares asynchronous calls that each return an RxJava Single, which emits one result or an
 * error.
 */
package service

import auth.AuthenticationConfig
import auth.AuthenticationCustomerRegistration
import auth.AuthenticationMobileValidation
import auth.PreloadAndResumeCheck
import auth.request.CustomerRegistrationRequest
import auth.request.GuestRegisterRequest
import auth.request.TokenIdRequest
import io.reactivex.Single

interface ShopRepository {
    fun fetchDetails(id: String): Single<AuthenticationConfig>
    fun sendSection(isVerifiedMobile: TokenIdRequest): Single<AuthenticationMobileValidation>
    /**
     * Takes a raw string, unlike sendSection, which takes its input wrapped in a TokenIdRequest.
     */
    fun preloadAndResumeCheck(idToken: String): Single<PreloadAndResumeCheck>
    fun sendSource(request: GuestRegisterRequest): Single<AuthenticationCustomerRegistration>
    /**
     * Gives the same result type as sendSource, but from a CustomerRegistrationRequest.
     */
    fun submitRequest(request: CustomerRegistrationRequest): Single<AuthenticationCustomerRegistration>
    /**
     * Needs no id, yet returns the same type as fetchDetails.
     */
    fun fetchDefaults(): Single<AuthenticationConfig>
}
