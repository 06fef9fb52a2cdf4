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
import si.a_2
import si.f_2
import si.o_2

interface CustomerProfileApi {

    /**
     * Each path carries its own version segment; bumping one endpoint leaves the others on their
     * current version.
     */
    @f_2("customer-profile/v1/customer/profile")
    fun getProfile(): Single<DataResponse<CustomerProfileEntity>>

    @o_2("customer-profile/v1/customer/profile/verify/token")
    fun verifyToken(@a_2 request: VerifyTokenRequest): Single<ApiResponse2>

    /**
     * Terms version updates use v2 while the other terms endpoints stay on v1.
     */
    @si.p_2("customer-profile/v2/customer/termcondversion")
    fun updateTermsVersion(@a_2 request: CustomerTermCondVersionRequest): Single<DataResponse<ContinueEntity>>

    /**
     * getTerms and getCurrentTerms hit different paths and return different entity types.
     */
    @f_2("customer-profile/v1/customer/termcond")
    fun getTerms(): Single<DataResponse<ETDATermAndConditionDataEntity>>

    /**
     * Profile updates use v3, while getProfile still reads from v1.
     */
    @si.p_2("customer-profile/v3/customer/profile")
    fun updateProfile(@a_2 request: CustomerProfileRequest): Single<DataResponse<VerifyStatusEntity>>

    @o_2("customer-profile/v1/customer/registrationtoken")
    fun registerToken(@a_2 request: CustomerRegistrationTokenRequest): Single<DataResponse<CustomerRegistrationTokenEntity>>

    @si.p_2("customer-profile/v1/customer/pdpa/dob")
    fun updateDob(@a_2 request: CustomerDobRequest): Single<DataResponse<CustomerDobEntity>>

    /**
     * The path segment is spelled "csent" and must match the server path exactly.
     */
    @o_2("customer-profile/v1/customer/pdpa/csent")
    fun submitConsent(@a_2 request: CustomerConsentRequest): Single<DataResponse<CustomerConsentEntity>>

    @o_2("customer-profile/v1/customer/pdpa/validate")
    fun validatePdpa(@a_2 request: ConsentValidateRequest): Single<DataResponse<ConsentValidateEntity>>

    @o_2("customer-profile/v1/customer/onboarding/existinguser")
    fun checkExistingUser(@a_2 request: CustomerOnboardingExistingUserRequest): Single<DataResponse<CustomerAccountEntity>>

    @f_2("customer-profile/v1/customer/termcond/current")
    fun getCurrentTerms(): Single<DataResponse<TermAndConditionEntity>>

}
