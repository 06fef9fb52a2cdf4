/*
 * Fetches the favorite-shop list for a request and gives the caller a FavoriteShopDisplay. The use
 * case runs with OrderDetailParams, and its result passes through favoriteShopDisplayMapper before
 * onSuccess sees it.
 */
package app.favorite

import app.basket.usecase.OrderDetailUseCase
import app.favorite.ota.FavoriteShopDisplay
import app.favorite.ota.FavoriteShopDisplayMapper
import app.order7.FavoriteShopRequest
import disposables.DisposableHolder
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class FavoriteShopListViewModel @Inject constructor(private val favoriteShopUseCase: OrderDetailUseCase,
                                                    private val favoriteShopDisplayMapper: FavoriteShopDisplayMapper) : DisposableHolder() {



    /**
     * onError goes to the use case as it is, while onSuccess only ever receives the mapped value.
     */
    fun fetchFavoriteShopList(listRequest: FavoriteShopRequest,
                              onSuccess: (FavoriteShopDisplay) -> Unit,
                              onError: (Throwable) -> Unit) {
        // Each fetch supplies a new CompositeDisposable() as disposables.
        favoriteShopUseCase.executeWithTransform(
                onSuccess, onError,
                OrderDetailUseCase.OrderDetailParams(listRequest),
                transform = { favoriteShopDisplayMapper.map(it) },
                compositeDisposable = CompositeDisposable()
        )
    }

}
