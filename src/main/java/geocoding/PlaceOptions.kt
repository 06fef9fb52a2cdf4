package geocoding

// The address parts of a looked-up place stand once, in app.delivery.model; these are the names
// app.util.GeoUtils uses.
typealias DeliveryPointOption = app.delivery.model.DeliveryPointOption
typealias PlaceOption = app.delivery.model.DeliveryPointLocation
