package app.landing

import app.ads.model.AdsRequestBodyEntity
import app.contract.SerializedName2

/**
 * All fields default to null, so a payload missing any key still builds. `object` needs backticks
 * because object is a Kotlin keyword.
 */
data class TeldeZaEntity(
    @SerializedName2("objectName")
    val objectName: String? = null,
    @SerializedName2("firebaseTrack")
    val firebaseTrack: String? = null,
    @SerializedName2("object")
    val `object`: List<ObjectEntity>? = null,
    @SerializedName2("sortSequence")
    val sortSequence: Int? = null,
    @SerializedName2("title")
    val title: String? = null,
    @SerializedName2("type")
    val type: String? = null,
    @SerializedName2("requestBody")
    val requestBody: AdsRequestBodyEntity? = null,
    @SerializedName2("delayTime")
    val delayTime: Long?=null,
    @SerializedName2("eventName")
    val eventName: String?=null,

)
