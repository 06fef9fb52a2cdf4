/*
 * Immutable Gson request body. serviceName and productId are required non-null strings, while
 * supplier, location and counter values may be null.
 */
package app.order7

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so it has no generated equals or copy.
 */
class BookingRequest(

        @SerializedName("serviceName")
        private val serviceName: String,

        @SerializedName("productId")
        private val productId: String,

        @SerializedName("supplierId")
        private val supplierId: String?,

        @SerializedName("pickupLocation")
        private val pickupLocation: String?,

        @SerializedName("returnLocation")
        private val returnLocation: String?,

        @SerializedName("pickupCounter")
        private val pickupCounter: String?,

        @SerializedName("returnCounter")
        private val returnCounter: String?
)
