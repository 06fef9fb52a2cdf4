/*
 * Callbacks that carry a SavedAddress, plus one that carries a detail display; only
 * onHistoryDetail has a default empty body, so implementers must supply the other three.
 */
package app.listener

import app.delivery.point.HistoryDetailDisplay
import app.model.address.SavedAddress

interface HistoryListener {
    fun onHistoryOpened(address: SavedAddress)

    fun onHistoryDetail(historyDetailDisplay:HistoryDetailDisplay){}

    fun onHistoryClosed(address:SavedAddress)

    fun onHistoryUpdated(address:SavedAddress)
}
