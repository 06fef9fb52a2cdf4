/*
 * Declares the display callbacks that an order screen implements. They cover list state (clearing,
 * empty, error, refreshing, end of loading) and order cards, details, status and tracking, along
 * with addresses, banners, coupons, payment info, title tabs, page counts and messages. Because it
 * extends LoadingAndErrorView, implementers must also supply that interface's members.
 */
package app.order.api2

import app.display2.OrderTrackingDisplay
import app.order3.ListMyOrderDisplay
import app.order3.OrderDisplay
import app.order3.OtaActivityDisplay
import app.order4.ListOrderMenu
import app.common.enums.BannerType
import app.ui.LoadingAndErrorView

interface OrderView : LoadingAndErrorView {
    fun clearList()
    fun showEmptyState()
    fun finishLoading()
    fun hideErrorState()
    fun showErrorState()
    fun refreshView()
    fun setRefreshing(refreshing: Boolean)
    fun showAddress(address: ListOrderMenu)
    fun showAddressSelection(address: ListOrderMenu)
    fun showBanner(id: String, banner: OrderTrackingDisplay)
    /**
     * Takes a BannerType first and the OrderDisplay last, and cellStatus is the only argument that
     * may be null.
     */
    fun showCartItem(imageUrl: BannerType, hasBottomNavigation: Boolean, memberName: String, cellStatus: String?, bannerType: OrderDisplay)
    fun showCoupon(coupon: ListMyOrderDisplay)
    fun showCouponList(couponList: ListMyOrderDisplay)
    /**
     * Both the code and the message may be null.
     */
    fun showError(errorCode: String?, errorMessage: String?)
    fun showImage(id: String, image: OrderTrackingDisplay)
    /**
     * Only subTitle may be null, while title and message are required.
     */
    fun showMessage(title: String, subTitle: String?, message: String)
    fun showOrderCard(orderCard: OrderDisplay)
    fun showOrderDetails(orderDetails: OrderDisplay)
    fun showOrderList(orderList: List<OrderDisplay>)
    fun showOrderStatus(orderStatus: OrderDisplay)
    fun showOrderSummary(orderSummary: OrderDisplay)
    fun showOrderTracking(orderTracking: OrderDisplay)
    fun showPageCount(pageCount: Int)
    fun showPaymentInfo(paymentInfo: OtaActivityDisplay)
    fun showTitles(titles: List<String>, selectedTitle: String)
    fun showToast(message: String)
}
