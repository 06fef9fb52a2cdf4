/*
 * One mart landing section as Gson reads it. Every field is nullable and mutable, and each is
 * named by its JSON key, with the key object filling objectList. The see-all and the list items
 * use their own entity types, and requestBody uses the ads request body entity.
 */
package app.mart

import app.ads.model.AdsRequestBodyEntity
import com.google.gson.annotations.SerializedName

data class MartLandingListEntity(
    @SerializedName("firebaseTrack")
    var firebaseTrack: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("sortSequence")
    var sortSequence: Int?,
    @SerializedName("sectionName")
    var sectionName: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("seeAll")
    var seeAll: MartSeeAllEntity?,
    @SerializedName("callDetailsFlag")
    var callDetailsFlag: Boolean?,
    @SerializedName("actionUrl")
    var actionUrl: String?,
    @SerializedName("categoryType")
    var categoryType: String?,
    @SerializedName("object")
    var objectList: List<MartLandingListObjectEntity>?,
    @SerializedName("requestBody")
    var requestBody: AdsRequestBodyEntity?,
    @SerializedName("delayTime")
    var delayTime: Long?,
)
