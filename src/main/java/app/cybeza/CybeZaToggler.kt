package app.cybeza

import app.rx.DisposableBag
import app.mvp.DisposableHolder
import app.order.request.AddCybeZaRequest
import app.usecase7.RequestUseCase
import app.usecase7.ServiceUseCase
import javax.inject.Inject

class CybeZaToggler  @Inject constructor(
    private val addCybeZaUseCase: RequestUseCase,
    private val deleteCybeZaUseCase: ServiceUseCase,
) : DisposableHolder() {

    /**
     * Each call builds its own DisposableBag and keeps no reference to it, so this holder cannot
     * cancel the request through that bag.
     */
    fun removeCybeZa(
        shopId: Long,
        service: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        deleteCybeZaUseCase.execute(
            onSuccess,
            onError,
            ServiceUseCase.ServiceRequest(shopId, service), DisposableBag()
        )
    }

    /**
     * Wraps the request in Request2 and, like removal, passes a new DisposableBag per call.
     */
    fun addCybeZa(
        request: AddCybeZaRequest,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        addCybeZaUseCase.execute(
            onSuccess,
            onError,
            RequestUseCase.Request(request), DisposableBag()
        )
    }
}
