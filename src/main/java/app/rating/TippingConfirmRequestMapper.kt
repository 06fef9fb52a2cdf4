/*
 * Maps a tip confirmation response and a token entity into domain models. map merges the
 * confirmation data with the error fields of the holder's payment request into one TippingConfirm,
 * which TippingConfirmDisplayMapper later turns into a display.
 */
package app.rating

import app.entity3.DataHolder
import app.entity3.PaymentRequest2
import javax.inject.Inject

class TippingConfirmRequestMapper @Inject constructor() {
    /**
     * The two sources fill separate halves of the result. A null confirmation leaves the first
     * three fields null, and a null payment request leaves the three error fields null.
     */
    private fun buildTippingConfirmModelData(confirmation: ConfirmationEntity?,
                                             paymentRequest: PaymentRequest2?) =
        TippingConfirm(
            tipId = confirmation?.tipId,
            authorizeUrl = confirmation?.authorizeUrl,
            transactionId = confirmation?.transactionId,
            errorHeader = paymentRequest?.errorHeader,
            errorMessage = paymentRequest?.errorMessage,
            errorCode = paymentRequest?.errorCode
        )

    fun map(entity: DataHolder<TippingConfirmResponse>) =
            buildTippingConfirmModelData(entity.data.confirmation, entity.paymentRequest)

    fun toModel(entity: FirebaseCustomTokenAuthenticationEntity)
            : FirebaseCustomTokenAuthentication =
                FirebaseCustomTokenAuthentication().apply {
                    token = entity.token
                }
}
