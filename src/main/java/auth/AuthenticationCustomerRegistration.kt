/*
 * Mutable data class of nullable user-id and token strings, all defaulting to null.
 */
package auth

data class AuthenticationCustomerRegistration(

    var userId: String? = null,
    var idToken: String? = null,
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var customToken: String? = null,
)
