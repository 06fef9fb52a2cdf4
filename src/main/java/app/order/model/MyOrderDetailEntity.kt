package app.order.model

import app.entity3.BaseEntity
import ee.c_2

/**
 * Every field is nullable and defaults to null except the two flags, which default to false, so
 * callers must null-check everything else.
 */
data class MyOrderDetailEntity(
		@c_2("items") val items: List<MyOrderDetailItemEntity>? = null,
		@c_2("totalQuantity") val totalQuantity: Int? = null,
		@c_2("order") val order: MyOrderDetailOrderEntity? = null,
		@c_2("driver") val driver: DriverEntity? = null,
		@c_2("shop") val shop: MyOrderDetailShopEntity? = null,
		@c_2("delivery") val delivery: MyOrderDetailDeliveryEntity? = null,
		@c_2("payment") val payment: PaymentEntity? = null,
		@c_2("amount") val amount: MyOrderDetailAmountEntity? = null,
		@c_2("merchant") val merchant: MyOrderMerchantEntity? = null,
		@c_2("isAbbExist") val isAbbExist: Boolean = false,
		@c_2("isAbbEnable") val isAbbEnable: Boolean = false

) : BaseEntity()
