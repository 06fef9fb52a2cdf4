/*
 * Handles favorite-shop writes for OrderRequestFactory callers: createRequest sends an
 * AddFavoriteShopRequest through fetchByRequest, and createRequestById sends an id and service
 * through fetchByType.
 */
package app.favorite.impl

import app.order.request.AddFavoriteShopRequest
import app.order.request3.OrderRequestFactory
import app.service2.ServiceGateway
import javax.inject.Inject
import io.reactivex.Completable

/**
 * Wraps each ServiceGateway result in Completable.fromSingle. Requests and ids are forwarded unchanged.
 */
class FavoriteShopRepositoryImpl @Inject constructor(private val favoriteShopApi : ServiceGateway) : OrderRequestFactory {

    override fun createRequest(request: AddFavoriteShopRequest): Completable {
        // fromSingle completes when the Single succeeds and drops its value, while an error passes
        // through as the Completable's error.
        return Completable.fromSingle(favoriteShopApi.fetchByRequest(request))
    }

    override fun createRequestById(id: Long, service: String): Completable {
        return Completable.fromSingle(favoriteShopApi.fetchByType(id, service))
    }
}
