package auth2

import ee.c_2

/**
 * The token defaults to an empty string, so a no-argument instance can be built.
 */
data class FirebaseCustomTokenAuthenticationEntity(@c_2("customToken") val token: String = "")

/** The name CustomTokenApi and its callers use. */
typealias FirebaseCustomTokenEntity = FirebaseCustomTokenAuthenticationEntity
