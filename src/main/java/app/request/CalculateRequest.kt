package app.request

import ee.c_2

/**
 * Body of the notification delete call: the message id and its notification type.
 */
data class CalculateRequest(
        @c_2(value = "id")
        val id: Int,
        @c_2(value = "notificationType")
        val notificationType: Int
)
