package app.basket.request

import com.google.gson.annotations.SerializedName

/**
 *  in order to delete payment method
 * */
data class PaymentMethodDeleteRequest(
    @SerializedName("paymentMethodId") private val paymentMethodId: String?
)
