/*
 * Relays basket actions from a BasketView to two view models. OverlayViewModel loads, clears,
 * reloads and saves the overlay basket. BasketOrderingViewModel sends orders to the server. Five
 * methods run their call inside withView and send results to the view handed to the block, or to a
 * caller callback. The two update methods skip withView and report only through the callbacks the
 * caller passes in. Both update methods flatten a BasketOrder into a request DTO, turning numeric
 * ids and coordinates into strings, and detachView disposes both view models.
 */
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

    companion object {}

    /**
     * Loads the overlay for the service type and hands the result to the view's
     * showRemoveItemError. Errors are passed to errorDisplayMapper.mapError.
     */
    override fun loadBasket(serviceType: String) {

        withView {
            controller.loadOverlay(
                serviceType = serviceType,
                onSuccess = { basket ->
                    it.showRemoveItemError(basket)
                },
                onError = { error ->
                    errorDisplayMapper.mapError(error)
                })
        }
    }

    /**
     * The flag passed to setBasketLoading is the value that clear delivers to onSuccess.
     */
    override fun clearBasket(loading: Boolean, serviceType: String) {

        withView {

            controller.clear(
                serviceType = serviceType,
                onSuccess = {setLoading->
                    it.setBasketLoading(setLoading)
                },
                onError = { error ->
                    errorDisplayMapper.mapError(error)
                }
            )

        }
    }

    /**
     * Both view models are disposed before super.detachView() runs, so neither is left active once
     * the base class has detached the view.
     */
    override fun detachView() {

        controller.dispose()
        basketController.dispose()
        super.detachView()
    }

    /**
     * Fetches backup data and hands it to the caller's loadOverlay callback rather than to the
     * view. The error handler here does nothing.
     */
    fun requestOrderMenu(serviceType: String, loadOverlay: (BasketOrder) -> Unit){

        withView {
            controller.loadBackupData(
                serviceType = serviceType,
                onSuccess = { data ->
                    loadOverlay(data)
                },
                onError = {  }
            )
        }
    }

    /**
     * Makes the same loadBackupData call as requestOrderMenu, but sends the result to the view's
     * showRemoveItemError and passes errors to the mapper.
     */
    fun refreshOrderMenu(serviceType: String){

        withView {
            controller.loadBackupData(
                serviceType = serviceType,
                onSuccess = { basket ->
                    it.showRemoveItemError(basket)
                },
                onError = { error ->
                    errorDisplayMapper.mapError(error)
                }
            )
        }
    }

    /**
     * Builds a BasketOrderingRequest without modifiers and sends it through orderBasket. If
     * listOrderMenuDisplay is empty, nothing is sent and neither callback is invoked.
     */
    fun updateBasketLegacy(listOrderMenu: BasketOrder, serviceType: String, updateBasketSuccess: (BasketOrdering) -> Unit, updateBasketError: (Throwable) -> Unit){

        if(listOrderMenu.listOrderMenuDisplay.isNotEmpty()){

            val basketUpdateRequest = BasketOrderingRequest(
                shopId = listOrderMenu.shopId.toString(),
                shopName = listOrderMenu.shopName,
                shopLat = listOrderMenu.merchantLat.toString(),
                shopLng = listOrderMenu.merchantLng.toString(),
                service = serviceType,
                basketId = listOrderMenu.basketId,
                items = listOrderMenu.listOrderMenuDisplay.map {
                    BasketItemRequest(
                        itemId = it.menuId,
                        itemNote = if(it.note.isEmpty()) null else it.note,
                        itemQuantity = it.quantity
                    )
                }
            )

            basketController.orderBasket(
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
     * Does the same job as updateBasketLegacy, but each item also carries its modifier groups, and
     * the request goes through modifyBasketOrdering. An empty listOrderMenuDisplay again sends
     * nothing and invokes no callback.
     */
    fun updateBasket(listOrderMenu: BasketOrder, serviceType: String, updateBasketSuccess: (BasketOrdering) -> Unit, updateBasketError: (Throwable) -> Unit){

        if(listOrderMenu.listOrderMenuDisplay.isNotEmpty()){

            val basketUpdateRequest = BasketOrderingModifierRequest(
                shopId = listOrderMenu.shopId.toString(),
                shopName = listOrderMenu.shopName,
                shopLat = listOrderMenu.merchantLat.toString(),
                shopLng = listOrderMenu.merchantLng.toString(),
                service = serviceType,
                basketId = listOrderMenu.basketId,
                items = listOrderMenu.listOrderMenuDisplay.map {
                    BasketItemModifierRequest(
                        itemId = it.menuId,
                        itemNote = if(it.note.isEmpty()) null else it.note,
                        itemQuantity = it.quantity,
                        modifierGroup = it.menuModifiers.map { modifier ->
                            ModifierGroupRequest(
                               groupId = modifier.groupId.toString(),
                               subItems = modifier.items.map { subModifier ->
                                   ModifierSubItemRequest(
                                       itemId = subModifier.id.toString(),
                                       quantity = 1
                                   )
                               }
                            )
                        }
                    )
                }
            )

            basketController.modifyBasketOrdering(
                request = basketUpdateRequest,
                onSuccess = { basket ->
                    updateBasketSuccess(basket)
                },
                onError = { error ->
                    updateBasketError(error)
                }
            )
        }
    }

    /**
     * Saves the BasketOrder as the overlay for the service type. The saved overlay is passed to
     * the view's showAddItemError, and errors are passed to the mapper.
     */
    fun submitOrderMenu(listOrderMenu: BasketOrder, serviceType: String){

        withView {
            controller.saveOverlay(
                serviceType = serviceType,
                listOrderMenuDisplay = listOrderMenu,
                onSuccess = { overlay ->
                    it.showAddItemError(overlay)
                },
                onError = { error ->
                    errorDisplayMapper.mapError(error)
                }
            )
        }
    }

}
