/*
 * Reads and writes the repository's saved delivery point list and holds no state of its own.
 */
package app.deliverypoint.usecase

import app.deliverypoint3.DeliveryPointRepository
import app.order.DeliveryPointCache
import java.util.ArrayList
import javax.inject.Inject

class ItemStore @Inject constructor(private val repository: DeliveryPointRepository) {
	/**
	 * A getter, so each read calls the repository again instead of keeping a copy.
	 */
	val items: ArrayList<DeliveryPointCache>
		get() = repository.getSavedDeliveryPoints()

	fun saveItems(list: ArrayList<DeliveryPointCache>) {
		repository.saveDeliveryPoints(list)
	}
}
