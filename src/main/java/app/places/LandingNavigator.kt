/*
 * Declares a single callback for opening the landing screen with an optional location, an id and
 * an optional saved address.
 */
package app.places

import app.deliverypoint.LocationDisplay
import app.model.address.SavedAddress

interface LandingNavigator {
    fun navigateToLanding(location: LocationDisplay?, id: Long, savedAddress: SavedAddress? = null)
}
