package app.account

import ee.c_2

/**
 * The only property is named userStatus, yet its annotation value is "image".
 */
data class PutCustomerProfileImageRequest(

        @c_2("image")
        private var userStatus: String

)
