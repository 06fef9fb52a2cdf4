/*
 * Converts a basket between its stored entity form (ListOrderMenu with OrderMenu, MenuModifier,
 * OrderCalculate and PromotionCode) and its display form (BasketOrder with the matching Display
 * types), and builds promotion request objects. toDisplayOrder and toEntityOrder each hand off to
 * private converters that walk menus, then modifier groups, then modifier items, and convert the
 * price calculation, VA toggles, small order fee and promotion alongside. The display direction
 * also derives values: modifier group quantity labels and item price labels are built from string
 * resources, and the promotion discount is capped by buildPriceSummary. The entity direction
 * copies the stored label texts back as they are. The only state the methods share is the injected
 * Resources used for those labels.
 */
package app.basket.mapper

import android.content.res.Resources
import app.basket2.BasketOrder
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import app.basket2.OrderMenuDisplay
import app.basket2.SpecialDiscountCalculateSection
import app.basket3.BasketPromoDisplay
import app.basket3.DiscountFor
import app.basket3.SmallOrderFee
import app.basket3.SmallOrderFeeDisplay
import app.common.enums.ServiceType
import app.order.model2.OrderCalculate
import app.order.model2.OrderCalculate2
import app.order.model2.VaToggleOff
import app.order.model2.VaToggleOffDisplay
import app.order.model2.VaToggleOn
import app.order.model2.VaToggleOnDisplay
import app.order4.ListOrderMenu
import app.order4.MenuModifier
import app.order4.MenuModifierItems
import app.order4.OrderMenu
import app.promotion2.PromotionCode
import app.promotion3.PromotionCodeDisplay
import app.util3.formatGrouped
import app.util3.ifTrueGet
import app.util3.orZero
import app.util3.orZeroInt
import app.util3.orZeroLong
import mart.search2.MartProductAmountLimit
import mart.search2.MartProductAmountLimitDisplay
import promotion5.BasketPromotionPromoRequest
import javax.inject.Inject
import res.ids.StringResources
import th.co.selrira.common.mapper.MapValueReader

/**
 * Resources is read only by the label builders, which run only in the display direction.
 */
class BasketMapper2 @Inject constructor(private val resources: Resources) : MapValueReader() {
    /**
     * Builds a new BasketOrder for display. The promotion and the price calculation are converted
     * first because buildPriceSummary needs both to derive the special discount section.
     */
    fun toDisplayOrder(entity: ListOrderMenu): BasketOrder {
        val promoCodeDisplay = entity.promoCodeDisplay.toCartItem()
        val orderCalculate = entity.orderCalculate.toRemoteOrder()
        val display = BasketOrder()
        display.basketId = entity.basketId
        display.merchantId = entity.merchantId.orZeroLong()
        display.shopId = entity.shopId
        display.shopName = entity.shopName
        display.customerAddress = entity.customerAddress
        display.noteForRider = entity.noteForRider
        display.shippingCost = entity.shippingCost
        display.listOrderMenuDisplay = entity.listOrderMenuDisplay.toDisplayCategories()
        display.promoCode = promoCodeDisplay
        display.merchantCostMdr = entity.merchantCostMDR
        display.merchantCostDd = entity.merchantCostDd
        display.merchantCostDs = entity.merchantCostDs
        display.merchantLat = entity.merchantLat
        display.merchantLng = entity.merchantLng
        display.orderCalculate = orderCalculate
        // orderCalculate comes from toRemoteOrder, which never returns null, so the summary
        // section is always filled from it. The section's promotion has its discount capped.
        display.specialDiscount = buildPriceSummary(orderCalculate, promoCodeDisplay)
        display.orderItemLimit = entity.orderItemLimit
        display.orderAmount = entity.orderAmount
        display.deliveryAmount = entity.deliveryAmount
        display.orderAmountLimit = entity.orderAmountLimit
        display.addressDistrict = entity.addressDistrict
        display.addressProvince = entity.addressProvince
        display.oldOrderId = entity.oldOrderId
        display.isReorder = entity.isReorder

        display.originalProductPrice = entity.originalProductPrice
        display.percentDiscountPrice = entity.percentDiscountPrice
        return display
    }

    /**
     * Reverse of toDisplayOrder: builds a new ListOrderMenu for storage. The specialDiscount
     * section is not copied back; toDisplayOrder rebuilds it from orderCalculate and the promotion
     * on each call.
     */
    fun toEntityOrder(entity: BasketOrder): ListOrderMenu {

        val entityOrder = ListOrderMenu()
        entityOrder.basketId = entity.basketId
        entityOrder.merchantId = entity.merchantId
        entityOrder.shopId = entity.shopId
        entityOrder.shopName = entity.shopName
        entityOrder.customerAddress = entity.customerAddress
        entityOrder.noteForRider = entity.noteForRider
        entityOrder.shippingCost = entity.shippingCost
        entityOrder.listOrderMenuDisplay = toEntityCategories(entity.listOrderMenuDisplay)
        entityOrder.promoCodeDisplay = entity.promoCode.toSubmissionItem()
        entityOrder.merchantCostMDR = entity.merchantCostMdr
        entityOrder.merchantCostDd = entity.merchantCostDd
        entityOrder.merchantCostDs = entity.merchantCostDs
        entityOrder.merchantLat = entity.merchantLat
        entityOrder.merchantLng = entity.merchantLng
        // toLocalOrder returns a new object even when the display calculation is null.
        entityOrder.orderCalculate = entity.orderCalculate.toLocalOrder()
        entityOrder.orderItemLimit = entity.orderItemLimit
        entityOrder.orderAmount = entity.orderAmount
        entityOrder.deliveryAmount = entity.deliveryAmount
        entityOrder.orderAmountLimit = entity.orderAmountLimit
        entityOrder.addressDistrict = entity.addressDistrict
        entityOrder.addressProvince = entity.addressProvince
        entityOrder.oldOrderId = entity.oldOrderId
        entityOrder.isReorder = entity.isReorder

        entityOrder.originalProductPrice = entity.originalProductPrice
        entityOrder.percentDiscountPrice = entity.percentDiscountPrice
        return entityOrder
    }

    /**
     * Maps each display menu to a new OrderMenu in the same order and collects them into a new
     * ArrayList. An empty input gives an empty list.
     */
    fun toEntityCategories(display: ArrayList<OrderMenuDisplay>): ArrayList<OrderMenu> = display.map { mapValue ->
        OrderMenu().apply {
            menuId = mapValue.menuId
            name = mapValue.name
            detail = mapValue.detail
            photo = mapValue.photo
            price = mapValue.price
            priceForMart = mapValue.priceForMart
            note = mapValue.note
            quantity = mapValue.quantity
            menuIndex = mapValue.menuIndex
            // Each modifier group is converted with toEntitySection and wrapped in a fresh
            // ArrayList, so the entity does not share this list instance with the display object.
            menuModifiers = ArrayList(
                mapValue.menuModifiers.map { section ->
                    section.toEntitySection()
                },
            )
            isOverLimitPrice = mapValue.isOverLimitPrice
            isOverLimitQuantity = mapValue.isOverLimitQuantity
            productCapacity = mapValue.productCapacity
            // A null product amount limit stays null through toGeoPoint.
            productAmountLimit = mapValue.productAmountLimit.toGeoPoint()
            originalProductPrice = mapValue.originalProductPrice
            percentDiscountPrice = mapValue.percentDiscountPrice
        }
    }.toCollection(arrayListOf())

    /**
     * Fills a SpecialDiscountCalculateSection from the calculation. With a null calculation, the
     * section is returned with whatever defaults its constructor sets. deliveryFee takes the
     * calculation's price field.
     */
    private fun buildPriceSummary(
        orderCalculate: OrderCalculate2?,
        promoCodeDisplay: PromotionCodeDisplay?,
    ): SpecialDiscountCalculateSection {
        return SpecialDiscountCalculateSection().apply {
            if (orderCalculate != null) {
                orderAmount = orderCalculate.orderAmount.orZero()
                deliveryPriceTotal = orderCalculate.deliveryPriceTotal
                deliveryFee = orderCalculate.price
                specialDiscount = orderCalculate.specialDiscount
                // The promotion stored here has its discount capped by adjustCartItemPrice. As a
                // result, the section can show a smaller discount than the one kept in
                // display.promoCode.
                promotionCodeDisplay = promoCodeDisplay.adjustCartItemPrice(orderCalculate)
                summaryAmount = orderCalculate.totalAmount
            }
        }
    }

    /**
     * Copies a display modifier group into a new entity group, including its items in order.
     * menuGroupCondition is copied as text, unlike toDisplaySection, which rebuilds it.
     */
    private fun MenuModifierDisplay.toEntitySection(): MenuModifier {
        return MenuModifier().also { section ->
            section.groupId = groupId
            section.groupName = groupName
            section.groupMin = groupMin
            section.groupMax = groupMax
            section.isRequired = isRequired
            section.isSelectOne = isSelectOne
            section.isOffline = isOffline
            section.items = ArrayList(
                items.map { item ->
                    item.toEntityItem()
                },
            )
            section.menuGroupCondition = menuGroupCondition
        }
    }

    /**
     * Field-for-field copy of a display modifier item. itemPriceFormat is carried over as
     * already-formatted text.
     */
    private fun MenuModifierItemDisplay.toEntityItem(): MenuModifierItems {
        return MenuModifierItems().also { item ->
            item.id = id
            item.name = name
            item.price = price
            item.isOffline = isOffline
            item.isSelect = isSelect
            item.isEnable = isEnable
            item.itemPriceFormat = itemPriceFormat
        }
    }

    /**
     * Mirror of toEntityCategories for the display direction. Groups go through toDisplaySection,
     * which recomputes their labels, and the product amount limit goes through toGeoPointDto.
     */
    private fun ArrayList<OrderMenu>.toDisplayCategories(): ArrayList<OrderMenuDisplay> = map { entityValue ->
        OrderMenuDisplay().apply {
            menuId = entityValue.menuId
            name = entityValue.name
            detail = entityValue.detail
            price = entityValue.price
            priceForMart = entityValue.priceForMart
            photo = entityValue.photo
            note = entityValue.note
            quantity = entityValue.quantity
            menuIndex = entityValue.menuIndex
            menuModifiers = ArrayList(
                entityValue.menuModifiers.map { section ->
                    section.toDisplaySection()
                },
            )
            isOverLimitPrice = entityValue.isOverLimitPrice
            isOverLimitQuantity = entityValue.isOverLimitQuantity
            productCapacity = entityValue.productCapacity
            productAmountLimit = entityValue.productAmountLimit.toGeoPointDto()
            originalProductPrice = entityValue.originalProductPrice
            percentDiscountPrice = entityValue.percentDiscountPrice
        }
    }.toCollection(arrayListOf())

    /**
     * Converts an entity modifier group for display. Items are converted in order before being
     * wrapped in a new ArrayList.
     */
    private fun MenuModifier.toDisplaySection(): MenuModifierDisplay {
        return MenuModifierDisplay().also { section ->
            section.groupId = groupId
            section.groupName = groupName
            section.groupMin = groupMin
            section.groupMax = groupMax
            section.isRequired = isRequired
            section.isSelectOne = isSelectOne
            section.isOffline = isOffline
            val mappedItems = items.map { item ->
                item.toDisplayItem()
            }
            section.items = ArrayList(mappedItems)
            // The stored menuGroupCondition is not used here. The label is rebuilt from
            // isSelectOne, groupMin and groupMax via string resources, so it follows the current
            // resources.
            section.menuGroupCondition = buildQuantityLabel()
        }
    }

    /**
     * itemPriceFormat is rebuilt from price via buildPriceLabel instead of copying the stored
     * text.
     */
    private fun MenuModifierItems.toDisplayItem(): MenuModifierItemDisplay {
        return MenuModifierItemDisplay().also { item ->
            item.id = id
            item.name = name
            item.price = price
            item.isOffline = isOffline
            item.itemPriceFormat = buildPriceLabel()
            item.isSelect = isSelect
            item.isEnable = isEnable
        }
    }

    /**
     * Chooses a quantity label, and the order of the checks decides overlapping cases. isSelectOne
     * wins over any min or max. A group with groupMin 0 uses M with the max, even when groupMax is
     * also 0. Otherwise, equal bounds use K: min 2 and max 2 gives K with "2". Differing bounds
     * use L: min 1 and max 3 gives L with "1" and "3".
     */
    private fun MenuModifier.buildQuantityLabel(): String {
        return when {
            isSelectOne -> resources.getString(StringResources.N)
            groupMin == 0 -> resources.getString(StringResources.M, groupMax.toString())
            groupMin == groupMax -> resources.getString(StringResources.K, groupMax.toString())
            else -> resources.getString(StringResources.L, groupMin.toString(), groupMax.toString())
        }
    }

    /**
     * Returns J filled with price.formatGrouped() only for a positive price. A price of zero or
     * below gives an empty label.
     */
    private fun MenuModifierItems.buildPriceLabel(): String {
        return if (price > 0) {
            resources.getString(StringResources.J, price.formatGrouped())
        } else {
            ""
        }
    }

    /**
     * Null in, null out. Otherwise both limit fields are copied into the entity type.
     */
    private fun MartProductAmountLimitDisplay?.toGeoPoint(): MartProductAmountLimit? {
        return this?.let {
            MartProductAmountLimit(
                isProductUnlimit = it.isProductUnlimit,
                purchasingAmountLimit = it.purchasingAmountLimit,
            )
        }
    }

    /**
     * Same as toGeoPoint in the opposite direction.
     */
    private fun MartProductAmountLimit?.toGeoPointDto(): MartProductAmountLimitDisplay? {
        return this?.let {
            MartProductAmountLimitDisplay(
                isProductUnlimit = it.isProductUnlimit,
                purchasingAmountLimit = it.purchasingAmountLimit,
            )
        }
    }

    /**
     * Always returns a new OrderCalculate2, even for a null receiver. Every numeric field goes
     * through orZero or orZeroInt and every string through orEmpty, and the nested VA toggles and
     * small order fee are always built. The error header, message and code are not set in this
     * direction.
     */
    private fun OrderCalculate?.toRemoteOrder(): OrderCalculate2 {
        return OrderCalculate2().apply {
            price = this@toRemoteOrder?.price.orZero()
            orderAmount = this@toRemoteOrder?.orderAmount.orZero()
            ddDiscount = this@toRemoteOrder?.ddDiscount.orZero()
            dsDiscount = this@toRemoteOrder?.dsDiscount.orZero()
            merchantCostDD = this@toRemoteOrder?.merchantCostDD.orZero()
            merchantCostDS = this@toRemoteOrder?.merchantCostDS.orZero()
            deliveryPriceTotal = this@toRemoteOrder?.deliveryPriceTotal.orZero()
            ddDiscountExcludeVat = this@toRemoteOrder?.ddDiscountExcludeVat.orZero()
            estimatePrice = this@toRemoteOrder?.estimatePrice.orZero()
            merchantSubsidy = this@toRemoteOrder?.merchantSubsidy.orZero()
            discountAmount = this@toRemoteOrder?.discountAmount.orZero()
            specialDiscount = this@toRemoteOrder?.specialDiscount.orZero()
            totalAmount = this@toRemoteOrder?.totalAmount.orZero()
            discountFor = this@toRemoteOrder?.discountFor.orEmpty()
            subsidizedPriceConfig = this@toRemoteOrder?.subsidizedPriceConfig.orZeroInt()
            priceMode = this@toRemoteOrder?.priceMode.orEmpty()
            vaBalance = this@toRemoteOrder?.vaBalance.orZero()
            vaCurrency = this@toRemoteOrder?.vaCurrency.orEmpty()
            vaToggleOn = this@toRemoteOrder?.vaToggleOn.toPriceRangeEntity()
            vaToggleOff = this@toRemoteOrder?.vaToggleOff.toAmountEntity()
            smallOrderFee = this@toRemoteOrder?.smallOrderFee.toSummaryDto()
        }
    }

    /**
     * Converts a display calculation back to the entity; a null receiver still gives a new
     * OrderCalculate. Unlike toRemoteOrder, this direction copies the error header, message and
     * code.
     */
    private fun OrderCalculate2?.toLocalOrder(): OrderCalculate {
        return OrderCalculate().apply {
            // orderAmount is passed through without orZero, unlike the other amounts in this
            // method, so it keeps whatever nullable value the display calculation holds.
            orderAmount = this@toLocalOrder?.orderAmount
            ddDiscount = this@toLocalOrder?.ddDiscount.orZero()
            ddDiscountExcludeVat = this@toLocalOrder?.ddDiscountExcludeVat.orZero()
            dsDiscount = this@toLocalOrder?.dsDiscount.orZero()
            merchantCostDD = this@toLocalOrder?.merchantCostDD.orZero()
            merchantCostDS = this@toLocalOrder?.merchantCostDS.orZero()
            price = this@toLocalOrder?.price.orZero()
            deliveryPriceTotal = this@toLocalOrder?.deliveryPriceTotal.orZero()
            estimatePrice = this@toLocalOrder?.estimatePrice.orZero()
            merchantSubsidy = this@toLocalOrder?.merchantSubsidy.orZero()
            discountAmount = this@toLocalOrder?.discountAmount.orZero()
            specialDiscount = this@toLocalOrder?.specialDiscount.orZero()
            totalAmount = this@toLocalOrder?.totalAmount.orZero()
            // discountFor is also passed through as it is, while toRemoteOrder runs it through
            // orEmpty.
            discountFor = this@toLocalOrder?.discountFor
            subsidizedPriceConfig = this@toLocalOrder?.subsidizedPriceConfig.orZeroInt()
            priceMode = this@toLocalOrder?.priceMode.orEmpty()
            vaBalance = this@toLocalOrder?.vaBalance.orZero()
            vaCurrency = this@toLocalOrder?.vaCurrency.orEmpty()
            vaToggleOn = this@toLocalOrder?.vaToggleOn.toPriceRangeDto()
            vaToggleOff = this@toLocalOrder?.vaToggleOff.toAmountDto()
            // Error fields are copied only in this direction. toRemoteOrder does not read them, so
            // they do not reach the display object after reloading through toDisplayOrder.
            errorHeader = this@toLocalOrder?.errorHeader
            errorMessage = this@toLocalOrder?.errorMessage
            errorCode = this@toLocalOrder?.errorCode
            smallOrderFee = this@toLocalOrder?.smallOrderFee.toSummaryRecord()
        }
    }

    /**
     * A null toggle still becomes a display toggle, with both amounts run through orZero, so the
     * display side always has an object.
     */
    private fun VaToggleOn?.toPriceRangeEntity(): VaToggleOnDisplay {
        return VaToggleOnDisplay(
            vaAmount = this?.vaAmount.orZero(),
            paymentAmount = this?.paymentAmount.orZero(),
        )
    }

    /**
     * Same defaulting as toPriceRangeEntity, for the payment amount only.
     */
    private fun VaToggleOff?.toAmountEntity(): VaToggleOffDisplay {
        return VaToggleOffDisplay(
            paymentAmount = this?.paymentAmount.orZero(),
        )
    }

    /**
     * Reverse of toPriceRangeEntity. A null display toggle still yields a VaToggleOn.
     */
    private fun VaToggleOnDisplay?.toPriceRangeDto(): VaToggleOn {
        return VaToggleOn(
            vaAmount = this?.vaAmount.orZero(),
            paymentAmount = this?.paymentAmount.orZero(),
        )
    }

    private fun VaToggleOffDisplay?.toAmountDto(): VaToggleOff {
        return VaToggleOff(
            paymentAmount = this?.paymentAmount.orZero(),
        )
    }

    /**
     * A null promotion stays null. Otherwise, each field is defaulted with orZero, orZeroInt or
     * orEmpty, except maximumDiscount, which is passed as it is.
     */
    private fun PromotionCode?.toCartItem(): PromotionCodeDisplay? {
        return this?.let {
            PromotionCodeDisplay(
                promotionId = it.promotionId.orZeroInt(),
                promotionName = it.promotionName.orEmpty(),
                discount = it.discount.orZero(),
                maximumDiscount = it.maximumDiscount,
                discountType = it.discountType.orEmpty(),
                discountFor = it.discountFor.orEmpty(),
                shortDescription = it.shortDescription.orEmpty(),
                iconUrl = it.iconUrl.orEmpty(),
                promotionCode = it.promotionCode.orEmpty(),
                promotionType = it.promotionType.orEmpty(),
                voucherCode = it.voucherCode.orEmpty(),
                promotionLink = it.promotionLink.orEmpty(),
                startDate = it.startDate.orEmpty(),
                endDate = it.endDate.orEmpty(),
                applicationKey = it.applicationKey.orEmpty(),
                note = it.note.orEmpty(),
                stockStatus = it.stockStatus.orEmpty(),
            )
        }
    }

    /**
     * Null stays null. promotionName and stockStatus are not passed to PromotionCode, so those two
     * fields do not survive a round trip through storage.
     */
    fun PromotionCodeDisplay?.toSubmissionItem(): PromotionCode? {
        return this?.let {
            PromotionCode(
                promotionId = it.promotionId,
                discount = it.discount,
                maximumDiscount = it.maximumDiscount,
                discountType = it.discountType,
                shortDescription = it.shortDescription,
                iconUrl = it.iconUrl,
                discountFor = it.discountFor,
                promotionCode = it.promotionCode,
                promotionType = it.promotionType,
                voucherCode = it.voucherCode,
                promotionLink = it.promotionLink,
                startDate = it.startDate,
                endDate = it.endDate,
                applicationKey = it.applicationKey,
                note = it.note,
            )
        }
    }

    /**
     * Builds the promotion part of a basket request; null stays null. The display discount is sent
     * as discountAmount. discountFor is normalised: the EMPTY name or an empty string becomes an
     * empty string, and DELIVERY or ORDER keep their names.
     */
    fun PromotionCodeDisplay?.toFulfillmentInfo(): BasketPromotionPromoRequest? {
        return this?.let {
            BasketPromotionPromoRequest(
                promotionId = it.promotionId,
                promotionCode = it.promotionCode,
                voucherCode = it.voucherCode,
                promotionLink = it.promotionLink,
                discountAmount = it.discount,
                discountFor = if (it.discountFor == DiscountFor.EMPTY.name || it.discountFor.isEmpty()) {
                    ""
                } else {
                    // Only the texts DELIVERY and ORDER reach a matching constant here.
                    // parseFulfillmentType maps any other non-empty text to DiscountFor.EMPTY,
                    // whose name is then sent.
                    it.discountFor.parseFulfillmentType().name
                },
                discountType = it.discountType,
                note = it.note,
                maximumDiscount = it.maximumDiscount,
            )
        }
    }

    /**
     * Exact, case-sensitive match on the enum names DELIVERY and ORDER. Every other string,
     * including lowercase forms, returns DiscountFor.EMPTY.
     */
    private fun String.parseFulfillmentType(): DiscountFor {
        return when (this) {
            DiscountFor.DELIVERY.name -> DiscountFor.DELIVERY
            DiscountFor.ORDER.name -> DiscountFor.ORDER
            else -> DiscountFor.EMPTY
        }
    }

    /**
     * Caps the promotion discount by the amount it applies to. When discountFor equals
     * ServiceType.DELIVERY.name, the cap is the calculation's price; otherwise it is orderAmount.
     * For example, a delivery promotion with discount 50 and price 30 becomes 30, while an order
     * promotion with discount 50 and orderAmount 200 stays 50.
     */
    private fun PromotionCodeDisplay?.adjustCartItemPrice(
        orderCalculate: OrderCalculate2?,
    ): PromotionCodeDisplay? {
        // The elvis branch supplies the order-amount cap whenever ifTrueGet yields null. lowerOf
        // itself returns a non-null Double.
        val finalPrice = ifTrueGet(isDelivery()) {
            lowerOf(orderCalculate?.price.orZero(), this?.discount.orZero())
        } ?: lowerOf(orderCalculate?.orderAmount.orZero(), this?.discount.orZero())
        // finalPrice is computed even for a null promotion, but only a non-null one is copied,
        // with all other fields unchanged by copy.
        return this?.let {
            it.copy(discount = finalPrice)
        }
    }

    // Returns the smaller of the two values, or the first one when they are equal.
    private fun lowerOf(first: Double, second: Double): Double = if (second >= first) first else second

    /**
     * Compares with ServiceType.DELIVERY.name, not a DiscountFor constant. It therefore holds only
     * when the promotion's discountFor text equals that enum name, and a null promotion is never
     * treated as delivery.
     */
    private fun PromotionCodeDisplay?.isDelivery() = this?.discountFor == ServiceType.DELIVERY.name

    /**
     * Builds a display promotion from a basket promotion; null stays null. Fields that
     * BasketPromoDisplay lacks are filled with fixed strings, discountAmount becomes discount, and
     * the discountFor enum is stored by its name.
     */
    fun BasketPromoDisplay?.fromDeliveryRecord(): PromotionCodeDisplay? =
        this?.let {
            PromotionCodeDisplay(
                promotionId = it.promotionId,
                promotionName = "",
                discount = it.discountAmount,
                maximumDiscount = it.maximumDiscount,
                discountType = it.discountType,
                discountFor = it.discountFor.name,
                shortDescription = "",
                iconUrl = "",
                promotionCode = it.promotionCode,
                promotionType = "",
                voucherCode = it.voucherCode,
                promotionLink = it.promotionLink,
                startDate = "",
                endDate = " ",
                applicationKey = "",
                note = it.note,
                stockStatus = "",
            )
        }

    /**
     * A null fee still gives a SmallOrderFeeDisplay, with each amount run through orZero.
     */
    private fun SmallOrderFee?.toSummaryDto(): SmallOrderFeeDisplay {
        return SmallOrderFeeDisplay(
            feeAmount = this?.feeAmount.orZero(),
            maxRangePrice = this?.maxRangePrice.orZero(),
            priceDifference = this?.priceDifference.orZero(),
        )
    }

    /**
     * Reverse of toSummaryDto, but the values stay nullable. A null display fee gives a
     * SmallOrderFee whose three fields are all null, not a null object.
     */
    private fun SmallOrderFeeDisplay?.toSummaryRecord(): SmallOrderFee {
        return SmallOrderFee(
            feeAmount = this?.feeAmount,
            maxRangePrice = this?.maxRangePrice,
            priceDifference = this?.priceDifference,
        )
    }
}
