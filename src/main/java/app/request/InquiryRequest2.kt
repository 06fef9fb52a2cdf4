package app.request

import ee.c_2

/**
 * Body of the notification read call: the message id and its notification type.
 */
data class InquiryRequest2(
        @c_2(value = "id")
        val id: Int,
        @c_2(value = "notificationType")
        val notificationType: Int
)
