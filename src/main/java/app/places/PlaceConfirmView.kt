/*
 * Defines what a place-confirmation screen must render: the delivery-point address, map centering
 * and camera moves in Float coordinates, a confirmation with a saved flag, and an optional saved
 * address.
 */
package app.places

import app.delivery.point.DeliveryPointDisplay
import app.model.address.SavedAddress
import app.mvp.BaseView

interface PlaceConfirmView : BaseView {
    fun showAddress(deliveryPoint: DeliveryPointDisplay)
    fun hideMap()
    fun showMapCenter(latitude: Float, longitude: Float)
    fun moveCamera(latitude: Float, longitude: Float)
    /**
     * Name and address may be null, while isSaved is always required.
     */
    fun showConfirmation(name: String?, address: String?, isSaved: Boolean)
    fun showPlaceDetailsItem(savedAddress: SavedAddress?)
}
