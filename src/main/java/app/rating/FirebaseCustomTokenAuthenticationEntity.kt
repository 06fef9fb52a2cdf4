package app.rating

import ee.c_2

/**
 * The property is named token, but its annotation string is customToken.
 */
data class FirebaseCustomTokenAuthenticationEntity(
    @c_2("customToken") val token: String = "",
)
