/*
 * Interface for reading and replacing an ArrayList of DeliveryPointCache items.
 */
package app.model

import app.order.DeliveryPointCache
import java.util.ArrayList

interface ItemsContainer {

    fun getItems(): ArrayList<DeliveryPointCache>

    fun setItems(items: ArrayList<DeliveryPointCache>)
}
