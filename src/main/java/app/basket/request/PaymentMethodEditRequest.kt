/*
 * Carries the JSON body for editing a payment method, with each field written under its
 * @SerializedName key.
 */
package app.basket.request

import com.google.gson.annotations.SerializedName

/**
 * defaultPayment and service must always be given; the other three default to null and, under
 * Gson's default settings, are then left out.
 */
data class PaymentMethodEditRequest(
    @SerializedName("paymentMethodId") private val paymentMethodId: String? = null,
    @SerializedName("nickname") private val nickname: String? = null,
    @SerializedName("defaultMethodFlag") private val defaultMethodFlag: Boolean? = null,
    @SerializedName("defaultPayment") private val defaultPayment: String,
    @SerializedName("service") private val service: String
)
