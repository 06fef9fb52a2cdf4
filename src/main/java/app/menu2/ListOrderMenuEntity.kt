/*
 * Holds one basket's order summary for a shop: the delivery address and rider note, shipping and
 * merchant cost figures, merchant coordinates, the ordered menu lines, an optional promo code and
 * reorder details.
 */
package app.menu2

/**
 * Every property has a default, so an instance can be built empty and filled by assignment; the
 * generated copy is shallow, so a copy shares the same listOrderMenuDisplay list.
 */
data class ListOrderMenuEntity(
    var basketId: String = "",
    var merchantId: Long = 0,
    var shopId: Long = 0,
    var shopName: String = "",
    var customerAddress: String = "",
    var noteForRider: String = "",
    var shippingCost: Int = 0,
    var listOrderMenuDisplay: ArrayList<OrderMenuEntity> = ArrayList<OrderMenuEntity>(),
    var promoCodeDisplay: PromotionCodeEntity? = null,
    var merchantCostMDR: Double = 0.0,
    var merchantCostDd: Double = 0.0,
    var merchantCostDs: Double = 0.0,
    var merchantLat : Double = 0.0,
    var merchantLng : Double = 0.0,
    var orderItemLimit : String = "",
    var orderAmount : String = "",
    var deliveryAmount : Double = 0.0,
    var orderAmountLimit : String = "",
    var addressDistrict: String = "",
    var addressProvince: String = "",
    var oldOrderId: String = "",
    var isReorder: Boolean = false,
    var originalProductPrice : String? = null,
    var percentDiscountPrice : String? = null
)
