package app.contract

// The customer's delivery point and saved places stand once, in package deliverypoint (the point with
// its saved places as customer.CustomerDeliveryPoint); these are the names this package's callers use.
typealias DeliveryPointRequest = customer.CustomerDeliveryPoint
