/*
 * Builds a PaymentTokenAuthorize from its entity by copying the card reference, authorize path and
 * payment token unchanged, with no null defaults or validation.
 */
package app.mapper8

import app.order.model3.PaymentTokenAuthorizeEntity
import app.payment6.PaymentTokenAuthorize
import javax.inject.Inject

class SummaryMapper @Inject constructor() {

    fun mapSummary(entity: PaymentTokenAuthorizeEntity): PaymentTokenAuthorize {
        return PaymentTokenAuthorize().apply {
            cardRef = entity.cardRef
            authorizePath = entity.authorizePath
            paymentToken = entity.paymentToken
        }
    }
}
