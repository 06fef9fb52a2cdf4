/*
 * Holds one landing section as read by Gson: each property maps to the JSON key named in its
 * SerializedName annotation, and all are nullable with null defaults, so a missing key leaves the
 * property null.
 */
package app.landing

import app.ads.model.AdsRequestBodyEntity
import com.google.gson.annotations.SerializedName

data class LandingEntity(
    @SerializedName("objectName")
    val objectName: String? = null,
    @SerializedName("firebaseTrack")
    val firebaseTrack: String? = null,
    @SerializedName("object")
    val `object`: List<ObjectEntity>? = null,
    @SerializedName("sortSequence")
    val sortSequence: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("requestBody")
    val requestBody: AdsRequestBodyEntity? = null,
    @SerializedName("delayTime")
    val delayTime: Long?=null,
    @SerializedName("eventName")
    val eventName: String?=null,

)
