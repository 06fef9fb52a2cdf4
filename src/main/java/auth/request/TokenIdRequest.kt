/*
 * Wraps a single tokenId string in a Gson-mapped object under the JSON key tokenId.
 */
package auth.request

import com.google.gson.annotations.SerializedName

data class TokenIdRequest(
    @SerializedName(value = "tokenId") private var tokenId: String
) {
    override fun toString(): String {
        return "AuthenticationTokenIdRequest(tokenId=$tokenId)"
    }
}
