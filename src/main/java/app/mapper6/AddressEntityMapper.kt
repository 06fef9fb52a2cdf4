/*
 * Converts an OrderingRetryEntity into an OrderingRetry that holds only its order id, with null
 * replaced by an empty string.
 */
package app.mapper6

import app.order.retry.OrderingRetry
import app.ordering.retry.OrderingRetryEntity
import javax.inject.Inject

class AddressEntityMapper @Inject constructor() {

    fun toAddress(entity: OrderingRetryEntity): OrderingRetry {
        return OrderingRetry(entity.orderId.orEmpty())
    }
}
