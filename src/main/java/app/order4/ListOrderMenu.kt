/*
 * Holds one basket order for a shop as a single data class: the delivery address and rider note,
 * shipping and merchant cost figures, the ordered menu lines, an optional promotion code and
 * calculation result, and the details used when reordering.
 */
package app.order4

import app.order.model2.OrderCalculate
import app.promotion2.PromotionCode

/**
 * Every parameter has a default, so the class can be built with no arguments; dsDiscount,
 * ddDiscount and vatConfig are val and change only through copy(), which is shallow, so
 * listOrderMenuDisplay stays shared between copies.
 */
data class ListOrderMenu(
        var basketId: String = "",
        var merchantId: Long? = 0L,
        var shopId: Long = 0L,
        var shopName: String = "",
        var customerAddress: String = "",
        var noteForRider: String = "",
        var shippingCost: Int = 0,
        var listOrderMenuDisplay: ArrayList<OrderMenu> = arrayListOf(),
        var promoCodeDisplay: PromotionCode? = null,
        var merchantCostMDR: Double = 0.0,
        var merchantCostDs: Double = 0.0,
        var merchantCostDd: Double = 0.0,
        val dsDiscount: Double = 0.0,
        val ddDiscount: Double = 0.0,
        val vatConfig: Double = 0.0,
        var merchantLat: Double = 0.0,
        var merchantLng: Double = 0.0,
        var orderCalculate: OrderCalculate? = null,
        var orderItemLimit: String = "",
        var orderAmount: String = "",
        var deliveryAmount: Double = 0.0,
        var orderAmountLimit: String = "",
        var addressDistrict: String = "",
        var addressProvince: String = "",
        var oldOrderId: String = "",
        var isReorder: Boolean = false,
        var originalProductPrice: String? = null,
        var percentDiscountPrice: String? = null,

)
