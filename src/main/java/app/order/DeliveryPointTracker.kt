/*
 * Shared single instance keeping a previous and a current delivery point, which only its own
 * methods can set; clear() nulls both.
 */
package app.order

import app.address3.CustomerDeliveryPointEntity

class DeliveryPointTracker {
    companion object {
        private val instance = DeliveryPointTracker()
        fun getInstance(): DeliveryPointTracker = instance
    }
    var previous: CustomerDeliveryPointEntity? = null
        private set
    var current: CustomerDeliveryPointEntity? = null
        private set
    fun clear() {
        previous = null
        current = null
    }
    /**
     * Copies the argument into previous only; current stays as it was until updateCurrent is
     * called.
     */
    fun updatePrevious(current: CustomerDeliveryPointEntity) {
        previous = current
    }
    fun updateCurrent(current: CustomerDeliveryPointEntity) {
        this.current = current
    }
}
