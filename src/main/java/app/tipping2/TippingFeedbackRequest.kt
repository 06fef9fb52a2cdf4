/*
 * Gson request body for tip feedback: rider, order, a rating, a list of feedback ids, the tip
 * amount and the service, all required and non-null. As a plain class it gets no generated equals,
 * hashCode or toString.
 */
package app.tipping2

import com.google.gson.annotations.SerializedName

class TippingFeedbackRequest(

        @SerializedName("riderId")
        private val riderId: String,

        @SerializedName("orderId")
        private val orderId: String,

        @SerializedName("rating")
        private val rating: Int,

        @SerializedName("feedbackIds")
        private val feedbackIds: List<Int>,

        @SerializedName("tippingAmount")
        private val tippingAmount: Int,

        @SerializedName("service")
        private val service: String
)
