/*
 * The deliveryPoints property passes each get and set straight to the injected ItemsContainer, and
 * this class keeps no copy of the list.
 */
package app.delivery

import app.model.ItemsContainer
import app.order.DeliveryPointCache
import javax.inject.Inject

class DeliveryPointRepository @Inject constructor(private val deliveryPointSharedPreferenceContractor: ItemsContainer) {

    var deliveryPoints: ArrayList<DeliveryPointCache>
        get() = deliveryPointSharedPreferenceContractor.getItems()
        set(list) {
            deliveryPointSharedPreferenceContractor.setItems(list)
        }

}
