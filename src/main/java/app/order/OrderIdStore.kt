/*
 * Holds a deduplicated list of order IDs in a BehaviorSubject, so each idsFlow subscriber first
 * gets the latest list and then every list emitted by an add or remove.
 */
package app.order

import javax.inject.Inject
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

class OrderIdStore @Inject constructor() {
    companion object {
        private val instance = OrderIdStore()
        fun getInstance(): OrderIdStore {
            return instance
        }
    }
    private val orderIds: BehaviorSubject<List<String>> = BehaviorSubject.createDefault(emptyList<String>())
    val idsFlow: Flowable<List<String>>
        get() = orderIds.toFlowable(BackpressureStrategy.LATEST)
    private fun getOrderIdsValue(): List<String> = orderIds.value ?: emptyList()
    fun addOrderId(orderId: String) {
        val current = getOrderIdsValue()
        // distinct keeps the first occurrence, so adding an existing ID re-emits an unchanged
        // list: [a, b] plus a gives [a, b].
        orderIds.onNext((current + orderId).distinct())
    }
    fun removeOrderId(orderId: String) {
        val current = getOrderIdsValue()
        orderIds.onNext(current.filter { it != orderId })
    }
}
