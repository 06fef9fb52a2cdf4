/*
 * Builds the confirm request sent for a basket order, and maps the confirm result back into a
 * display model. toBasketConfirmRequest reads the basket, the promotion, the delivery point and
 * the payment toggles, then uses the private helpers to choose the payment channel and amounts and
 * to turn menu lines and modifiers into request items. The helpers only read their arguments and
 * return new values, so the public methods can be called in any order. Null numbers mostly become
 * 0.0 through orZero, while some empty values become null so that they are left out of the
 * request.
 */
package app.basket.mapper

import app.basket.dto.BasketConfirmMenuModifierItemRequest
import app.basket.dto.BasketConfirmMenuModifierRequest
import app.basket.dto.BasketConfirmRequest
import app.basket.dto.BasketOrderMenuDataConfirmRequest
import app.basket2.BasketOrder
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import app.basket2.OrderMenuDisplay
import app.basket3.BasketConfirm
import app.basket3.BasketConfirmDisplay
import app.basket3.BasketConfirmItem
import app.basket3.BasketConfirmOutOfMenuItemDisplay
import app.basket3.OrderType
import app.common.enums.BalanceStatus
import app.common.enums.CoinDiscountType
import app.common.enums.PaymentOption
import app.delivery.point.DeliveryPointDisplay
import app.order.model2.OrderCalculate2
import app.promotion3.PromotionCodeDisplay
import app.util3.orZero
import app.util3.roundHalfUp
import th.co.selrira.common.mapper.MapValueReader
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay
import javax.inject.Inject

/**
 * Has no fields of its own, so one injected instance can be shared.
 */
class PaymentSummaryMapper @Inject constructor() : MapValueReader() {

    companion object {

    }

    private fun resolvePaymentAmount(
        isVa: Boolean,
        isToggleWithCoin: Boolean,
        orderCalculate2: OrderCalculate2?,
    ): Double? {
        // The VA check comes first, so VA wins even when the coin toggle is on. When neither is
        // set, the amount comes from vaToggleOff. A missing orderCalculate2 gives null in every
        // branch.
        return when {
            isVa -> orderCalculate2?.vaToggleOn?.paymentAmount
            isToggleWithCoin -> orderCalculate2?.paymentAmount
            else -> orderCalculate2?.vaToggleOff?.paymentAmount
        }
    }

    private fun nullIfEmpty(value: String?): String? {
        // Turns both null and "" into null.
        return value.takeIf { it.isNullOrEmpty().not() }
    }

    private fun nullIfZero(value: Int?): Int? {
        // Turns 0 into null; a null input stays null.
        return value.takeIf { it != 0 }
    }

    private fun resolveVaAmount(isVa: Boolean, orderCalculate2: OrderCalculate2?): Double? {
        // A non-VA order always gives 0.0, not null. A VA order gives null when the nested values
        // are missing.
        return if (isVa) orderCalculate2?.vaToggleOn?.vaAmount else 0.0
    }

    private fun resolvePaymentChannel(
        defaultPaymentDisplay: DefaultPaymentDisplay?,
        isVa: Boolean,
        isCoin: Boolean,
        isToggleWithCoin: Boolean,
        balance: Double,
        isCoinDiscountZero: Boolean,
    ): String {
        // The coin toggle is checked before VA, so a coin-toggled order never gets a VA channel.
        // Both nested `return ""` exits leave the whole function when no default payment is set.
        // Example: toggle on, default CARD, balance 50.0 gives CARD_COIN; the same with balance
        // 0.0 gives CARD.
        return when {
            isToggleWithCoin -> {
                when {
                    // toBasketConfirmRequest passes here whether the calculated payment amount is
                    // exactly 0.0. When it is, the channel is COIN whatever the default method is.
                    isCoinDiscountZero -> PaymentOption.COIN.name
                    else -> {
                        val name = defaultPaymentDisplay?.name ?: return ""
                        when {
                            balance > 0.0 -> {
                                when (name) {
                                    PaymentOption.CARD.name -> PaymentOption.CARD_COIN.name
                                    PaymentOption.PAYWISE.name -> PaymentOption.PAYWISE_COIN.name
                                    PaymentOption.SHPPAY.name -> PaymentOption.SHPPAY_COIN.name
                                    PaymentOption.TRUEMONEY.name -> PaymentOption.TRUEMONEY_COIN.name
                                    PaymentOption.KBANK.name -> PaymentOption.KBANK_COIN.name
                                    else -> name
                                }
                            }
                            else -> name
                        }
                    }
                }
            }
            isVa -> {
                when {
                    // With coin set, the channel is VA even without a default payment display.
                    isCoin -> PaymentOption.VA.name
                    else -> {
                        val name = defaultPaymentDisplay?.name ?: return ""
                        // A name that is not a PaymentOption constant is kept as is.
                        // Only CARD and PAYWISE have VA combo names.
                        when (name) {
                            PaymentOption.CARD.name -> PaymentOption.CARD_VA.name
                            PaymentOption.PAYWISE.name -> PaymentOption.PAYWISE_VA.name
                            else -> name
                        }
                    }
                }
            }
            else -> defaultPaymentDisplay?.name ?: ""
        }
    }

    private fun sumModifierGroupPrice(menuModifiers: List<MenuModifierDisplay>): Double {
        // Each selected modifier item is counted once at its price. Empty groups or an empty list
        // add 0.0.
        return menuModifiers.sumOf { menuModifierGroup ->
            menuModifierGroup.items.sumOf { menuModifierItem ->
                menuModifierItem.price
            }
        }
    }

    /**
     * Example: price 40.0 with modifiers 10.0 and 5.0 and quantity 2 gives (40 + 15) * 2 = 110.0.
     * A null price counts as 0.0.
     */
    private fun calculateMenuTotalPrice(orderMenuDetail: OrderMenuDisplay): Double {
        val price = orderMenuDetail.price.orZero()
        val sumModifierGroupPrice = sumModifierGroupPrice(orderMenuDetail.menuModifiers)
        return (price + sumModifierGroupPrice) * orderMenuDetail.quantity
    }

    private fun nullIfOrderTypeEmpty(value: String?): String? {
        // Compares against the enum constant's name string, so only that exact text is dropped;
        // null stays null.
        return when (value) {
            OrderType.EMPTY.name -> null
            else -> value
        }
    }

    private fun coinDiscountAmount(promotionCodeDisplay: PromotionCodeDisplay?): Double {
        val coinDiscountType =
            listOf(CoinDiscountType.FLAT_COIN.name, CoinDiscountType.PERCENT_COIN.name)
        // The promotion's discount is used only for the two coin discount types. A null display or
        // any other type gives 0.0, because contains(null) is false.
        return when {
            coinDiscountType.contains(promotionCodeDisplay?.discountType)
                .not() -> 0.0
            else -> promotionCodeDisplay?.discount.orZero()
        }
    }

    private fun toBasketConfirmMenuModifierRequest(
        menuModifierDetail: List<MenuModifierDisplay>,
    ): ArrayList<BasketConfirmMenuModifierRequest> {
        // groupTotalPrice is the sum of the group's item prices, so it is 0.0 when the group has
        // no items.
        return menuModifierDetail.mapTo(ArrayList()) { menuModifier ->
            BasketConfirmMenuModifierRequest(
                groupId = menuModifier.groupId.toString(),
                groupName = menuModifier.groupName,
                groupTotalPrice = menuModifier.items.sumOf {
                    it.price
                },
                items = toBasketConfirmMenuModifierItemRequest(menuModifier.items),
            )
        }
    }

    private fun toBasketConfirmMenuModifierItemRequest(
        menuModifierItemDetail: List<MenuModifierItemDisplay>,
    ): ArrayList<BasketConfirmMenuModifierItemRequest> {
        // Each modifier item is sent with quantity 1, so sumItemPrice always equals itemPrice.
        return menuModifierItemDetail.mapTo(ArrayList()) { menuModifierItem ->
            BasketConfirmMenuModifierItemRequest(
                itemId = menuModifierItem.id.toString(),
                itemName = menuModifierItem.name,
                itemPrice = menuModifierItem.price,
                quantity = 1,
                sumItemPrice = 1 * menuModifierItem.price,
            )
        }
    }

    private fun toOutOfMenuItemDisplay(
        basketConfirmItems: List<BasketConfirmItem>,
    ): List<BasketConfirmOutOfMenuItemDisplay> {
        // Keeps only menuId and menuIndex, which are enough to point at the affected basket lines.
        return basketConfirmItems.map { basketConfirmItem ->
            BasketConfirmOutOfMenuItemDisplay(
                menuId = basketConfirmItem.menuId,
                menuIndex = basketConfirmItem.menuIndex,
            )
        }
    }

    /**
     * Copies the result fields one to one; only outOfOrderItems is reshaped.
     */
    fun toBasketConfirmDisplay(transaction: BasketConfirm): BasketConfirmDisplay {
        return BasketConfirmDisplay(
            orderId = transaction.orderId,
            authorizeUrl = transaction.authorizeUrl,
            errorHeader = transaction.errorHeader,
            errorMessage = transaction.errorMessage,
            errorCode = transaction.errorCode,
            items = toOutOfMenuItemDisplay(
                transaction.outOfOrderItems
            )
        )
    }

    fun toBasketOrderMenuDataConfirmRequest(
        display: ArrayList<OrderMenuDisplay>,
    ): ArrayList<BasketOrderMenuDataConfirmRequest> {
        // menuPrice is the unit price without modifiers, while menuTotalPrice adds the modifiers
        // and multiplies by quantity.
        return display.mapTo(ArrayList()) { orderMenuDetail ->
            BasketOrderMenuDataConfirmRequest(
                menuId = orderMenuDetail.menuId.toString(),
                menuName = orderMenuDetail.name,
                menuNote = orderMenuDetail.note,
                quantity = orderMenuDetail.quantity,
                menuPrice = orderMenuDetail.price.orZero(),
                menuTotalPrice = calculateMenuTotalPrice(orderMenuDetail),
                menuIndex = orderMenuDetail.menuIndex,
                modifierGroup = toBasketConfirmMenuModifierRequest(orderMenuDetail.menuModifiers)
            )
        }
    }

    fun toBasketConfirmRequest(
        orders: BasketOrder,
        promotionCodeDisplay: PromotionCodeDisplay?,
        deliveryPointDisplay: DeliveryPointDisplay,
        earnCoinRequest: Boolean,
        isVa: Boolean,
        isCoin: Boolean,
        isToggleWithCoin: Boolean,
        coinAmount: String,
    ): BasketConfirmRequest {
        // Missing delivery strings are sent as "", not null.
        val deliveryLat = deliveryPointDisplay.latitude.orEmpty()
        val deliveryLng = deliveryPointDisplay.longitude.orEmpty()
        val deliveryName = deliveryPointDisplay.deliveryPointName.orEmpty()
        val deliveryDesc = deliveryPointDisplay.deliveryPointDesc.orEmpty()
        val paymentMethodId = orders.defaultPaymentDisplay?.paymentMethodId.orEmpty()
        val defaultPaymentDisplay = orders.defaultPaymentDisplay
        // True only when orderCalculate exists and its paymentAmount is exactly 0.0; a null
        // orderCalculate gives false.
        val isCoinInsufficient = orders.orderCalculate?.paymentAmount == 0.0
        // The channel treats coins as on only when the toggle is set and the coin service status
        // matches BalanceStatus.AVAILABLE.
        val isToggleCoinStatusNormal =
            isToggleWithCoin && orders.orderCalculate?.serviceCoinStatus == BalanceStatus.AVAILABLE.value
        // A missing remaining balance becomes 0.0, which makes the channel fall back to the plain
        // method name.
        val getBalance = orders.orderCalculate?.coinBalanceRemain?.toDouble().orZero()
        val paymentChannel = resolvePaymentChannel(
            defaultPaymentDisplay,
            isVa,
            isCoin,
            isToggleCoinStatusNormal,
            getBalance,
            isCoinInsufficient
        )
        val shopId = orders.shopId.toString()
        val orderAmount = orders.orderCalculate?.orderAmount.orZero()
        val deliveryAmount = orders.orderCalculate?.price
        val discountAmount = orders.orderCalculate?.discountAmount
        // The literal EMPTY order type is sent as null.
        val discountFor = nullIfOrderTypeEmpty(orders.orderCalculate?.discountFor)
        val discountType = promotionCodeDisplay?.discountType
        val maximumDiscount = promotionCodeDisplay?.maximumDiscount
        val vatAmount = orders.vatConfig
        val totalAmount = orders.orderCalculate?.totalAmount.orZero()
        val savedAddrNote = orders.noteForRider
        // This local holds the promotion code and is sent as promoCode; the request's
        // validateShopId field gets earnCoinRequest instead.
        val validateShopId = nullIfEmpty(promotionCodeDisplay?.promotionCode)
        val orderMenuDetail =
            toBasketOrderMenuDataConfirmRequest(orders.listOrderMenuDisplay)
        // The MDR cost is passed through roundHalfUp(2) before it is sent.
        val merchantCostMdr = orders.merchantCostMdr.roundHalfUp(2)
        val promotionId = nullIfZero(promotionCodeDisplay?.promotionId)
        val voucherCode = promotionCodeDisplay?.voucherCode
        val merchantId = orders.merchantId
        // The specialDiscount value is held under this name and is sent as specialDiscount, with
        // null becoming 0.0.
        val shippingCost = orders.orderCalculate?.specialDiscount.orZero()
        val savedAddrId = deliveryPointDisplay.savedAddrId
        // The same rider note is sent as both orderNote and savedAddrNote.
        val noteForRider = orders.noteForRider
        val vaAmount = resolveVaAmount(isVa, orders.orderCalculate)
        // This uses the raw isToggleWithCoin, unlike the channel, which uses the status-checked
        // flag.
        val paymentAmount =
            resolvePaymentAmount(isVa, isToggleWithCoin, orders.orderCalculate)
        val smallOrderFeeAmount = orders.orderCalculate?.smallOrderFee?.feeAmount
        // The coin discount is read from orders.promoCode, not from the promotionCodeDisplay
        // parameter, and it is sent as earnCoin.
        val coinDiscount = coinDiscountAmount(orders.promoCode)
        return BasketConfirmRequest(
            deliveryLat = deliveryLat,
            deliveryLng = deliveryLng,
            deliveryName = deliveryName,
            deliveryDesc = deliveryDesc,
            paymentMethodId = paymentMethodId,
            paymentChannel = paymentChannel,
            shopId = shopId,
            orderAmount = orderAmount,
            deliveryAmount = deliveryAmount,
            discountAmount = discountAmount,
            discountFor = discountFor,
            discountType = discountType,
            maximumDiscount = maximumDiscount,
            vatAmount = vatAmount,
            totalAmount = totalAmount,
            orderNote = savedAddrNote,
            promoCode = validateShopId,
            items = orderMenuDetail,
            merchantCostMDR = merchantCostMdr,
            promotionId = promotionId,
            voucherCode = voucherCode,
            merchantId = merchantId,
            specialDiscount = shippingCost,
            savedAddrId = savedAddrId,
            savedAddrNote = noteForRider,
            validateShopId = earnCoinRequest,
            vaAmount = vaAmount,
            paymentAmount = paymentAmount,
            smallOrderFee = smallOrderFeeAmount,
            isCoinToggleEnabled = isToggleWithCoin,
            coinAmount = coinAmount,
            earnCoin = coinDiscount
        )
    }

}
