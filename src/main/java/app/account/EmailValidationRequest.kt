package app.account

import ee.c_2

/**
 * Omitting email gives an empty string, not null; null must be passed explicitly.
 */
data class EmailValidationRequest(
        @c_2("email")
        private var email: String? = ""
)
