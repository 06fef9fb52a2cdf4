package app.basket.dto

import ee.c_2

/**
 * Every amount is supplied by the caller; no total or fee is computed or checked in this class.
 */
class PlaceOrderRequest(
    @c_2("deliveryLat") private val deliveryLat: String,
    @c_2("deliveryLng") private val deliveryLng: String,
    @c_2("deliveryName") private val deliveryName: String,
    @c_2("deliveryDesc") private val deliveryDesc: String,
    @c_2("paymentMethodId") private val paymentMethodId: String,
    @c_2("paymentChannel") private val paymentChannel: String,
    @c_2("shopId") private val shopId: String,
    @c_2("orderAmount") private val orderAmount: Double,
    @c_2("smallOrderFee") private val smallOrderFee: Double,
    @c_2("deliveryAmount") private val deliveryAmount: Double,
    @c_2("discountAmount") private val discountAmount: Double,
    @c_2("discountFor") private val discountFor: String?,
    @c_2("discountType") private val discountType: String?,
    @c_2("maximumDiscount") private val maximumDiscount: Double?,
    @c_2("vatAmount") private val vatAmount: Double,
    @c_2("totalAmount") private val totalAmount: Double,
    @c_2("orderNote") private val orderNote: String,
    @c_2("promoCode") private val promoCode: String,
    @c_2("promotionId") private val promotionId: Int,
    @c_2("voucherCode") private val voucherCode: String,
    @c_2("merchantId") private val merchantId: Int,
    @c_2("savedAddrNote") private val savedAddrNote: String,
    @c_2("savedAddrId") private val savedAddrId: String,
    @c_2("items") private val items: List<ProductLine>,
    @c_2("validateShopId") private val validateShopId: Boolean,
    @c_2("vaAmount") private val vaAmount: Double,
    @c_2("paymentAmount") private val paymentAmount: Double,
    @c_2("isCoinToggleEnabled") private val isCoinToggleEnabled: Boolean,
    @c_2("coinAmount") private val coinAmount: String,
    @c_2("earnCoin") private val earnCoin: Double,
    @c_2("deviceId") private val deviceId: String
)
