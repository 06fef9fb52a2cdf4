/*
 * Converts a parsed ordering review response into the BasketOrderingReview model, with a private
 * helper for each nested list or object. toReviewModel is the only public entry. Each helper takes
 * a nullable entity and returns a non-null result: a null or empty list becomes an empty list, and
 * a null object becomes an instance whose fields are all null. The payment error texts come from
 * an optional PaymentRequest2. The class keeps no state, so one instance can serve repeated calls.
 */
package app.basket3

import app.entity3.PaymentRequest2
import app.util3.orZero
import javax.inject.Inject

/**
 * The constructor takes no parameters, so the injector can build it with nothing bound.
 */
class BasketOrderingReviewMapper @Inject constructor() {

    /**
     * Each item gets its limit from mapDriverNote and its modifier groups from mapItemModifiers.
     * The other fields are copied by position.
     */
    private fun mapItems(list: List<BasketOrderingReviewItemEntity>?): List<BasketOrderingReviewItem> {
        // A null item list ends here as an empty list instead of failing in map.
        if (list.isNullOrEmpty()) return listOf()
        return list.map { item ->
            BasketOrderingReviewItem(
                item.itemId,
                item.itemName,
                item.itemDescription,
                item.itemCapacity,
                mapDriverNote(item.itemAmountLimit),
                item.itemPhoto,
                item.itemPrice,
                item.itemNote,
                item.itemQuantity,
                mapItemModifiers(item.modifierGroup),
                item.itemOriginalPrice,
                item.itemPercentDiscountPrice
            )
        }
    }

    /**
     * A null limit still produces an object, with itemUnlimit and purchasingAmountLimit both null.
     */
    private fun mapDriverNote(limit: BasketOrderingReviewItemLimitEntity?): BasketOrderingReviewItemLimit {
        return BasketOrderingReviewItemLimit(limit?.itemUnlimit, limit?.purchasingAmountLimit)
    }

    /**
     * Each group's subItems pass through mapModifierSubItems, so a group never holds a null list.
     */
    private fun mapItemModifiers(list: List<BasketOrderingReviewModifierGroupEntity>?): List<BasketOrderingReviewModifierGroup> {
        if (list.isNullOrEmpty()) return listOf()
        return list.map { group ->
            BasketOrderingReviewModifierGroup(
                group.groupId,
                group.groupName,
                group.groupTotalPrice,
                mapModifierSubItems(group.subItems)
            )
        }
    }

    /**
     * A missing promo gives a promo object with all nine fields null, so callers need no null
     * check.
     */
    private fun mapPromo(promo: BasketPromoEntity?): BasketOrderingReviewPromo {
        return BasketOrderingReviewPromo(
            promo?.promotionId,
            promo?.promotionCode,
            promo?.voucherCode,
            promo?.promotionLink,
            promo?.discountAmount,
            promo?.discountFor,
            promo?.discountType,
            promo?.maximumDiscount,
            promo?.note
        )
    }

    /**
     * sumItemPrice is copied as sent and is not recomputed from itemPrice times quantity.
     */
    private fun mapModifierSubItems(list: List<BasketOrderingReviewSubItemsEntity>?): List<BasketSubItems> {
        if (list.isNullOrEmpty()) return listOf()
        return list.map { subItem ->
            BasketSubItems(
                subItem.itemId,
                subItem.itemName,
                subItem.itemPrice,
                subItem.quantity,
                subItem.sumItemPrice
            )
        }
    }

    /**
     * Toggle off and toggle on map to different model types from the same two fields, vaAmount and
     * paymentAmount.
     */
    private fun mapVaToggleOff(
        vaToggleOff: BasketOrderingReviewVaToggleOffEntity?
    ): BasketOrderingReviewVaToggle {
        return BasketOrderingReviewVaToggle(
            vaToggleOff?.vaAmount,
            vaToggleOff?.paymentAmount
        )
    }

    private fun mapVaToggleOn(vaToggleOn: BasketOrderingReviewVaToggleOnEntity?): BasketOrderingReviewVaToggleOn {
        return BasketOrderingReviewVaToggleOn(
            vaToggleOn?.vaAmount,
            vaToggleOn?.paymentAmount
        )
    }

    private fun mapSmallOrderFee(fee: SmallOrderFeeEntity?): SmallOrderFee {
        return SmallOrderFee(
            fee?.feeAmount,
            fee?.maxRangePrice,
            fee?.priceDifference
        )
    }

    fun toReviewModel(entity: BasketOrderingReviewEntity, paymentRequest: PaymentRequest2?): BasketOrderingReview {
        return BasketOrderingReview(
            entity.merchantId,
            entity.merchantStatus,
            entity.shopStatus,
            entity.openHourStatus,
            entity.basketId,
            mapItems(entity.items),
            entity.totalQuantity,
            entity.driverNote,
            mapPromo(entity.promo),
            entity.orderAmount,
            entity.ddDiscount,
            entity.ddDiscountExcludeVat,
            entity.dsDiscount,
            entity.merchantCostDD,
            entity.merchantCostDS,
            entity.price,
            entity.deliveryPriceTotal,
            entity.estimatePrice,
            entity.merchantSubsidy,
            entity.discountAmount,
            entity.specialDiscount,
            entity.totalAmount,
            entity.discountFor,
            entity.subsidizedPriceConfig,
            entity.priceMode,
            entity.orderRemarks,
            entity.vaCurrency,
            entity.vaBalance,
            mapVaToggleOn(entity.vaToggleOn),
            mapVaToggleOff(entity.vaToggleOff),
            mapSmallOrderFee(entity.smallOrderFee),
            paymentRequest?.errorHeader.orEmpty(),
            paymentRequest?.errorMessage.orEmpty(),
            paymentRequest?.errorCode.orEmpty(),
            entity.serviceCoinStatus,
            entity.coinCurrency,
            entity.coinBalance,
            entity.coinRate,
            entity.coinUsed,
            entity.coinAmount,
            orZero(entity.paymentAmount?.toDoubleOrNull())
        )
    }
}
