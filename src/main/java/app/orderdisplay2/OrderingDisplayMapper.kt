/*
 * Converts a basket order in both directions between its display form (BasketOrder with
 * OrderMenuDisplay, PromotionCodeDisplay and OrderCalculate2) and its model form (ListOrderMenu
 * with OrderMenu, PromotionCode and OrderCalculate). It also builds dialog and title content from
 * Android string resources. toOrderModel sends menus, modifier groups, items, the promotion and
 * the price calculation through the private mapping extensions in one direction. toOrderEntityRoot
 * sends them back, fills nullable values through orZero-style helpers, rebuilds modifier label
 * texts from resources and adds a discount summary. The two directions are not mirrors of each
 * other, so a round trip can change or drop fields. The only state held across calls is the
 * injected Resources.
 */
package app.orderdisplay2

import android.content.res.Resources
import app.basket2.BasketOrder
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import app.basket2.OrderMenuDisplay
import app.basket2.SpecialDiscountCalculateSection
import app.basket3.SmallOrderFee
import app.basket3.SmallOrderFeeDisplay
import app.consent.model2.MenuAction
import app.error2.ErrorButton
import app.error2.ErrorDisplay
import app.mapping.MapValueReader
import app.mvp.ConsentStringIds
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
import app.ordering.OrderingProcessDisplay
import app.promotion2.PromotionCode
import app.promotion3.PromotionCodeDisplay
import app.util2.formatWithGrouping
import app.util3.ifTrueGet
import app.util3.orZero
import app.util3.orZeroInt
import app.util3.orZeroLong
import javax.inject.Inject
import mart.search2.MartProductAmountLimit
import mart.search2.MartProductAmountLimitDisplay

class OrderingDisplayMapper @Inject constructor(
    private val resources: Resources
) : MapValueReader() {
    companion object

    /**
     * Copies the calculation figures into a new SpecialDiscountCalculateSection. deliveryFee takes
     * the calculation's price, and promotionCodeDisplay becomes a copy of the promotion whose
     * discount is capped by computeDeliveryFee. When orderCalculate is null, the section keeps its
     * constructor defaults; toOrderEntityRoot always passes the non-null result of mapSettings.
     */
    private fun createSummary(
        orderCalculate: OrderCalculate2?,
        promotionDisplay: PromotionCodeDisplay?
    ): SpecialDiscountCalculateSection {
        return SpecialDiscountCalculateSection().apply {
            orderCalculate?.let {
                orderAmount = it.orderAmount.orZero()
                deliveryPriceTotal = it.deliveryPriceTotal
                deliveryFee = it.price
                specialDiscount = it.specialDiscount
                promotionCodeDisplay = it.computeDeliveryFee(promotionDisplay)
                summaryAmount = it.totalAmount
            }
        }
    }

    /**
     * Converts a modifier group from display to model. menuGroupCondition passes through unchanged
     * here, whereas the reverse toOrderEntity replaces it with text from errorMsgDescription.
     */
    private fun mapOrderItemEntity(listOrderEntity: MenuModifierDisplay): MenuModifier {
        return MenuModifier().also { menu ->
            menu.groupId = listOrderEntity.groupId
            menu.groupName = listOrderEntity.groupName
            menu.groupMin = listOrderEntity.groupMin
            menu.groupMax = listOrderEntity.groupMax
            menu.isRequired = listOrderEntity.isRequired
            menu.isSelectOne = listOrderEntity.isSelectOne
            menu.isOffline = listOrderEntity.isOffline
            // Kotlin resolves this call to the private function that takes a
            // MenuModifierItemDisplay, not to the same-named extension on MenuModifierItems. The
            // result is wrapped in a new ArrayList so the model gets a mutable list of its own
            // type.
            menu.items = ArrayList<MenuModifierItems>(listOrderEntity.items.map {
                mapItemEntity(it)
            })
            menu.menuGroupCondition = listOrderEntity.menuGroupCondition
        }
    }

    /**
     * itemPriceFormat is copied as it stands; the reverse extension rebuilds it from price through
     * discountText instead.
     */
    private fun mapItemEntity(item: MenuModifierItemDisplay): MenuModifierItems {
        return MenuModifierItems().also {
            it.id = item.id
            it.name = item.name
            it.price = item.price
            it.isOffline = item.isOffline
            it.isSelect = item.isSelect
            it.isEnable = item.isEnable
            it.itemPriceFormat = item.itemPriceFormat
        }
    }

    /**
     * Each of these four VA toggle mappers builds a fresh object even for a null input, using
     * orZero defaults, so none of them returns null.
     */
    private fun mapAmount(amount: VaToggleOffDisplay?): VaToggleOff =
        VaToggleOff(amount?.paymentAmount.orZero())

    private fun mapAmountBack(amount: VaToggleOff?): VaToggleOffDisplay =
        VaToggleOffDisplay(amount?.paymentAmount.orZero())

    private fun mapRange(amount: VaToggleOnDisplay?): VaToggleOn =
        VaToggleOn(amount?.vaAmount.orZero(), amount?.paymentAmount.orZero())

    private fun mapRangeBack(amount: VaToggleOn?): VaToggleOnDisplay =
        VaToggleOnDisplay(amount?.vaAmount.orZero(), amount?.paymentAmount.orZero())

    /**
     * Only an exact, case-sensitive match of discountFor counts. A null receiver makes the safe
     * call yield null, and null never equals the literal, so the result is false.
     */
    private fun PromotionCodeDisplay?.isDelivery(): Boolean {
        if (this?.discountFor == "DELIVERY") return true
        return false
    }

    /**
     * Returns the smaller of the receiver and free; on a tie it returns the receiver. For example,
     * 15.0.minValue(20.0) is 15.0 and 15.0.minValue(10.0) is 10.0.
     */
    private fun Double.minValue(free: Double) = if (free >= this) this else free
    /**
     * Converts the menu list from display to model. originalProductPrice and percentDiscountPrice
     * are not set here, although mapOrdersEntity sets them on the way back.
     */
    private fun ArrayList<OrderMenuDisplay>.mapOrders(): ArrayList<OrderMenu> {

        return ArrayList<OrderMenu>(this.map {
            OrderMenu().also { menu ->
                menu.menuId = it.menuId
                menu.name = it.name
                menu.detail = it.detail
                menu.photo = it.photo
                menu.price = it.price
                menu.note = it.note
                menu.quantity = it.quantity
                menu.menuIndex = it.menuIndex
                // The inner it shadows the outer menu item, so each modifier group of the current
                // menu goes through mapOrderItemEntity.
                menu.menuModifiers = ArrayList<MenuModifier>(it.menuModifiers.map {
                    mapOrderItemEntity(it)
                })
                menu.isOverLimitPrice = it.isOverLimitPrice
                menu.isOverLimitQuantity = it.isOverLimitQuantity
                menu.productCapacity = it.productCapacity
                menu.productAmountLimit = it.productAmountLimit.mapCost()
            }
        })
    }

    /**
     * A null limit stays null; otherwise both values are passed in constructor order.
     */
    private fun MartProductAmountLimitDisplay?.mapCost(): MartProductAmountLimit? {
        if (this == null) return null
        return MartProductAmountLimit(isProductUnlimit, purchasingAmountLimit)
    }

    /**
     * The cases are checked in order, and select-one wins over any counts. After that, groupMin 0
     * gives the up-to text, equal bounds give the exact text, and anything else gives the range
     * text. For example, min 0 and max 0 gives up-to 0, not exactly 0; min 2 and max 2 gives
     * exactly 2; min 1 and max 3 gives the range 1 to 3. The counts are passed as strings.
     */
    private fun errorMsgDescription(item: MenuModifier) = if (item.isSelectOne) {
        resources.getString(ConsentStringIds.modifierSelectOne)
    } else if (item.groupMin == 0) {
        resources.getString(ConsentStringIds.modifierSelectUpTo, item.groupMax.toString())
    } else if (item.groupMin == item.groupMax) {
        resources.getString(ConsentStringIds.modifierSelectExactly, item.groupMax.toString())
    } else {
        resources.getString(
            ConsentStringIds.modifierSelectRange,
            item.groupMin.toString(),
            item.groupMax.toString()
        )
    }

    /**
     * Only a positive price gets a label, formatted with formatWithGrouping; a price of zero or
     * below yields an empty string.
     */
    private fun discountText(item: MenuModifierItems): String {
        return if (item.price > 0) {
            resources.getString(
                ConsentStringIds.modifierItemPrice,
                item.price.formatWithGrouping()
            )
        } else ""
    }

    /**
     * Converts a modifier group from model to display. Its menuGroupCondition is replaced by the
     * selection-rule text from errorMsgDescription rather than copied from the model.
     */
    private fun MenuModifier.toOrderEntity() =
        MenuModifierDisplay().also { menu ->
            menu.groupId = this.groupId
            menu.groupName = this.groupName
            menu.groupMin = this.groupMin
            menu.groupMax = this.groupMax
            menu.isRequired = this.isRequired
            menu.isSelectOne = this.isSelectOne
            menu.isOffline = this.isOffline
            menu.items = ArrayList<MenuModifierItemDisplay>(this.items.map {
                it.mapItemEntity()
            })
            menu.menuGroupCondition = errorMsgDescription(this)
        }

    /**
     * itemPriceFormat is recomputed from price with discountText, so whatever label the model item
     * held is discarded.
     */
    private fun MenuModifierItems.mapItemEntity() = MenuModifierItemDisplay().also {
        it.id = this.id
        it.name = this.name
        it.price = this.price
        it.isOffline = this.isOffline
        it.itemPriceFormat = discountText(this)
        it.isSelect = this.isSelect
        it.isEnable = this.isEnable
    }

    /**
     * Converts the price calculation from model to display. Every scalar field goes through
     * orZero, orZeroInt or orEmpty, and the VA toggles and small order fee go through mappers that
     * never return null, so even a null receiver yields a complete OrderCalculate2. The positional
     * arguments must stay in the constructor's parameter order.
     */
    private fun OrderCalculate?.mapSettings(): OrderCalculate2 {
        return OrderCalculate2(
            this?.orderAmount.orZero(),
            this?.ddDiscount.orZero(),
            this?.ddDiscountExcludeVat.orZero(),
            this?.dsDiscount.orZero(),
            this?.merchantCostDD.orZero(),
            this?.merchantCostDS.orZero(),
            this?.price.orZero(),
            this?.deliveryPriceTotal.orZero(),
            this?.estimatePrice.orZero(),
            this?.merchantSubsidy.orZero(),
            this?.discountAmount.orZero(),
            this?.specialDiscount.orZero(),
            this?.totalAmount.orZero(),
            this?.discountFor.orEmpty(),
            this?.subsidizedPriceConfig.orZeroInt(),
            this?.priceMode.orEmpty(),
            this?.vaBalance.orZero(),
            this?.vaCurrency.orEmpty(),
            vaToggleOn = mapRangeBack(this?.vaToggleOn),
            vaToggleOff = mapAmountBack(this?.vaToggleOff),
            errorHeader = this?.errorHeader.orEmpty(),
            errorMessage = this?.errorMessage.orEmpty(),
            errorCode = this?.errorCode.orEmpty(),
            smallOrderFee = this?.smallOrderFee.mapCoordinates()
        )
    }

    /**
     * In this reverse direction, orderAmount, discountFor, errorHeader, errorMessage and errorCode
     * pass through without defaults, while the other scalars still go through orZero-style
     * helpers.
     */
    private fun OrderCalculate2?.mapSettingsEntity(): OrderCalculate {
        return OrderCalculate(
            this?.orderAmount,
            this?.ddDiscount.orZero(),
            this?.ddDiscountExcludeVat.orZero(),
            this?.dsDiscount.orZero(),
            this?.merchantCostDD.orZero(),
            this?.merchantCostDS.orZero(),
            this?.price.orZero(),
            this?.deliveryPriceTotal.orZero(),
            this?.estimatePrice.orZero(),
            this?.merchantSubsidy.orZero(),
            this?.discountAmount.orZero(),
            this?.specialDiscount.orZero(),
            this?.totalAmount.orZero(),
            this?.discountFor,
            this?.subsidizedPriceConfig.orZeroInt(),
            this?.priceMode.orEmpty(),
            this?.vaBalance.orZero(),
            this?.vaCurrency.orEmpty(),
            vaToggleOn = mapRange(this?.vaToggleOn),
            vaToggleOff = mapAmount(this?.vaToggleOff),
            errorHeader = this?.errorHeader,
            errorMessage = this?.errorMessage,
            errorCode = this?.errorCode,
            smallOrderFee = this?.smallOrderFee.mapCoordinatesEntity()
        )
    }

    /**
     * Converts the menu list from model to display. Unlike mapOrders, it copies
     * originalProductPrice and percentDiscountPrice, and each modifier group gets regenerated
     * texts through toOrderEntity.
     */
    private fun ArrayList<OrderMenu>.mapOrdersEntity(): ArrayList<OrderMenuDisplay> {
        return ArrayList<OrderMenuDisplay>(this.map {
            OrderMenuDisplay().also { menu ->
                menu.menuId = it.menuId
                menu.name = it.name
                menu.detail = it.detail
                menu.price = it.price
                menu.photo = it.photo
                menu.note = it.note
                menu.quantity = it.quantity
                menu.menuIndex = it.menuIndex
                menu.menuModifiers = ArrayList<MenuModifierDisplay>(it.menuModifiers.map {
                    it.toOrderEntity()
                })
                menu.isOverLimitPrice = it.isOverLimitPrice
                menu.isOverLimitQuantity = it.isOverLimitQuantity
                menu.productCapacity = it.productCapacity
                menu.productAmountLimit = it.productAmountLimit.mapCostEntity()
                menu.originalProductPrice = it.originalProductPrice
                menu.percentDiscountPrice = it.percentDiscountPrice
            }
        })
    }

    private fun MartProductAmountLimit?.mapCostEntity(): MartProductAmountLimitDisplay? {
        if (this == null) return null
        return MartProductAmountLimitDisplay(isProductUnlimit, purchasingAmountLimit)
    }

    /**
     * Converts a promotion from model to display. maximumDiscount passes through unchanged, while
     * every other field goes through an orZero, orZeroInt or orEmpty helper; a null promotion
     * stays null.
     */
    private fun PromotionCode?.mapAddress(): PromotionCodeDisplay? {
        if (this == null) return null
        return PromotionCodeDisplay(
            promotionId.orZeroInt(),
            promotionName.orEmpty(),
            discount.orZero(),
            maximumDiscount,
            discountType.orEmpty(),
            discountFor.orEmpty(),
            shortDescription.orEmpty(),
            iconUrl.orEmpty(),
            promotionCode.orEmpty(),
            promotionType.orEmpty(),
            voucherCode.orEmpty(),
            promotionLink.orEmpty(),
            startDate.orEmpty(),
            endDate.orEmpty(),
            applicationKey.orEmpty(),
            note.orEmpty(),
            stockStatus.orEmpty()
        )
    }

    /**
     * Only the named fields are passed. promotionName, note and stockStatus are left to the
     * PromotionCode constructor, so they do not survive a display-to-model-to-display round trip.
     */
    private fun PromotionCodeDisplay?.mapAddressEntity(): PromotionCode? {
        if (this == null) return null
        return PromotionCode(
            promotionId = this.promotionId,
            discountFor = this.discountFor,
            discount = this.discount,
            maximumDiscount = this.maximumDiscount,
            discountType = this.discountType,
            startDate = this.startDate,
            endDate = this.endDate,
            iconUrl = this.iconUrl,
            shortDescription = this.shortDescription,
            voucherCode = this.voucherCode,
            promotionLink = this.promotionLink,
            promotionCode = this.promotionCode,
            promotionType = this.promotionType,
            applicationKey = this.applicationKey
        )
    }

    // The promotion discount is capped by the delivery price for delivery promotions, otherwise by the order amount.
    private fun OrderCalculate2?.computeDeliveryFee(promotionCodeDisplay: PromotionCodeDisplay?): PromotionCodeDisplay? {
        // For example, a delivery promotion of 20.0 against a price of 15.0 gives a fee of 15.0,
        // and another promotion of 50.0 against an order amount of 120.0 gives 50.0. When
        // ifTrueGet yields null, the elvis falls back to the order-amount cap. The fee is computed
        // before the null check, so a null promotion still runs the comparison before returning
        // null.
        val fee = ifTrueGet(promotionCodeDisplay.isDelivery()) {
            this?.price.orZero().minValue(promotionCodeDisplay?.discount.orZero())
        } ?: this?.orderAmount.orZero().minValue(promotionCodeDisplay?.discount.orZero())
        if (promotionCodeDisplay == null) return null
        // Builds a copy in which only the discount is replaced by the capped fee; promotionId is
        // re-run through orZeroInt.
        return PromotionCodeDisplay(
            promotionCodeDisplay.promotionId.orZeroInt(),
            promotionCodeDisplay.promotionName,
            fee,
            promotionCodeDisplay.maximumDiscount,
            promotionCodeDisplay.discountType,
            promotionCodeDisplay.discountFor,
            promotionCodeDisplay.shortDescription,
            promotionCodeDisplay.iconUrl,
            promotionCodeDisplay.promotionCode,
            promotionCodeDisplay.promotionType,
            promotionCodeDisplay.voucherCode,
            promotionCodeDisplay.promotionLink,
            promotionCodeDisplay.startDate,
            promotionCodeDisplay.endDate,
            promotionCodeDisplay.applicationKey,
            promotionCodeDisplay.note,
            promotionCodeDisplay.stockStatus
        )
    }

    /**
     * A null input gives a SmallOrderFee of three nulls, while mapCoordinates below gives three
     * 0.0 values, so a missing fee is represented differently in each direction.
     */
    private fun SmallOrderFeeDisplay?.mapCoordinatesEntity(): SmallOrderFee {
        if (this == null) return SmallOrderFee(null, null, null)
        return SmallOrderFee(
            feeAmount,
            maxRangePrice,
            priceDifference
        )
    }

    private fun SmallOrderFee?.mapCoordinates(): SmallOrderFeeDisplay {
        if (this == null) return SmallOrderFeeDisplay(0.0, 0.0, 0.0)
        return SmallOrderFeeDisplay(
            feeAmount.orZero(),
            maxRangePrice.orZero(),
            priceDifference.orZero()
        )
    }

    /**
     * Converts a display basket to the model. No discount summary is produced in this direction,
     * and the promotion and calculation go through mapAddressEntity and mapSettingsEntity.
     */
    fun toOrderModel(value: BasketOrder): ListOrderMenu =
        ListOrderMenu().also {
            it.merchantId = value.merchantId
            it.shopId = value.shopId
            it.shopName = value.shopName
            it.customerAddress = value.customerAddress
            it.noteForRider = value.noteForRider
            it.shippingCost = value.shippingCost
            it.listOrderMenuDisplay = value.listOrderMenuDisplay.mapOrders()
            it.promoCodeDisplay = value.promoCode.mapAddressEntity()
            it.merchantCostMDR = value.merchantCostMdr
            it.merchantCostDd = value.merchantCostDd
            it.merchantCostDs = value.merchantCostDs
            it.merchantLat = value.merchantLat
            it.merchantLng = value.merchantLng
            it.orderCalculate = value.orderCalculate.mapSettingsEntity()
            it.orderItemLimit = value.orderItemLimit
            it.orderAmount = value.orderAmount
            it.basketId = value.basketId
            it.deliveryAmount = value.deliveryAmount
            it.addressProvince = value.addressProvince
            it.addressDistrict = value.addressDistrict
            it.isReorder = value.isReorder
            it.oldOrderId = value.oldOrderId
        }


    /**
     * The promotion and calculation are converted once, before the basket is built, and the same
     * objects are then assigned to promoCode and orderCalculate and fed to createSummary. The
     * summary's promotion is a separate capped copy.
     */
    fun toOrderEntityRoot(value: ListOrderMenu): BasketOrder {
        val promotionCodeDisplay = value.promoCodeDisplay.mapAddress()
        val orderCalculate2 = value.orderCalculate.mapSettings()
        return BasketOrder().also {
            // This is the only field converted through orZeroLong; the rest are assigned as they
            // stand or through the list, promotion and calculation mappers.
            it.merchantId = value.merchantId.orZeroLong()
            it.shopId = value.shopId
            it.shopName = value.shopName
            it.customerAddress = value.customerAddress
            it.noteForRider = value.noteForRider
            it.shippingCost = value.shippingCost
            it.listOrderMenuDisplay = value.listOrderMenuDisplay.mapOrdersEntity()
            it.promoCode = promotionCodeDisplay
            it.merchantCostMdr = value.merchantCostMDR
            it.merchantCostDd = value.merchantCostDd
            it.merchantCostDs = value.merchantCostDs
            it.merchantLat = value.merchantLat
            it.merchantLng = value.merchantLng
            it.orderCalculate = orderCalculate2
            it.specialDiscount = createSummary(orderCalculate2, promotionCodeDisplay)
            it.basketId = value.basketId
            it.orderAmount = value.orderAmount
            it.orderItemLimit = value.orderItemLimit
            it.deliveryAmount = value.deliveryAmount
            it.addressProvince = value.addressProvince
            it.addressDistrict = value.addressDistrict
            it.isReorder = value.isReorder
            it.oldOrderId = value.oldOrderId
        }
    }

    /**
     * Returns a string resource id, not text. count is checked first, so zero or a negative count
     * gives the empty title even for EDIT_MENU.
     */
    fun titleRes(entryPoint: MenuAction, count: Int): Int {
        return if (count <= 0) ConsentStringIds.titleEmpty
        else if (entryPoint == MenuAction.EDIT_MENU) ConsentStringIds.titleEditMenu
        else ConsentStringIds.titleDefault
    }

    /**
     * Only the exact string "1899" selects its dedicated header and description; any other code,
     * including an empty one, gets the generic error texts.
     */
    fun buildErrorDialog(errorCode: String): ErrorDisplay {
        return if (errorCode == "1899") {
            ErrorDisplay(
                title = resources.getString(ConsentStringIds.errorCode1899Header),
                message = resources.getString(ConsentStringIds.errorCode1899Description)
            )
        } else ErrorDisplay(
            title = resources.getString(ConsentStringIds.errorHeader),
            message = resources.getString(ConsentStringIds.errorDescription)
        )
    }

    /**
     * Title and message are null when orderProcess is null. The positive button is labelled from
     * resources and carries actionClick as its CUSTOM action.
     */
    fun buildProcessDialog(
        orderingProcessDisplay: OrderingProcessDisplay,
        actionClick: Runnable
    ): ErrorDisplay {
        return ErrorDisplay(
            title = orderingProcessDisplay.orderProcess?.header,
            message = orderingProcessDisplay.orderProcess?.description,
            positiveButton = ErrorButton(
                label = resources.getString(ConsentStringIds.orderProcessButton),
                action = app.error2.ErrorButton.ButtonAction.CUSTOM,
                customAction = actionClick
            )
        )
    }
}
