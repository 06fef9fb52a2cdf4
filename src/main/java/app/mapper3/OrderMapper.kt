/*
 * Converts an order basket between the ListOrderMenu model and the ListOrderMenuEntity form, in
 * both directions. Each public entry point copies the order-level fields and hands the nested
 * parts to private helpers: the menu items, then each item's modifier groups, then each group's
 * choices, plus the optional promotion code. Going to the entity, an item's product amount limit
 * is split into two nullable fields. Coming back, the limit is rebuilt only when both fields are
 * present, and some other missing entity values get defaults. Every call builds new objects, and
 * no state is kept between calls.
 */
package app.mapper3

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

@Suppress("UNCHECKED_CAST")
class OrderMapper@Inject constructor(){
    /**
     * Builds a new list in the same order as the input, and an empty input gives an empty list.
     */
    private fun toEntityItems(items: ArrayList<OrderMenu>): ArrayList<OrderMenuEntity> {
        val menuList = ArrayList<OrderMenuEntity>()
        items.forEach{ item->
            menuList.add(
                OrderMenuEntity().apply {
                    menuId = item.menuId
                    name =  item.name
                    detail = item.detail
                    photo = item.photo
                    price = item.price
                    note = item.note
                    quantity = item.quantity
                    menuIndex = item.menuIndex
                    // Modifier groups are converted one by one, and each group also converts its
                    // own choices.
                    menuModifiers = item.menuModifiers.map{ option -> toEntityOption(option) }
                    isOverLimitPrice = item.isOverLimitPrice
                    isOverLimitQuantity = item.isOverLimitQuantity
                    productCapacity = item.productCapacity
                    // The limit object is split into two fields. If productAmountLimit is null,
                    // both fields become null, and toPriceOption later reads that as no limit
                    // object.
                    isProductUnlimit = item.productAmountLimit?.isProductUnlimit
                    purchasingAmountLimit = item.productAmountLimit?.purchasingAmountLimit
                }
            )
        }
        return menuList
    }

    private fun toEntityOption(item: MenuModifier):MenuModifierEntity{
        return MenuModifierEntity(
            groupId = item.groupId,
            groupName = item.groupName,
            groupMin = item.groupMin,
            groupMax = item.groupMax,
            isRequired = item.isRequired,
            isSelectOne = item.isSelectOne,
            isOffline = item.isOffline,
            items = item.items.map{ choice -> toEntityChoice(choice) },
            menuGroupCondition = item.menuGroupCondition
        )
    }

    /**
     * The choice id moves from the model's id to the entity's itemId, and every other field is
     * copied by name.
     */
    private fun toEntityChoice(item: MenuModifierItems):MenuModifierItemsEntity{
        return MenuModifierItemsEntity(
            itemId = item.id,
            name = item.name,
            price = item.price,
            isOffline = item.isOffline,
            isSelect = item.isSelect,
            isEnable = item.isEnable,
            itemPriceFormat = item.itemPriceFormat
        )
    }

    /**
     * Works in reverse of toEntityItems, but here the entity fields may be null. A missing menuId,
     * quantity or price becomes 0, and missing name, detail, note or capacity text becomes an
     * empty string. So an entity item with only a name comes back as an OrderMenu with menuId 0,
     * price 0.0 and quantity 0. Photo and menuIndex are copied without defaults.
     */
    private fun toDtoItems(items: ArrayList<OrderMenuEntity>): ArrayList<OrderMenu> {
        val menuList = ArrayList<OrderMenu>()
        items.forEach{ item->
            menuList.add(
                OrderMenu().apply {
                    menuId =  item.menuId ?: 0
                    name =  item.name.orEmpty()
                    detail = item.detail.orEmpty()
                    photo = item.photo
                    price = item.price ?: 0.0
                    note = item.note.orEmpty()
                    quantity = item.quantity ?: 0
                    menuIndex = item.menuIndex
                    // A null modifier list becomes an empty list, not null. A non-null list is
                    // converted element by element.
                    menuModifiers = item.menuModifiers?.map{ option-> toDtoOption(option) } ?: emptyList()
                    isOverLimitPrice = item.isOverLimitPrice
                    isOverLimitQuantity = item.isOverLimitQuantity
                    productCapacity = item.productCapacity.orEmpty()
                    // Rebuilds the limit object from the two split fields; toPriceOption decides
                    // when it stays null.
                    productAmountLimit = toPriceOption(item.isProductUnlimit,item.purchasingAmountLimit)
                }
            )
        }
        return menuList
    }

    /**
     * Copies each modifier group field by name and applies no defaults, unlike toDtoItems, so null
     * values pass through unchanged.
     */
    private fun toDtoOption(item: MenuModifierEntity):MenuModifier{
        return MenuModifier().apply {
            groupId = item.groupId
            groupName = item.groupName
            groupMin = item.groupMin
            groupMax = item.groupMax
            isRequired = item.isRequired
            isSelectOne = item.isSelectOne
            isOffline = item.isOffline
            items = item.items.map { choice -> toDtoChoice(choice) }
            menuGroupCondition = item.menuGroupCondition
        }
    }

    private fun toDtoChoice(item: MenuModifierItemsEntity): MenuModifierItems {
        return MenuModifierItems().apply {
            id = item.itemId
            name = item.name
            price = item.price
            isOffline = item.isOffline
            isSelect = item.isSelect
            isEnable = item.isEnable
            itemPriceFormat = item.itemPriceFormat
        }
    }

    /**
     * Returns an object only when both values are present. For example, (true, 5) gives a limit
     * with those values, while (false, null) or (null, 3) gives null, so a half-filled pair is
     * dropped rather than partly kept.
     */
    private fun toPriceOption(isUnlimit: Boolean?,purchasingLimit: Int?):MartProductAmountLimit?{
        return if (isUnlimit != null && purchasingLimit != null) {
            MartProductAmountLimit(
                isProductUnlimit = isUnlimit,
                purchasingAmountLimit = purchasingLimit
            )
        } else {
            null
        }
    }

    /**
     * Copies the order-level fields one to one, except that a null merchantId becomes 0. The item
     * list and the promotion code are converted through the private helpers.
     */
    fun toEntityOrder(entity: ListOrderMenu): ListOrderMenuEntity {
        return ListOrderMenuEntity().apply {
            merchantId = entity.merchantId ?: 0
            shopId = entity.shopId
            shopName = entity.shopName
            customerAddress = entity.customerAddress
            noteForRider = entity.noteForRider
            shippingCost = entity.shippingCost
            listOrderMenuDisplay =
                toEntityItems(entity.listOrderMenuDisplay)
                // Stays null when the order carries no promotion code.
                promoCodeDisplay = toEntityInfo(entity.promoCodeDisplay)
            merchantCostMDR = entity.merchantCostMDR
            merchantCostDs = entity.merchantCostDs
            merchantCostDd = entity.merchantCostDd
            merchantLat = entity.merchantLat
            merchantLng = entity.merchantLng
            orderAmount = entity.orderAmount
            deliveryAmount = entity.deliveryAmount
            orderAmountLimit = entity.orderAmountLimit
            basketId = entity.basketId
            addressDistrict = entity.addressDistrict
            addressProvince = entity.addressProvince
            oldOrderId = entity.oldOrderId
            isReorder = entity.isReorder
        }
    }

    /**
     * A null input gives null; otherwise each promotion field is copied by name.
     */
    private fun toEntityInfo(info: PromotionCode?): PromotionCodeEntity? {
        return if(info!=null){
            PromotionCodeEntity(
                    promotionId = info.promotionId,
                    discount = info.discount,
                    maximumDiscount = info.maximumDiscount,
                    discountType = info.discountType,
                    discountFor = info.discountFor,
                    shortDescription = info.shortDescription,
                    iconUrl = info.iconUrl,
                    promotionCode = info.promotionCode,
                    promotionType = info.promotionType,
                    voucherCode = info.voucherCode,
                    promotionLink = info.promotionLink,
                    startDate = info.startDate,
                    endDate = info.endDate,
                    applicationKey = info.applicationKey,
                    note = info.note
            )
        }else null
    }

    /**
     * Works in reverse of toEntityOrder. Because merchantId is copied as is here, an order whose
     * merchantId was null before toEntityOrder comes back with 0, not null.
     */
    fun toDtoOrder(entity: ListOrderMenuEntity): ListOrderMenu {
        return ListOrderMenu().apply {
            merchantId = entity.merchantId
            shopId = entity.shopId
            shopName = entity.shopName
            customerAddress = entity.customerAddress
            noteForRider = entity.noteForRider
            shippingCost = entity.shippingCost
            listOrderMenuDisplay =
                toDtoItems(entity.listOrderMenuDisplay)
            promoCodeDisplay = toDtoInfo(entity.promoCodeDisplay)
            merchantCostMDR = entity.merchantCostMDR
            merchantCostDs = entity.merchantCostDs
            merchantCostDd = entity.merchantCostDd
            merchantLat = entity.merchantLat
            merchantLng = entity.merchantLng
            orderAmount = entity.orderAmount
            deliveryAmount = entity.deliveryAmount
            orderAmountLimit = entity.orderAmountLimit
            basketId = entity.basketId
            addressDistrict = entity.addressDistrict
            addressProvince = entity.addressProvince
            oldOrderId = entity.oldOrderId
            isReorder = entity.isReorder
        }
    }

    /**
     * Mirrors toEntityInfo, except that a null applicationKey becomes an empty string on the way
     * back.
     */
    private fun toDtoInfo(entity: PromotionCodeEntity?): PromotionCode?{
        return if(entity!=null){
            PromotionCode(
                    promotionId = entity.promotionId,
                    discount = entity.discount,
                    maximumDiscount = entity.maximumDiscount,
                    discountType = entity.discountType,
                    discountFor = entity.discountFor,
                    shortDescription = entity.shortDescription,
                    iconUrl = entity.iconUrl,
                    promotionCode = entity.promotionCode,
                    promotionType = entity.promotionType,
                    voucherCode = entity.voucherCode,
                    promotionLink = entity.promotionLink,
                    startDate = entity.startDate,
                    endDate = entity.endDate,
                    applicationKey = entity.applicationKey.orEmpty(),
                    note = entity.note
            )
        } else {
            null
        }
    }
}
