/*
 * Retrofit service interface for registration, guest sign-up, preload checks, mobile validation
 * and frontend configuration. Each path is resolved against the Retrofit base URL. Each call
 * returns a Single wrapping a DataResponse, so each call emits once or fails.
 */
package auth.api

import auth.request.CustomerRegistrationRequest
import auth.request.GuestRegisterRequest
import auth.request.TokenIdRequest
import app.entity2.AuthenticationCustomerRegistrationEntity
import app.entity2.AuthenticationMobileValidationEntity
import app.entity2.PreloadAndResumeCheckEntity
import app.entity3.DetailsEntity
import app.response.DataResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    @POST("authentication/v1/authentication/customer/registration")
    fun registerCustomer(@Body request: CustomerRegistrationRequest):
            Single<DataResponse<AuthenticationCustomerRegistrationEntity>>

    @POST("customer-profile/v1/customer/guest/register")
    fun registerGuest(@Body request: GuestRegisterRequest):
            Single<DataResponse<AuthenticationCustomerRegistrationEntity>>

    @GET("authentication/v1/authentication/preloadandresumecheck")
    fun getPreloadAndResumeCheck(@Query("deviceId") deviceId: String): Single<DataResponse<PreloadAndResumeCheckEntity>>

    @POST("authentication/v2/authentication/mobile/validation")
    fun validateMobile(@Body request: TokenIdRequest): Single<DataResponse<AuthenticationMobileValidationEntity>>

    @GET("authentication/v1/authentication/config/frontend")
    fun getFrontendConfig(@Query("appVersion") appVersion: String): Single<DataResponse<DetailsEntity>>


}
