package app.entity3

import com.google.gson.annotations.SerializedName

/**
 * A status, error or payment-request block of a response ([BaseEntity], [DataHolder]).
 * Every field is nullable and defaults to null; header, code, description and message are also
 * read through the like-named functions.
 */
class PaymentRequest2(
    @SerializedName("header") val header: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("errorHeader") val errorHeader: String? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("errorCode") val errorCode: String? = null,
    @SerializedName("externalId") val externalId: String? = null,
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("totalAmount") val totalAmount: String? = null,
    @SerializedName("redirectType") val redirectType: String? = null,
    @SerializedName("tokenId") val tokenId: String? = null,
    @SerializedName("applicationName") val applicationName: String? = null,
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
    @SerializedName("paymentChannel") val paymentChannel: String? = null,
    @SerializedName("paymentType") val paymentType: String? = null
) {

    fun header(): String? = header

    fun code(): String? = code

    fun description(): String? = description

    fun message(): String? = message
}
