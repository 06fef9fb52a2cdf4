/*
 * Gson model for one item inside a landing list, read from the "object" array of
 * LandingListEntity; every field is nullable, so readers must handle any key that is absent from
 * the JSON.
 */
package app.search.model2

import app.ads.model.AdsRequestBodyEntity
import com.google.gson.annotations.SerializedName

/**
 * Overlay entries are parsed as OverlayDataEntity, and the JSON object under "requestBody" is read
 * into the property requestBodyEntity.
 */
data class LandingDataEntity (

    @SerializedName("id")
    val id: Long?,

    @SerializedName("sortSequence")
    val sortSequence: Int?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("displacement")
    val displacement: String?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("ribbon")
    val ribbon: String?,

    @SerializedName("shopStatus")
    val shopStatus: String?,

    @SerializedName("enableStatus")
    val enableStatus: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("deliveryTime")
    val deliveryTime: String?,

    @SerializedName("overlay")
    val overlay: List<OverlayDataEntity>?,

    @SerializedName("requestBody")
    val requestBodyEntity: AdsRequestBodyEntity?
)
