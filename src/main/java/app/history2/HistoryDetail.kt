/*
 * Mutable coordinates and labels of one past delivery point.
 */
package app.history2

data class HistoryDetail(
    var latitude: String? = "0.00",
    var longitude: String? = "0.00",
    var deliveryPointName: String? = "",
    var deliveryPointDesc: String? = ""
)
