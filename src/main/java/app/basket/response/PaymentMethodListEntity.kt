/*
 * Gson response for the payment method list, extending BaseEntity; when the paymentList key is
 * absent, paymentList stays an empty list instead of null.
 */
package app.basket.response

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class PaymentMethodListEntity(
    @SerializedName("cardCurrent")
    val cardCurrent: Int? = null,
    @SerializedName("cardMaximum")
    val cardMaximum: Int? = null,
    @SerializedName("paymentList")
    val paymentList: List<PaymentMethodDetailEntity> = listOf()
) : BaseEntity()
