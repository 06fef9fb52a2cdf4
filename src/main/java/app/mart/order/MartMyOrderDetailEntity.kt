package app.mart.order

import app.entity3.BaseEntity
import app.annotation.SerializedName2

/**
 * Every field is optional, so a response missing any key still deserializes, with nulls in place
 * of absent data. The two abb flags instead default to false, so a missing key reads as false
 * rather than null. JSON keys come from SerializedName2, so renaming a property leaves the wire
 * name unchanged.
 */
data class MartMyOrderDetailEntity(@SerializedName2("items")val items: List<MartOrderDetailItemEntity>? = null,
                              @SerializedName2("rejectedItems") val rejectedItems: List<MartOrderDetailRejectedItemEntity>? = null,
                              @SerializedName2("totalQuantity")val totalQuantity: Int? = null,
                              @SerializedName2("order")val order: MartOrderDetailOrderEntity? = null,
                              @SerializedName2("driver")val driver: MartDriverEntity? = null,
                              @SerializedName2("rating")val rating: MartRateOrderEntity? = null,
                              @SerializedName2("shop")val shop: MartOrderDetailShopEntity? = null,
                              @SerializedName2("delivery")val delivery: DeliveryEntity? = null,
                              @SerializedName2("payment")val payment: MartPaymentEntity? = null,
                              @SerializedName2("amount")val amount: MartMyOrderDetailAmountEntity? = null,
                              @SerializedName2("merchant") val merchant: MartOrderMerchantEntity? = null,
                              @SerializedName2("promotion") val promotion: MartOrderPromotion? = null,
                              @SerializedName2("ratableType") val ratableType: String? = null,
                              @SerializedName2("ratableTimeout") val ratableTimeout: Int? = null,
                              @SerializedName2("tipPayment") val tipPayment: MartTipPaymentEntity? = null,
                              @SerializedName2("isAbbExist") val isAbbExist :Boolean = false ,
                              @SerializedName2("isAbbEnable") val isAbbEnable :Boolean = false)

    : BaseEntity()
