/*
 * Carries a merchant's landing data, including costs, account, status, opening hours and nested
 * sharing, product type, business type, shop and delivery objects, and extends BaseEntity. Every
 * field is nullable and defaults to null, so an instance can be built from partial data.
 */
package app.merchant.model

import app.entity3.BaseEntity
import app.merchant.model2.DeliveryInfo2

/**
 * The deliveryInfo field is typed as DeliveryInfo2 from the model2 package, not as this package's
 * DeliveryInfo.
 */
data class MartMerchantLanding(
        val merchantId: Long? = null,
        val merchantName: String? = null,
        val sharingShop: SharingShop? = null,
        val shopCategory: String? = null,
        val productTypes: List<ProductTypes>? = null,
        val merchantCostMDR: Double? = null,
        val merchantCostDD: Double? = null,
        val merchantCostDS: Double? = null,
        val merchantCostGP: Double? = null,
        val merchantScbAccountNo: String? = null,
        val merchantScbAccountName: String? = null,
        val merchantType: String? = null,
        val merchantStatus: String? = null,
        val merchantBusinessType: MerchantBusinessType? = null,
        val showPwpFlag: Boolean? = null,
        val pwpWording: String? = null,
        val shop: Shop? = null,
        val shopId: Int? = null,
        val enableStatus: String? = null,
        val closeHourOfDay: String? = null,
        val openHourOfDay: String? = null,
        val deliveryInfo: DeliveryInfo2? = null
) : BaseEntity()
