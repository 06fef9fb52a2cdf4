package app.account

import ee.c_2

/**
 * code is required and non-null; reasonOther may be null.
 */
data class DeleteAccountRequest(

        @c_2("code")
        private var code: String,

        @c_2("reasonOther")
        private var reasonOther: String?
)
