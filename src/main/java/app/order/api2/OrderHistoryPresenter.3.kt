package app.order.api2

import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import th.co.selrira.common.mapper.OrderMapper
import th.co.selrira.common.presenter.BasePresenter
import app.basket.controller.BasketOrderingViewModel
import app.basket.mapper.BasketMapper
import app.basket3.BasketTransaction
import app.common.enums.ActivityStatus
import app.common.enums.BannerType
import app.common.enums.RequestPhase
import app.display2.OrderTrackingDisplay
import app.mart.reorder.FoodReorderRequest
import app.mart.reorder.MartReorderRequest
import app.order3.ExpressActivitiesRequest
import app.order3.ListMyOrderDisplay
import app.order3.OrderDisplay
import app.order3.OrderRequest
import app.order3.OtaActivitiesRequest
import app.ordering.controller.OrderViewModel
import util.ifTrueGet
import util.isGreaterThan
import order.mapper2.MyOrderMapper
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class OrderHistoryPresenter @Inject
constructor(errorDisplayMapper: ErrorMessageMapper, private val controller: OrderViewModel,
            private val myOrderMapper: MyOrderMapper, private val orderTrackingMapper: OrderMapper, private val basketController: BasketOrderingViewModel,private val basketMapper : BasketMapper) : BasePresenter<OrderView>(errorDisplayMapper), OrderRequests {

    private fun showOrders(type: RequestPhase, orders: ListMyOrderDisplay, serviceName: String) {
        this.doInView(ShowResultsAction(type, this, orders, serviceName))
    }

    // error codes 1899 and 1999 carry a header and message for the view
    private fun showError(e: RetrofitException) {
        this.doInView { view ->
            when (e.errorResponse?.error?.code) {
                "1899", "1999" -> view.showError(e.errorResponse?.error?.header, e.errorResponse?.error?.message)
                else -> view.dismissDialog()
            }
        }
    }


    fun removeDuplicate(display: OrderTrackingDisplay, items: List<OrderDisplay>?): List<OrderDisplay>? {
        // This is -1 when items is null or no entry has display.orderId. The action below depends
        // on that match.
        val itemIndex = items?.indexOfFirst { display.orderId == it.orderId } ?: -1
        ifTrueGet(itemIndex.isGreaterThan(-1), LoadItemAction(items, itemIndex, this, display))
        // The result drops orders the tracking mapper marks hidden for their status and service
        // type. A null list in gives null out.
        return items?.filter { !orderTrackingMapper.isHidden(it.status, it.serviceType) }
    }


    override fun requestMyOrder(process: RequestPhase, page: Int, isRequestData: AtomicBoolean,
                                language: String, isRefresh: Boolean, isRetry: Boolean) {
        // This is dispatched only while no request is running for this flag, so overlapping page
        // requests are dropped.
        this.doInView(isRequestData.get().not(),LoadPageAction(isRequestData, this, process, page, language, isRetry, isRefresh))
    }


    private fun buildRequest(type: RequestPhase, page: Int): OtaActivitiesRequest{
        // Any phase other than PROCESS or CANCEL is requested as "Completed".
        val status = when(type){
            RequestPhase.PROCESS -> "Ongoing"
            RequestPhase.CANCEL -> "Canceled"
            else -> "Completed"
        }
        // OTA activities are always fetched in pages of 20.
        return OtaActivitiesRequest(status,BannerType.OTA.name,page, 20)
    }


    private fun addToBasket(transaction: BasketTransaction){
        // The result callbacks return null, so save success or failure is not acted on here.
        basketController.saveBasketFoodCache(basketMapper.toBasketOrder(transaction),{null},{null})
    }
    private fun updateBasket(transaction: BasketTransaction){
        basketController.saveBasketMartCache(basketMapper.toBasketOrder(transaction),{null},{null})
    }
    fun onOrderUpdated(service: BannerType, orderId: String, display: OrderDisplay) {
        this.doInView(RunSearchAction(service, this, orderId, display))
    }

    fun onServiceChanged(service: BannerType) {
        // Only MART and FOOD keep a basket to clear. Other services leave baskets untouched.
        when (service) {
            BannerType.MART -> basketController.clearBasketMart({null},{null})
            BannerType.FOOD -> basketController.clearBasketFood({null},{null})
            else -> {
            }
        }
    }

    override fun disposeController() {
        controller.dispose()
    }

    fun onRefresh() {
        this.doInView(InitViewReference)
    }

    fun getOrderIds(orders: ListMyOrderDisplay): List<String> {
        // Orders with an empty id are skipped, so the result can be shorter than orders.orders.
        return orders.orders.filter { it.orderId.isNotEmpty() }.map { it.orderId }
    }

    fun showBasket(display: OrderTrackingDisplay?) {
        this.doInView(ShowItemStateAction(display, this))
    }

    fun loadMoreOrders(type: RequestPhase, page: Int, isRequestData: AtomicBoolean, language: String) {
        // The flag is a guard: this block runs only when no load is in flight. It is set before
        // the call and cleared in both callbacks, or later loads would stay blocked.
        this.doInView(isRequestData.get().not()) {
            view ->
            isRequestData.set(true)
            view.hideKeyboard()
            view.clearList()
            this.controller.loadMyOrder(OrderRequest(type, page),
                    { details ->
                        isRequestData.set(false)
                        view.finishLoading()

                        // The display mapping is built only after the flag is cleared, so a mapper
                        // failure cannot leave loading locked.
                        val orders = myOrderMapper.mapToOrderDisplay(details, language)
                        view.showCoupon(orders)
                        view.setRefreshing(orders.pagination.isNotEmpty())
                        // The counter shows pagination.state + 1, so a state of 0 displays as 1.
                        ifTrueGet(orders.pagination.isNotEmpty()) {
                            view.showPageCount(orders.pagination.state + 1) }
                        showOrders(type, orders, BannerType.FOOD.name)
                    },
                    {
                        isRequestData.set(false)
                        view.finishLoading()
                        view.hideLoading()
                    })
        }
    }

    override fun requestExpressActivities(type: ActivityStatus, page: Int, isRequestData: AtomicBoolean, language: String, isRefresh: Boolean, isRetry: Boolean) {
        this.doInView(isRequestData.get().not(),NextPageLoad(isRequestData,this,type,page,language,  isRetry, isRefresh))
    }

    // This path uses the same in-flight guard as loadMoreOrders, with express requests fetching 20
    // per page.
    fun loadAltOrders(type: ActivityStatus, page: Int, isRequestData: AtomicBoolean,language: String) {
        this.doInView(isRequestData.get().not()) {
            view ->
            isRequestData.set(true)
            view.hideKeyboard()
            view.clearList()
            this.controller.loadExpressActivities(ExpressActivitiesRequest(type.name,page, 20),
                    { details ->
                        isRequestData.set(false)
                        view.finishLoading()
                        val orders = myOrderMapper.mapToOrderDisplay(details, language)
                        view.showCoupon(orders)
                        view.setRefreshing(orders.pagination.isNotEmpty())
                        ifTrueGet(orders.pagination.isNotEmpty()) {
                            view.showPageCount(orders.pagination.state + 1) }
                    },
                    {
                        isRequestData.set(false)
                        view.finishLoading()
                        view.hideLoading()
                    })
        }
    }

    override fun postMartMyOrder(process: RequestPhase, page: Int, isRequestData: AtomicBoolean,
                                 language: String, isRefresh: Boolean, isRetry: Boolean) {
        this.doInView(isRequestData.get().not(),ReloadStartAction(isRequestData, this, process, page, language, isRetry, isRefresh))
    }

    override fun postMyOtaActivities(process: RequestPhase, page: Int, isRequestData: AtomicBoolean,
                                 language: String, isRefresh: Boolean, isRetry: Boolean) {
        this.doInView(isRequestData.get().not(),FirstPageLoad(isRequestData, this, process, page, language, isRetry, isRefresh))
    }

    fun loadMoreOrdersByType(type: RequestPhase, page: Int, isRequestData: AtomicBoolean, language: String) {
        this.doInView(isRequestData.get().not(), LoadPageAction2(isRequestData, this, type, page, language))
    }

    private fun submitOrder(view: OrderView, service: BannerType, language: String, display: OrderDisplay) {
        // The basket lookup is keyed by the service's enum name.
        this.basketController.getBasketTransactions(service.name, ShowSearchResultsHandler(view, service, language, display, this), ShowErrorHandler(view, this))
    }

    fun onServiceSelected(service: BannerType, display: OrderDisplay) {
        this.doInView(ViewOrderTypeAction(service, display))
    }

    fun showOrderMaps(maps: List<Map<String, Any>>, items: List<OrderDisplay>?) {
        this.doInView(BindItemsAction(maps, this, items))
    }

    fun onOrderDetails(display: OrderDisplay) {
        this.doInView(ViewOrderNoteAction(display))
    }

    fun onOrderClicked(display: OrderDisplay) {
        this.doInView(ShowItemAction(display))
    }

    fun onGarlaRa(display: OrderDisplay, position: Int) {
        this.doInView(ViewOrderAction(position, this, display))
    }

    fun onOrderSelected(display: OrderDisplay, position: Int) {
        this.doInView(ShowItemDetailAction(position, this, display))
    }

    fun requestCancel(orderId: String, orderType: String?, display: OrderDisplay) {
        this.doInView { view ->
            this.controller.reorderFood(FoodReorderRequest(orderId, orderType, false),
                    LoadMenuSuccessAction(this, orderId, view, display),
                    MenuLoadErrorAction(view, this))
        }
    }

    fun requestRefund(orderId: String, orderType: String?, display: OrderDisplay) {
        this.doInView { view ->
            this.controller.reorderMart(MartReorderRequest(orderId, orderType, false),
                    LoadMenuAction(this, orderId, view, display),
                    MenuErrorAction(view, this))
        }
    }

    fun reloadOrders(type: RequestPhase, page: Int, isRequestData: AtomicBoolean, language: String) {
        // Nothing is started while the flag shows a load already in progress.
        this.doInView(isRequestData.get().not(), StartLoadAction(isRequestData, this, type, page, language))
    }

    companion object
}
