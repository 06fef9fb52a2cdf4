package app.tipping2

import ee.c_2

/**
 * All fields are required and non-null; feedbackIds may still be an empty list.
 */
class TippingFeedbackRequest(

        @c_2("riderId")
        private val riderId: String,

        @c_2("orderId")
        private val orderId: String,

        @c_2("rating")
        private val rating: Int,

        @c_2("feedbackIds")
        private val feedbackIds: List<Int>,

        @c_2("tippingAmount")
        private val tippingAmount: Int,

        @c_2("service")
        private val service: String
)
