package app.mart

import app.ads.model.AdsRequestBodyEntity
import json.SerializedName2

/**
 * Every field is nullable because any key may be absent from the JSON.
 */
data class TelvoTraListEntity(
    @SerializedName2("firebaseTrack")
    var firebaseTrack: String?,
    @SerializedName2("type")
    var type: String?,
    @SerializedName2("sortSequence")
    var sortSequence: Int?,
    @SerializedName2("sectionName")
    var sectionName: String?,
    @SerializedName2("title")
    var title: String?,
    @SerializedName2("seeAll")
    var seeAll: MartSeeAllEntity?,
    @SerializedName2("callDetailsFlag")
    var callDetailsFlag: Boolean?,
    @SerializedName2("actionUrl")
    var actionUrl: String?,
    @SerializedName2("categoryType")
    var categoryType: String?,
    @SerializedName2("object")
    var objectList: List<TelvoTraListObjectEntity>?,
    @SerializedName2("requestBody")
    var requestBody: AdsRequestBodyEntity?,
    @SerializedName2("delayTime")
    var delayTime: Long?,
)
