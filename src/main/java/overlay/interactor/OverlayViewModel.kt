/*
 * Connects overlay screens to order-menu use cases, all keyed by a service type string. Each
 * method wraps its arguments in the use case's param type and passes along the success and error
 * callbacks. It also supplies a transform that shapes the use case result before onSuccess sees
 * it. Load, save and backup load hand back a BasketOrder built by the mapper, while clear hands
 * back a Boolean.
 */
package overlay.interactor

import app.basket2.BasketOrder
import app.mvp.DisposableHolder
import app.orderdisplay2.OrderingDisplayMapper
import javax.inject.Inject
import ordermenu.usecase.OrderMenuCheckUseCase
import ordermenu.usecase.OrderMenuUpdateUseCase
import ordermenu.usecase.ServiceTypeCheckUseCase
import ordermenu.usecase.ServiceTypeDetailUseCase
import ordermenu.usecase.ServiceTypeMenuUseCase

/**
 * Every method passes the holder's container to its use case, so dispose stops what is still running.
 */
class OverlayViewModel @Inject constructor(
    private val loadUseCase: ServiceTypeMenuUseCase,
    private val saveUseCase: OrderMenuUpdateUseCase,
    private val mapper: OrderingDisplayMapper,
    private val clearUseCase: ServiceTypeCheckUseCase,
    private val saveBackupDataUseCase: OrderMenuCheckUseCase,
    private val loadBackupDataUseCase: ServiceTypeDetailUseCase,
) : DisposableHolder() {

    /**
     * Fetches the menu for serviceType; the transform maps the result to a BasketOrder.
     */
    fun loadOverlay(
        serviceType: String,
        onSuccess: (entity: BasketOrder) -> Unit,
        onError: (e: Throwable) -> Unit,
    ) {
        loadUseCase.executeWithTransform(
            onSuccess,
            onError,
            ServiceTypeMenuUseCase.ServiceTypeMenuParam(serviceType),
            { mapper.toOrderEntityRoot(it) },
            disposables)
    }

    fun saveOverlay(
        serviceType: String,
        listOrderMenuDisplay: BasketOrder,
        onSuccess: (entity: BasketOrder) -> Unit,
        onError: (e: Throwable) -> Unit,
    ) {
        // The display order is mapped to a model while the param is built, so a mapper failure
        // throws here before the use case starts.
        saveUseCase.executeWithTransform(
            onSuccess,
            onError,
            OrderMenuUpdateUseCase.OrderMenuUpdateParam(
                serviceType,
                mapper.toOrderModel(listOrderMenuDisplay)),
            // The result is built from the submitted order, not from the saved entity
            { mapper.toOrderEntityRoot(mapper.toOrderModel(listOrderMenuDisplay)) },
            disposables)
    }

    fun clear(
        serviceType: String,
        onSuccess: (entity: Boolean) -> Unit,
        onError: (e: Throwable) -> Unit,
    ) {
        // The identity transform passes the use case's Boolean straight to onSuccess.
        clearUseCase.executeWithTransform(
            onSuccess,
            onError,
            ServiceTypeCheckUseCase.ServiceTypeParam(serviceType),
            { entity: Boolean -> entity },
            disposables)
    }

    fun loadBackupData(
        serviceType: String,
        onSuccess: (entity: BasketOrder) -> Unit,
        onError: (e: Throwable) -> Unit,
    ) {
        // Works the same way as loadOverlay, but reads through the detail use case held as
        // loadBackupDataUseCase.
        loadBackupDataUseCase.executeWithTransform(
            onSuccess,
            onError,
            ServiceTypeDetailUseCase.ServiceTypeDetailParam(serviceType),
            { mapper.toOrderEntityRoot(it) },
            disposables
        )
    }
}
