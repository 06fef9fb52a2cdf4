/*
 * Describes one merchant's landing data as read from JSON, together with nested shop,
 * sharing-shop, product-type, business-type and delivery-info objects. Gson fills each property
 * from the JSON key named in its annotation. Every property is nullable and defaults to null, so a
 * key that is missing from the JSON leaves that property null.
 */
package app.merchant.model

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class MartMerchantLandingEntity(
        @field:SerializedName("merchantId")
        val merchantId: Long? = null,
        @field:SerializedName("merchantName")
        val merchantName: String? = null,
        @field:SerializedName("sharingShop")
        val sharingShop: SharingShopEntity? = null,
        @field:SerializedName("shopCategory")
        val shopCategory: String? = null,
        @field:SerializedName("productTypes")
        val productTypes: List<ProductTypesEntity>? = null,
        @field:SerializedName("merchantCostMDR")
        val merchantCostMDR: Double? = null,
        @field:SerializedName("merchantCostDD")
        val merchantCostDD: Double? = null,
        @field:SerializedName("merchantCostDS")
        val merchantCostDS: Double? = null,
        @field:SerializedName("merchantCostGP")
        val merchantCostGP: Double? = null,
        @field:SerializedName("merchantScbAccountNo")
        val merchantScbAccountNo: String? = null,
        @field:SerializedName("merchantScbAccountName")
        val merchantScbAccountName: String? = null,
        @field:SerializedName("merchantType")
        val merchantType: String? = null,
        @field:SerializedName("merchantStatus")
        val merchantStatus: String? = null,
        @field:SerializedName("merchantBusinessType")
        val merchantBusinessType: MerchantBusinessTypeEntity? = null,
        @field:SerializedName("showPwpFlag")
        val showPwpFlag: Boolean? = null,
        @field:SerializedName("pwpWording")
        val pwpWording: String? = null,
        @field:SerializedName("shop")
        val shop: ShopEntity? = null,
        @field:SerializedName("enableStatus")
        val enableStatus: String? = null,
        @field:SerializedName("closeHourOfDay")
        val closeHourOfDay: String? = null,
        @field:SerializedName("openHourOfDay")
        val openHourOfDay: String? = null,
        @field:SerializedName("deliveryInfo")
        val deliveryInfo: DeliveryInfoEntity? = null
) : BaseEntity()
