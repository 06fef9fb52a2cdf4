/*
 * Mutable container for one order's full detail, covering shop, courier, delivery contact,
 * pricing, menu lines, status fields, time slot and payment flags. Every property starts as null
 * and is set from outside, and this class neither validates nor derives any value.
 */
package app.order.merchant

import app.content2.CardContent
import app.model4.FourStringHolder
import app.promotion2.PromotionCode
import model.Draft
import model.contact.ContactDetails

class MyOrderDetail {
    var orderNumber: String? = null
    var shopName: String? = null
    var totalItems: Int? = null
    var shop: FourStringHolder? = null
    var courier: Draft? = null
    var contact: DeliveryContact? = null
    var promotion: ContactDetails? = null
    var priceSummary: PriceSummary? = null
    var menuItems: List<MyOrderDetailItem>? = null

    var orderDate: String? = null
    var orderStatus: String? = null
    var currentState: String? = null
    var currentStatus: String? = null
    var orderInfo: MerchantOrderCost? = null
    var timeSlot: PromotionCode? = null
    var note: String? = null
    var itemQuantity: Int? = null
    var statusHistory: CardContent? = null

    /**
     * Because the type is Boolean?, null here means not set and is distinct from false.
     */
    var cancelable: Boolean? = null
    var refundable: Boolean? = null
    var paymentMethod: String? = null
}
