package presentation.basket

import app.basket.controller.BasketOrderingViewModel
import app.basket.dto.BasketItemModifierRequest
import app.basket.dto.BasketItemRequest
import app.basket.dto.BasketOrderingModifierRequest
import app.basket.dto.BasketOrderingRequest
import app.basket.dto.ModifierGroupRequest
import app.basket.dto.ModifierSubItemRequest
import app.basket2.BasketOrder
import app.basket3.BasketOrdering
import app.basket4.BasketOperations
import app.basket4.BasketView
import app.mvp.BasePresenter
import error.display.ErrorDisplayMapper
import overlay.interactor.OverlayViewModel
import javax.inject.Inject

class OrderBasketPresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper,
    private val controller: OverlayViewModel,
    private val basketController : BasketOrderingViewModel
    ) :
    BasePresenter<BasketView>(errorDisplayMapper), BasketOperations {

    companion object

    override fun loadBasket(serviceType: String) {

        withView {
            controller.loadOverlay(
                basketOrderServiceType = serviceType,
                loadUserData = { basket ->
                    it.showRemoveItemError(basket)
                },
                error = { error ->
                    errorDisplayMapper.mapError(error)
                })
        }
    }

    override fun clearBasket(loading: Boolean, serviceType: String) {

        withView {

            controller.clear(
                basketOrderServiceType = serviceType,
                loading = {setLoading->
                    it.setBasketLoading(setLoading)
                },
                error = { error ->
                    errorDisplayMapper.mapError(error)
                }
            )

        }
    }

    /**
     * Both view models are disposed before the base detach, so no callback from them should reach
     * a view that has gone.
     */
    override fun detachView() {

        controller.dispose()
        basketController.dispose()
        super.detachView()
    }

    fun requestOrderMenu(serviceType: String, loadOverlay: (BasketOrder) -> Unit){

        withView {
            controller.loadBackupData(
                basketOrderServiceType = serviceType,
                loadUserData = { data ->
                    loadOverlay(data)
                },
                error = {  }
            )
        }
    }

    fun refreshOrderMenu(serviceType: String){

        withView {
            controller.loadBackupData(
                basketOrderServiceType = serviceType,
                loadUserData = { basket ->
                    it.showRemoveItemError(basket)
                },
                error = { error ->
                    errorDisplayMapper.mapError(error)
                }
            )
        }
    }

    fun updateBasketLegacy(listOrderMenu: BasketOrder, serviceType: String, updateBasketSuccess: (BasketOrdering) -> Unit, updateBasketError: (Throwable) -> Unit){

        // An empty listOrderMenuDisplay sends no request, and neither updateBasketSuccess nor
        // updateBasketError is called, so a caller waiting on a callback gets none.
        if(listOrderMenu.listOrderMenuDisplay.isNotEmpty()){

            // Numeric ids and coordinates are sent as their toString form. For example, a
            // merchantLat of 1.5 becomes "1.5".
            val basketUpdateRequest = BasketOrderingRequest(
                orderId = listOrderMenu.shopId.toString(),
                orderTitle = listOrderMenu.shopName,
                lat = listOrderMenu.merchantLat.toString(),
                lng = listOrderMenu.merchantLng.toString(),
                orderServiceType = serviceType,
                basketId = listOrderMenu.basketId,
                orderRelationItems = listOrderMenu.listOrderMenuDisplay.map {
                    BasketItemRequest(
                        refItemId = it.menuId,
                        note = if(it.note.isEmpty()) null else it.note,
                        quantity = it.quantity
                    )
                }
            )

            // Not wrapped in withView, so the result goes only to the given callbacks, with or
            // without an attached view.
            basketController.updateBasketOrdering(
                basketUpdateRequest,
                { basket ->
                    updateBasketSuccess(basket)
                },
                { error ->
                    updateBasketError(error)
                }
            )
        }
    }

    /**
     * Like updateBasketLegacy, but each item also carries its modifier groups and their
     * sub-modifiers, with ids sent as strings.
     */
    fun updateBasket(listOrderMenu: BasketOrder, serviceType: String, updateBasketSuccess: (BasketOrdering) -> Unit, updateBasketError: (Throwable) -> Unit){

        // An empty listOrderMenuDisplay sends no request, and neither callback fires.
        if(listOrderMenu.listOrderMenuDisplay.isNotEmpty()){

            val basketUpdateRequest = BasketOrderingModifierRequest(
                orderId = listOrderMenu.shopId.toString(),
                orderTitle = listOrderMenu.shopName,
                lat = listOrderMenu.merchantLat.toString(),
                lng = listOrderMenu.merchantLng.toString(),
                orderServiceType = serviceType,
                basketId = listOrderMenu.basketId,
                orderRelationItems = listOrderMenu.listOrderMenuDisplay.map {
                    BasketItemModifierRequest(
                        refItemId = it.menuId,
                        note = if(it.note.isEmpty()) null else it.note,
                        quantity = it.quantity,
                        refModifiers = it.menuModifiers.map { modifier ->
                            ModifierGroupRequest(
                               refModifiersId = modifier.id.toString(),
                               refSubModifiers = modifier.items.map { subModifier ->
                                   ModifierSubItemRequest(
                                       refSubModifiersId = subModifier.id.toString(),
                                       quantity = 1
                                   )
                               }
                            )
                        }
                    )
                }
            )

            // Not wrapped in withView, so the result goes only to the given callbacks, with or
            // without an attached view.
            basketController.modifyBasketOrdering(
                orderRequest = basketUpdateRequest,
                success = { basket ->
                    updateBasketSuccess(basket)
                },
                error = { error ->
                    updateBasketError(error)
                }
            )
        }
    }

    fun submitOrderMenu(listOrderMenu: BasketOrder, serviceType: String){

        withView {
            controller.saveOverlay(
                basketOrderServiceType = serviceType,
                overlay = listOrderMenu,
                itemAdded = { overlay ->
                    it.showAddItemError(overlay)
                },
                error = { error ->
                    errorDisplayMapper.mapError(error)
                }
            )
        }
    }

}
