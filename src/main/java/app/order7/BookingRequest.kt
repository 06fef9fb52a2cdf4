package app.order7

import ee.c_2

/**
 * Not a data class, so instances are equal only when identical; only serviceName and productId are
 * non-null.
 */
class BookingRequest(

        @c_2("serviceName")
        private val serviceName: String,

        @c_2("productId")
        private val productId: String,

        @c_2("supplierId")
        private val supplierId: String?,

        @c_2("pickupLocation")
        private val pickupLocation: String?,

        @c_2("returnLocation")
        private val returnLocation: String?,

        @c_2("pickupCounter")
        private val pickupCounter: String?,

        @c_2("returnCounter")
        private val returnCounter: String?
)
