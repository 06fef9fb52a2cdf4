/*
 * Gson reads the JSON "customToken" field into token.
 */
package app.rating

import com.google.gson.annotations.SerializedName

data class FirebaseCustomTokenAuthenticationEntity(
    @SerializedName("customToken") val token: String = "",
)
