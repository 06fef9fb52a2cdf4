package auth.request

import ee.c_2

data class MobileNoRequest(
    @c_2(value = "mobileNo") private var mobileNo: String
) {
    /**
     * Replaces the generated toString with an Authentication-prefixed name; keep fields in step.
     */
    override fun toString(): String {
        return "AuthenticationMobileNoRequest(mobileNo=$mobileNo)"
    }
}
