package app.entity3

import com.google.gson.annotations.SerializedName

/**
 * A response whose payload sits under "data", next to the status and error of [BaseEntity].
 * Payment calls also answer a "paymentRequest" block; it is null when the response has none.
 */
open class DataHolder<T>(
    @SerializedName("data") val data: T,
    @SerializedName("paymentRequest") val paymentRequest: PaymentRequest2? = null
) : BaseEntity()
