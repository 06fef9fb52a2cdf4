/*
 * Exposes basket operations as callback-style methods, each wrapping one injected use case and
 * forwarding the caller's onSuccess and onError callbacks to it. Methods built on execute hand the
 * use case's result to onSuccess as it is. Methods built on executeWithTransform first pass that
 * result through a lambda: a display mapper, an identity, or a constant true. Every call builds
 * its own parameter object and its own new CompositeDisposable, so calls share no state and need
 * no set order. The one synchronous method, createBasketConfirmRequest, only asks a mapper to
 * build the request that confirmBasket takes.
 */
package app.basket.controller

import app.basket.dto.BasketCheckoutRequest
import app.basket.dto.BasketConfirmRequest
import app.basket.dto.BasketOrderingModifierRequest
import app.basket.dto.BasketOrderingRequest
import app.basket.dto.DriverNoteRequest
import app.basket.dto.ModifiedBasketCheckoutRequest
import app.basket.dto.OrderingPaymentCancelRequest
import app.basket.dto.PlaceOrderRequest
import app.basket.mapper.PaymentSummaryMapper
import app.basket.usecase2.AccountListLoader
import app.basket.usecase2.ContactListLoader
import app.basket.usecase2.DetailLoader
import app.basket.usecase2.EventListLoader
import app.basket.usecase2.FlagCheckUseCase
import app.basket.usecase2.FlagLoader
import app.basket.usecase2.FlagNoArgUseCase
import app.basket.usecase2.FlagQueryUseCase
import app.basket.usecase2.HistoryLoader
import app.basket.usecase2.ItemActionUseCase
import app.basket.usecase2.ItemQueryUseCase
import app.basket.usecase2.LastOrderDetailUseCase
import app.basket.usecase2.LastOrderIdUseCase
import app.basket.usecase2.ListActionUseCase
import app.basket.usecase2.OrderCheckUseCase
import app.basket.usecase2.OrderFlagUseCase
import app.basket.usecase2.OrderMenuCheckUseCase
import app.basket.usecase2.OrderMenuFetchUseCase
import app.basket.usecase2.OrderMenuFlagUseCase
import app.basket.usecase2.OrderMenuQueryUseCase
import app.basket.usecase2.RequestQueryUseCase
import app.basket.usecase2.ServiceActionUseCase
import app.basket.usecase2.ServiceListUseCase
import app.basket.usecase2.SetLastOrderServiceUseCase
import app.basket.usecase2.StatusLoader
import app.basket.usecase2.SummaryLoader
import app.basket.usecase2.TotalsLoader
import app.basket2.BasketOrder
import app.basket3.BasketConfirmDisplay
import app.basket3.BasketOrdering
import app.basket3.BasketOrderingReviewDisplay
import app.basket3.BasketOrderMapper
import app.basket3.BasketTransaction
import app.basket3.DriverNoteDisplay
import app.basket3.DriverNoteDisplayMapper
import app.basket3.MartConfirmDisplay
import app.basket3.MartConfirmMapper
import app.core.usecase.UseCase
import app.delivery.point.DeliveryPointDisplay
import app.order4.ListOrderMenu
import app.promotion3.PromotionCodeDisplay
import disposables.DisposableHolder
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

/**
 * Keeps no state of its own beyond the injected collaborators. The parameter names describe the
 * role each use case plays here, while their types are the classes actually called, and the two
 * can differ; loadBasketMartUseCase, for example, is an EventListLoader. Mappers sit beside the
 * use cases whose results they convert.
 */
class BasketOrderingViewModel @Inject constructor(
    private val basketOrderingUseCase: ItemQueryUseCase,
    private val saveBasketMartCacheUseCase: OrderMenuFetchUseCase,
    private val loadBasketMartUseCase: EventListLoader,
    private val saveBasketFoodCacheUseCase: OrderMenuQueryUseCase,
    private val loadBasketFoodCacheUseCase: AccountListLoader,
    private val clearBasketMartUseCase: FlagNoArgUseCase,
    private val basketTransactionUseCase: ServiceListUseCase,
    private val basketOrderingReviewUseCase: TotalsLoader,
    private val basketOrderingReviewMartUseCase: HistoryLoader,
    private val basketOrderingReviewDisplayMapper: BasketOrderMapper,
    private val driverNoteUseCase: RequestQueryUseCase,
    private val driverNoteDisplayMapper: DriverNoteDisplayMapper,
    private val promotionUseCase: ListActionUseCase,
    private val martOrderConfirmUseCase: StatusLoader,
    private val martOrderConfirmDisplayMapper: MartConfirmMapper,
    private val saveBasketFoodBackupCacheUseCase: OrderMenuFlagUseCase,
    private val loadBasketFoodBackupCacheUseCase: LastOrderDetailUseCase,
    private val loadBasketMartBackupCacheUseCase: ContactListLoader,
    private val saveBasketMartBackupCacheUseCase: OrderMenuCheckUseCase,
    private val getLastOrderServiceUseCase: LastOrderIdUseCase,
    private val setLastOrderServiceUseCase: SetLastOrderServiceUseCase,
    private val basketConfirmUseCase: DetailLoader,
    private val basketConfirmDisplayMapper: PaymentSummaryMapper,
    private val clearBasketFoodUseCase: FlagQueryUseCase,
    private val basketOrderingModifierUseCase: SummaryLoader,
    private val setFoodReorderErrorFlagUseCase: OrderFlagUseCase,
    private val getFoodReorderErrorFlagUseCase: FlagCheckUseCase,
    private val setMartReorderErrorFlagUseCase: FlagLoader,
    private val getMartReorderErrorFlagUseCase: OrderCheckUseCase,
    private val orderingPaymentCancelUseCase: ServiceActionUseCase,
    private val martOrderPaymentCancelUseCase: ItemActionUseCase
) : DisposableHolder() {

    // Wraps the mart list in OrderMenuFetchUseCase.Params. Because this goes through execute,
    // onSuccess receives the ListOrderMenu the use case emits, unchanged, rather than a Boolean.
    fun saveBasketMartCache(
        listOrderMenuMart: ListOrderMenu,
        onSuccess: (ListOrderMenu) -> Unit,
        onError: (Throwable) -> Unit
    ) = saveBasketMartCacheUseCase.execute(
        onSuccess, onError,
        params = OrderMenuFetchUseCase.Params(listOrderMenuMart),
        compositeDisposable = CompositeDisposable()
    )

    // The flag travels in OrderFlagUseCase.OrderFlagParams, and the identity transform passes the
    // use case's Boolean to onSuccess unchanged. Reading the flag goes through a separate use case
    // in getFoodReorderErrorFlag.
    fun setFoodReorderErrorFlag(
        flag: Boolean,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) = setFoodReorderErrorFlagUseCase.executeWithTransform(
        onSuccess, onError,
        params = OrderFlagUseCase.OrderFlagParams(flag),
        transform = { it },
        compositeDisposable = CompositeDisposable()
    )

    // The transform { true } discards whatever the use case emits, so onSuccess always gets true
    // on success and a failure reaches only onError. The service string is passed on as given,
    // with no check here.
    fun setLastOrderService(
        service: String,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) = setLastOrderServiceUseCase.executeWithTransform(
        onSuccess, onError,
        params = SetLastOrderServiceUseCase.ServiceTypeParams(service),
        transform = { true },
        compositeDisposable = CompositeDisposable()
    )

    // Same shape as setFoodReorderErrorFlag but for the mart flag, with params typed
    // FlagLoader.Params. The identity transform forwards the use case's Boolean as it is.
    fun setMartReorderErrorFlag(
        flag: Boolean,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) = setMartReorderErrorFlagUseCase.executeWithTransform(
        onSuccess, onError,
        params = FlagLoader.Params(flag),
        transform = { it },
        compositeDisposable = CompositeDisposable()
    )

    // Takes no input, so UseCase.NoParams is sent. The Boolean given to onSuccess comes straight
    // from clearBasketFoodUseCase.
    fun clearBasketFood(onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) =
        clearBasketFoodUseCase.execute(
            onSuccess, onError,
            params = UseCase.NoParams(), compositeDisposable = CompositeDisposable()
        )

    // Mirrors clearBasketFood for the mart basket, but is backed by a FlagNoArgUseCase instead of
    // a FlagQueryUseCase.
    fun clearBasketMart(onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) =
        clearBasketMartUseCase.execute(
            onSuccess, onError,
            params = UseCase.NoParams(), compositeDisposable = CompositeDisposable()
        )

    // The use case's result is converted by basketConfirmDisplayMapper.toBasketConfirmDisplay
    // before onSuccess sees it, so callers receive a BasketConfirmDisplay. The request can come
    // from createBasketConfirmRequest, which returns this same type.
    fun confirmBasket(
        request: BasketConfirmRequest,
        onSuccess: (BasketConfirmDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) = basketConfirmUseCase.executeWithTransform(
        onSuccess, onError,
        params = DetailLoader.Params(request),
        transform = { basketConfirmDisplayMapper.toBasketConfirmDisplay(it) },
        compositeDisposable = CompositeDisposable()
    )

    // Runs synchronously and returns at once, with no use case, callback or disposable. The same
    // mapper that turns confirmBasket's result into a display builds the request here. Its
    // arguments are passed in declaration order: the order, an optional promotion that may be
    // null, the delivery point, the toggles and flags, and the coin amount string.
    fun createBasketConfirmRequest(
        orders: BasketOrder, promotion: PromotionCodeDisplay?,
        deliveryPointDisplay: DeliveryPointDisplay, vaTopUpToggleState: Boolean,
        smallOrderFee: Boolean, isCoinToggleEnabled: Boolean,
        isEarnCoin: Boolean, coinAmount: String
    ): BasketConfirmRequest = basketConfirmDisplayMapper.toBasketConfirmRequest(
        orders,
        promotion,
        deliveryPointDisplay,
        vaTopUpToggleState,
        smallOrderFee,
        isCoinToggleEnabled,
        isEarnCoin,
        coinAmount
    )

    // Food-side review: the ModifiedBasketCheckoutRequest goes through TotalsLoader. The result is
    // mapped by basketOrderingReviewDisplayMapper.toBasket, the same mapping reviewMartOrder uses,
    // so both reviews yield a BasketOrderingReviewDisplay.
    fun reviewBasketOrdering(
        request: ModifiedBasketCheckoutRequest,
        onSuccess: (BasketOrderingReviewDisplay) -> Unit, onError: (Throwable) -> Unit
    ) = basketOrderingReviewUseCase.executeWithTransform(
        onSuccess, onError,
        params = TotalsLoader.Params(request),
        transform = { basketOrderingReviewDisplayMapper.toBasket(it) },
        compositeDisposable = CompositeDisposable()
    )

    // The service string is the only parameter sent to the use case. The resulting list of
    // BasketTransaction goes to onSuccess without mapping.
    fun getBasketTransactions(
        service: String,
        onSuccess: (List<BasketTransaction>) -> Unit,
        onError: (Throwable) -> Unit
    ) = basketTransactionUseCase.execute(
        onSuccess, onError,
        params = ServiceListUseCase.Params(service),
        compositeDisposable = CompositeDisposable()
    )

    // Sends NoParams, and the identity transform means onSuccess gets exactly the Boolean the use
    // case emits.
    fun getFoodReorderErrorFlag(onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) =
        getFoodReorderErrorFlagUseCase.executeWithTransform(
            onSuccess, onError,
            params = UseCase.NoParams(), transform = { it },
            compositeDisposable = CompositeDisposable()
        )

    // The String emitted by the use case reaches onSuccess unchanged through the identity
    // transform.
    fun getLastOrderService(onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) =
        getLastOrderServiceUseCase.executeWithTransform(
            onSuccess, onError,
            params = UseCase.NoParams(), transform = { it },
            compositeDisposable = CompositeDisposable()
        )

    // Differs from reviewBasketOrdering in two ways: it takes a plain BasketCheckoutRequest and
    // calls a HistoryLoader. It shares that method's toBasket mapping and its display type.
    fun reviewMartOrder(
        request: BasketCheckoutRequest,
        onSuccess: (BasketOrderingReviewDisplay) -> Unit, onError: (Throwable) -> Unit
    ) = basketOrderingReviewMartUseCase.executeWithTransform(
        onSuccess, onError,
        params = HistoryLoader.Params(request),
        transform = { basketOrderingReviewDisplayMapper.toBasket(it) },
        compositeDisposable = CompositeDisposable()
    )

    // Mart counterpart of getFoodReorderErrorFlag: NoParams goes in, and the Boolean is forwarded
    // as it is.
    fun getMartReorderErrorFlag(onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) =
        getMartReorderErrorFlagUseCase.executeWithTransform(
            onSuccess, onError,
            params = UseCase.NoParams(), transform = { it },
            compositeDisposable = CompositeDisposable()
        )

    // Takes no input. onSuccess gets the ListOrderMenu emitted by loadBasketFoodCacheUseCase
    // without mapping.
    fun loadBasketFoodCache(
        onSuccess: (ListOrderMenu) -> Unit, onError: (Throwable) -> Unit
    ) = loadBasketFoodCacheUseCase.execute(
        onSuccess, onError,
        params = UseCase.NoParams(), compositeDisposable = CompositeDisposable()
    )

    // Calls loadBasketMartUseCase, whose type is EventListLoader. The ListOrderMenu result is
    // passed through untouched.
    fun loadBasketMartCache(
        onSuccess: (ListOrderMenu) -> Unit, onError: (Throwable) -> Unit
    ) = loadBasketMartUseCase.execute(
        onSuccess, onError,
        params = UseCase.NoParams(), compositeDisposable = CompositeDisposable()
    )

    // Passes the BasketOrdering result straight to onSuccess. Unlike the review and confirm calls,
    // it applies no display mapping.
    fun orderBasket(
        request: BasketOrderingRequest,
        onSuccess: (BasketOrdering) -> Unit, onError: (Throwable) -> Unit
    ) = basketOrderingUseCase.execute(
        onSuccess, onError, params = ItemQueryUseCase.Params(request),
        compositeDisposable = CompositeDisposable()
    )

    // Returns the same type as orderBasket, BasketOrdering, so callers can share one success
    // handler for both. It is built from a BasketOrderingModifierRequest and served by a different
    // use case.
    fun modifyBasketOrdering(
        request: BasketOrderingModifierRequest,
        onSuccess: (BasketOrdering) -> Unit, onError: (Throwable) -> Unit
    ) = basketOrderingModifierUseCase.execute(
        onSuccess, onError,
        params = SummaryLoader.Params(request),
        compositeDisposable = CompositeDisposable()
    )

    // The result goes through martOrderConfirmDisplayMapper.map, so onSuccess gets a
    // MartConfirmDisplay rather than the raw response.
    fun confirmMartOrder(
        request: PlaceOrderRequest,
        onSuccess: (MartConfirmDisplay) -> Unit, onError: (Throwable) -> Unit
    ) = martOrderConfirmUseCase.executeWithTransform(
        onSuccess, onError,
        params = StatusLoader.Params(request),
        transform = { martOrderConfirmDisplayMapper.map(it) },
        compositeDisposable = CompositeDisposable()
    )

    // onSuccess takes no argument, so completion carries no data. It shares its request type with
    // cancelOrderingPayment but calls a separate use case.
    fun cancelMartOrderPayment(
        request: OrderingPaymentCancelRequest,
        onSuccess: () -> Unit, onError: (Throwable) -> Unit
    ) = martOrderPaymentCancelUseCase.execute(
        onSuccess, onError, params = ItemActionUseCase.Params(request),
        compositeDisposable = CompositeDisposable()
    )

    // Has the same request type and callbacks as cancelMartOrderPayment, and only the use case
    // differs. Which of the two runs depends solely on which method the caller picks.
    fun cancelOrderingPayment(
        request: OrderingPaymentCancelRequest,
        onSuccess: () -> Unit, onError: (Throwable) -> Unit
    ) = orderingPaymentCancelUseCase.execute(
        onSuccess, onError, params = ServiceActionUseCase.Params(request),
        compositeDisposable = CompositeDisposable()
    )

    // Sends the request to driverNoteUseCase, then converts the response with
    // driverNoteDisplayMapper.mapToDisplay before delivering it.
    fun updateDriverNote(
        request: DriverNoteRequest,
        onSuccess: (DriverNoteDisplay) -> Unit, onError: (Throwable) -> Unit
    ) = driverNoteUseCase.executeWithTransform(
        onSuccess, onError,
        params = RequestQueryUseCase.Params(request),
        transform = { driverNoteDisplayMapper.mapToDisplay(it) },
        compositeDisposable = CompositeDisposable()
    )

    // Like setLastOrderService, the { true } transform hides the use case's own result, so
    // onSuccess receives true whenever the call succeeds.
    fun saveBasketFoodBackupCache(
        listOrderMenu: ListOrderMenu, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit
    ) = saveBasketFoodBackupCacheUseCase.executeWithTransform(
        onSuccess, onError,
        params = OrderMenuFlagUseCase.Params(listOrderMenu),
        transform = { true },
        compositeDisposable = CompositeDisposable()
    )

    // Because this goes through execute, onSuccess gets the ListOrderMenu the use case emits.
    // saveBasketFoodBackupCache, by contrast, reports a constant true.
    fun saveBasketFoodCache(
        listOrderMenuFood: ListOrderMenu, onSuccess: (ListOrderMenu) -> Unit,
        onError: (Throwable) -> Unit
    ) = saveBasketFoodCacheUseCase.execute(
        onSuccess, onError,
        params = OrderMenuQueryUseCase.Params(listOrderMenuFood),
        compositeDisposable = CompositeDisposable()
    )

    // Unlike the food backup save, this uses execute, so the Boolean comes from the use case
    // itself rather than a fixed true.
    fun saveBasketMartBackupCache(
        listOrderMenuMart: ListOrderMenu,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) = saveBasketMartBackupCacheUseCase.execute(
        onSuccess, onError,
        params = OrderMenuCheckUseCase.Params(listOrderMenuMart),
        compositeDisposable = CompositeDisposable()
    )

}

/** The basket controller as OrderMenuViewModel names it. */
typealias BasketOrderingController = BasketOrderingViewModel
