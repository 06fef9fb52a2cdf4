/*
 * Assembles an OrderDetailState from an OrderDetailEntity. map fills the state one property at a
 * time inside apply, calling one private helper for each nested section: amounts, driver, merchant
 * costs, payment, shop and the item tree. Every helper takes a nullable entity. The single-object
 * helpers always return an object whose fields are null when the source is missing, while the list
 * helpers pass null through. Items nest three levels deep: mapSections maps each item and calls
 * mapRows for its modifier groups, which calls mapCells for each group's sub items.
 */
package app.consent.mapping

import app.order.model.DriverEntity
import app.order.model.DriverInfo
import app.order.model.MyOrderDetailAmountEntity
import app.order.model.ModifierGroup
import app.order.model.ModifierGroupEntity
import app.order.model.ModifierGroupItem
import app.order.model.ModifierGroupItemEntity
import app.order.model.OrderDetailEntity
import app.order.model.OrderDetailItem
import app.order.model.OrderDetailItemEntity
import app.order.model.OrderDetailMerchant
import app.order.model.OrderDetailMerchantEntity
import app.order.model.OrderDetailShopEntity
import app.order.model.OrderDetailState
import app.order.model.OrderDetailStrings
import app.order.model.PaymentEntity
import app.order.model.PriceBreakdown
import app.order.model.StringTriple
import javax.inject.Inject

class ConsentResponseMapper @Inject constructor() {

    /**
     * Renames amount fields onto PriceBreakdown: net goes to subtotal and delivery goes to
     * deliveryFee. A null amount yields a PriceBreakdown with all five fields null.
     */
    private fun mapHeader(amount: MyOrderDetailAmountEntity?): PriceBreakdown {
        return PriceBreakdown().apply {
            deliveryFee = amount?.delivery
            discount = amount?.discount
            subtotal = amount?.net
            total = amount?.total
            vat = amount?.vat
        }
    }

    private fun mapContact(driver: DriverEntity?): DriverInfo {
        return DriverInfo().apply {
            image = driver?.image
            name = driver?.name
            phone = driver?.phone
        }
    }

    /**
     * The arguments are positional and must follow OrderDetailItem's constructor order. A null
     * list stays null.
     */
    private fun mapSections(list: List<OrderDetailItemEntity>?): List<OrderDetailItem>? {
        return list?.map {
            OrderDetailItem(
                it.quantity,
                it.menuName,
                it.menuTotalPrice,
                it.menuNote,
                it.menuId,
                it.menuPrice,
                it.sumMenuPrice,
                it.itemsTotalPrice,
                mapRows(it.modifierGroup),
            )
        }
    }

    private fun mapSummary(merchant: OrderDetailMerchantEntity?): OrderDetailMerchant {
        return OrderDetailMerchant(
            merchantCostMDR = merchant?.merchantCostMDR,
            merchantCostLS = merchant?.merchantCostLS,
            logisticDiscountAmt = merchant?.logisticDiscountAmt
        )
    }

    /**
     * Payment fields go into numbered slots: first holds cardMask, second type, third cardRef,
     * fourth methodId, fifth cardType, sixth nickname and seventh channel. Code that reads
     * OrderDetailStrings depends on this order.
     */
    private fun mapDetails(payment: PaymentEntity?): OrderDetailStrings {
        return OrderDetailStrings().apply {
            first = payment?.cardMask
            second = payment?.type
            third = payment?.cardRef
            fourth = payment?.methodId
            fifth = payment?.cardType
            sixth = payment?.nickname
            seventh = payment?.channel
        }
    }

    /**
     * first holds shopId, second holds address and third holds shopName.
     */
    private fun mapStatus(shop: OrderDetailShopEntity?): StringTriple {
        return StringTriple().apply {
            first = shop?.shopId
            second = shop?.address
            third = shop?.shopName
        }
    }

    private fun mapRows(list: List<ModifierGroupEntity>?): List<ModifierGroup>? {
        return list?.map {
            ModifierGroup(
                it.groupId,
                it.groupName,
                it.groupTotalPrice,
                mapCells(it.subItems),
            )
        }
    }

    private fun mapCells(list: List<ModifierGroupItemEntity>?): List<ModifierGroupItem>? {
        return list?.map {
            ModifierGroupItem(
                it.itemId,
                it.itemName,
                it.itemPrice,
                it.quantity,
                it.sumItemPrice,
                it.sumItemPriceOfMenu,
            )
        }
    }

    /**
     * Fields read through entity.order or entity.delivery become null when that section is null.
     * driver, delivery, payment, rating and priceBreakdown always get a non-null object, while
     * items may be null.
     */
    fun map(entity: OrderDetailEntity): OrderDetailState {
        return OrderDetailState().apply {
            this.orderId = entity.order?.orderId
            this.address = entity.order?.orderStatus
            this.cancellable = entity.isAbbEnable
            this.hasPromo = entity.isAbbExist
            this.note = entity.order?.orderState
            this.rating = mapSummary(entity.merchant)
            this.cancelTitle = entity.delivery?.desc
            this.cancelReason = entity.delivery?.name
            this.status = entity.order?.orderDate
            this.restaurantName = entity.order?.orderPromoCode
            this.itemCount = entity.totalQuantity
            this.driver = mapContact(entity.driver)
            this.delivery = mapStatus(entity.shop)
            this.payment = mapDetails(entity.payment)
            this.priceBreakdown = mapHeader(entity.amount)
            this.items = mapSections(entity.items)
            this.statusText = entity.order?.statusText
        }
    }
}
