/*
 * Retrofit builds the implementation of these OTP endpoints. Each returned Single makes its HTTP
 * call only when subscribed. Most calls come in pairs: one asks for a code to be sent to a mobile
 * number or email, and a validation call checks it. There are two sets of these pairs, one for the
 * authentication flow and one for the customer-profile flow. A separate PDPA consent validation
 * stands alone. The DTO passed to each call is serialized as the body.
 */
package app.otp2

import app.response.DataResponse
import authentication.AuthenticationOtpMobileEntity
import authentication.AuthenticationOtpMobileValidationEntity
import authentication.AuthenticationOtpTokenScopeEntity
import authentication.AuthenticationRemainTimesInfoEntity
import authentication.AuthenticationTokenDetailsEntity
import authentication.AuthenticationTokenEntity
import authentication.AuthenticationTokenInfoEntity
import authentication.CustomerConsentOtpSmsValidationEntity
import authentication.CustomerDetailEntity
import authentication.CustomerOtpSmsEntity
import auth.request.EmailAddressRequest
import auth.request.MobileNoRequest
import auth.request.OtpEmailRequest
import auth.request.OtpMobileRequest
import app.consent.dto.CustomerConsentOtpSmsValidationRequest
import app.consent.dto.CustomerOtpEmailRequest
import app.consent.dto.CustomerOtpEmailValidationRequest
import app.consent.dto.OtpVerificationRequest
import app.consent.dto.VerifyTokenRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths fall under two prefixes, authentication/v1/authentication and
 * customer-profile/v1/customer. Each call returns Single wrapping a DataResponse of its own entity
 * type.
 */
interface OtpApi {
    /**
     * This is the only endpoint with no request parameter and the GET annotation. Every other one
     * uses POST with an Body request.
     */
    @GET("customer-profile/v1/customer/otp/sms")
    fun getSmsOtp(): Single<DataResponse<CustomerOtpSmsEntity>>

    /**
     * Starts the authentication-side mobile flow; its result is then checked through
     * validateMobileOtp with an OtpMobileRequest.
     */
    @POST("authentication/v1/authentication/otp/mobile")
    fun requestMobileOtp(@Body request: MobileNoRequest): Single<DataResponse<AuthenticationOtpMobileEntity>>

    /**
     * Authentication-side mobile validation; its entity type differs from the customer-profile
     * validation below.
     */
    @POST("authentication/v1/authentication/otp/mobile/validation")
    fun validateMobileOtp(@Body request: OtpMobileRequest): Single<DataResponse<AuthenticationOtpMobileValidationEntity>>

    /**
     * Customer-profile mobile validation takes an OtpVerificationRequest and answers with a
     * remain-times entity rather than a validation entity.
     */
    @POST("customer-profile/v1/customer/otp/mobile/validation")
    fun validateCustomerMobileOtp(@Body request: OtpVerificationRequest): Single<DataResponse<AuthenticationRemainTimesInfoEntity>>

    /**
     * The email validation is declared before its request call; declaration order has no effect on
     * Retrofit.
     */
    @POST("authentication/v1/authentication/otp/email/validation")
    fun validateEmailOtp(@Body request: OtpEmailRequest): Single<DataResponse<AuthenticationOtpTokenScopeEntity>>

    @POST("authentication/v1/authentication/otp/email")
    fun requestEmailOtp(@Body request: EmailAddressRequest): Single<DataResponse<AuthenticationTokenEntity>>

    /**
     * The path here ends in validate, not validation, unlike the other validation endpoints.
     */
    @POST("customer-profile/v1/customer/pdpa/otp/validate")
    fun validatePdpaOtp(@Body request: app.consent.dto.CustomerConsentOtpSmsValidationRequest): Single<DataResponse<CustomerConsentOtpSmsValidationEntity>>

    /**
     * The customer-profile mobile request takes a VerifyTokenRequest body rather than a mobile
     * number body.
     */
    @POST("customer-profile/v1/customer/otp/mobile")
    fun requestCustomerMobileOtp(@Body request: app.consent.dto.VerifyTokenRequest): Single<DataResponse<AuthenticationTokenInfoEntity>>

    @POST("customer-profile/v1/customer/otp/email/validation")
    fun validateCustomerEmailOtp(@Body request: app.consent.dto.CustomerOtpEmailValidationRequest): Single<DataResponse<CustomerDetailEntity>>

    /**
     * Customer-profile email request; its result is checked through validateCustomerEmailOtp.
     */
    @POST("customer-profile/v1/customer/otp/email")
    fun requestCustomerEmailOtp(@Body request: app.consent.dto.CustomerOtpEmailRequest): Single<DataResponse<AuthenticationTokenDetailsEntity>>

}
