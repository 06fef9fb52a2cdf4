/*
 * Maps a JSON response onto five non-null strings, a user id and four tokens, through the
 * @SerializedName keys used by Gson. It gives the result value equality over all five fields, so
 * two responses with the same id and tokens compare equal regardless of identity.
 */
package app.entity2

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

class AuthenticationCustomerRegistrationEntity (
    @SerializedName(value = "userId")
    val userId: String,
    @SerializedName(value = "idToken")
    val idToken: String,
    @SerializedName(value = "accessToken")
    val accessToken: String,
    @SerializedName(value = "refreshToken")
    val refreshToken: String,
    @SerializedName(value = "customToken")
    val customToken: String
): ApiResponse2() {
    /**
     * Compares every field in declaration order and returns false at the first mismatch. Reference
     * identity short-circuits to true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationCustomerRegistrationEntity) return false

        if (userId != other.userId) return false
        if (idToken != other.idToken) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (customToken != other.customToken) return false

        return true
    }

    /**
     * Starts from userId's hash and, for each later field, multiplies by 31 and adds that field's
     * hash. This keeps equal objects on equal hashes.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + idToken.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + customToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthenticationCustomerRegistrationEntity(userId=$userId, idToken=$idToken, accessToken=$accessToken, refreshToken=$refreshToken, customToken=$customToken)"
    }
}
