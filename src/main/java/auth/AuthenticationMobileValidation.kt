/*
 * Mutable data class of nullable user, token and page fields, all null by default.
 */
package auth

/**
 * deleteCustomerPeriodDay is the only Int, and the request date stays a plain String.
 */
data class AuthenticationMobileValidation(

    var userId: String? = null,
    var  idToken: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var customToken: String? = null,
    var pageType: String? = null,
    var deleteCustomerPeriodDay: Int? = null,
    var deleteCustomerRequestDate: String? = null
)
