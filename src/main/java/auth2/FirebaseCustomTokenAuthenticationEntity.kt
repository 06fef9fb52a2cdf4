package auth2

import com.google.gson.annotations.SerializedName

/**
 * The token defaults to an empty string, so a no-argument instance can be built.
 */
data class FirebaseCustomTokenAuthenticationEntity(@SerializedName("customToken") val token: String = "")

/** The name CustomTokenApi and its callers use. */
typealias FirebaseCustomTokenEntity = FirebaseCustomTokenAuthenticationEntity
