/*
 * Request body for confirming a tip, turned into JSON by Gson under the keys given in each
 * SerializedName. Every field is nullable and defaults to null, and Gson by default leaves null
 * fields out of the output.
 */
package app.tipping2

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so other code can only set them through the constructor or copy.
 */
data class PostTippingConfirmRequest(
    @SerializedName("orderId")
    private val orderId: String? = null,

    @SerializedName("riderId")
    private val riderId: String? = null,

    @SerializedName("tipAmount")
    private val tipAmount: Int? = null,

    @SerializedName("paymentRef")
    private val paymentRef: String? = null,

    @SerializedName("paymentChannel")
    private val paymentChannel: String? = null,

    @SerializedName("paymentType")
    private val paymentType: String? = null,

    @SerializedName("paymentMethodId")
    private val paymentMethodId: String? = null,

    @SerializedName("service")
    private val service: String? = null,

    @SerializedName("shopName")
    private val shopName: String? = null
)
