/*
 * Drives a promo code screen: it loads paged lists of promotion codes or searches by voucher code,
 * validates a chosen code against the cached food or mart basket, applies it, and writes the
 * updated basket back to the cache. Results reach the UI as PaymentState events and as loading and
 * error flags, all behind read-only LiveData getters. loadBasket should run first so that
 * foodBasket or martBasket is filled before a code is validated or redeemed. A selected code goes
 * through submitPromoCode, then onPromoValidated, redeemPromo, updateBasket and emitRedeemEvent in
 * that order. The applicationKey is compared with BannerType names to pick the food or the mart
 * path.
 */
package app.promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.basket.controller.BasketOrderingViewModel
import app.basket.mapper.BasketMapper2
import app.basket2.BasketOrder
import app.common.enums.BannerType
import app.common.enums.CoinDiscountType
import app.promotion3.PromotionCodeDisplay
import app.promotion3.PromotionCodeTransactionDisplay
import app.promotion4.PromotionCodeViewModel
import app.ui.state.PaymentState
import app.util.EventLiveData
import app.util3.ifTrueGet
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import payment.mapper2.PaymentRequestMapper
import promotion5.BasketPromotionRequest
import promotion5.PromotionCodeInquiryRequest
import promotion5.PromotionCodeSearchRequest
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay

class PromoCodeViewModel @Inject constructor(
        private val cacheBasketController: BasketOrderingViewModel,
        private val promotionController: PromotionCodeViewModel,
        private val listOrderMenuDisplayMapper: BasketMapper2,
        private val promoCodeDisplayMapper: PaymentRequestMapper,
        errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    companion object {
        /**
         * Both constants are compared as strings with the error code inside a RetrofitException's
         * error response, in onFoodError and onMartError.
         */
        private const val GENERATE_TIME_LIMIT = "3023"
        private const val COIN_LIMIT = "1999"
    }

    /**
     * Carries the PaymentState outcome of each promotion call; the UI only sees it through the
     * read-only eventsLiveData.
     */
    private val eventChannel: EventLiveData<PaymentState> by lazy {
        EventLiveData<PaymentState>()
    }

    /**
     * Holds the promotion list on screen. fetchTransactionDisplay and applyVoucher replace it,
     * while mergeTransactionDisplay grows it page by page.
     */
    private val transactionDisplayFactory: MutableLiveData<PromotionCodeTransactionDisplay> by lazy {
        MutableLiveData<PromotionCodeTransactionDisplay>()
    }
    private val loadingFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    private val errorFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * These read-only views of the mutable holders keep the UI from posting values itself.
     */
    private val transactionDisplayLiveData: LiveData<PromotionCodeTransactionDisplay> = transactionDisplayFactory
    private val eventsLiveData: LiveData<PaymentState> = eventChannel
    private var loadingLiveData: LiveData<Boolean> = loadingFlag
    private var errorVisibleLiveData: LiveData<Boolean> = errorFlag
    /**
     * Both baskets stay null until loadBasket's cache read succeeds; while null, checkout requests
     * carry empty basket and shop ids.
     */
    var foodBasket: BasketOrder? = null
    var martBasket: BasketOrder? = null
    /**
     * Blocks overlapping next-page loads in applyTransaction; it is cleared in onDisplayLoaded on
     * success or in the error callback.
     */
    private var submitting = AtomicBoolean()

    fun getLoading() = loadingLiveData

    fun getErrorVisible() = errorVisibleLiveData

    fun getTransactionDisplay() = transactionDisplayLiveData

    fun getEvents() = eventsLiveData

    /**
     * True only when discountType equals the FLAT_COIN or PERCENT_COIN name; a null item gives
     * false.
     */
    private fun isCoinPromoCode(promoCodeItem: PromotionCodeDisplay?) = promoCodeItem?.discountType == CoinDiscountType.FLAT_COIN.name
            || promoCodeItem?.discountType == CoinDiscountType.PERCENT_COIN.name

    /**
     * submitting is cleared before the merge so the next page can be requested at once; the raw
     * page is also posted as PromoCodeResult.
     */
    private fun onDisplayLoaded(display: PromotionCodeTransactionDisplay) {
        submitting.set(false)
        mergeTransactionDisplay(display)
        eventChannel.postValue(PaymentState.PromoCodeResult(display))
    }

    private fun buildApplyRequest(pagingOffset: Int?, applicationKey: String, merchantCode: String): PromotionCodeInquiryRequest {
        return PromotionCodeInquiryRequest(
                applicationKey = applicationKey,
                merchantId = merchantCode,
                pagingOffset = pagingOffset
        )
    }

    /**
     * Builds the same request as buildApplyRequest; fetchTransactionDisplay uses it with an offset
     * given by the caller.
     */
    private fun buildApplyRequestV2(pagingOffset: Int?, applicationKey: String, merchantCode: String): PromotionCodeInquiryRequest {
        return PromotionCodeInquiryRequest(
                applicationKey = applicationKey,
                merchantId = merchantCode,
                pagingOffset = pagingOffset
        )
    }

    private fun buildVoucherRequest(voucherCode: String, applicationKey: String): PromotionCodeSearchRequest {
        return PromotionCodeSearchRequest(
                applicationKey = applicationKey,
                voucherCode = voucherCode)
    }

    /**
     * Next page number: a null currentPage requests page 1, and currentPage 2 requests page 3.
     */
    private fun incrementOrZero(value: Int?) = (value ?: 0) + 1

    // GENERATE_TIME_LIMIT only resets the flags; other codes also report the failure
    private fun onFoodError(code: Int, e: Throwable) {
        // Errors that are not RetrofitException post no event and change no flag.
        if (e is RetrofitException) {
            when (e.errorResponse?.error?.code) {
                GENERATE_TIME_LIMIT -> {
                    clearLoadingFlags()
                }
                COIN_LIMIT -> {
                    clearLoadingFlags()
                    eventChannel.postValue(PaymentState.Failure(code, e))
                }
                else -> {
                    eventChannel.postValue(PaymentState.Failure(code, e))
                }
            }
        }
    }

    /**
     * For any RetrofitException the error state is set; only the GENERATE_TIME_LIMIT code holds
     * back the Failure event.
     */
    private fun onMartError(code: Int, e: Throwable) {
        if (e is RetrofitException) {
            when (e.errorResponse?.error?.code) {
                GENERATE_TIME_LIMIT -> {
                    setErrorState()
                }
                else -> {
                    setErrorState()
                    eventChannel.postValue(PaymentState.Failure(code, e))
                }
            }
        }
    }

    /**
     * Any key other than the FOOD name, MART or unknown, selects martBasket.
     */
    private fun basketFor(applicationKey: String) = if (applicationKey == BannerType.FOOD.name) {
        foodBasket
    } else {
        martBasket
    }

    /**
     * postValue lets the network callbacks update flags from any thread; the values are delivered
     * later on the main thread.
     */
    private fun clearLoadingFlags() {
        loadingFlag.postValue(false)
        errorFlag.postValue(false)
    }

    private fun emitLoadingEvent() {
        eventChannel.postValue(PaymentState.Processing)
    }

    private fun setLoadingState() {
        loadingFlag.postValue(true)
        errorFlag.postValue(false)
    }

    fun setErrorState() {
        loadingFlag.postValue(false)
        errorFlag.postValue(true)
    }

    // Appends the newly loaded codes to the list already shown
    private fun mergeTransactionDisplay(display: PromotionCodeTransactionDisplay) {
        // The existing list is changed in place and the same object is posted again. If nothing is
        // shown yet, current is null, so null is posted and the new page is not kept.
        val current = transactionDisplayLiveData.value
        current?.promotionCodeList?.let {
            it.addAll(display.promotionCodeList)
        }
        transactionDisplayFactory.postValue(current)
    }

    /**
     * Other keys do nothing. Cache read errors are ignored, leaving the basket null.
     */
    fun loadBasket(applicationKey: String) {
        if (applicationKey == BannerType.FOOD.name) {
            cacheBasketController.loadBasketFoodCache(
                    onSuccess = { foodBasket = listOrderMenuDisplayMapper.toDisplayOrder(it) },
                    onError = {}
            )
        } else if (applicationKey == BannerType.MART.name) {
            cacheBasketController.loadBasketMartCache(
                    onSuccess = { martBasket = listOrderMenuDisplayMapper.toDisplayOrder(it) },
                    onError = {}
            )
        }
    }

    fun applyTransaction(
            promotionCodeTransactionDisplay: PromotionCodeTransactionDisplay,
            applicationKey: String,
            merchantId: String,
            language: String
    ) {
        // hasNextPage must be exactly true; null counts as no further page. A call while a load is
        // pending is dropped.
        if (promotionCodeTransactionDisplay.pagination.hasNextPage == true && !submitting.get()) {
            submitting.set(true)
            emitLoadingEvent()
            promotionController.applyPromotionCode(
                    request = buildApplyRequest(incrementOrZero(promotionCodeTransactionDisplay.pagination.currentPage), applicationKey, merchantId),
                    language = language,
                    onSuccess = { onDisplayLoaded(it) },
                    onError = { submitting.set(false) }
            )
        }
    }

    /**
     * The returned basketId is copied into the matching basket before updateBasket, so the cached
     * copy carries the new id; the event is emitted last.
     */
    fun redeemPromo(promoCodeItem: PromotionCodeDisplay?, applicationKey: String) {
        promotionController.getBasketPromotion(
                request = buildCheckoutRequest(promoCodeItem, applicationKey),
                onSuccess = {
                    loadingState.setValue(false)
                    basketFor(applicationKey)?.basketId = it.basketId
                    updateBasket(applicationKey)
                    emitRedeemEvent(promoCodeItem, applicationKey)
                },
                onError = {
                    eventChannel.postValue(PaymentState.ErrorDisplay(errorDisplayMapper.mapError(it)))
                }
        )
    }

    /**
     * Starts from the mart values and overrides them only for FOOD, so unknown keys use the mart
     * basket, as basketFor does. A missing basket yields empty ids.
     */
    fun buildCheckoutRequest(promoCodeItem: PromotionCodeDisplay?, applicationKey: String): BasketPromotionRequest {
        var basketId = martBasket?.basketId.orEmpty()
        var shopId = martBasket?.shopId?.toString() ?: ""
        if (applicationKey == BannerType.FOOD.name) {
            basketId = foodBasket?.basketId.orEmpty()
            shopId = foodBasket?.shopId?.toString() ?: ""
        }
        return BasketPromotionRequest(
                basketId = basketId,
                shopId = shopId,
                promo = with(listOrderMenuDisplayMapper) { promoCodeItem.toFulfillmentInfo() }
        )
    }

    /**
     * Food posts Success with the item and mart posts Pending; any other key posts nothing.
     */
    fun emitRedeemEvent(promoCodeItem: PromotionCodeDisplay?, applicationKey: String) {
        if (applicationKey == BannerType.FOOD.name) {
            eventChannel.postValue(PaymentState.Success(promoCodeItem))
        } else if (applicationKey == BannerType.MART.name) {
            eventChannel.postValue(PaymentState.Pending)
        }
    }

    /**
     * Replaces the shown list with the loaded page, then setLoadingState posts loading true and
     * error false. Errors go to onFoodError with code 0.
     */
    fun fetchTransactionDisplay(pagingOffset: Int, merchantId: String, applicationKey: String,
                                language: String) {
        loadingState.setValue(true)
        promotionController.applyPromotionCode(
                request = buildApplyRequestV2(pagingOffset, applicationKey, merchantId),
                language = language,
                onSuccess = {
                    loadingState.setValue(false)
                    transactionDisplayFactory.postValue(it)
                    setLoadingState()
                },
                onError = {
                    loadingState.setValue(false)
                    onFoodError(0, it)
                }
        )
    }

    /**
     * Saves the in-memory basket back through toEntityOrder; if the basket is null, nothing is
     * written. Save results are ignored.
     */
    fun updateBasket(applicationKey: String) {
        if (applicationKey == BannerType.FOOD.name) {
            foodBasket?.let {
                cacheBasketController.saveBasketFoodCache(
                        listOrderMenuFood = listOrderMenuDisplayMapper.toEntityOrder(it),
                        onSuccess = {},
                        onError = {}
                )
            }
        } else if (applicationKey == BannerType.MART.name) {
            martBasket?.let {
                cacheBasketController.saveBasketMartCache(
                        listOrderMenuMart = listOrderMenuDisplayMapper.toEntityOrder(it),
                        onSuccess = {},
                        onError = {}
                )
            }
        }
    }

    /**
     * On error, Empty is posted first, then onMartError may set the error state and post a
     * Failure.
     */
    fun applyVoucher(voucherCode: String, applicationKey: String) {
        loadingState.setValue(true)
        promotionController.searchPromotionCode(
                request = buildVoucherRequest(voucherCode, applicationKey),
                onSuccess = {
                    loadingState.setValue(false)
                    transactionDisplayFactory.postValue(it)
                    setLoadingState()
                },
                onError = {
                    loadingState.setValue(false)
                    eventChannel.postValue(PaymentState.Empty)
                    onMartError(0, it)
                }
        )
    }

    fun setErrorStateFor(e: Throwable) = errorDisplayMapper.mapError(e)

    fun submitPromoCode(
            promotionCodeItem: PromotionCodeDisplay,
            applicationKey: String,
            display: DefaultPaymentDisplay?,
            skipCoinCheck: Boolean,
            deviceId: String
    ) {
        // A coin promotion without skipCoinCheck posts Completed and returns before any network
        // call.
        if (isCoinPromoCode(promotionCodeItem) && !skipCoinCheck) {
            eventChannel.postValue(PaymentState.Completed)
            return
        }
        loadingState.setValue(true)
        // The failure event uses the promotion's id as its code.
        promotionController.validatePromotionCode(
                request = promoCodeDisplayMapper.buildPaymentRequest(
                        applicationKey = applicationKey,
                        promotion = promotionCodeItem,
                        basket = basketFor(applicationKey),
                        display = display,
                        deviceId = deviceId
                ),
                onSuccess = {
                    loadingState.setValue(false)
                    onPromoValidated(it.isValid, promotionCodeItem, applicationKey)
                },
                onError = {
                    loadingState.setValue(false)
                    eventChannel.postValue(PaymentState.Failure(promotionCodeItem.promotionId, it))
                }
        )
    }

    /**
     * A null isValid skips ifTrueGet, so the result is null and Dismissed is posted. Whenever
     * ifTrueGet yields null, Dismissed follows; otherwise redeemPromo has been started.
     */
    fun onPromoValidated(isValid: Boolean?, promoCodeItem: PromotionCodeDisplay, applicationKey: String) {
        isValid?.ifTrueGet {
            redeemPromo(promoCodeItem, applicationKey)
        }.also {
            if (it == null) {
                eventChannel.postValue(PaymentState.Dismissed)
            }
        }
    }

    /**
     * Releases both controllers when the view model is destroyed.
     */
    override fun onCleared() {
        promotionController.clear()
        cacheBasketController.clear()
    }
}
