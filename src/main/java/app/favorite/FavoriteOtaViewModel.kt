/*
 * Runs two favorite-OTA operations through injected use cases. Deletion wraps a BookingRequest in
 * DriverNoteParams and reports only completion. The fetch wraps a ServiceTypePage in
 * OrderListParams and maps the result to FavoriteOtaDisplay before calling onSuccess. Errors from
 * either operation go straight to onError.
 */
package app.favorite

import app.basket.usecase.DriverNoteUseCase
import app.basket.usecase.OrderListUseCase
import app.favorite.ota.FavoriteOtaDisplay
import app.favorite.ota.FavoriteOtaMapper
import app.order7.BookingRequest
import app.order7.ServiceTypePage
import disposables.DisposableHolder
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class FavoriteOtaViewModel @Inject constructor(private val favoriteOtaUseCase: OrderListUseCase,
                                               private val deleteFavoriteOtaUseCase: DriverNoteUseCase,
                                               private val favoriteOtaDisplayMapper: FavoriteOtaMapper) : DisposableHolder() {
    fun deleteFavoriteOta(deleteFavoriteOtaRequest: BookingRequest, onSuccess: (() -> Unit), onError: ((Throwable) -> Unit)) {
        // The request is wrapped in DriverNoteParams, and every call passes a fresh CompositeDisposable() as the
        // last argument.
        deleteFavoriteOtaUseCase.execute(onSuccess, onError, DriverNoteUseCase.DriverNoteParams(deleteFavoriteOtaRequest),
                CompositeDisposable())
    }

    fun requestFavoriteOta(otaRequest: ServiceTypePage,
                           onSuccess: ((FavoriteOtaDisplay) -> Unit),
                           onError: ((Throwable) -> Unit)) {
        // executeWithTransform applies favoriteOtaDisplayMapper.toDisplay to the use case's
        // result, so onSuccess receives the display model rather than the raw result. The named
        // arguments bind transform and compositeDisposable regardless of parameter order.
        favoriteOtaUseCase.executeWithTransform(onSuccess, onError,
                OrderListUseCase.OrderListParams(otaRequest),
                transform = { favoriteOtaDisplayMapper.toDisplay(it) },
                compositeDisposable = CompositeDisposable())
    }

}
