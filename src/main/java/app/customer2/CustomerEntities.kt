package app.customer2

import ee.c_2

// The customer-profile answers that CustomerProfileApi reads (written from app.consent.mapper.CustomerMapper,
// which reads them); the profile itself stands once, as app.account2.CustomerProfileEntity.

typealias CustomerProfileEntity = app.account2.CustomerProfileEntity

/** onboarding/existinguser: the returning customer's name, email and photo. */
class CustomerAccountEntity(
    @c_2("email") val email: String? = null,
    @c_2("isVerifiedEmail") val isVerifiedEmail: Boolean? = null,
    @c_2("firstName") val firstName: String? = null,
    @c_2("lastName") val lastName: String? = null,
    @c_2("imageUrl") val imageUrl: String? = null,
)

/** v3/customer/profile: whether the change saved and which verifications it needs. */
class VerifyStatusEntity(
    @c_2("insertStatus") val insertStatus: String = "",
    @c_2("mobileVerifyReq") val mobileVerifyReq: Boolean = false,
    @c_2("emailVerifyReq") val emailVerifyReq: Boolean = false,
    @c_2("verifyToken") val verifyToken: String? = null,
)

/** v2/termcondversion: whether the flow continues after accepting the terms. */
class ContinueEntity(@c_2("continue") val continueFlag: Boolean? = true)

/** registrationtoken: the push registration token kept for the customer. */
class CustomerRegistrationTokenEntity(@c_2("registrationToken") val registrationToken: String? = null)

/** termcond/current: the current terms and conditions text. */
class TermAndConditionEntity(@c_2("termAndCondition") val termAndCondition: String? = "")
