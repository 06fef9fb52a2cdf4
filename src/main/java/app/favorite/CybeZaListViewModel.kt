package app.favorite

import app.basket.usecase.OrderDetailUseCase
import app.favorite.ota.CybeZaDisplay
import app.favorite.ota.CybeZaDisplayMapper
import app.order7.CybeZaRequest
import disposables.DisposableHolder
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class CybeZaListViewModel @Inject constructor(private val cybeZaUseCase: OrderDetailUseCase,
                                                    private val cybeZaDisplayMapper: CybeZaDisplayMapper) : DisposableHolder() {



    /**
     * Callers get the CybeZaDisplay built by cybeZaDisplayMapper.map, and listRequest
     * passes through OrderDetailParams unchanged.
     */
    fun fetchCybeZaList(listRequest: CybeZaRequest,
                              onSuccess: (CybeZaDisplay) -> Unit,
                              onError: (Throwable) -> Unit) {
        // Each fetch supplies a new CompositeDisposable() as disposables.
        cybeZaUseCase.executeWithTransform(
                onSuccess, onError,
                OrderDetailUseCase.OrderDetailParams(listRequest),
                transform = { cybeZaDisplayMapper.map(it) },
                compositeDisposable = CompositeDisposable()
        )
    }

}
