package app.customer2

import com.google.gson.annotations.SerializedName

// The customer-profile answers that CustomerProfileApi reads (written from app.consent.mapper.CustomerMapper,
// which reads them); the profile itself stands once, as app.account2.CustomerProfileEntity.

typealias CustomerProfileEntity = app.account2.CustomerProfileEntity

/** onboarding/existinguser: the returning customer's name, email and photo. */
class CustomerAccountEntity(
    @SerializedName("email") val email: String? = null,
    @SerializedName("isVerifiedEmail") val isVerifiedEmail: Boolean? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
)

/** v3/customer/profile: whether the change saved and which verifications it needs. */
class VerifyStatusEntity(
    @SerializedName("insertStatus") val insertStatus: String = "",
    @SerializedName("mobileVerifyReq") val mobileVerifyReq: Boolean = false,
    @SerializedName("emailVerifyReq") val emailVerifyReq: Boolean = false,
    @SerializedName("verifyToken") val verifyToken: String? = null,
)

/** v2/termcondversion: whether the flow continues after accepting the terms. */
class ContinueEntity(@SerializedName("continue") val continueFlag: Boolean? = true)

/** registrationtoken: the push registration token kept for the customer. */
class CustomerRegistrationTokenEntity(@SerializedName("registrationToken") val registrationToken: String? = null)

/** termcond/current: the current terms and conditions text. */
class TermAndConditionEntity(@SerializedName("termAndCondition") val termAndCondition: String? = "")
