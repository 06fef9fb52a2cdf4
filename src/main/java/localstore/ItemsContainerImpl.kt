/*
 * Adapts DeliveryPointStore to ItemsContainer, converting through EntityMapper in both directions
 * on every call and keeping no copy in memory.
 */
package localstore

import app.common.prefs.DeliveryPointStore
import app.mapper5.EntityMapper
import app.model.ItemsContainer
import app.order.DeliveryPointCache

/** The delivery points DeliveryPointRepository keeps, stored by DeliveryPointStore as entities. */
class ItemsContainerImpl(
    private val mapper: EntityMapper,
    private val store: DeliveryPointStore
) : ItemsContainer {
    /**
     * Each read loads from the store again and maps the result to new DTOs.
     */
    override fun getItems(): ArrayList<DeliveryPointCache> = mapper.toDto(store.loadDeliveryPoints())
    override fun setItems(items: ArrayList<DeliveryPointCache>) = store.saveDeliveryPoints(mapper.toModel(items))
}
