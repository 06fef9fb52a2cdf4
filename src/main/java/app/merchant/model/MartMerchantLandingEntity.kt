package app.merchant.model

import app.entity3.BaseEntity
import ee.c_2

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * any value may be absent. Readers must null-check each one, including the nested entities and the
 * productTypes list, before use.
 */
data class MartMerchantLandingEntity(
        @field:c_2("merchantId")
        val merchantId: Long? = null,
        @field:c_2("merchantName")
        val merchantName: String? = null,
        @field:c_2("sharingShop")
        val sharingShop: SharingShopEntity? = null,
        @field:c_2("shopCategory")
        val shopCategory: String? = null,
        @field:c_2("productTypes")
        val productTypes: List<ProductTypesEntity>? = null,
        @field:c_2("merchantCostMDR")
        val merchantCostMDR: Double? = null,
        @field:c_2("merchantCostDD")
        val merchantCostDD: Double? = null,
        @field:c_2("merchantCostDS")
        val merchantCostDS: Double? = null,
        @field:c_2("merchantCostGP")
        val merchantCostGP: Double? = null,
        @field:c_2("merchantScbAccountNo")
        val merchantScbAccountNo: String? = null,
        @field:c_2("merchantScbAccountName")
        val merchantScbAccountName: String? = null,
        @field:c_2("merchantType")
        val merchantType: String? = null,
        @field:c_2("merchantStatus")
        val merchantStatus: String? = null,
        @field:c_2("merchantBusinessType")
        val merchantBusinessType: MerchantBusinessTypeEntity? = null,
        @field:c_2("showPwpFlag")
        val showPwpFlag: Boolean? = null,
        @field:c_2("pwpWording")
        val pwpWording: String? = null,
        @field:c_2("shop")
        val shop: ShopEntity? = null,
        @field:c_2("enableStatus")
        val enableStatus: String? = null,
        @field:c_2("closeHourOfDay")
        val closeHourOfDay: String? = null,
        @field:c_2("openHourOfDay")
        val openHourOfDay: String? = null,
        @field:c_2("deliveryInfo")
        val deliveryInfo: DeliveryInfoEntity? = null
) : BaseEntity()
