/*
 * Callbacks for delivery events: point added and removed carry food items, route updated and
 * cleared carry mart items, stop arrived and left carry hotel items, and delivery started,
 * completed and failed carry section content.
 */
package app.delivery3

import app.search.SearchFoodItemDisplay
import app.search.SearchHotelItemDisplay
import app.search.SearchMartItemDisplay
import app.search.SectionContentDisplay

interface PointEventListener {
    fun onPointAdded(item: SearchFoodItemDisplay)

    fun onPointRemoved(item: SearchFoodItemDisplay)

    fun onRouteUpdated(item: SearchMartItemDisplay)

    fun onStopArrived(item: SearchHotelItemDisplay)

    fun onStopLeft(item: SearchHotelItemDisplay)

    fun onDeliveryStarted(item: SectionContentDisplay)

    fun onDeliveryCompleted(item: SectionContentDisplay)

    fun onDeliveryFailed(item: SectionContentDisplay)

    fun onRouteCleared(item: SearchMartItemDisplay)
}
