/*
 * Forwards an order map and service type to OrderMapper.parseOrder and returns the tracking
 * display it builds.
 */
package superapp

import app.mvp.DisposableHolder
import app.order.display.OrderTrackingDisplay
import payment.mapper.OrderMapper
import javax.inject.Inject

class SuperAppServiceMapper @Inject constructor(private val mapper: OrderMapper) :
    DisposableHolder() {
    fun map(map: Map<String, Any?>, superAppServiceType: String): OrderTrackingDisplay {
        // The cast is not checked at runtime, so null values in the map reach parseOrder
        // unchanged.
        @Suppress("UNCHECKED_CAST")
        return mapper.parseOrder(map as Map<String, Any>, superAppServiceType)
    }
}
