package app.order

import javax.inject.Inject

class OrderIdStore @Inject constructor() {
    companion object {
        private val instance = OrderIdStore()
        fun getInstance(): OrderIdStore {
            return instance
        }
    }
    private val orderIds: lh.a_2<List<String>> = lh.a_2.createDefault(emptyList<String>())
    val idsFlow: pg.f_2<List<String>>
        get() = orderIds.toFlowable(pg.a_2.LATEST)
    private fun getOrderIdsValue(): List<String> = orderIds.value ?: emptyList()
    fun addOrderId(orderId: String) {
        val current = getOrderIdsValue()
        // distinct keeps first-seen order and drops a repeat, so adding "a" to [a, b] leaves [a,
        // b].
        orderIds.onNext((current + orderId).distinct())
    }
    fun removeOrderId(orderId: String) {
        val current = getOrderIdsValue()
        // Drops every copy of the id; an absent id re-emits an unchanged list.
        orderIds.onNext(current.filter { it != orderId })
    }
}
