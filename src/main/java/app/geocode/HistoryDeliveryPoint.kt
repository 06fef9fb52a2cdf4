/*
 * A SearchState subtype carrying a list of HistoryDetail entries, empty by default.
 */
package app.geocode

data class HistoryDeliveryPoint(
    var locationList: List<HistoryDetail> = emptyList()
) : SearchState()
