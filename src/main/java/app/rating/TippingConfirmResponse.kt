package app.rating

import app.entity3.BaseEntity
import app.serialization.SerializedName2

/**
 * Holds the "confirmation" object of the reply; the request mapper reads it together with the
 * holder's paymentRequest.
 */
class TippingConfirmResponse(
    @SerializedName2("confirmation")
    var confirmation: ConfirmationEntity
): BaseEntity()
