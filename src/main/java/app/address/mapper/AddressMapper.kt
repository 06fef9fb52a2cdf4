package app.address.mapper

/** The delivery point display mapper stands once, as app.delivery.point.DeliveryPointMapper. */
typealias AddressMapper = app.delivery.point.DeliveryPointMapper
