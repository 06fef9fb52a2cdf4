package app.notification

import ee.c_2

/**
 * The c_2 key is fixed separately from the property, so renaming the property alone leaves the key
 * unchanged.
 */
data class UnsubscribeRequest(
        @c_2(value = "registrationToken")
        private var registrationToken: String
)
