package app.model5

import app.response.ApiResponse2
import app.serialization.SerializedName2

/**
 * Every field is nullable with a null default, so a partial payload still builds. Hours and
 * statuses stay strings and are not parsed here. showPwpFlag is a nullable Boolean, so an absent
 * flag stays null and is not read as false. Costs are Doubles, and merchantId is a Long.
 */
data class LandingMerchantEntity(
    @SerializedName2("merchantId") val merchantId : Long? = null,
    @SerializedName2("merchantName") val merchantName: String? = null,
    @SerializedName2("shopCategory") val shopCategory : String? = null,
    @SerializedName2("foodCategories") val foodCategories : List<FoodCategoriesEntity>? = null,
    @SerializedName2("nationFoodCategories") val nationFoodCategories : List<NationFoodCategoriesEntity>? = null,
    @SerializedName2("merchantCostMDR") val merchantCostMDR : Double? = null,
    @SerializedName2("merchantCostLS") val merchantCostLS : Double? = null,
    @SerializedName2("merchantCostDD") val merchantCostDD : Double? = null,
    @SerializedName2("merchantCostDS") val merchantCostDS : Double? = null,
    @SerializedName2("merchantScbAccountNo") val merchantScbAccountNo : String? = null,
    @SerializedName2("merchantScbAccountName") val merchantScbAccountName : String? = null,
    @SerializedName2("merchantType") val merchantType : String? = null,
    @SerializedName2("merchantStatus") val merchantStatus : String? = null,
    @SerializedName2("shop") val shop : ShopEntity? = null,
    @SerializedName2("enableStatus") val enableStatus : String? = null,
    @SerializedName2("closeHourOfDay") val closeHourOfDay : String? = null,
    @SerializedName2("openHourOfDay") val openHourOfDay : String? = null,
    @SerializedName2("deliveryInfo") val deliveryInfo : DeliveryInfoEntity? = null,
    @SerializedName2("sharingShop") val sharingShop : SharingShopEntity? = null,
    @SerializedName2("showPwpFlag") val showPwpFlag : Boolean? = null,
    @SerializedName2("pwpWording") val pwpWording : String? = null
) : ApiResponse2()
