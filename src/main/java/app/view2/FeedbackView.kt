/*
 * Declares the calls a presenter uses to drive a screen: showing content, messages and progress,
 * managing cart and list state, and navigating away. Extending BaseView lets it serve as an MVP
 * presenter's view type. Implementations decide how each call renders, and the interface sets no
 * call order. Several values arrive as min and max pairs with nullable bounds, so the view must
 * handle a missing bound.
 */
package app.view2

import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.common.enums.FavoriteAction
import app.consent.model2.MenuAction
import app.deliverypoint.LandingDataDisplay
import app.display.LandingMerchantDisplay
import app.display.MenuDisplay
import app.error2.ErrorDisplay
import app.merchant.menu.MerchantMenuDisplay
import app.mvp.BaseView
import app.ordering.OrderingProcessDisplay

interface FeedbackView : BaseView {
    fun resetForm()
    fun showRetry()
    fun finishScreen()
    fun showTitle(value: String)
    fun showBanner(value: String)
    fun showChatNotification(value: OrderMenuDisplay, softOrder: OrderingProcessDisplay?)
    fun showLink(value: String)
    fun showInfo(value: String)
    fun showWarning(value: String)
    fun showMessage(value: String)
    fun showPaymentMethod(value: FavoriteAction)
    fun showShopDetails(value: LandingMerchantDisplay)
    /**
     * Either bound may be null, so an implementation must render an open or absent range.
     */
    fun showOrderStatus(value: String, min: Long?, max: Long?)
    fun showLoading4()
    fun hideProgress()
    fun showNoConnection()
    fun hideKeyboard6()
    fun showOrder(value: OrderingProcessDisplay?)
    fun showSearchResults(result: MenuDisplay)
    fun showProducts(result: MenuDisplay)
    fun showCount(value: Int)
    fun showAddress(distance: Double, address: String)
    fun showLocation(latitude: Double, longitude: Double)
    fun showVoucher(errorDisplay: ErrorDisplay)
    fun refresh()
    fun showItems(result: ArrayList<MerchantMenuDisplay>, isVoucher: Boolean)
    fun showCategories(items: ArrayList<MerchantMenuDisplay>)
    fun showNotifications(items: ArrayList<MerchantMenuDisplay>)
    fun showPriceRange(min: Long?, max: Long?)
    fun showRange(min: Long?, max: Long?)
    /**
     * Only the upper bound may be null here; min is always supplied.
     */
    fun showTimeSlot(min: Long, max: Long?)
    fun showShopHeader(item: LandingMerchantDisplay?)

    fun showCart(data: BasketOrder)
    fun clearCart()
    fun clearList()
    /**
     * The shop header is non-null here though showShopHeader accepts null, so callers need a
     * header before opening checkout.
     */
    fun openCheckout(item: OrderMenuDisplay, data: LandingDataDisplay, shopHeader: LandingMerchantDisplay, softOrder: OrderingProcessDisplay?, action: MenuAction)
    fun showSuccess()
    fun hideEmptyState()
    fun showEmptyState()
    fun showRetry4()
    fun setItemSelected(shopId: Long, isChecked: Boolean)
    fun setProgress(value: Int)
    fun setPage(value: Int)
    fun setCount(value: Int)
    fun setRefreshing3(isRefreshing: Boolean)
    fun dismiss2()
    fun navigateBack()
    fun showSubtitle(value: String)
    fun navigateToBasket()
}
