/*
 * Turns a deserialized MartMyOrderDetailEntity into the OrderDetail model through toOrderDetail,
 * the only public method, which fills a new OrderDetail with apply and hands each nested section
 * to a private helper. Each helper that builds one object returns it even when its section is
 * absent, so that field gets an object with null fields, not null. The two list helpers instead
 * return null for a missing list. The mapper holds no state between calls.
 */
package app.mart.order

import app.util3.orZero
import app.util3.orZeroInt
import javax.inject.Inject

class MartOrderDetailMapper @Inject constructor() {
    /**
     * Values read through entity.order or entity.delivery, such as orderId and deliveryName,
     * become null when that section is absent. The abb flags are copied from the entity's non-null
     * booleans.
     */
    fun toOrderDetail(entity: MartMyOrderDetailEntity) = OrderDetail().apply {
        orderId = entity.order?.orderId
        promoCode = entity.order?.promoCode
        totalQuantity = entity.totalQuantity
        driver = mapDriver(entity.driver)
        rating = mapRating(entity.rating)
        shop = mapShop(entity.shop)
        payment = mapPayment(entity.payment)
        amount = mapAmount(entity.amount)
        items = mapItems(entity.items)
        rejectedItems = mapRejectedItems(entity.rejectedItems)
        orderDate = entity.order?.date
        note = entity.order?.note
        deliveryName = entity.delivery?.name
        deliveryDesc = entity.delivery?.desc
        merchant = mapMerchant(entity.merchant)
        promotion = mapPromotion(entity.promotion)
        // True only for a driver with a non-empty name: a missing driver, a null name or "" all
        // give false.
        showDriver = entity.driver?.name.isNullOrEmpty().not()
        ratableType = entity.ratableType.orEmpty()
        ratableTimeout = entity.ratableTimeout.orZeroInt()
        orderState = entity.order?.state
        orderStatus = entity.order?.status
        tipPayment = mapTipPayment(entity.tipPayment)
        isAbbExist = entity.isAbbExist
        isAbbEnable = entity.isAbbEnable
    }

    private fun mapAmount(
            amount: MartMyOrderDetailAmountEntity?
    ) = MartMyOrderDetailAmount().apply {
        delivery = amount?.delivery
        discount = amount?.discount
        net = amount?.net
        total = amount?.total
        vat = amount?.vat
        smallOrderFee = amount?.smallOrderFee
        deliveryPriceTotal = amount?.deliveryPriceTotal
        va = amount?.va
        payment = amount?.payment
        reject = amount?.reject
        coin = amount?.coin?.toDouble().orZero()
        coinRefund = amount?.coinRefund?.toDouble().orZero()
        originalDiscount = amount?.originalDiscount
    }

    private fun mapDriver(driver: MartDriverEntity?) = MartDriver().apply {
        id = driver?.id
        image = driver?.image
        name = driver?.name
        phone = driver?.phone
    }

    /**
     * Maps each item one to one, keeping their order. A null list stays null and an empty list
     * stays empty, so the two cases still differ in the result.
     */
    private fun mapItems(items: List<MartOrderDetailItemEntity>?) = items?.map {
        MartMyOrderDetailItem(
                productId = it.productId,
                productName = it.productName,
                productNote = it.productNote,
                quantity = it.quantity,
                productPrice = it.productPrice,
                productTotalPrice = it.productTotalPrice,
                originalProductPrice = it.originalProductPrice)
    }

    /**
     * Same shape as mapItems but builds MartOrderDetailRejectedItem objects, and a null list again
     * gives null rather than an empty list.
     */
    private fun mapRejectedItems(items: List<MartOrderDetailRejectedItemEntity>?) = items?.map {
        MartOrderDetailRejectedItem(
                productId = it.productId,
                productName = it.productName,
                productNote = it.productNote,
                quantity = it.quantity,
                productPrice = it.productPrice,
                productTotalPrice = it.productTotalPrice,
                originalProductPrice = it.originalProductPrice)
    }

    private fun mapShop(shop: MartOrderDetailShopEntity?) = MartOrderDetailShop().apply {
        id = shop?.shopId
        name = shop?.shopName
        address = shop?.address
    }

    private fun mapPayment(payment: MartPaymentEntity?) = MartOrderInfo().apply {
        deliveryAddress = payment?.cardMask
        status = payment?.cardRef
        paymentMethod = payment?.cardType
        orderId = payment?.methodId
        storeName = payment?.type
        remark = payment?.nickname
        phone = payment?.channel
    }

    /**
     * Only three rating values are carried over, and a missing rating yields a MartRateOrder with
     * all three null.
     */
    private fun mapRating(rating: MartRateOrderEntity?) = MartRateOrder().apply {
        canRateRider = rating?.canRateRider
        tipAmount = rating?.tipAmount
        buttonLabel = rating?.buttonLabel
    }

    /**
     * Built through the constructor rather than apply, yet like the other helpers it always
     * returns an object, with every cost null when merchant is missing.
     */
    private fun mapMerchant(merchant: MartOrderMerchantEntity?) = MartOrderMerchant(
        merchantCostMDR = merchant?.merchantCostMDR,
        merchantCostLS = merchant?.merchantCostLS,
        logisticDiscountAmt = merchant?.logisticDiscountAmt,
        merchantCostGP = merchant?.merchantCostGP,
        gpAmount = merchant?.gpAmount,
        specialDiscount = merchant?.specialDiscount
    )

    /**
     * The promotion's id is stored as promotionId, and the other fields keep their names.
     */
    private fun mapPromotion(promotion: MartOrderPromotion?) = MartOrderDetailPromotion().apply {
        promotionId = promotion?.id
        code = promotion?.code
        type = promotion?.type
        voucherCode = promotion?.voucherCode
        discountType = promotion?.discountType
        discountFor = promotion?.discountFor
        discountAmount = promotion?.discountAmount
    }

    private fun mapTipPayment(tipPayment: MartTipPaymentEntity?) =
        OrderInfo().apply {
            city = tipPayment?.cardMask
            address = tipPayment?.cardRef
            zipCode = tipPayment?.cardType
            name = tipPayment?.methodId
            phone = tipPayment?.type
            country = tipPayment?.nickName
            note = tipPayment?.channel
        }

}
