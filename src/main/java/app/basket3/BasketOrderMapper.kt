/*
 * Turns a nullable basket review entity into a display model where every field is filled in,
 * except the three error fields and the promo discount type. toBasket is the only public entry
 * point and hands nested parts to private helpers. Items go through mapItems, which calls
 * mapSelection for each limit and mapModifiers for each group list. mapModifiers in turn calls
 * mapModifierOptions for the sub-items. The promo, the two VA toggles and the small order fee each
 * get their own helper. The class holds no state, so calls need no order and can be repeated.
 */
package app.basket3

import app.util3.orZero
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

/**
 * Takes no constructor arguments, so the injector can build it directly, and no method shown here
 * reads or writes instance fields.
 */
class BasketOrderMapper @Inject constructor() : MapValueReader() {

    /**
     * Null and empty lists both give an empty list. Otherwise items map one to one in order, with
     * missing numbers becoming 0, 0L or 0.0 and missing text becoming "". The nested limit and
     * modifier groups are always built, so an item with a null limit still gets a limit display
     * with itemUnlimit false and purchasingAmountLimit 0.
     */
    private fun mapItems(
        list: List<BasketOrderingReviewItem>?
    ): List<BasketOrderingReviewItemDisplay> {
        if (list.isNullOrEmpty()) return emptyList()
        return list.map { item ->
            BasketOrderingReviewItemDisplay(
                itemAmountLimit = mapSelection(item.itemAmountLimit),
                modifierGroup = mapModifiers(item.modifierGroup),
                itemId = item.itemId ?: 0L,
                itemName = item.itemName ?: "",
                itemQuantity = item.itemQuantity ?: 0,
                itemDescription = item.itemDescription ?: "",
                itemPrice = item.itemPrice ?: 0.0,
                itemPercentDiscountPrice = item.itemPercentDiscountPrice ?: 0,
                itemNote = item.itemNote ?: "",
                itemOriginalPrice = item.itemOriginalPrice ?: 0.0,
                itemCapacity = item.itemCapacity ?: "",
                itemPhoto = item.itemPhoto ?: ""
            )
        }
    }

    /**
     * Builds the display for the VA toggle-off case, and each amount falls back to 0.0 on its own.
     * A toggle that carries only vaAmount 25.0 gives vaAmount 25.0 and paymentAmount 0.0, and a
     * null toggle gives 0.0 for both.
     */
    private fun mapRange(
        toggle: BasketOrderingReviewVaToggle?
    ): BasketOrderingReviewVaToggleOffDisplay {
        val vaAmount = toggle?.vaAmount ?: 0.0
        val paymentAmount = toggle?.paymentAmount ?: 0.0
        return BasketOrderingReviewVaToggleOffDisplay(
            vaAmount = vaAmount, paymentAmount = paymentAmount
        )
    }

    /**
     * Copies the three small order fee amounts, each defaulting to 0.0 on its own, so a null fee
     * gives an all-zero display. priceDifference is taken as sent and is not computed from
     * feeAmount or maxRangePrice.
     */
    private fun mapDimensions(fee: SmallOrderFee?): SmallOrderFeeDisplay {
        val feeAmount = fee?.feeAmount ?: 0.0
        val maxRangePrice = fee?.maxRangePrice ?: 0.0
        val priceDifference = fee?.priceDifference ?: 0.0
        return SmallOrderFeeDisplay(
            feeAmount = feeAmount, maxRangePrice = maxRangePrice, priceDifference = priceDifference
        )
    }

    /**
     * Maps sub-items in order. Unlike at the item level, itemId here is text and defaults to "".
     * sumItemPrice is copied rather than recomputed, so a sub-item with price 10.0, quantity 2 and
     * no sum shows a sum of 0.0.
     */
    private fun mapModifierOptions(
        list: List<BasketSubItems>?
    ): List<BasketOrderingReviewSubItemsDisplay> {
        if (list.isNullOrEmpty()) return emptyList()
        return list.map { subItem ->
            BasketOrderingReviewSubItemsDisplay(
                itemId = subItem.itemId ?: "",
                itemName = subItem.itemName ?: "",
                itemPrice = subItem.itemPrice ?: 0.0,
                quantity = subItem.quantity ?: 0,
                sumItemPrice = subItem.sumItemPrice ?: 0.0
            )
        }
    }

    /**
     * Has the same shape as mapRange but reads the toggle-on entity type, so the two helpers must
     * be changed together if the toggle fields change.
     */
    private fun mapBounds(
        toggle: BasketOrderingReviewVaToggleOn?
    ): BasketOrderingReviewVaToggleOnDisplay {
        val vaAmount = toggle?.vaAmount ?: 0.0
        val paymentAmount = toggle?.paymentAmount ?: 0.0
        return BasketOrderingReviewVaToggleOnDisplay(
            vaAmount = vaAmount, paymentAmount = paymentAmount
        )
    }

    /**
     * A null limit reads as a limited item with a purchasing limit of 0, because isItemUnlimit
     * defaults to false.
     */
    private fun mapSelection(
        limit: BasketOrderingReviewItemLimit?
    ): BasketOrderingReviewItemLimitDisplay {
        val itemUnlimit = limit?.isItemUnlimit ?: false
        val purchasingAmountLimit = limit?.purchasingAmountLimit ?: 0
        return BasketOrderingReviewItemLimitDisplay(
            itemUnlimit = itemUnlimit, purchasingAmountLimit = purchasingAmountLimit
        )
    }

    /**
     * Always returns a promo display, even for a null promo: the id is 0, the codes, link and note
     * are "", and both amounts are 0.0. discountType is the one promo field passed through as is,
     * so it stays null when absent.
     */
    private fun mapOrderSummary(promo: BasketOrderingReviewPromo?): BasketPromoDisplay {
        // Uppercasing the input makes the match ignore the case of the sent text, so "abc" and
        // "Abc" both look up the constant name "ABC".
        val discountForText = promo?.discountFor
        // A missing discount target maps to OrderType.EMPTY
        val xPoint = if (discountForText.isNullOrEmpty()) "EMPTY" else discountForText.uppercase()
        // Text that names no OrderType constant also maps to OrderType.EMPTY. Kotlin's uppercase()
        // ignores the device locale, so the lookup text does not depend on the phone's language.
        val discountFor = OrderType.values().firstOrNull { it.name == xPoint } ?: OrderType.EMPTY
        val discountType = promo?.discountType
        val maximumDiscount = promo?.maximumDiscount ?: 0.0
        return BasketPromoDisplay(
            promotionId = promo?.promotionId ?: 0,
            promotionCode = promo?.promotionCode ?: "",
            voucherCode = promo?.voucherCode ?: "",
            promotionLink = promo?.promotionLink ?: "",
            discountAmount = promo?.discountAmount ?: 0.0,
            discountFor = discountFor,
            discountType = discountType,
            maximumDiscount = maximumDiscount,
            note = promo?.note ?: ""
        )
    }

    /**
     * Maps each group and, through mapModifierOptions, its sub-items, so an item's whole modifier
     * tree is converted in one pass. groupTotalPrice is copied as sent and is not summed from the
     * sub-items.
     */
    private fun mapModifiers(
        list: List<BasketOrderingReviewModifierGroup>?
    ): List<BasketOrderingReviewModifierGroupDisplay> {
        if (list.isNullOrEmpty()) return emptyList()
        return list.map { group ->
            BasketOrderingReviewModifierGroupDisplay(
                subItems = mapModifierOptions(group.subItems),
                groupId = group.groupId ?: "",
                groupName = group.groupName ?: "",
                groupTotalPrice = group.groupTotalPrice ?: 0.0
            )
        }
    }

    /**
     * Reads each entity field once and replaces nulls with 0, 0L, 0.0 or "". It then builds the
     * display with named arguments, so the order of these locals does not matter. Nested objects
     * are never null: a missing promo, toggle or fee still yields a display object filled with
     * defaults.
     */
    fun toBasket(entity: BasketOrderingReview): BasketOrderingReviewDisplay {
        val merchantId = entity.merchantId ?: 0L
        val merchantStatus = entity.merchantStatus ?: ""
        val shopStatus = entity.shopStatus ?: ""
        val openHourStatus = entity.openHourStatus ?: ""
        val basketId = entity.basketId ?: ""
        val items = mapItems(entity.items)
        val totalQuantity = entity.totalQuantity ?: 0
        val driverNote = entity.driverNote ?: ""
        val promo = mapOrderSummary(entity.promo)
        val orderAmount = entity.orderAmount ?: 0.0
        val ddDiscount = entity.ddDiscount ?: 0.0
        val ddDiscountExcludeVat = entity.ddDiscountExcludeVat ?: 0.0
        val dsDiscount = entity.dsDiscount ?: 0.0
        val merchantCostDD = entity.merchantCostDD ?: 0.0
        val merchantCostDS = entity.merchantCostDS ?: 0.0
        val price = entity.price ?: 0.0
        val deliveryPriceTotal = entity.deliveryPriceTotal ?: 0.0
        val estimatePrice = entity.estimatePrice ?: 0.0
        val merchantSubsidy = entity.merchantSubsidy ?: 0.0
        val discountAmount = entity.discountAmount ?: 0.0
        val specialDiscount = entity.specialDiscount ?: 0.0
        val totalAmount = entity.totalAmount ?: 0.0
        val discountForText2 = entity.discountFor
        // As with the promo, null, empty or unknown text maps to EMPTY.
        val xPoint2 = if (discountForText2.isNullOrEmpty()) "EMPTY" else discountForText2.uppercase()
        // Repeats the promo lookup on the basket's own discountFor. The two values are read
        // separately, so the basket and the promo can end up with different OrderType values.
        val discountFor = OrderType.values().firstOrNull { it.name == xPoint2 } ?: OrderType.EMPTY
        val subsidizedPriceConfig = entity.subsidizedPriceConfig ?: 0
        val priceMode = entity.priceMode ?: ""
        val orderRemarks = entity.orderRemarks ?: ""
        val vaCurrency = entity.vaCurrency ?: ""
        val vaBalance = entity.vaBalance ?: 0.0
        val vaToggleOn = mapBounds(entity.vaToggleOn)
        val vaToggleOff = mapRange(entity.vaToggleOff)
        val smallOrderFee = mapDimensions(entity.smallOrderFee)
        // These three are the only top-level fields passed through without a default, so null
        // reaches the display unchanged.
        val errorHeader = entity.errorHeader
        val errorMessage = entity.errorMessage
        val errorCode = entity.errorCode
        val serviceCoinStatus = entity.serviceCoinStatus ?: ""
        val coinCurrency = entity.coinCurrency ?: ""
        // Keeps the raw balance text for display. The arithmetic below parses the entity value
        // separately, so this "" default never enters the remainder.
        val coinBalance = entity.coinBalance ?: ""
        // Coins left after this order: balance minus used, unparsable values count as zero
        val coinBalanceValue = orZero(entity.coinBalance?.toDoubleOrNull())
        // For example, a balance of "100" with coinUsed "30.5" leaves 69.5, and a null coinUsed
        // leaves 100. Nothing clamps the result, so it goes negative when coinUsed is larger than
        // the balance.
        val coinBalanceRemain = coinBalanceValue - orZero(entity.coinUsed?.toDoubleOrNull())
        val coinRate = entity.coinRate ?: ""
        val coinUsed = entity.coinUsed ?: ""
        // Unlike the other coin strings, a missing coinAmount defaults to "0.0" rather than "".
        val coinAmount = entity.coinAmount ?: "0.0"
        val paymentAmount = entity.paymentAmount ?: 0.0
        return BasketOrderingReviewDisplay(
            merchantId = merchantId,
            merchantStatus = merchantStatus,
            shopStatus = shopStatus,
            openHourStatus = openHourStatus,
            basketId = basketId,
            items = items,
            totalQuantity = totalQuantity,
            driverNote = driverNote,
            promo = promo,
            /* orderAmount */ orderAmount = orderAmount,
            /* ddDiscount */ ddDiscount = ddDiscount,
            /* ddDiscountExcludeVat */ ddDiscountExcludeVat = ddDiscountExcludeVat,
            /* dsDiscount */ dsDiscount = dsDiscount,
            /* merchantCostDD */ merchantCostDD = merchantCostDD,
            /* merchantCostDS */ merchantCostDS = merchantCostDS,
            /* price */ price = price,
            /* deliveryPriceTotal */ deliveryPriceTotal = deliveryPriceTotal,
            /* estimatePrice */ estimatePrice = estimatePrice,
            /* merchantSubsidy */ merchantSubsidy = merchantSubsidy,
            /* discountAmount */ discountAmount = discountAmount,
            /* specialDiscount */ specialDiscount = specialDiscount,
            /* totalAmount */ totalAmount = totalAmount,
            /* discountFor */ discountFor = discountFor,
            /* subsidizedPriceConfig */ subsidizedPriceConfig = subsidizedPriceConfig,
            /* priceMode */ priceMode = priceMode,
            /* orderRemarks */ orderRemarks = orderRemarks,
            /* vaCurrency */ vaCurrency = vaCurrency,
            /* vaBalance */ vaBalance = vaBalance,
            /* vaToggleOn */ vaToggleOn = vaToggleOn,
            /* vaToggleOff */ vaToggleOff = vaToggleOff,
            /* smallOrderFee */ smallOrderFee = smallOrderFee,
            /* errorHeader */ errorHeader = errorHeader,
            /* errorMessage */ errorMessage = errorMessage,
            /* errorCode */ errorCode = errorCode,
            /* serviceCoinStatus */ serviceCoinStatus = serviceCoinStatus,
            /* coinCurrency */ coinCurrency = coinCurrency,
            /* coinBalance */ coinBalance = coinBalance,
            /* coinBalanceRemain */ coinBalanceRemain = coinBalanceRemain,
            /* coinRate */ coinRate = coinRate,
            /* coinUsed */ coinUsed = coinUsed,
            /* coinAmount */ coinAmount = coinAmount,
            /* paymentAmount */ paymentAmount = paymentAmount
        )
    }
}
