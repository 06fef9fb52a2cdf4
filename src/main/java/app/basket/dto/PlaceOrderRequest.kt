/*
 * Builds the full order-placement body as JSON. It carries the delivery and saved address, the
 * payment method and channel, the shop and merchant, and the money breakdown (order, small-order
 * fee, delivery, discount, VAT, total, VA and payment amounts). It also carries promotion and
 * voucher codes, coin use and earnings, the device id and the product lines.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

/**
 * The amounts arrive already computed, and nothing here checks that totalAmount matches its parts.
 * The coordinates and coinAmount are Strings, so they go out as JSON strings while the other
 * amounts go out as numbers. Only discountFor, discountType and maximumDiscount may be null, and
 * under Gson defaults they are omitted when null.
 */
class PlaceOrderRequest(
    @SerializedName("deliveryLat") private val deliveryLat: String,
    @SerializedName("deliveryLng") private val deliveryLng: String,
    @SerializedName("deliveryName") private val deliveryName: String,
    @SerializedName("deliveryDesc") private val deliveryDesc: String,
    @SerializedName("paymentMethodId") private val paymentMethodId: String,
    @SerializedName("paymentChannel") private val paymentChannel: String,
    @SerializedName("shopId") private val shopId: String,
    @SerializedName("orderAmount") private val orderAmount: Double,
    @SerializedName("smallOrderFee") private val smallOrderFee: Double,
    @SerializedName("deliveryAmount") private val deliveryAmount: Double,
    @SerializedName("discountAmount") private val discountAmount: Double,
    @SerializedName("discountFor") private val discountFor: String?,
    @SerializedName("discountType") private val discountType: String?,
    @SerializedName("maximumDiscount") private val maximumDiscount: Double?,
    @SerializedName("vatAmount") private val vatAmount: Double,
    @SerializedName("totalAmount") private val totalAmount: Double,
    @SerializedName("orderNote") private val orderNote: String,
    @SerializedName("promoCode") private val promoCode: String,
    @SerializedName("promotionId") private val promotionId: Int,
    @SerializedName("voucherCode") private val voucherCode: String,
    @SerializedName("merchantId") private val merchantId: Int,
    @SerializedName("savedAddrNote") private val savedAddrNote: String,
    @SerializedName("savedAddrId") private val savedAddrId: String,
    @SerializedName("items") private val items: List<ProductLine>,
    @SerializedName("validateShopId") private val validateShopId: Boolean,
    @SerializedName("vaAmount") private val vaAmount: Double,
    @SerializedName("paymentAmount") private val paymentAmount: Double,
    @SerializedName("isCoinToggleEnabled") private val isCoinToggleEnabled: Boolean,
    @SerializedName("coinAmount") private val coinAmount: String,
    @SerializedName("earnCoin") private val earnCoin: Double,
    @SerializedName("deviceId") private val deviceId: String
)
