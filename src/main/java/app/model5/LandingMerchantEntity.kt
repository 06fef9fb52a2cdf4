/*
 * Gson model of one merchant record: identity, categories, costs, account, status, opening hours,
 * delivery and shop sharing. It extends ApiResponse2, so it carries whatever that base declares
 * alongside these fields. Nested values reuse sibling entities such as FoodCategoriesEntity and
 * DeliveryInfoEntity.
 */
package app.model5

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so absent keys stay null and callers must check
 * each one. Hours and statuses arrive as raw strings, the merchantCost fields are doubles, and
 * null showPwpFlag differs from false.
 */
data class LandingMerchantEntity(
    @SerializedName("merchantId") val merchantId : Long? = null,
    @SerializedName("merchantName") val merchantName: String? = null,
    @SerializedName("shopCategory") val shopCategory : String? = null,
    @SerializedName("foodCategories") val foodCategories : List<FoodCategoriesEntity>? = null,
    @SerializedName("nationFoodCategories") val nationFoodCategories : List<NationFoodCategoriesEntity>? = null,
    @SerializedName("merchantCostMDR") val merchantCostMDR : Double? = null,
    @SerializedName("merchantCostLS") val merchantCostLS : Double? = null,
    @SerializedName("merchantCostDD") val merchantCostDD : Double? = null,
    @SerializedName("merchantCostDS") val merchantCostDS : Double? = null,
    @SerializedName("merchantScbAccountNo") val merchantScbAccountNo : String? = null,
    @SerializedName("merchantScbAccountName") val merchantScbAccountName : String? = null,
    @SerializedName("merchantType") val merchantType : String? = null,
    @SerializedName("merchantStatus") val merchantStatus : String? = null,
    @SerializedName("shop") val shop : ShopEntity? = null,
    @SerializedName("enableStatus") val enableStatus : String? = null,
    @SerializedName("closeHourOfDay") val closeHourOfDay : String? = null,
    @SerializedName("openHourOfDay") val openHourOfDay : String? = null,
    @SerializedName("deliveryInfo") val deliveryInfo : DeliveryInfoEntity? = null,
    @SerializedName("sharingShop") val sharingShop : SharingShopEntity? = null,
    @SerializedName("showPwpFlag") val showPwpFlag : Boolean? = null,
    @SerializedName("pwpWording") val pwpWording : String? = null
) : ApiResponse2()
