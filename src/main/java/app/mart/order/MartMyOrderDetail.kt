/*
 * Holds the details of one placed order in a data class with mutable fields. Every field defaults
 * to null except isAbbExist and isAbbEnable, which default to false, so an instance can be built
 * with any subset of fields given.
 */
package app.mart.order

/**
 * The generated equals and hashCode cover every field. The generated copy is shallow, so the items
 * and rejectedItems lists and the nested objects are shared with the original.
 */
data class MartMyOrderDetail (
    var orderId: String? = null,
    var promoCode: String? = null,
    var totalQuantity: Int? = null,
    var driver: MartDriver? = null,
    var rating: MartRateOrder? = null,
    var shop: MartOrderDetailShop? = null,
    var payment: MartOrderInfo? = null,
    var amount: MartMyOrderDetailAmount? = null,
    var items: List<MartMyOrderDetailItem>? = null,
    var rejectedItems: List<MartOrderDetailRejectedItem>? = null,
    var orderDate: String? = null,
    var note: String? = null,
    var deliveryName: String? = null,
    var deliveryDesc: String? = null,
    var merchant: MartOrderMerchant? = null,
    var promotion: MartOrderDetailPromotion? = null,
    var showDriver: Boolean? = null,
    var ratableType: String? = null,
    var ratableTimeout: Int? = null,
    var orderState: String? = null,
    var orderStatus: String? = null,
    var tipPayment: OrderInfo? = null,
    var isAbbExist: Boolean = false,
    var isAbbEnable: Boolean = false
)
