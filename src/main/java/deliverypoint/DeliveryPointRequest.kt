package deliverypoint

/** The customer's delivery point stands once, as customer.CustomerDeliveryPoint. */
typealias DeliveryPointRequest = customer.CustomerDeliveryPoint
