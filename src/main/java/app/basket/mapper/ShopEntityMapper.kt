/*
 * Converts a basket between its stored form (ListOrderMenuEntity) and the form handed to the rest
 * of the app (ListOrderMenu), in both directions. Each public method walks the same tree. The
 * basket's own fields are copied one to one, then the private helpers for that direction convert
 * its menu list, each menu's modifier groups, each group's items and the optional promotion code.
 * No state is kept between calls, so one instance can serve any number of conversions. The two
 * directions are not exact inverses, because missing values are filled with defaults only on some
 * paths.
 */
package app.basket.mapper

import app.menu2.ListOrderMenuEntity
import app.menu2.MenuModifierEntity
import app.menu2.MenuModifierItemsEntity
import app.menu2.OrderMenuEntity
import app.menu2.PromotionCodeEntity
import app.order4.ListOrderMenu
import app.order4.MenuModifier
import app.order4.MenuModifierItems
import app.order4.OrderMenu
import app.promotion2.PromotionCode
import javax.inject.Inject
import mart.search2.MartProductAmountLimit

class ShopEntityMapper  @Inject constructor() {
    /**
     * Builds the app-side basket. Scalar fields are copied as is, so nullable values stay null
     * here. The menu list goes through toRoomDtos and the promotion code through toShopDetailDto,
     * and both of those fill some missing values with defaults.
     */
    fun toDto(entity: ListOrderMenuEntity): ListOrderMenu {
        return ListOrderMenu(
            merchantId = entity.merchantId,
            basketId = entity.basketId,
            shopId = entity.shopId,
            shopName = entity.shopName,
            customerAddress = entity.customerAddress,
            noteForRider = entity.noteForRider,
            shippingCost = entity.shippingCost,
            listOrderMenuDisplay = toRoomDtos(entity.listOrderMenuDisplay),
            promoCodeDisplay = toShopDetailDto(entity.promoCodeDisplay),
            merchantCostMDR = entity.merchantCostMDR,
            merchantCostDs = entity.merchantCostDs,
            merchantCostDd = entity.merchantCostDd,
            merchantLat = entity.merchantLat,
            merchantLng = entity.merchantLng,
            orderAmount = entity.orderAmount,
            orderItemLimit = entity.orderItemLimit,
            deliveryAmount = entity.deliveryAmount,
            orderAmountLimit = entity.orderAmountLimit,
            addressDistrict = entity.addressDistrict,
            addressProvince = entity.addressProvince,
            oldOrderId = entity.oldOrderId,
            isReorder = entity.isReorder,
            originalProductPrice = entity.originalProductPrice,
            percentDiscountPrice = entity.percentDiscountPrice
        )
    }

    /**
     * Fills a new entity through apply rather than a constructor, so any property not assigned
     * here keeps whatever the entity's no-arg constructor sets.
     */
    fun toEntity(entity: ListOrderMenu): ListOrderMenuEntity {
        return ListOrderMenuEntity().apply {
            basketId = entity.basketId
            // A missing merchant id is stored as 0, so a round trip back through toDto yields 0
            // rather than null.
            merchantId = entity.merchantId ?: 0L
            shopId = entity.shopId
            shopName = entity.shopName
            customerAddress = entity.customerAddress
            noteForRider = entity.noteForRider
            shippingCost = entity.shippingCost
            listOrderMenuDisplay = toRoomEntities(entity.listOrderMenuDisplay)
            promoCodeDisplay = toShopDetailEntity(entity.promoCodeDisplay)
            merchantCostMDR = entity.merchantCostMDR
            merchantCostDd = entity.merchantCostDd
            merchantCostDs = entity.merchantCostDs
            merchantLat = entity.merchantLat
            merchantLng = entity.merchantLng
            orderAmount = entity.orderAmount
            orderItemLimit = entity.orderItemLimit
            deliveryAmount = entity.deliveryAmount
            orderAmountLimit = entity.orderAmountLimit
            addressDistrict = entity.addressDistrict
            addressProvince = entity.addressProvince
            oldOrderId = entity.oldOrderId
            isReorder = entity.isReorder
            originalProductPrice = entity.originalProductPrice
            percentDiscountPrice = entity.percentDiscountPrice

        }
    }

    /**
     * Converts each stored menu, keeping list order. A missing id or quantity becomes 0, missing
     * text fields become empty strings and a null modifier list becomes an empty one, so the app
     * side never sees null for these; price, photo and index pass through unchanged.
     */
    private fun toRoomDtos(shops: ArrayList<OrderMenuEntity>): ArrayList<OrderMenu> {
        return shops.map {
            OrderMenu(
                menuId = it.menuId ?: 0L,
                name = it.name ?: "",
                detail = it.detail ?: "",
                price = it.price,
                priceForMart = it.priceForMart,
                note = it.note ?: "",
                quantity = it.quantity ?: 0,
                photo = it.photo,
                menuIndex = it.menuIndex,
                menuModifiers = it.menuModifiers?.map { m ->
                    toRateDto(m)
                } ?: emptyList(),
                isOverLimitPrice = it.isOverLimitPrice,
                isOverLimitQuantity = it.isOverLimitQuantity,
                productCapacity = it.productCapacity ?: "",
                productAmountLimit = makePair(it.isProductUnlimit, it.purchasingAmountLimit)
            )
        } as ArrayList<OrderMenu>
    }

    /**
     * Joins the two stored limit fields into one value only when both are present. For example,
     * flag false with limit 5 gives MartProductAmountLimit(false, 5), but flag true with a null
     * limit gives null, so after the next toEntity both stored fields are null.
     */
    private fun makePair(isProductUnlimit: Boolean?, purchasingAmountLimit: Int?): MartProductAmountLimit? {
        return if (isProductUnlimit != null && purchasingAmountLimit != null) {
            MartProductAmountLimit(isProductUnlimit, purchasingAmountLimit)
        } else {
            null
        }
    }

    /**
     * A null stored promotion gives a null promotion; otherwise the fields are copied one to one,
     * except that a missing applicationKey becomes an empty string.
     */
    private fun toShopDetailDto(e: PromotionCodeEntity?): PromotionCode? {
        return e?.let {
            PromotionCode(
                promotionId = it.promotionId,
                discount = it.discount,
                maximumDiscount = it.maximumDiscount,
                discountType = it.discountType,
                discountFor = it.discountFor,
                shortDescription = it.shortDescription,
                iconUrl = it.iconUrl,
                promotionCode = it.promotionCode,
                promotionType = it.promotionType,
                voucherCode = it.voucherCode,
                promotionLink = it.promotionLink,
                startDate = it.startDate,
                endDate = it.endDate,
                applicationKey = it.applicationKey ?: ""
            )
        }
    }

    /**
     * Works in the reverse direction to toRoomDtos: each menu is copied into a new entity in the
     * same order, and the results are wrapped in a new ArrayList. The zero and empty-string
     * defaults added by toRoomDtos are stored as they are, not turned back into null.
     */
    private fun toRoomEntities(shops: ArrayList<OrderMenu>): ArrayList<OrderMenuEntity> {
        return ArrayList(
            shops.map {
                OrderMenuEntity().apply {
                    menuId = it.menuId
                    name = it.name
                    detail = it.detail
                    price = it.price
                    priceForMart = it.priceForMart
                    note = it.note
                    quantity = it.quantity
                    photo = it.photo
                    menuIndex = it.menuIndex
                    // Each modifier group, together with its items, is converted by toRateEntity
                    // in list order.
                    menuModifiers = it.menuModifiers.map { m ->
                        toRateEntity(m)
                    } as ArrayList
                    isOverLimitPrice = it.isOverLimitPrice
                    isOverLimitQuantity = it.isOverLimitQuantity
                    productCapacity = it.productCapacity
                    // Splits the combined limit back into the two stored fields; when there is no
                    // limit, both are stored as null.
                    isProductUnlimit = it.productAmountLimit?.isProductUnlimit
                    purchasingAmountLimit = it.productAmountLimit?.purchasingAmountLimit
                }
            }
        )
    }


    /**
     * Copies a stored modifier group field by field and converts each of its items with
     * toPriceDto, keeping item order.
     */
    private fun toRateDto(b: MenuModifierEntity): MenuModifier {
        return MenuModifier(
            groupId = b.groupId,
            groupName = b.groupName,
            groupMin = b.groupMin,
            groupMax = b.groupMax,
            isRequired = b.isRequired,
            isSelectOne = b.isSelectOne,
            isOffline = b.isOffline,
            items = b.items.map { c ->
                toPriceDto(c)
            } as ArrayList,
            menuGroupCondition = b.menuGroupCondition
        )
    }

    /**
     * The stored item's itemId becomes the app-side id; every other field keeps its name.
     */
    private fun toPriceDto(c: MenuModifierItemsEntity): MenuModifierItems {
        return MenuModifierItems(
            id = c.itemId,
            name = c.name,
            price = c.price,
            isOffline = c.isOffline,
            isSelect = c.isSelect,
            isEnable = c.isEnable,
            itemPriceFormat = c.itemPriceFormat
        )
    }

    /**
     * Does the reverse of toShopDetailDto for saving. applicationKey is copied as is, so an empty
     * string written by toShopDetailDto stays empty rather than returning to null.
     */
    private fun toShopDetailEntity(b: PromotionCode?): PromotionCodeEntity? {
        return b?.let {
            PromotionCodeEntity(
                promotionId = it.promotionId,
                discount = it.discount,
                maximumDiscount = it.maximumDiscount,
                discountType = it.discountType,
                discountFor = it.discountFor,
                shortDescription = it.shortDescription,
                iconUrl = it.iconUrl,
                promotionCode = it.promotionCode,
                promotionType = it.promotionType,
                promotionLink = it.promotionLink,
                startDate = it.startDate,
                endDate = it.endDate,
                voucherCode = it.voucherCode,
                applicationKey = it.applicationKey
            )
        }
    }

    /**
     * Does the reverse of toRateDto: the group is copied field by field and its items go through
     * toPriceEntity.
     */
    private fun toRateEntity(b: MenuModifier): MenuModifierEntity {
        return MenuModifierEntity(
            groupId = b.groupId,
            groupName = b.groupName,
            groupMin = b.groupMin,
            groupMax = b.groupMax,
            isRequired = b.isRequired,
            isSelectOne = b.isSelectOne,
            isOffline = b.isOffline,
            items = b.items.map { c ->
                toPriceEntity(c)
            } as ArrayList,
            menuGroupCondition = b.menuGroupCondition
        )
    }

    /**
     * The app-side id is stored as itemId, the reverse of toPriceDto.
     */
    private fun toPriceEntity(c: MenuModifierItems): MenuModifierItemsEntity {
        return MenuModifierItemsEntity(
            itemId = c.id,
            name = c.name,
            price = c.price,
            isOffline = c.isOffline,
            isSelect = c.isSelect,
            isEnable = c.isEnable,
            itemPriceFormat = c.itemPriceFormat
        )
    }
}
