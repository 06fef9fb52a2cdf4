package auth.request

import ee.c_2

data class TokenIdRequest(
    @c_2(value = "tokenId") private var tokenId: String
) {
    /**
     * Replaces the generated toString with an Authentication-prefixed name; keep fields in step.
     */
    override fun toString(): String {
        return "AuthenticationTokenIdRequest(tokenId=$tokenId)"
    }
}
