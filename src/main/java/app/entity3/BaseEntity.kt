package app.entity3

import com.google.gson.annotations.SerializedName

/**
 * Base of the API response bodies: the status and error blocks that every response carries.
 * The call adapters (app.rxerrors and chat ErrorCallAdapterFactory) read them to turn a non-null
 * error, or a status code that is not allowed, into an error; both default to null.
 */
open class BaseEntity(
    @SerializedName("status") val status: PaymentRequest2? = null,
    @SerializedName("error") val error: PaymentRequest2? = null
) {

    fun error(): PaymentRequest2? = error

    /**
     * The status block, read under this name by chat.ErrorCallAdapterFactory.
     */
    fun paymentRequest(): PaymentRequest2? = status
}
