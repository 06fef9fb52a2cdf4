/*
 * Presents a user's order history on an OrderView. It builds list requests for food, mart, OTA and
 * express orders, sends them through OrderViewModel, maps each reply with MyOrderMapper, and
 * pushes paging, empty and error states back to the view. Most public methods wrap their work in a
 * private (OrderView) -> Unit action class and hand it to doInView. Paged loads share an
 * AtomicBoolean owned by the caller: it is set true before the request, set back to false at the
 * start of both callbacks, and its negation is passed to doInView as the guard. Reorder flows
 * fetch the old order's items, write them into the food or mart basket cache through
 * BasketOrderingViewModel, and then open the next screen.
 */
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
import app.mart.reorder.FoodReorderResponse
import app.mart.reorder.MartReorderResponse
import app.order3.ListMyOrder
import app.order4.ListOrderMenu
import app.util3.orZero
import app.util3.orZeroLong
import th.co.selrira.common.errors.ErrorButton
import app.order3.ListMyOrderDisplay as MyOrderDisplay

/**
 * errorDisplayMapper is handed only to BasePresenter. The nested action classes reach controller,
 * the mappers and basketController through the presenter reference they hold, so these constructor
 * properties are shared by every action.
 */
class OrderHistoryPresenter @Inject
constructor(errorDisplayMapper: ErrorMessageMapper, val controller: OrderViewModel,
            val myOrderMapper: MyOrderMapper, val orderTrackingMapper: OrderMapper, val basketController: BasketOrderingViewModel, val basketMapper : BasketMapper) : BasePresenter<OrderView>(errorDisplayMapper), OrderRequests {

    // ShowResultsAction receives the phase, the mapped page and a service tag. StartLoadAction
    // passes MART and loadMoreOrders passes FOOD; the other loads never reach this method.
    fun showOrders(type: RequestPhase, orders: ListMyOrderDisplay, serviceName: String) {
        this.doInView(ShowResultsAction(type, this, orders, serviceName))
    }

    // error codes 1899 and 1999 carry a header and message for the view
    fun showError(e: RetrofitException) {
        // Every step reads the code through safe calls. An exception with no error response, or
        // with any other code, falls through to the empty state instead of a dialog.
        this.doInView { view ->
            when (e.errorResponse?.error?.code) {
                "1899", "1999" -> view.showError(e.errorResponse?.error?.header, e.errorResponse?.error?.message)
                else -> view.showEmptyState()
            }
        }
    }


    // Returns the input list minus every entry that orderTrackingMapper.isTerminal reports as
    // terminal, or null when items is null. The matched index is used only for LoadItemAction.
    fun removeDuplicate(display: OrderTrackingDisplay, items: List<OrderDisplay>?): List<OrderDisplay>? {
        // indexOfFirst gives -1 when no orderId matches, and a null list is also mapped to -1. For
        // example, ids [A, B] with an update for B give 1.
        val itemIndex = items?.indexOfFirst { display.orderId == it.orderId } ?: -1
        // The LoadItemAction object is built before the call either way. ifTrueGet also receives
        // whether the index is above -1.
        ifTrueGet(itemIndex.isGreaterThan(-1), LoadItemAction(items, itemIndex, this, display))
        return items?.filter { !orderTrackingMapper.isTerminal(it.currentState, it.currentStatus) }
    }


    // The negated in-flight flag goes to doInView as its guard. LoadPageAction receives isRetry
    // before isRefresh in this call.
    override fun requestMyOrder(process: RequestPhase, page: Int, isRequestData: AtomicBoolean,
                                language: String, isRefresh: Boolean, isRetry: Boolean) {
        this.doInView(isRequestData.get().not(),LoadPageAction(isRequestData, this, process, page, language, isRetry, isRefresh))
    }


    // PROCESS maps to Ongoing and CANCEL to Canceled. Every other phase maps to Completed.
    fun buildRequest(type: RequestPhase, page: Int): OtaActivitiesRequest{
        val status = when(type){
            RequestPhase.PROCESS -> "Ongoing"
            RequestPhase.CANCEL -> "Canceled"
            else -> "Completed"
        }
        // The banner type is always OTA and the page size is always 20. For example,
        // buildRequest(CANCEL, 2) yields status Canceled, page 2 and size 20.
        return OtaActivitiesRequest(status,BannerType.OTA.name,page, 20)
    }


    // The converted transaction is saved to the food basket cache. Both callbacks just return
    // null, so the outcome never reaches the view.
    fun addToBasket(transaction: BasketTransaction){
        basketController.saveBasketFoodCache(basketMapper.toBasketOrder(transaction),{null},{null})
    }
    fun updateBasket(transaction: BasketTransaction){
        // Uses the same conversion as addToBasket, but writes to the mart basket cache.
        basketController.saveBasketMartCache(basketMapper.toBasketOrder(transaction),{null},{null})
    }
    fun onOrderUpdated(service: BannerType, orderId: String, display: OrderDisplay) {
        this.doInView(RunSearchAction(service, this, orderId, display))
    }

    // Clears only the basket of the given service. EXPRESS, OTA and any other type leave both
    // baskets untouched. Results are ignored through callbacks that return null.
    fun onServiceChanged(service: BannerType) {
        when (service) {
            BannerType.MART -> basketController.clearBasketMart({null},{null})
            BannerType.FOOD -> basketController.clearBasketFood({null},{null})
            else -> {
            }
        }
    }

    // Only OrderViewModel is disposed here; basketController is not touched.
    override fun disposeController() {
        controller.dispose()
    }

    fun onRefresh() {
        this.doInView(InitViewReference)
    }

    // Orders with an empty id are dropped before the ids are collected. The result can therefore
    // be shorter than orders.orders, keeps their order and keeps any repeated ids.
    fun getOrderIds(orders: ListMyOrderDisplay): List<String> {
        return orders.orders.filter { it.orderId.isNotEmpty() }.map { it.orderId }
    }

    // The display may be null; it is passed to ShowItemStateAction unchanged.
    fun showBasket(display: OrderTrackingDisplay?) {
        this.doInView(ShowItemStateAction(display, this))
    }

    // This is the food history page load. The flag is set true before the error state is hidden,
    // the list is cleared and the request is sent.
    fun loadMoreOrders(type: RequestPhase, page: Int, isRequestData: AtomicBoolean, language: String) {
        this.doInView(isRequestData.get().not()) {
            view ->
            isRequestData.set(true)
            view.hideErrorState()
            view.clearList()
            controller.loadMyOrder(OrderRequest(type, page),
                    { details ->
                        isRequestData.set(false)
                        view.finishLoading()

                        // The flag reset and finishLoading both run before mapping, so loading has
                        // already ended when the list is rebuilt.
                        val orders = myOrderMapper.mapToOrderDisplay(details, language)
                        view.showCoupon(orders)
                        // setRefreshing follows hasNextPage, so it is turned off once the server
                        // reports no further page.
                        view.setRefreshing(orders.pagination.hasNextPage)
                        // The counter shows pagination.currentPage + 1, so a state of 0 displays as 1.
                        ifTrueGet(orders.pagination.hasNextPage) {
                            view.showPageCount(orders.pagination.currentPage + 1) }
                        // Only the success path forwards to showOrders, and the results are tagged
                        // as FOOD.
                        showOrders(type, orders, BannerType.FOOD.name)
                    },
                    {
                        // A failure resets the flag and ends both loading indicators before
                        // showing the error state. The list cleared at the start stays empty.
                        isRequestData.set(false)
                        view.finishLoading()
                        view.hideLoading()
                        view.showErrorState()
                    })
        }
    }

    // By position, NextPageLoad receives isRetry as its resetPage and isRefresh as its
    // navigateBackOnError.
    override fun requestExpressActivities(type: ActivityStatus, page: Int, isRequestData: AtomicBoolean, language: String, isRefresh: Boolean, isRetry: Boolean) {
        this.doInView(isRequestData.get().not(),NextPageLoad(isRequestData,this,type,page,language,  isRetry, isRefresh))
    }

    // This is the express counterpart of loadMoreOrders. The request is built from the status enum
    // name and a fixed page size of 20. The success path updates coupons and paging but does not
    // call showOrders.
    fun loadAltOrders(type: ActivityStatus, page: Int, isRequestData: AtomicBoolean,language: String) {
        this.doInView(isRequestData.get().not()) {
            view ->
            isRequestData.set(true)
            view.hideErrorState()
            view.clearList()
            controller.loadExpressActivities(ExpressActivitiesRequest(type.name,page, 20),
                    { details ->
                        isRequestData.set(false)
                        view.finishLoading()
                        val orders = myOrderMapper.mapToOrderDisplay(details, language)
                        view.showCoupon(orders)
                        view.setRefreshing(orders.pagination.hasNextPage)
                        ifTrueGet(orders.pagination.hasNextPage) {
                            view.showPageCount(orders.pagination.currentPage + 1) }
                    },
                    {
                        isRequestData.set(false)
                        view.finishLoading()
                        view.hideLoading()
                        view.showErrorState()
                    })
        }
    }

    // By position, ReloadStartAction receives isRetry as resetPage and isRefresh as
    // navigateBackOnError.
    override fun postMartMyOrder(process: RequestPhase, page: Int, isRequestData: AtomicBoolean,
                                 language: String, isRefresh: Boolean, isRetry: Boolean) {
        this.doInView(isRequestData.get().not(),ReloadStartAction(isRequestData, this, process, page, language, isRetry, isRefresh))
    }

    override fun postMyOtaActivities(process: RequestPhase, page: Int, isRequestData: AtomicBoolean,
                                 language: String, isRefresh: Boolean, isRetry: Boolean) {
        // FirstPageLoad takes the same positional mapping: isRetry becomes resetPage and isRefresh
        // becomes navigateBackOnError.
        this.doInView(isRequestData.get().not(),FirstPageLoad(isRequestData, this, process, page, language, isRetry, isRefresh))
    }

    fun loadMoreOrdersByType(type: RequestPhase, page: Int, isRequestData: AtomicBoolean, language: String) {
        // LoadPageAction2 loads the OTA list. On start it clears the list instead of showing the
        // spinner.
        this.doInView(isRequestData.get().not(), LoadPageAction2(isRequestData, this, type, page, language))
    }

    fun submitOrder(view: OrderView, service: BannerType, language: String, display: OrderDisplay) {
        // Unlike most methods, this one receives the view directly and does not go through
        // doInView. The basket transactions for the service name are passed to handlers that keep
        // the view, the language, the display and this presenter.
        this.basketController.getBasketTransactions(service.name, ShowSearchResultsHandler(view, service, language, display, this), ShowErrorHandler(view, this))
    }

    fun onServiceSelected(service: BannerType, display: OrderDisplay) {
        this.doInView(ViewOrderTypeAction(service, display))
    }

    fun showOrderMaps(maps: List<Map<String, Any>>, items: List<OrderDisplay>?) {
        // A null items list becomes an empty list before BindItemsAction runs.
        this.doInView(BindItemsAction(maps, this, items.orEmpty()))
    }

    fun onOrderDetails(display: OrderDisplay) {
        this.doInView(ViewOrderNoteAction(display))
    }

    fun onOrderClicked(display: OrderDisplay) {
        this.doInView(ShowItemAction(display))
    }

    fun onMartOrderSelected(display: OrderDisplay, position: Int) {
        // The position is passed as the action's type, so position 0 opens the basket.
        this.doInView(ViewOrderAction(position, this, display))
    }

    fun onOrderSelected(display: OrderDisplay, position: Int) {
        // ShowItemDetailAction receives the same position, presenter and display as the mart
        // variant.
        this.doInView(ShowItemDetailAction(position, this, display))
    }

    fun reorderFood(orderId: String, orderType: String?, display: OrderDisplay) {
        // No in-flight flag guards this call. FoodReorderRequest is always built with false as its
        // third argument. Success fills the food basket cache, and failure shows a dialog that can
        // only be dismissed.
        this.doInView { view ->
            controller.reorderFood(FoodReorderRequest(orderId, orderType, false),
                    LoadMenuSuccessAction(this@OrderHistoryPresenter, orderId, view, display),
                    MenuLoadErrorAction(view, this@OrderHistoryPresenter))
        }
    }

    fun reorderMart(orderId: String, orderType: String?, display: OrderDisplay) {
        // This is the mart version of reorderFood: the request and success action are mart ones,
        // and errors are handled by MenuErrorAction.
        this.doInView { view ->
            controller.reorderMart(MartReorderRequest(orderId, orderType, false),
                    LoadMenuAction(this@OrderHistoryPresenter, orderId, view, display),
                    MenuErrorAction(view, this@OrderHistoryPresenter))
        }
    }

    fun reloadOrders(type: RequestPhase, page: Int, isRequestData: AtomicBoolean, language: String) {
        // StartLoadAction loads the mart list using the same flag protocol as loadMoreOrders.
        this.doInView(isRequestData.get().not(), StartLoadAction(isRequestData, this, type, page, language))
    }

    companion object

    // Despite its name, type holds the list position from onMartOrderSelected or the
    // position-based caller.
    private class ViewOrderAction(
        private val type: Int,
        private val presenter: OrderHistoryPresenter,
        private val order: OrderDisplay
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView) {
            // Type 0 opens the basket for this order, any other type shows its summary
            when {
                type == 0 -> presenter.showBasket(order.orderTrackingDisplay)
                else -> view.showOrderSummary(order)
            }
        }

    }

    // Payment info is shown only when the order carries an OTA activity display; otherwise the
    // view is not touched.
    private class ViewOrderNoteAction(private val order: OrderDisplay) : (OrderView) -> Unit {
        override fun invoke(view: OrderView) {
            order.otaActivityDisplay?.let {
                view.showPaymentInfo(it)
            }
        }

    }

    // FOOD opens the order card, MART the order status and EXPRESS the tracking screen. Every
    // other banner type does nothing.
    private class ViewOrderTypeAction(private val bannerType: BannerType, private val order: OrderDisplay) : (OrderView) -> Unit {
        override fun invoke(view: OrderView) {
            when (bannerType) {
                BannerType.FOOD -> view.showOrderCard(order)
                BannerType.MART -> view.showOrderStatus(order)
                BannerType.EXPRESS -> view.showOrderTracking(order)
                else -> Unit
            }
        }
    }

    // Turns a food reorder reply into a basket marked as a reorder of oldOrderId. Nullable fields
    // are defaulted through orEmpty, orZeroLong and orZero. Items are converted by
    // basketMapper.fromFoodReorder. A successful save calls showAddress and then showOrderCard,
    // while a failed save reuses MenuLoadErrorAction.
    private class LoadMenuSuccessAction(
        private val presenter: OrderHistoryPresenter,
        private val oldOrderId: String,
        private val view: OrderView,
        private val order: OrderDisplay
    ) : (FoodReorderResponse) -> Unit {
        override fun invoke(it: FoodReorderResponse) {
            presenter.basketController.saveBasketFoodCache(
                ListOrderMenu(
                    basketId = it.basketId.orEmpty(),
                    shopId = it.shopId.orZeroLong(),
                    shopName = it.shopName.orEmpty(),
                    merchantLat = it.shopLat.orZero(),
                    merchantLng = it.shopLng.orZero(),
                    orderItemLimit = it.orderItemLimit.orEmpty(),
                    orderAmount = it.orderAmount.orEmpty(),
                    listOrderMenuDisplay = presenter.basketMapper.fromFoodReorder(it.items.orEmpty()),
                    oldOrderId = oldOrderId,
                    isReorder = true
                ),
                onSuccess = {
                    view.showAddress(it)
                    view.showOrderCard(order)
                },
                onError = MenuLoadErrorAction(view, presenter)
            )
        }
    }

    // The throwable is mapped by the presenter's errorMapper with JUST_DISMISS, so the dialog's
    // button only closes it. This covers both the reorder call and the later basket save.
    private class MenuLoadErrorAction(
        private val view: OrderView,
        private val presenter: OrderHistoryPresenter
    ) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            view.showErrorDialog(
                presenter.errorMapper.mapErrorWithAction(
                    throwable,
                    ErrorButton.ButtonAction.JUST_DISMISS
                )
            )
        }
    }

    // Mart list load that uses pagingOffset as the page. The flag is set, the error state hidden
    // and the list cleared before the request. Success maps the reply, updates paging and forwards
    // to showOrders as MART. Failure only ends loading and shows the error state.
    private class StartLoadAction(
        private val loading: AtomicBoolean,
        private val presenter: OrderHistoryPresenter,
        private val phase: RequestPhase,
        private val pagingOffset: Int,
        private val language: String
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView) {
            loading.set(true)
            view.hideErrorState()
            view.clearList()

            presenter.controller.loadMyOrderMart(
                OrderRequest(
                    phase,
                    pagingOffset
                ),
                {
                    loading.set(false)
                    view.finishLoading()

                    val listOrderDisplay = presenter.myOrderMapper.mapToOrderDisplay(it, language)

                    view.showCoupon(listOrderDisplay)
                    view.setRefreshing(listOrderDisplay.pagination.hasNextPage)

                    ifTrueGet(listOrderDisplay.pagination.hasNextPage) {
                        view.showPageCount(listOrderDisplay.pagination.currentPage.plus(1))
                    }

                    presenter.showOrders(phase, listOrderDisplay, BannerType.MART.name)
                },
                {
                    loading.set(false)
                    view.finishLoading()
                    view.showErrorState()
                }
            )
        }
    }

    // First-page mart load. Before sending, it shows the spinner, turns refreshing off and resets
    // the page counter to 0.
    private class ReloadStartAction(
        private val loading: AtomicBoolean,
        private val presenter: OrderHistoryPresenter,
        private val phase: RequestPhase,
        private val pagingOffset: Int,
        private val language: String,
        private val resetPage: Boolean,
        private val navigateBackOnError: Boolean
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView) {
            loading.set(true)
            view.showLoading()
            view.setRefreshing(false)
            view.showPageCount(0)

            presenter.controller.loadMyOrderMart(
                OrderRequest(
                    phase,
                    pagingOffset
                ),
                onSuccess = {
                    loading.set(false)
                    view.hideLoading()
                    val order = presenter.myOrderMapper.mapToOrderDisplay(it, language)

                    if (order.orders.isEmpty()) {
                        // An empty first page shows the empty state and skips coupons, paging and
                        // showOrders.
                        view.showEmptyState()
                    } else {
                        view.showCouponList(order)
                        view.setRefreshing(order.pagination.hasNextPage)

                        // With resetPage set, the counter stays at 0. The run branch runs when
                        // ifTrueGet yields null and shows currentPage + 1, so currentPage 2
                        // displays 3.
                        ifTrueGet(resetPage) {
                            view.showPageCount(0)
                        } ?: run {
                            view.showPageCount(order.pagination.currentPage.plus(1))
                        }

                        presenter.showOrders(phase, order, BannerType.MART.name)
                    }
                },
                {
                    loading.set(false)
                    view.hideLoading()

                    // Failures flagged by checkThrowableErrorInternet get a dialog. Its button
                    // navigates back when navigateBackOnError is set and dismisses otherwise.
                    if (presenter.checkThrowableErrorInternet(it)) {
                        view.showErrorDialog(
                            presenter.errorMapper.mapErrorWithAction(
                                it,
                                ifTrueGet(navigateBackOnError) { ErrorButton.ButtonAction.NAVIGATE_BACK }
                                    ?: run { ErrorButton.ButtonAction.JUST_DISMISS }
                            )
                        )
                    } else {
                        // Any other failure goes one of two ways: a RetrofitException passes
                        // through showError's code check, and anything else shows the empty state.
                        when (it) {
                            is RetrofitException -> presenter.showError(it)

                            else -> view.showEmptyState()
                        }
                    }

                }
            )
        }
    }

    // This is the mart counterpart of LoadMenuSuccessAction. Items go through fromMartReorder and
    // the basket is saved to the mart cache. Success opens address selection and then the order
    // status, and failure goes to MenuErrorAction.
    private class LoadMenuAction(
        private val presenter: OrderHistoryPresenter,
        private val orderId: String,
        private val view: OrderView,
        private val order: OrderDisplay
    ) : (MartReorderResponse) -> Unit {
        override fun invoke(it: MartReorderResponse) {
            presenter.basketController.saveBasketMartCache(
                ListOrderMenu(
                    basketId = it.basketId.orEmpty(),
                    shopId = it.shopId.orZeroLong(),
                    shopName = it.shopName.orEmpty(),
                    merchantLat = it.shopLat.orZero(),
                    merchantLng = it.shopLng.orZero(),
                    orderItemLimit = it.orderItemLimit.orEmpty(),
                    orderAmount = it.orderAmount.orEmpty(),
                    listOrderMenuDisplay = presenter.basketMapper.fromMartReorder(it.items.orEmpty()),
                    oldOrderId = orderId,
                    isReorder = true
                ),
                onSuccess = {
                    view.showAddressSelection(it)
                    view.showOrderStatus(order)
                },
                onError = MenuErrorAction(view, presenter)
            )
        }
    }

    // Shows the same dismiss-only dialog as MenuLoadErrorAction, here for the mart reorder chain.
    private class MenuErrorAction(
        private val view: OrderView,
        private val presenter: OrderHistoryPresenter
    ) : (Throwable) -> Unit {

        override fun invoke(throwable: Throwable) {
            view.showErrorDialog(
                presenter.errorMapper.mapErrorWithAction(
                    throwable,
                    ErrorButton.ButtonAction.JUST_DISMISS
                )
            )
        }
    }

    // Success callback for LoadPageAction2. It resets the flag first, then ends loading and
    // updates coupons and paging from the mapped list. Unlike StartLoadAction, it does not forward
    // to showOrders.
    private class ModelSetAction(
        private val loading: AtomicBoolean,
        private val view: OrderView,
        private val presenter: OrderHistoryPresenter,
        private val language: String
    ) : (ListMyOrder) -> Unit {
        override fun invoke(model: ListMyOrder) {
            loading.set(false)
            view.finishLoading()

            val listOrderDisplay = presenter.myOrderMapper.mapToOrderDisplay(model, language)

            view.showCoupon(listOrderDisplay)
            view.setRefreshing(listOrderDisplay.pagination.hasNextPage)

            ifTrueGet(listOrderDisplay.pagination.hasNextPage) {
                view.showPageCount(listOrderDisplay.pagination.currentPage.plus(1))
            }

        }
    }

    // OTA first-page load with the same spinner, counter reset and error routing as
    // ReloadStartAction. The request comes from buildRequest, so the phase becomes a status string
    // and the page size is 20. Success does not forward to showOrders.
    private class FirstPageLoad(
        private val accepted: AtomicBoolean,
        private val presenter: OrderHistoryPresenter,
        private val requestPhase: RequestPhase,
        private val page: Int,
        private val language: String,
        private val resetPage: Boolean,
        private val navigateBackOnError: Boolean
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView): Unit {
            accepted.set(true)
            view.showLoading()
            view.setRefreshing(false)
            view.showPageCount(0)
            presenter.controller.loadOtaActivities(
                presenter.buildRequest(requestPhase, page),
                { activity ->
                    accepted.set(false)
                    view.hideLoading()
                    val display: MyOrderDisplay = presenter.myOrderMapper.mapToOrderDisplay(activity, language)

                    if (display.orders.isEmpty()) {
                        view.showEmptyState()
                    } else {
                        view.showCouponList(display)
                        view.setRefreshing(display.pagination.hasNextPage)
                        // The page counter is set only when ifTrueGet yields null, which happens
                        // when resetPage is false. For example, currentPage 0 then shows 1; with
                        // resetPage true, the 0 set before the request is shown again.
                        if (resetPage.ifTrueGet { view.showPageCount(0) } == null) {
                            view.showPageCount(display.pagination.currentPage + 1)
                        }
                    }
                },
                { error ->
                    accepted.set(false)
                    view.hideLoading()

                    if (presenter.checkThrowableErrorInternet(error)) {
                        val errorDisplay = presenter.errorMapper.mapErrorWithAction(
                            error, navigateBackOnError.ifTrueGet {
                                ErrorButton.ButtonAction.NAVIGATE_BACK
                            } ?: ErrorButton.ButtonAction.JUST_DISMISS
                        )

                        view.showErrorDialog(errorDisplay)
                    } else if (error is RetrofitException) {
                        presenter.showError(error)
                    } else {
                        view.showEmptyState()
                    }
                })
        }
    }

    // Works like FirstPageLoad, except that the request is an ExpressActivitiesRequest built from
    // the status enum name, the page and a size of 20.
    private class NextPageLoad(
        private val accepted: AtomicBoolean,
        private val presenter: OrderHistoryPresenter,
        private val activityStatus: ActivityStatus,
        private val page: Int,
        private val language: String,
        private val resetPage: Boolean,
        private val navigateBackOnError: Boolean
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView): Unit {
            accepted.set(true)
            view.showLoading()
            view.setRefreshing(false)
            view.showPageCount(0)
            presenter.controller.loadExpressActivities(
                ExpressActivitiesRequest(
                    activityStatus.name,
                    page,
                    20
                ),
                { activity ->
                    accepted.set(false)
                    view.hideLoading()

                    val display: MyOrderDisplay = presenter.myOrderMapper.mapToOrderDisplay(activity, language)

                    if (display.orders.isEmpty()) {
                        view.showEmptyState()
                    } else {
                        view.showCouponList(display)
                        view.setRefreshing(display.pagination.hasNextPage)
                        if (resetPage.ifTrueGet { view.showPageCount(0) } == null) {
                            view.showPageCount(display.pagination.currentPage + 1)
                        }
                    }
                },
                { error ->
                    accepted.set(false)
                    view.hideLoading()

                    if (presenter.checkThrowableErrorInternet(error)) {
                        val errorDisplay = presenter.errorMapper.mapErrorWithAction(
                            error, navigateBackOnError.ifTrueGet {
                                ErrorButton.ButtonAction.NAVIGATE_BACK
                            } ?: ErrorButton.ButtonAction.JUST_DISMISS
                        )

                        view.showErrorDialog(errorDisplay)
                    } else if (error is RetrofitException) {
                        presenter.showError(error)
                    } else {
                        view.showEmptyState()
                    }
                })
        }
    }

    // Each map is parsed into one tracking update and applied to the original orderList, never to
    // the previous result. Updates therefore do not build on each other, and the view ends up
    // showing the list produced for the last map. An empty items list shows nothing.
    private class BindItemsAction(
        private val items: List<Map<String, Any?>>,
        private val presenter: OrderHistoryPresenter,
        private val orderList: List<OrderDisplay>
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView): Unit {
            items.forEach { item ->
                val orderDisplays = presenter.removeDuplicate(
                    presenter.orderTrackingMapper.parseOrder(item as Map<String, Any>),
                    orderList
                ) ?: emptyList()

                // let only places the empty check after showOrderList. An empty result shows both
                // the empty list and the empty state.
                view.showOrderList(orderDisplays).let {
                    if (orderDisplays.isEmpty()) {
                        view.showEmptyState()
                    }
                }
            }
        }
    }

    // Paged OTA load that clears the error state and the list instead of showing a spinner.
    // Success goes to ModelSetAction, and failure resets the flag, ends loading and shows the
    // error state.
    private class LoadPageAction2(
        private val accepted: AtomicBoolean,
        private val presenter: OrderHistoryPresenter,
        private val requestPhase: RequestPhase,
        private val page: Int,
        private val language: String
    ) : (OrderView) -> Unit {
        override fun invoke(view: OrderView): Unit {
            accepted.set(true)
            view.hideErrorState()
            view.clearList()
            presenter.controller.loadOtaActivities(
                presenter.buildRequest(requestPhase, page),
                ModelSetAction(accepted, view, presenter, language),
                { error ->
                    accepted.set(false)
                    view.finishLoading()
                    view.showErrorState()
                }
            )
        }
    }
}
