/*
 * Copies only the card reference from an authorization-status entity into a new
 * PaymentStatusAuthorize, without any null default.
 */
package app.mapper8

import app.order.model3.PaymentStatusAuthorize
import app.order.model3.PaymentStatusAuthorizeEntity
import javax.inject.Inject

class ResultMapper @Inject constructor() {

    fun mapResult(entity: PaymentStatusAuthorizeEntity) = PaymentStatusAuthorize().apply {
        cardRef = entity.cardRef
    }
}
