package customer

import deliverypoint.DeliveryPoint
import deliverypoint.DeliveryPointDetails

/**
 * The customer's delivery point with the saved places: the model of
 * app.address3.CustomerDeliveryPointEntity. statusCode carries the service check's error message
 * (null when the point is served).
 */
data class CustomerDeliveryPoint(
    var statusCode: String? = null,
    var deliveryPoint: DeliveryPointDetails? = DeliveryPointDetails(),
    var savedAddrList: List<DeliveryPoint>? = null
)
