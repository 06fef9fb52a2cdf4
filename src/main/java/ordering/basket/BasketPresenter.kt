/*
 * Drives an order screen through the injected view models. It turns a past order into a cached
 * reorder basket, decides which basket to offer when an order lands, loads a tax invoice and the
 * order detail, and passes simple actions on to the view. Every public method works inside
 * withView, and each async callback reports back to the view it was given. Errors from any call
 * are mapped by errorDisplayMapper into an error dialog. authenticateReviewOrder always ends by
 * calling loadOrderDetail, whether or not its config call succeeds.
 */
package ordering.basket

import app.basket.controller.BasketOrderingViewModel
import app.basket.mapper.BasketMapper
import app.common.enums.BannerType
import app.deliverypoint.LandingDataDisplay
import app.mart.reorder.FoodReorderRequest
import app.mvp.BasePresenter
import app.order.view.OrderView
import app.order4.ListOrderMenu
import app.ordering.controller.OrderViewModel
import app.util3.orZero
import app.util3.orZeroLong
import authentication2.AuthenticationViewModel
import error.display.ErrorDisplayMapper
import javax.inject.Inject
import order.detail.OrderDetailViewModel

class BasketPresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper,
    private val controller: OrderDetailViewModel,
    private val authenticationController: AuthenticationViewModel,
    private val orderingController: OrderViewModel,
    private val basketController: BasketOrderingViewModel,
    private val basketMapper: BasketMapper
) : BasePresenter<OrderView>(errorDisplayMapper) {

    /**
     * Asks for a reorder with isOrderFailed set to false. On success, it builds a ListOrderMenu
     * from the response, replacing missing fields with empty or zero values, marks it isReorder,
     * and keeps orderId as oldOrderId. It saves that menu to the basket cache and hands the value
     * returned by the save to callback. A failed reorder uses the captured view, while a failed
     * save looks up the view again through withView.
     */
    fun fetchOrderMenu(orderId: String, basketId: String?, callback: (ListOrderMenu) -> Unit) {
        withView {
            orderingController.reorderFood(
                request = FoodReorderRequest(
                    orderId,
                    basketId,
                    isOrderFailed = false
                ),
                onSuccess = {
                    val displayItem = basketMapper.fromFoodReorder(it.items.orEmpty())
                    basketController.saveBasketFoodCache(
                        listOrderMenuFood = ListOrderMenu(
                            it.basketId.orEmpty(),
                            shopId = it.shopId.orZeroLong(),
                            shopName = it.shopName.orEmpty(),
                            listOrderMenuDisplay = displayItem,
                            merchantLat = it.shopLat.orZero(),
                            merchantLng = it.shopLng.orZero(),
                            orderAmount = it.orderAmount.orEmpty(),
                            orderItemLimit = it.orderItemLimit.orEmpty(),
                            isReorder = true,
                            oldOrderId = orderId
                        ),
                        onSuccess = {
                            callback.invoke(it)
                        }, onError = { error ->
                            withView { view -> view.showErrorDialog(errorDisplayMapper.mapError(error)) }
                        })
                },
                onError = { error ->
                    it.showErrorDialog(errorDisplayMapper.mapError(error))
                }
            )
        }
    }

    override fun detachView() {
        // The detail view model is cleared before the base presenter detaches the view.
        controller.clear()
        super.detachView()
    }

    fun refreshBasket() {
        // Both results of the clear are ignored, so the caller gets no signal of success or
        // failure.
        basketController.clearBasketFood(onSuccess = {}, onError = {})
    }

    fun closeView() {
        withView {
            it.onRetry()
        }
    }

    fun dismissView() {
        withView {
            it.showLoading8()
        }
    }

    /**
     * Offers the cached basket when it has items. Otherwise it falls back to the first FOOD basket
     * transaction from the server.
     */
    fun loadOrder(orderId: String, display: LandingDataDisplay) {
        withView { view ->
            basketController.loadBasketFoodCache(
                onSuccess = { cachedBasket ->
                    val orderMenuItem = cachedBasket.listOrderMenuDisplay
                    if (orderMenuItem.isEmpty()) {
                        // Example: if the cache is empty and the first transaction has baskets
                        // [b1, b2], the view gets showMessage(false, orderId, b1's basketId). If
                        // there is no transaction, or its basket list is null or empty, the view
                        // gets showMessage(true, orderId, null).
                        basketController.getBasketTransactions(
                            BannerType.FOOD.name,
                            onSuccess = { item ->
                                val transaction = item.firstOrNull()?.basket
                                if (transaction.isNullOrEmpty()) {
                                    view.showMessage(
                                        true,
                                        orderId,
                                        null,
                                        landingData = display
                                    )
                                } else {
                                    view.showMessage(
                                        false,
                                        orderId,
                                        transaction.firstOrNull()?.basketId,
                                        landingData = display
                                    )
                                }
                                item.firstOrNull()?.let {
                                    // Runs whenever a first transaction exists, even one with an
                                    // empty basket list, so the cache is refilled from it. The
                                    // outcome of the save is ignored.
                                    basketController.saveBasketFoodCache(
                                        basketMapper.toBasketOrder(it),
                                        onSuccess = { },
                                        onError = { })
                                }
                            },
                            onError = {
                                view.showErrorDialog(errorDisplayMapper.mapError(it))
                            }
                        )
                    } else {
                        // Here the cache already has menu items, so its own basketId is passed and
                        // no server call is made.
                        view.showMessage(false, orderId, cachedBasket.basketId, display)
                    }
                },
                onError = {
                    view.showErrorDialog(errorDisplayMapper.mapError(it))
                }
            )
        }
    }

    fun navigateToDetail(orderId: String, timeStamp: String) {
        withView {
            it.showLoading()
            // The true flag is passed through unchanged. Loading is hidden on both paths before
            // the result or the error is shown.
            controller.loadOrderTaxInvoice(
                orderId,
                timeStamp,
                true,
                { landingData ->
                    it.hideLoading()
                    // The signed URL from the invoice result is shown as a toast.
                    it.showToast(landingData.signedUrl)
                },
                { error ->
                    it.hideLoading()
                    it.showErrorDialog(errorDisplayMapper.mapError(error))
                }
            )
        }
    }

    /**
     * Only an orderReviewSummary of exactly "NORMAL" calls hideLoading8. Any other value, or a
     * failed config call, shows the empty state. The detail load starts only after that view
     * change.
     */
    fun authenticateReviewOrder(orderId: String?, pastOrder: Boolean, language: String) {
        withView { view ->
            authenticationController.getAuthenticationConfig({ success ->
                when (success.orderReviewSummary) {
                    "NORMAL" -> view.hideLoading8()
                    else -> view.showEmptyState()
                }
                loadOrderDetail(orderId, pastOrder, language)
            }, {
                view.showEmptyState()
                loadOrderDetail(orderId, pastOrder, language)
            })
        }
    }

    /**
     * The title gets the nullable orderId as given. The request gets an empty string in place of
     * null.
     */
    private fun loadOrderDetail(orderId: String?, pastOrder: Boolean, language: String) {
        withView { view ->
            view.updateTitle(orderId, pastOrder)
            view.showLoading()
            controller.loadOrderDetail(orderId.orEmpty(), language,
                { display ->
                    view.hideLoading()
                    // On success the view shows details and summary from the same display, then
                    // dismiss is called.
                    view.showDetails(display)
                    view.showSummary(display)
                    view.dismiss()
                },
                { error ->
                    view.hideLoading()
                    view.showErrorDialog(errorDisplayMapper.mapError(error))
                }
            )
        }
    }

    fun error() {
        withView {
            it.showError()
        }
    }

    fun exit() {
        withView {
            it.navigateBack()
        }
    }

    /**
     * Calls the view's refresh. closeView is the method that calls the view's own onRetry.
     */
    fun onRetry() {
        withView {
            it.refresh()
        }
    }
}
