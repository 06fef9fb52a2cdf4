/*
 * Mutable list of past delivery locations, typed as an AddressListState.
 */
package app.history2

import app.address2.AddressListState

data class HistoryDeliveryPoint(
    var locationList: List<HistoryDetail> = listOf()
) : AddressListState()
