/*
 * Holds a food basket and a mart basket read from a cache, validates and applies promotion codes
 * against them, and reports every outcome through one TippingState LiveData. loadOrders must run
 * first so that foodOrder or martOrder is filled. submitPromoCode then takes one of two paths. It
 * can validate first and continue through onValidationResult, or it can clear the cached code and
 * apply at once. Applying calls getBasketPromotion, copies the returned basketId into the held
 * order, saves that order back to the cache and posts a state. The application key is matched
 * against the FOOD and MART enum names of BannerType to pick the basket.
 */
package app.promo

import androidx.lifecycle.LiveData
import app.basket.controller.BasketOrderingViewModel
import app.order4.ListOrderMenu as BasketOrderEntity
import app.basket.mapper.BasketMapper2
import app.basket2.BasketOrder
import app.common.enums.BannerType
import app.common.enums.CoinDiscountType
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay
import app.promotion3.PromotionCodeDisplay
import app.promotion4.PromotionCodeViewModel
import app.ui.state.TippingState
import app.util.EventLiveData
import app.viewmodel.BaseViewModel
import payment.mapper2.PaymentRequestMapper
import promotion5.BasketPromotionRequest
import javax.inject.Inject

class PromoCodeViewModel2 @Inject constructor(
    private val promotionsController: PromotionCodeViewModel,
    private val cacheBasketController: BasketOrderingViewModel,
    private val listOrderMenuDisplayMapper: BasketMapper2,
    private val promoCodeDisplayMapper: PaymentRequestMapper,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {


    private val resultLazy by lazy { EventLiveData<TippingState>() }
    /**
     * Initialising this field calls getResultLiveData, which forces resultLazy at construction. As
     * a result, result and every postValue in the class share the same EventLiveData instance.
     */
    private val resultLiveData : LiveData<TippingState> = getResultLiveData()

    private fun getResultLiveData() : EventLiveData<TippingState>{
        return resultLazy
    }

    val result : LiveData<TippingState>
    get() = resultLiveData

    /**
     * These are filled by the cache callbacks from loadOrders and are then changed in place
     * (basketId, promoCode). While an order is null, saving, clearing and basketId updates do
     * nothing for that key.
     */
    var martOrder: BasketOrder? = null
    var foodOrder: BasketOrder? = null

    fun mapError(e: Throwable) = errorDisplayMapper.mapError(e)

    /**
     * Releases both injected controllers when the view model is cleared.
     */
    override fun onCleared() {
        promotionsController.dispose()
        cacheBasketController.dispose()
    }

    /**
     * The error callbacks are empty, so a failed cache load leaves the matching order null. Keys
     * other than FOOD and MART load nothing.
     */
    fun loadOrders(applicationKey: String) {
        if (applicationKey == BannerType.FOOD.name) {
            cacheBasketController.loadBasketFoodCache(::onBasketCached) { error ->
            }
        } else if (applicationKey == BannerType.MART.name) {
            cacheBasketController.loadBasketMartCache(::onMartBasketCached) { error ->
            }
        }
    }

    /**
     * Posts the promo item state for the given application key.
     */
    fun postPromoItemState(
        promoCodeItem: PromotionCodeDisplay? = null,
        applicationKey: String
    ) {

        // FOOD posts Loaded with the item, which is null when this is called from
        // applyPromoCodeAsync. MART posts Empty, and any other key posts nothing.
        if (applicationKey == BannerType.FOOD.name) {
            getResultLiveData().postValue(TippingState.Loaded(promoCodeItem))
        } else if (applicationKey == BannerType.MART.name) {
            getResultLiveData().postValue(TippingState.Empty)
        }

    }

    /**
     * Whether the promo code is a coin discount
     */
    private fun isCoinPromoCode(item: PromotionCodeDisplay?): Boolean {
        // A null item yields null on both sides of each comparison's left operand, so it never
        // matches and the method returns false.
        return item?.discountType == CoinDiscountType.FLAT_COIN.name
                || item?.discountType == CoinDiscountType.PERCENT_COIN.name
    }

    /**
     * Submit promotion; coin promo codes require coins onboarding
     */
    fun submitPromoCode(
        promoCodeItem: PromotionCodeDisplay,
        sampling: Boolean,
        applicationKey: String,
        defaultPaymentDisplay: DefaultPaymentDisplay?,
        isCoinsOnBoarded: Boolean,
        deviceId: String
    ) {

        // Non-coin codes always proceed. Coin codes proceed only when isCoinsOnBoarded is true;
        // otherwise Cancelled is posted.
        if (isCoinPromoCode(promoCodeItem).not() || isCoinsOnBoarded) {
            // Sampling posts Completed at once and then validates a request built from the held
            // basket. Success goes to onValidationResult, and an error posts Failure with the
            // promotionId.
            if (sampling) {
                getResultLiveData().postValue(TippingState.Completed(promoCodeItem))

                loadingState.postValue(true)
                promotionsController.validatePromotionCode(
                    promoCodeDisplayMapper.buildPaymentRequest(
                        applicationKey = applicationKey,
                        promotion = promoCodeItem,
                        basket = getOrderForKey(applicationKey),
                        display = defaultPaymentDisplay,
                        deviceId = deviceId
                    ),
                    onSuccess = { basketPromotion ->
                        loadingState.postValue(false)
                        onValidationResult(
                            basketPromotion.isValid,
                            promoCodeItem,
                            applicationKey
                        )
                    },
                    onError = {
                        loadingState.postValue(false)
                        getResultLiveData().postValue(
                            TippingState.Failure(
                                promoCodeItem.promotionId,
                                it
                            )
                        )
                    }
                )
            } else {
                // Posts Submitted, then strips the code from the held order and the cache before
                // applying. Because isSubmit is true, buildPromoRequest sets promo to null, so the
                // request carries only the basket and shop ids.
                getResultLiveData().postValue(TippingState.Submitted(promoCodeItem))

                // Clear promotion code from cached order 
                clearOrderAndCache(applicationKey)
                applyPromoCodeAsync(promoCodeItem, applicationKey, true)
            }
        } else {
            getResultLiveData().postValue(TippingState.Cancelled)
        }
    }


    fun onValidationResult(
        isValid: Boolean?,
        promoCodeItem: PromotionCodeDisplay,
        applicationKey: String
    ) {
        // isValid is nullable. Only an exact true applies the code; false or null posts Dismissed
        // and removes the code from the held order and cache.
        if (isValid == true) {
            applyPromoCode(promoCodeItem, applicationKey)
        } else {
            getResultLiveData().postValue(TippingState.Dismissed)
            clearOrderAndCache(applicationKey)
        }
    }

    /**
     * Passes false, so buildPromoRequest fills promo from toFulfillmentInfo.
     */
    fun applyPromoCode(promoCodeItem: PromotionCodeDisplay, applicationKey: String) {
        applyPromoCodeAsync(promoCodeItem, applicationKey, false)
    }
    /**
     * FOOD posts Confirmed and MART posts Processing. Any other key posts nothing.
     */
    fun notifyPromoSelected(promoCodeItem: PromotionCodeDisplay?, applicationKey: String) {
        if (applicationKey ==BannerType.FOOD.name ) {
            getResultLiveData().postValue(TippingState.Confirmed(promoCodeItem))
        } else if (applicationKey == BannerType.MART.name) {
            getResultLiveData().postValue(TippingState.Processing(promoCodeItem))
        }
    }
    private fun applyPromoCodeAsync(
        promoCodeItem: PromotionCodeDisplay?,
        applicationKey: String,
        isSubmit: Boolean
    ) {
        // On success, the new basketId is written into the held order before it is saved, so the
        // cache keeps the server's basket id. On error, ErrorDisplay is posted and loadingState is
        // not reset here.
        promotionsController.getBasketPromotion(
            buildPromoRequest(promoCodeItem, isSubmit, applicationKey),
            onSuccess = {
                loadingState.setValue(false)
                getOrderForKey(applicationKey)?.basketId = it.basketId
                saveOrderToCache(applicationKey)
                postPromoItemState(
                    applicationKey = applicationKey
                )
            },
            onError = {
                getResultLiveData().postValue(TippingState.ErrorDisplay(errorDisplayMapper.mapError(it)))
            })
    }

    /**
     * Converts the cached entity into a BasketOrder and stores it as the food order that later
     * requests read.
     */
    private fun onBasketCached(basketOrder: BasketOrderEntity) {
        foodOrder = listOrderMenuDisplayMapper.toDisplayOrder(basketOrder)
    }

    private fun onMartBasketCached(basketOrder: BasketOrderEntity) {
        martOrder = listOrderMenuDisplayMapper.toDisplayOrder(basketOrder)
    }

    /**
     * The success and error callbacks are empty, so the outcome of the save is ignored.
     */
    fun saveOrderToCache(applicationKey: String) {
        if (applicationKey== BannerType.FOOD.name) {
            foodOrder?.let { order ->
                cacheBasketController.saveBasketFoodCache(listOrderMenuDisplayMapper.toEntityOrder(order),
                    {},
                    {})
            }
        } else if (applicationKey== BannerType.MART.name) {
            martOrder?.let { order ->
                cacheBasketController.saveBasketMartCache(listOrderMenuDisplayMapper.toEntityOrder(order),
                    {},
                    {})
            }
        }
    }

    /**
     * Sets promoCode to null on the held object itself before saving. This means memory and cache
     * both lose the code, and later requests built from this order carry no code.
     */
    fun clearOrderAndCache(applicationKey: String) {
        if (applicationKey== BannerType.FOOD.name) {
            foodOrder?.let { order ->
                order.promoCode = null
                cacheBasketController.saveBasketFoodCache(listOrderMenuDisplayMapper.toEntityOrder(order),
                    {},
                    {})
            }
        } else if (applicationKey== BannerType.MART.name) {
            martOrder?.let { order ->
                order.promoCode = null
                cacheBasketController.saveBasketMartCache(listOrderMenuDisplayMapper.toEntityOrder(order),
                    {},
                    {})
            }
        }
    }

    /**
     * Any key other than FOOD returns martOrder, unlike the save, clear and post methods, which
     * ignore unknown keys.
     */
    private fun getOrderForKey(applicationKey: String): BasketOrder? {
        return if (applicationKey == BannerType.FOOD.name) {
            foodOrder
        } else {
            martOrder
        }
    }

    private fun buildPromoRequest(
        promoCodeItem: PromotionCodeDisplay?,
        isSampling: Boolean,
        applicationKey: String
    ): BasketPromotionRequest {
        // Starts from the mart basket and switches to the food basket only for FOOD. A missing
        // basket or shop gives empty strings. For example, a food basket with basketId "b1" and
        // shopId 42 yields basketId "b1" and shopId "42".
        var orderBasketId = martOrder?.basketId ?: ""
        var shopId = martOrder?.shopId?.toString() ?: ""

        if (applicationKey == BannerType.FOOD.name) {
            orderBasketId = foodOrder?.basketId ?: ""
            shopId = foodOrder?.shopId?.toString() ?: ""
        }

        // promo is set only when isSampling is false. applyPromoCode passes false, so promo is
        // included; the submit path passes true, so promo is null.
        return BasketPromotionRequest(
            basketId = orderBasketId,
            shopId = shopId,
            promo = if (isSampling.not()) with(listOrderMenuDisplayMapper) { promoCodeItem.toFulfillmentInfo() } else null
        )
    }

}
