/*
 * Gson model for one list on the merchant landing screen: MerchantLandingEntity holds these in
 * landingList, and each one holds its own LandingDataEntity items.
 */
package app.search.model2

import app.ads.model.AdsRequestBodyEntity
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "object" maps to landingDataEntity and "requestBody" maps to requestBodyEntity; all
 * fields are nullable, including callDetailsFlag and delayTime.
 */
data class LandingListEntity (
    @SerializedName("object")
    val landingDataEntity: List<LandingDataEntity>?,
    @SerializedName("sortSequence")
    val sortSequence: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("actionUrl")
    val actionUrl: String?,
    @SerializedName("categoryType")
    val categoryType: String?,
    @SerializedName("firebaseTrack")
    val firebaseTrack: String?,
    @SerializedName("seeAll")
    val seeAll: SeeAllEntity?,
    @SerializedName("sectionName")
    val sectionName: String?,
    @SerializedName("callDetailsFlag")
    val callDetailsFlag: Boolean?,
    @SerializedName("requestBody")
    val requestBodyEntity: AdsRequestBodyEntity?,
    @SerializedName("delayTime")
    val delayTime: Long?
)
