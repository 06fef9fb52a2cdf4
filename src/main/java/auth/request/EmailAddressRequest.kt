package auth.request

import ee.c_2

data class EmailAddressRequest(
    @c_2(value = "email") private var email: String
) {
    /**
     * Replaces the generated toString with an Authentication-prefixed name; keep fields in step.
     */
    override fun toString(): String {
        return "AuthenticationEmailAddressRequest(email=$email)"
    }
}
