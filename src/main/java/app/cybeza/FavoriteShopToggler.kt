/*
 * Adds or removes a favourite shop by passing the caller's success and error callbacks to one of
 * two injected use cases. Removal is keyed by shop id and service name, while adding wraps a
 * request the caller has already built.
 */
package app.cybeza

import app.rx.DisposableBag
import app.mvp.DisposableHolder
import app.order.request.AddFavoriteShopRequest
import app.usecase7.RequestUseCase
import app.usecase7.ServiceUseCase
import javax.inject.Inject

class FavoriteShopToggler  @Inject constructor(
    private val addFavoriteShopUseCase: RequestUseCase,
    private val deleteFavoriteShopUseCase: ServiceUseCase,
) : DisposableHolder() {

    fun removeFavoriteShop(
        shopId: Long,
        service: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Each call creates a new DisposableBag and passes it to the use case, together with the
        // shop id and service wrapped as a request.
        deleteFavoriteShopUseCase.execute(
            onSuccess,
            onError,
            ServiceUseCase.ServiceRequest(shopId, service), DisposableBag()
        )
    }

    fun addFavoriteShop(
        request: AddFavoriteShopRequest,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        addFavoriteShopUseCase.execute(
            onSuccess,
            onError,
            RequestUseCase.Request(request), DisposableBag()
        )
    }
}
