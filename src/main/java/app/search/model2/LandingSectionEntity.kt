/*
 * Gson model for one item of a food landing section, listed under the "object" key of
 * FoodLandingSectionEntity; it adds rating fields that LandingDataEntity lacks.
 */
package app.search.model2

import com.google.gson.annotations.SerializedName

/**
 * image and imageUrl are read from separate keys, and overlay entries are parsed as
 * OverlayDataEntity; every field is nullable.
 */
data class LandingSectionEntity (
    @SerializedName("deliveryTime")
    val deliveryTime: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("displacement")
    val displacement: String?,
    @SerializedName("ratingScore")
    val ratingScore: Double?,
    @SerializedName("showRatingFlag")
    val showRatingFlag: Boolean?,
    @SerializedName("formattedRatingTotal")
    val formattedRatingTotal: String?,
    @SerializedName("enableStatus")
    val enableStatus: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("overlay")
    val overlay: List<OverlayDataEntity>?,
    @SerializedName("shopStatus")
    val shopStatus: String?,
    @SerializedName("sortSequence")
    val sortSequence: Int?
)
