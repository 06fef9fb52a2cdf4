/*
 * Retrofit interface for the customer-profile service, where each method maps to one HTTP call and
 * returns an RxJava Single that emits the parsed response once or signals an error. Most results
 * are wrapped in DataResponse, and the @Body arguments are serialized by whichever converter the
 * Retrofit instance was built with.
 */
package app.api

import app.account2.ETDATermAndConditionDataEntity
import app.consent.model.ConsentValidateEntity
import app.consent.model.CustomerConsentEntity
import app.consent.model.CustomerDobEntity
import app.customer2.ContinueEntity
import app.customer2.CustomerAccountEntity
import app.customer2.CustomerProfileEntity
import app.customer2.CustomerRegistrationTokenEntity
import app.customer2.TermAndConditionEntity
import app.customer2.VerifyStatusEntity
import app.response.ApiResponse2
import app.response.DataResponse
import customer.request.ConsentValidateRequest
import customer.request.CustomerConsentRequest
import customer.request.CustomerDobRequest
import io.reactivex.Single
import request.CustomerOnboardingExistingUserRequest
import request.CustomerProfileRequest
import request.CustomerRegistrationTokenRequest
import request.CustomerTermCondVersionRequest
import request.VerifyTokenRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface CustomerProfileApi {

    @GET("customer-profile/v1/customer/profile")
    fun getProfile(): Single<DataResponse<CustomerProfileEntity>>

    /**
     * The result type here is ApiResponse2, not a DataResponse wrapper like the other calls.
     */
    @POST("customer-profile/v1/customer/profile/verify/token")
    fun verifyToken(@Body request: VerifyTokenRequest): Single<ApiResponse2>

    /**
     * This path is on v2, while getTerms reads from a v1 path, so changing one version does not
     * move the other.
     */
    @PUT("customer-profile/v2/customer/termcondversion")
    fun updateTermsVersion(@Body request: CustomerTermCondVersionRequest): Single<DataResponse<ContinueEntity>>

    @GET("customer-profile/v1/customer/termcond")
    fun getTerms(): Single<DataResponse<ETDATermAndConditionDataEntity>>

    /**
     * This uses the v3 profile path, while getProfile reads the same resource from v1.
     */
    @PUT("customer-profile/v3/customer/profile")
    fun updateProfile(@Body request: CustomerProfileRequest): Single<DataResponse<VerifyStatusEntity>>

    @POST("customer-profile/v1/customer/registrationtoken")
    fun registerToken(@Body request: CustomerRegistrationTokenRequest): Single<DataResponse<CustomerRegistrationTokenEntity>>

    /**
     * These three calls share the pdpa path prefix: updateDob uses PUT, while submitConsent and
     * validatePdpa use POST.
     */
    @PUT("customer-profile/v1/customer/pdpa/dob")
    fun updateDob(@Body request: CustomerDobRequest): Single<DataResponse<CustomerDobEntity>>

    @POST("customer-profile/v1/customer/pdpa/csent")
    fun submitConsent(@Body request: CustomerConsentRequest): Single<DataResponse<CustomerConsentEntity>>

    @POST("customer-profile/v1/customer/pdpa/validate")
    fun validatePdpa(@Body request: ConsentValidateRequest): Single<DataResponse<ConsentValidateEntity>>

    @POST("customer-profile/v1/customer/onboarding/existinguser")
    fun checkExistingUser(@Body request: CustomerOnboardingExistingUserRequest): Single<DataResponse<CustomerAccountEntity>>

    /**
     * Unlike getTerms, the path ends in /current and the result is TermAndConditionEntity instead
     * of ETDATermAndConditionDataEntity.
     */
    @GET("customer-profile/v1/customer/termcond/current")
    fun getCurrentTerms(): Single<DataResponse<TermAndConditionEntity>>

}
