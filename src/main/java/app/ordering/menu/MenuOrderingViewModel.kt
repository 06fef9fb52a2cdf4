/*
 * Hands menu-ordering work to OrderingDisplayMapper for title resources and dialogs, and runs the
 * menu modifier use case to load a basket. loadMenu returns nothing; its results reach the caller
 * only through the callbacks it is given.
 */
package app.ordering.menu

import app.basket2.BasketOrder
import app.consent.model2.MenuAction
import app.error2.ErrorDisplay
import app.menu3.MenuModifierRequest
import app.mvp.DisposableHolder
import app.order4.ListOrderMenu
import app.ordering.OrderingProcessDisplay
import app.orderdisplay2.OrderingDisplayMapper
import javax.inject.Inject
import rating.mapper.DisposableBag
import usecase.TokenUseCase as MenuModifierUseCase

class MenuOrderingViewModel @Inject constructor(
        private val menuModifierUseCase: MenuModifierUseCase,
        private val listOrderMenuDisplayMapper: OrderingDisplayMapper
) : DisposableHolder() {

    fun mapEntryPoint(entryPoint: MenuAction, displayOrder: Int): Int {
        return listOrderMenuDisplayMapper.titleRes(entryPoint, displayOrder)
    }

    fun mapOrderingProcess(orderingProcessDisplay: OrderingProcessDisplay, actionClick: Runnable): ErrorDisplay {
        return listOrderMenuDisplayMapper.buildProcessDialog(orderingProcessDisplay, actionClick)
    }

    /**
     * The use case's ListOrderMenu result goes through toOrderEntityRoot, so onSuccess receives a
     * BasketOrder. Each call creates its own DisposableBag instead of sharing one.
     */
    fun loadMenu(request: MenuModifierRequest, onSuccess: (BasketOrder) -> Unit, onError: (Throwable) -> Unit) {
        menuModifierUseCase.executeWithTransform(onSuccess, onError,
                params = MenuModifierUseCase.Params(request),
                transform = { model: ListOrderMenu -> listOrderMenuDisplayMapper.toOrderEntityRoot(model) },
                compositeDisposable = DisposableBag()
        )
    }

    fun mapError(errorCode: String): ErrorDisplay {
        return listOrderMenuDisplayMapper.buildErrorDialog(errorCode)
    }
}
