/*
 * Stores latitude and longitude as text defaulting to "0.00", plus a name and description.
 */
package app.geocode

data class HistoryDetail(
    var latitude: String? = "0.00",
    var longitude: String? = "0.00",
    var deliveryPointName: String? = "",
    var deliveryPointDesc: String? = ""
)
