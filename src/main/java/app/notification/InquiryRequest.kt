package app.notification

import ee.c_2

/**
 * The c_2 key for pageOffset is pagingOffset, not the property name, so renaming the property
 * keeps the key.
 */
data class InquiryRequest(
        @c_2(value = "pagingOffset")
        private var pageOffset: Int,
        @c_2(value = "notificationType")
        private var notificationType: Int,
        @c_2(value = "service")
        private var service: String
)
