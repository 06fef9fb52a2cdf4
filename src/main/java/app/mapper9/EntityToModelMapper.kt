/*
 * Builds a TextHolder from an OrderCancelEntity's orderId alone.
 */
package app.mapper9

import app.order.cancel2.OrderCancelEntity
import app.text2.TextHolder
import javax.inject.Inject

class EntityToModelMapper @Inject constructor() {
    fun map(entity: OrderCancelEntity): TextHolder =
        TextHolder(entity.orderId)
}
