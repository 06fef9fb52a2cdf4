package app.delivery.model

/**
 * The places found for a point (the model of geocode.GeoCode): one group per result, each with its
 * formatted address and its address parts as options.
 */
class DeliveryPointResult(var groups: List<DeliveryPointGroup>? = null)

class DeliveryPointGroup(
    var options: List<DeliveryPointOption>? = null,
    var formattedAddress: String? = null
)

class DeliveryPointOption(var longName: String? = null, var types: List<String>? = null)

/**
 * The same for the mart's look-up (the model of geocode.MartGeoCode).
 */
class DeliveryPointHistoryResult(var histories: List<DeliveryPointHistory>? = null)

class DeliveryPointHistory(
    var locations: List<DeliveryPointLocation>? = null,
    var formattedAddress: String? = null
)

class DeliveryPointLocation(var longName: String? = null, var types: List<String>? = null)
