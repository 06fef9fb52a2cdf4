/*
 * Adds or removes a favorite shop by handing the caller's callbacks and a params object to one of
 * two injected use cases. addFavoriteShop goes through addFavoriteShopUseCase with the request,
 * and deleteFavoriteShop goes through deleteFavoriteShopUseCase with the amount and service.
 */
package app.favorite

import app.basket.usecase.ConfirmOrderUseCase
import app.basket.usecase.ProcessTransactionUseCase
import app.order.request.AddFavoriteShopRequest
import disposables.DisposableHolder
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class FavoriteShopActionViewModel @Inject constructor(private val addFavoriteShopUseCase: ConfirmOrderUseCase,
                                                      private val deleteFavoriteShopUseCase: ProcessTransactionUseCase) : DisposableHolder() {
    fun deleteFavoriteShop(amount: Long,
                           service: String,
                           onSuccess: (() -> Unit),
                           onError: ((Throwable) -> Unit)) {
        // The amount and service travel together as ProcessTransactionParams, and a fresh
        // CompositeDisposable is passed on each call.
        deleteFavoriteShopUseCase.execute(onSuccess, onError, ProcessTransactionUseCase.ProcessTransactionParams(amount, service), CompositeDisposable())
    }

    fun addFavoriteShop(request: AddFavoriteShopRequest,
                        onSuccess: (() -> Unit),
                        onError: ((Throwable) -> Unit)) {
        addFavoriteShopUseCase.execute(onSuccess, onError, ConfirmOrderUseCase.ConfirmParams(request), CompositeDisposable())
    }

}
