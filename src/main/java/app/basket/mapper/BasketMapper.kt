/*
 * Converts basket data between layers. Stored basket entities become domain baskets, a domain
 * basket becomes the cart model (ListOrderMenu holding OrderMenu lines), the cart becomes checkout
 * requests, and a checkout review becomes either display lines or the final place-order request.
 * Food reorders fill OrderMenu.price and modifiers, while mart reorders fill only priceForMart,
 * and each checkout builder reads one of those two prices. Payment channel and payable amount come
 * from two rules that check the toggles in opposite order: resolvePaymentType checks the coin flag
 * first, and resolveAmount checks the VA flag first. The class keeps no state, so its methods can
 * be called in any order.
 */
package app.basket.mapper

import app.basket.dto.BasketCheckoutRequest
import app.basket.dto.ModifiedBasketCheckoutRequest
import app.basket.dto.ModifiedOrderItemRequest
import app.basket.dto.ModifierGroupItem
import app.basket.dto.ModifierSubItemPrice
import app.basket.dto.OrderItemRequest
import app.basket.dto.PlaceOrderRequest
import app.basket.dto.ProductLine
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import app.basket2.OrderMenuDisplay
import app.basket3.Basket
import app.basket3.BasketDisplay
import app.basket3.BasketEntity
import app.basket3.BasketItem
import app.basket3.BasketOrdering
import app.basket3.BasketOrderingEntity
import app.basket3.BasketOrderingReviewDisplay
import app.basket3.BasketOrderingReviewItemDisplay
import app.basket3.BasketOrderingReviewItemLimitDisplay
import app.basket3.BasketOrderingReviewModifierGroupDisplay
import app.basket3.BasketOrderingReviewSubItemsDisplay
import app.basket3.BasketPromoDisplay
import app.basket3.BasketTransaction
import app.basket3.BasketTransactionDisplay
import app.basket3.BasketTransactionEntity
import app.basket3.ItemDisplay
import app.basket3.ItemEntity
import app.basket3.ModifierGroup
import app.basket3.ModifierGroupEntity
import app.basket3.ModifierSubItem
import app.basket3.ModifierSubItemEntity
import app.basket3.OrderType
import app.basket3.Promo
import app.basket3.PromoEntity
import app.common.enums.BalanceStatus
import app.common.enums.BannerType
import app.common.enums.CoinDiscountType
import app.common.enums.PaymentOption
import app.delivery.point.DeliveryPointDisplay
import app.mart.reorder.FoodReorderMenu
import app.mart.reorder.FoodReorderMenuModifier
import app.mart.reorder.FoodReorderMenuModifierItems
import app.mart.reorder.MartReorderMenu
import app.order4.ListOrderMenu
import app.order4.MenuModifier
import app.order4.MenuModifierItems
import app.order4.OrderMenu
import app.promotion2.PromotionCode
import app.util3.orZero
import app.util3.orZeroLong
import app.util3.roundToPlaces
import mart.search2.MartProductAmountLimitDisplay
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay
import javax.inject.Inject

/**
 * Injectable with an empty constructor. Every method works only on its arguments and the companion
 * constants.
 */
class BasketMapper @Inject constructor() {

    /**
     * Builds the final order from the cart, the chosen delivery point, the payment method and the
     * checkout review. The coin flag reaches its parts in two forms. The payment channel gets
     * enableCoin only when serviceCoinStatus equals BalanceStatus.AVAILABLE's value. The
     * paymentAmount calculation and isCoinToggleEnabled get the raw enableCoin.
     */
    fun toPlaceOrderRequest(
        listOrderMenu: ListOrderMenu,
        deliveryPoint: DeliveryPointDisplay,
        paymentMethod: DefaultPaymentDisplay?,
        order: BasketOrderingReviewDisplay,
        validateShopId: Boolean,
        isToggleVa: Boolean,
        enableCoin: Boolean,
        deviceId: String
    ): PlaceOrderRequest {
        // resolvePaymentType receives the VA-on payment amount as its vaBalance argument. It also
        // receives an exact equality test of the review's paymentAmount against 0.0, so a small
        // nonzero amount such as 0.001 does not count as zero. Coordinates go through formatPrice,
        // and earnCoin is non-zero only for coin-type promos.
        return PlaceOrderRequest(
            deliveryLat = deliveryPoint.latitude.formatPrice(),
            deliveryLng = deliveryPoint.longitude.formatPrice(),
            deliveryName = deliveryPoint.deliveryPointName.orEmpty(),
            deliveryDesc = deliveryPoint.deliveryPointDesc.orEmpty(),
            paymentMethodId = paymentMethod?.paymentMethodId.orEmpty(),
            paymentChannel = resolvePaymentType(
                paymentMethod,
                isToggleVa,
                order.vaToggleOn.paymentAmount,
                enableCoin && order.serviceCoinStatus == BalanceStatus.AVAILABLE.value,
                order.coinAmount.toDouble().orZero(),
                order.paymentAmount == ZERO
            ),
            shopId = listOrderMenu.shopId.toString(),
            orderAmount = order.orderAmount,
            smallOrderFee = order.smallOrderFee.feeAmount,
            deliveryAmount = order.price,
            discountAmount = order.discountAmount,
            discountFor = if (order.discountFor.name == OrderType.EMPTY.name) {
                // A discount target whose name equals OrderType.EMPTY's name is sent as null
                // instead of as that constant's name.
                null
            } else {
                order.discountFor.name
            },
            discountType = order.promo.discountType,
            maximumDiscount = order.promo.maximumDiscount,
            vatAmount = order.ddDiscountExcludeVat,
            totalAmount = order.totalAmount,
            orderNote = order.driverNote,
            promoCode = order.promo.promotionCode,
            promotionId = order.promo.promotionId,
            voucherCode = order.promo.voucherCode,
            merchantId = listOrderMenu.merchantId.orZeroLong().toInt(),
            savedAddrNote = deliveryPoint.savedAddrNote.orEmpty(),
            savedAddrId = deliveryPoint.savedAddrId.orEmpty(),
            items = order.items.toOrderLines(),
            validateShopId = validateShopId,
            vaAmount = (if (isToggleVa) {
                // vaAmount follows the same toggle that resolveAmount checks first: on reads
                // vaToggleOn, off reads vaToggleOff. The result is then passed through
                // roundToPlaces(2).
                order.vaToggleOn.vaAmount
            } else {
                order.vaToggleOff.vaAmount
            }).roundToPlaces(2),
            paymentAmount = resolveAmount(isToggleVa, enableCoin, order),
            isCoinToggleEnabled = enableCoin,
            coinAmount = order.coinAmount,
            earnCoin = order.promo.discountAmount(),
            deviceId = deviceId
        )
    }

    /**
     * Checkout request whose lines come from toItemRequests, which sends priceForMart and no
     * modifiers. Coordinates use plain toString here, unlike formatPrice in toPlaceOrderRequest.
     */
    fun toBasketServiceRequest(
        listOrderMenu: ListOrderMenu,
        deliveryPoint: DeliveryPointDisplay,
        serviceType: String,
        isToggleCoin: Boolean
    ) = BasketCheckoutRequest(
        shopId = listOrderMenu.shopId.toString(),
        shopName = listOrderMenu.shopName,
        shopLat = listOrderMenu.merchantLat.toString(),
        shopLng = listOrderMenu.merchantLng.toString(),
        deliveryLatitude = deliveryPoint.latitude.toString(),
        deliveryLongitude = deliveryPoint.longitude.toString(),
        service = serviceType,
        basketId = listOrderMenu.basketId,
        items = listOrderMenu.listOrderMenuDisplay.toItemRequests(),
        isCoinToggleEnabled = isToggleCoin
    )

    /**
     * Same header fields as toBasketServiceRequest, but the lines come from toOrderProducts. That
     * sends OrderMenu.price plus one priced entry per modifier group.
     */
    fun toBasketServiceRequestForMartMapper(
        listOrderMenu: ListOrderMenu,
        deliveryPoint: DeliveryPointDisplay,
        serviceType: String,
        isToggleCoin: Boolean
    ) = ModifiedBasketCheckoutRequest(
        shopId = listOrderMenu.shopId.toString(),
        shopName = listOrderMenu.shopName,
        shopLat = listOrderMenu.merchantLat.toString(),
        shopLng = listOrderMenu.merchantLng.toString(),
        deliveryLatitude = deliveryPoint.latitude.toString(),
        deliveryLongitude = deliveryPoint.longitude.toString(),
        service = serviceType,
        basketId = listOrderMenu.basketId,
        items = listOrderMenu.listOrderMenuDisplay.toOrderProducts(),
        isCoinToggleEnabled = isToggleCoin
    )

    /**
     * Maps each stored transaction. A null basket list becomes an empty list, and orderAmountLimit
     * is taken from the entity's orderAmount field.
     */
    fun toBasketTransactionListDisplay(listEntity: List<BasketTransactionEntity>): List<BasketTransaction> {
        return listEntity.map {
            BasketTransaction(
                service = it.service,
                basket = it.basket?.mapOrderItems().orEmpty(),
                orderItemLimit = it.orderItemLimit,
                orderAmountLimit = it.orderAmount
            )
        }
    }

    /**
     * Turns domain basket items back into cart lines, with menuIndex equal to list position; for
     * example, three items get indexes 0, 1 and 2. A null list gives an empty ArrayList, a null id
     * or quantity becomes 0, and a null note becomes an empty string.
     */
    private fun List<BasketItem>?.toCartItems(): ArrayList<OrderMenu> {
        return this?.mapIndexed { index, product ->
            OrderMenu(
                menuId = product.itemsId ?: ZERO_LONG,
                note = product.itemsNote.orEmpty(),
                quantity = product.itemsQuantity ?: 0,
                menuIndex = index,
                menuModifiers = product.modifierGroup.toChoiceGroups()
            )
        }?.let { it as ArrayList<OrderMenu> } ?: arrayListOf()
    }

    /**
     * A null group list gives an empty list. A group with a null groupId is still kept, with id 0.
     */
    private fun List<ModifierGroup>?.toChoiceGroups(): List<MenuModifier> {
        return this?.map {
            MenuModifier(
                groupId = it.groupId?.toLong() ?: ZERO_LONG,
                items = it.subItems.toBasketOptions()
            )
        }.orEmpty()
    }

    /**
     * Copies only the sub-item id, with null becoming 0, so these modifier items carry no name or
     * price.
     */
    private fun List<ModifierSubItem>?.toBasketOptions(): List<MenuModifierItems> {
        return this?.map {
            MenuModifierItems(
                id = it.itemId?.toLong() ?: ZERO_LONG
            )
        }.orEmpty()
    }

    /**
     * A null list gives an empty list, null items give an empty item list, and a null promo stays
     * null.
     */
    private fun List<BasketEntity>?.mapOrderItems(): List<Basket> {
        return this?.map { basketItem ->
            Basket(
                basketId = basketItem.basketId,
                shopId = basketItem.shopId,
                shopName = basketItem.shopName,
                shopLat = basketItem.shopLat,
                shopLng = basketItem.shopLng,
                totalQuantity = basketItem.totalQuantity,
                items = basketItem.items?.toOrderOptions().orEmpty(),
                driverNote = basketItem.driverNote,
                promo = basketItem.promo?.toPaymentDetail()
            )
        }.orEmpty()
    }

    /**
     * modifierGroup can stay null here because toModifierGroups keeps null as null, unlike the
     * outer lists, which default to empty.
     */
    private fun List<ItemEntity>?.toOrderOptions(): List<BasketItem> {
        return this?.map {
            BasketItem(
                itemsId = it.itemsId,
                itemsNote = it.itemsNote,
                itemsQuantity = it.itemsQuantity,
                modifierGroup = it.modifierGroup.toModifierGroups()
            )
        }.orEmpty()
    }

    /**
     * Returns null rather than an empty list for null input, so BasketItem can still tell "no
     * groups given" apart from "zero groups".
     */
    private fun List<ModifierGroupEntity>?.toModifierGroups(): List<ModifierGroup>? {
        return this?.map {
            ModifierGroup(
                groupId = it.groupId,
                subItems = it.subItems.toOrderLineOptions()
            )
        }
    }

    /**
     * Same null-keeping rule at sub-item level. Ids and quantities are copied unchanged.
     */
    private fun List<ModifierSubItemEntity>?.toOrderLineOptions(): List<ModifierSubItem>? {
        return this?.map {
            ModifierSubItem(
                itemId = it.itemId,
                quantity = it.quantity
            )
        }
    }

    /**
     * productTotalPrice is unit price times quantity; for example, 45.5 and 2 give 91.0. Modifier
     * groups are not sent on these lines.
     */
    private fun List<BasketOrderingReviewItemDisplay>.toOrderLines(): List<ProductLine> {
        return map {
            ProductLine(
                productId = it.itemId,
                productName = it.itemName,
                productNote = it.itemNote,
                quantity = it.itemQuantity,
                productPrice = it.itemPrice,
                productTotalPrice = it.itemPrice.multiplyBy(it.itemQuantity),
                originalProductPrice = it.itemOriginalPrice
            )
        }
    }

    /**
     * Null promo maps to null. Otherwise every promo field is copied one for one.
     */
    private fun PromoEntity?.toPaymentDetail(): Promo? {
        return this?.let {
            Promo(
                promotionId = it.promotionId,
                promotionCode = it.promotionCode,
                voucherCode = it.voucherCode,
                promotionLink = it.promotionLink,
                discountAmount = it.discountAmount,
                discountFor = it.discountFor,
                note = it.note
            )
        }
    }

    /**
     * Builds display lines from the review, with menuIndex equal to list position. Both price and
     * priceForMart get itemPrice, so either checkout builder would read the same value.
     */
    fun toReviewItems(basketOrderingReviewDisplay: BasketOrderingReviewDisplay): ArrayList<OrderMenuDisplay> {
        return basketOrderingReviewDisplay.items.mapIndexed { index, Products ->
            OrderMenuDisplay(
                menuId = Products.itemId,
                name = Products.itemName,
                detail = Products.itemDescription,
                productCapacity = Products.itemCapacity,
                productAmountLimit = Products.itemAmountLimit.toPriceInfo(),
                photo = Products.itemPhoto,
                price = Products.itemPrice,
                priceForMart = Products.itemPrice,
                note = Products.itemNote,
                quantity = Products.itemQuantity,
                menuIndex = index,
                menuModifiers = Products.modifierGroup.toBasketItems(),
                originalProductPrice = Products.itemOriginalPrice,
                percentDiscountPrice = Products.itemPercentDiscountPrice
            )
        } as ArrayList
    }

    /**
     * Copies the unlimited flag and purchase limit into the mart limit display.
     */
    private fun BasketOrderingReviewItemLimitDisplay.toPriceInfo(): MartProductAmountLimitDisplay {
        return MartProductAmountLimitDisplay(
            isProductUnlimit = this.itemUnlimit,
            purchasingAmountLimit = this.purchasingAmountLimit
        )
    }

    /**
     * Group ids are converted with toLong. Names are copied, and sub-items are mapped by
     * toSubOptions.
     */
    private fun List<BasketOrderingReviewModifierGroupDisplay>.toBasketItems(): List<MenuModifierDisplay> {
        return this.map {
            MenuModifierDisplay(
                groupId = it.groupId.toLong(),
                groupName = it.groupName,
                items = it.subItems.toSubOptions()
            )
        }
    }

    /**
     * Sub-item ids are converted with toLong, and name and price are copied as they are.
     */
    private fun List<BasketOrderingReviewSubItemsDisplay>.toSubOptions(): List<MenuModifierItemDisplay> {
        return this.map {
            MenuModifierItemDisplay(
                id = it.itemId.toLong(),
                name = it.itemName,
                price = it.itemPrice
            )
        }
    }


    /**
     * The VA toggle takes precedence: when isToggleVa and enableCoin are both true, the VA-on
     * amount is used. The coin-only branch returns the review's top-level paymentAmount without
     * rounding. Both VA branches pass through roundToPlaces(2).
     */
    private fun resolveAmount(
        isToggleVa: Boolean,
        enableCoin: Boolean,
        basketOrderingReviewDisplay: BasketOrderingReviewDisplay
    ): Double {
        return if (isToggleVa) {
            basketOrderingReviewDisplay.vaToggleOn.paymentAmount.roundToPlaces(2)
        } else {
            if (enableCoin) {
                basketOrderingReviewDisplay.paymentAmount
            } else {
                basketOrderingReviewDisplay.vaToggleOff.paymentAmount.roundToPlaces(2)
            }
        }
    }

    /**
     * Checks coin first. With coins on, a zero payment gives COIN whatever the method. Coins of
     * 50.0 with method CARD give CARD_COIN. Coins of 0 give the method name unchanged, and a null
     * method gives an empty string. Without coins and with VA on, a vaBalance of exactly 0.0 gives
     * VA; otherwise CARD becomes CARD_VA and PAYWISE becomes PAYWISE_VA. With neither toggle, the
     * method name or an empty string is returned.
     */
    fun resolvePaymentType(
        paymentMethod: DefaultPaymentDisplay?,
        isToggleVa: Boolean,
        vaBalance: Double,
        enableCoin: Boolean,
        coinAmount: Double,
        paymentAmountZero: Boolean
    ): String {
        return if (enableCoin) {
            if (paymentAmountZero) PaymentOption.COIN.name
            else if (coinAmount > 0) paymentMethod?.name?.let {
                // Only these five method names have coin variants. Any other name passes through
                // unchanged.
                when (it) {
                    PaymentOption.CARD.name -> PaymentOption.CARD_COIN.name
                    PaymentOption.PAYWISE.name -> PaymentOption.PAYWISE_COIN.name
                    PaymentOption.SHPPAY.name -> PaymentOption.SHPPAY_COIN.name
                    PaymentOption.TRUEMONEY.name -> PaymentOption.TRUEMONEY_COIN.name
                    PaymentOption.KBANK.name -> PaymentOption.KBANK_COIN.name
                    else -> it
                }
            } ?: ""
            else paymentMethod?.name.orEmpty()
        } else {
            if (isToggleVa) {
                if (vaBalance == 0.0) PaymentOption.VA.name
                else paymentMethod?.name?.let {
                    // As in the coin branch, a name that is not a PaymentOption constant is kept.
                    when (it) {
                        PaymentOption.CARD.name -> PaymentOption.CARD_VA.name
                        PaymentOption.PAYWISE.name -> PaymentOption.PAYWISE_VA.name
                        else -> it
                    }
                } ?: ""
            } else paymentMethod?.name.orEmpty()
        }
    }

    /**
     * Multiplies a price by an integer quantity.
     */
    private fun Double.multiplyBy(quantity: Int): Double = this * quantity

    /**
     * Parses a coordinate string, passes it through roundToPlaces(7) and turns the result into a
     * string. If parsing throws, the result is "0.00".
     */
    private fun String?.formatPrice(): String {
        return try {
            this?.toDouble()?.roundToPlaces(7)
        } catch (e: Exception) {
            "0.00"
        }.toString()
    }

    /**
     * Coins earned for the order. This returns the promo's discountAmount only when discountType
     * is the FLAT_COIN or PERCENT_COIN name. A null promo or any other type gives 0.0, and a null
     * amount becomes 0 through orZero.
     */
    private fun BasketPromoDisplay?.discountAmount(): Double {
        val coinDiscountTypes = listOf(CoinDiscountType.FLAT_COIN.name, CoinDiscountType.PERCENT_COIN.name)
        return if (this?.discountType in coinDiscountTypes) {
            this?.discountAmount.orZero()
        } else {
            ZERO
        }
    }


    /**
     * A null id becomes 0, a null name becomes an empty string, and a null price becomes 0.0. So
     * toOrderProducts' group sums count missing prices as zero.
     */
    private fun List<FoodReorderMenuModifierItems>.toFoodOptions(): List<MenuModifierItems> {
        return map {
            MenuModifierItems(
                id = it.itemId?.toLong() ?: ZERO_LONG,
                name = it.itemName ?: "",
                price = it.price ?: ZERO_DOUBLE
            )
        }
    }

    /**
     * A null groupId becomes 0. Sub-items are mapped by toFoodOptions.
     */
    private fun List<FoodReorderMenuModifier>.toFoodGroups(): List<MenuModifier> {
        return this.map {
            MenuModifier(
                groupId = it.groupId?.toLong() ?: ZERO_LONG,
                items = it.subItems.toFoodOptions()
            )
        }
    }

    /**
     * Each group is wrapped in a one-element list, so each ModifierGroupItem gets its own total.
     * For example, a group with items priced 10.0 and 15.0 gets groupTotalPrice 25.0.
     */
    private fun List<OrderMenu>.toOrderProducts(): List<ModifiedOrderItemRequest> {
        return this.map {
            ModifiedOrderItemRequest(
                itemId = it.menuId,
                itemPrice = it.price,
                itemNote = it.note,
                itemQuantity = it.quantity,
                // Each modifier group of a menu carries the summed price of its own modifier items.
                modifierGroups = it.menuModifiers.flatMap { group ->
                    listOf(group).toLineItems(group.items.sumOf { opt -> opt.price })
                }
            )
        }
    }

    /**
     * Sends priceForMart, which fromMartReorder fills. Lines built by fromFoodReorder leave it
     * unset.
     */
    private fun List<OrderMenu>.toItemRequests(): List<OrderItemRequest> {
        return map {
            OrderItemRequest(
                itemId = it.menuId, itemPrice = it.priceForMart, itemNote = it.note, itemQuantity = it.quantity
            )
        }
    }

    /**
     * Gives the same total to every group in the receiver list. This yields per-group totals only
     * because toOrderProducts passes one group at a time.
     */
    private fun List<MenuModifier>.toLineItems(groupTotalPrice: Double): List<ModifierGroupItem> {
        return this.map {
            ModifierGroupItem(
                groupId = it.groupId.toString(),
                groupTotalPrice = groupTotalPrice,
                subItems = it.items.toOptionList()
            )
        }
    }

    /**
     * Quantity is fixed at 1, so sumItemPrice always equals the item's own price.
     */
    private fun List<MenuModifierItems>.toOptionList(): List<ModifierSubItemPrice> {
        return map {
            ModifierSubItemPrice(
                itemId = it.id.toString(),
                itemPrice = it.price,
                quantity = 1,
                sumItemPrice = it.price.multiplyBy(1)
            )
        }
    }

    /**
     * Returns a BasketOrdering only when promoCode equals one fixed literal; any other code,
     * including null, returns null. The basketId becomes an empty string when the entity or its id
     * is null.
     */
    fun toPromoInfo(promoCode: String?, basketOrderingEntity: BasketOrderingEntity?): BasketOrdering? {
        return if (promoCode == "1000") {
            BasketOrdering().apply { basketId = basketOrderingEntity?.basketId.orEmpty() }
        } else {
            null
        }
    }

    /**
     * Reorder payload with only shop id, total quantity and item ids with quantities. For example,
     * quantities 2 and 3 give totalQuantity 5. Prices, notes and modifiers are not sent.
     */
    fun toReorderPayload(listOrderMenu: ListOrderMenu): BasketTransactionDisplay {
        val basket = BasketDisplay(shopId = listOrderMenu.shopId.toString(),
            totalQuantity = listOrderMenu.listOrderMenuDisplay.sumOf { it.quantity },
            items = listOrderMenu.listOrderMenuDisplay.map {
                ItemDisplay(itemsId = it.menuId, itemsQuantity = it.quantity)
            })
        return BasketTransactionDisplay(basket = basket)
    }

    /**
     * Food reorder lines get price and modifier groups, and menuIndex is list position. A null id
     * becomes 0, and a null name or note becomes an empty string.
     */
    fun fromFoodReorder(foodReorderMenu: List<FoodReorderMenu>): ArrayList<OrderMenu> {
        return foodReorderMenu.mapIndexed { index, it ->
            OrderMenu(
                menuId = it.itemId?.toLong() ?: ZERO_LONG,
                name = it.itemName.orEmpty(),
                price = it.itemPrice,
                note = it.itemNote.orEmpty(),
                quantity = it.itemQuantity,
                menuIndex = index,
                menuModifiers = it.modifierGroup.toFoodGroups()
            )
        } as ArrayList
    }

    /**
     * Rebuilds the cart from a stored transaction using only its first basket; later baskets are
     * dropped. Missing limits become empty strings. The promo display is always built, with all
     * promo fields null when there is no promo, and its applicationKey is always the MART banner
     * name.
     */
    fun toBasketOrder(basketTransaction: BasketTransaction): ListOrderMenu {
        val orderAmount = basketTransaction.orderAmountLimit ?: ""
        val orderItem = basketTransaction.orderItemLimit ?: ""
        // firstOrNull covers both a null basket list and an empty one. Either way, every field
        // below falls back to its default: empty strings, shop id 0 and coordinates 0.0.
        val basketItem = (basketTransaction.basket?.firstOrNull())
        val promoDisplay = PromotionCode(
            promotionId = basketItem?.promo?.promotionId,
            discountFor = basketItem?.promo?.discountFor,
            discount = basketItem?.promo?.discountAmount,
            promotionCode = basketItem?.promo?.promotionCode,
            voucherCode = basketItem?.promo?.voucherCode,
            promotionLink = basketItem?.promo?.promotionLink,
            applicationKey = BannerType.MART.name
        )
        return ListOrderMenu(
            basketId = basketItem?.basketId.orEmpty(),
            shopId = basketItem?.shopId?.toLong() ?: ZERO_LONG,
            shopName = basketItem?.shopName.orEmpty(),
            noteForRider = basketItem?.driverNote.orEmpty(),
            listOrderMenuDisplay = basketItem?.items.toCartItems(),
            promoCodeDisplay = promoDisplay,
            merchantLat = basketItem?.shopLat?.toDouble() ?: ZERO_DOUBLE,
            merchantLng = basketItem?.shopLng?.toDouble() ?: ZERO_DOUBLE,
            orderItemLimit = orderItem,
            orderAmountLimit = orderAmount
        )
    }

    /**
     * Mart reorder lines fill priceForMart instead of price and carry no modifiers. A null id
     * becomes 0, and a null name or note becomes an empty string.
     */
    fun fromMartReorder(martReorderMenu: List<MartReorderMenu>): ArrayList<OrderMenu> {
        return martReorderMenu.mapIndexed { index, menuItem ->
            OrderMenu(
                menuId = menuItem.itemId?.toLong() ?: 0,
                name = menuItem.itemName.orEmpty(),
                priceForMart = menuItem.itemPrice,
                note = menuItem.itemNote.orEmpty(),
                quantity = menuItem.itemQuantity,
                menuIndex = index
            )
        } as ArrayList
    }

    /**
     * ZERO and ZERO_DOUBLE hold the same value, 0.0. ZERO is used in the payment-zero test and the
     * coin discount default.
     */
    companion object {
        private const val ZERO = 0.0
        private const val ZERO_LONG = 0L
        private const val ZERO_DOUBLE = 0.0
    }
}
