package app.mart.order

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * Every field is optional, so a response missing any key still deserializes, with nulls in place
 * of absent data. The two abb flags instead default to false, so a missing key reads as false
 * rather than null. JSON keys come from SerializedName, so renaming a property leaves the wire
 * name unchanged.
 */
data class MartMyOrderDetailEntity(@SerializedName("items")val items: List<MartOrderDetailItemEntity>? = null,
                              @SerializedName("rejectedItems") val rejectedItems: List<MartOrderDetailRejectedItemEntity>? = null,
                              @SerializedName("totalQuantity")val totalQuantity: Int? = null,
                              @SerializedName("order")val order: MartOrderDetailOrderEntity? = null,
                              @SerializedName("driver")val driver: MartDriverEntity? = null,
                              @SerializedName("rating")val rating: MartRateOrderEntity? = null,
                              @SerializedName("shop")val shop: MartOrderDetailShopEntity? = null,
                              @SerializedName("delivery")val delivery: DeliveryEntity? = null,
                              @SerializedName("payment")val payment: MartPaymentEntity? = null,
                              @SerializedName("amount")val amount: MartMyOrderDetailAmountEntity? = null,
                              @SerializedName("merchant") val merchant: MartOrderMerchantEntity? = null,
                              @SerializedName("promotion") val promotion: MartOrderPromotion? = null,
                              @SerializedName("ratableType") val ratableType: String? = null,
                              @SerializedName("ratableTimeout") val ratableTimeout: Int? = null,
                              @SerializedName("tipPayment") val tipPayment: MartTipPaymentEntity? = null,
                              @SerializedName("isAbbExist") val isAbbExist :Boolean = false ,
                              @SerializedName("isAbbEnable") val isAbbEnable :Boolean = false)

    : BaseEntity()
