package app.favorite

import app.basket.usecase.ConfirmOrderUseCase
import app.basket.usecase.ProcessTransactionUseCase
import app.order.request.AddCybeZaRequest
import disposables.DisposableHolder
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class CybeZaActionViewModel @Inject constructor(private val addCybeZaUseCase: ConfirmOrderUseCase,
                                                      private val deleteCybeZaUseCase: ProcessTransactionUseCase) : DisposableHolder() {
    /**
     * Removal is keyed by amount and service rather than a request object, and both go into
     * ProcessTransactionParams as given.
     */
    fun deleteCybeZa(amount: Long,
                           service: String,
                           onSuccess: (() -> Unit),
                           onError: ((Throwable) -> Unit)) {
        deleteCybeZaUseCase.execute(onSuccess, onError, ProcessTransactionUseCase.ProcessTransactionParams(amount, service), CompositeDisposable())
    }

    /**
     * The whole AddCybeZaRequest goes through ConfirmParams, and onSuccess takes no value.
     */
    fun addCybeZa(request: AddCybeZaRequest,
                        onSuccess: (() -> Unit),
                        onError: ((Throwable) -> Unit)) {
        addCybeZaUseCase.execute(onSuccess, onError, ConfirmOrderUseCase.ConfirmParams(request), CompositeDisposable())
    }

}
