package app.account

import ee.c_2

/**
 * verifyToken is the only field and cannot be null.
 */
data class VerifyTokenRequest(

        @c_2("verifyToken")
        private var verifyToken: String

)
