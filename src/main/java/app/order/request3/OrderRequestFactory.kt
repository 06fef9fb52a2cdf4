/*
 * Declares two calls, each returning an RxJava Completable: one takes an AddFavoriteShopRequest,
 * the other an order id and basket id.
 */
package app.order.request3

import app.order.request.AddFavoriteShopRequest
import io.reactivex.Completable as CompletionTask

interface OrderRequestFactory {
    fun createRequest(request: AddFavoriteShopRequest): CompletionTask
    fun createRequestById(orderId: Long, basketId: String): CompletionTask
}
