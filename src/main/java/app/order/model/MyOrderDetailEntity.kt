/*
 * Holds the order detail as Gson reads it from JSON, with each @SerializedName key filling one
 * property and each nested section kept in its own entity type.
 */
package app.order.model

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so the class can be built with no arguments. Absent
 * sections stay null, and the two flags fall back to false.
 */
data class MyOrderDetailEntity(
		@SerializedName("items") val items: List<MyOrderDetailItemEntity>? = null,
		@SerializedName("totalQuantity") val totalQuantity: Int? = null,
		@SerializedName("order") val order: MyOrderDetailOrderEntity? = null,
		@SerializedName("driver") val driver: DriverEntity? = null,
		@SerializedName("shop") val shop: MyOrderDetailShopEntity? = null,
		@SerializedName("delivery") val delivery: MyOrderDetailDeliveryEntity? = null,
		@SerializedName("payment") val payment: PaymentEntity? = null,
		@SerializedName("amount") val amount: MyOrderDetailAmountEntity? = null,
		@SerializedName("merchant") val merchant: MyOrderMerchantEntity? = null,
		@SerializedName("isAbbExist") val isAbbExist: Boolean = false,
		@SerializedName("isAbbEnable") val isAbbEnable: Boolean = false

) : BaseEntity()
