package app.search.model2

import ee.c_2

/**
 * Holds both image and imageUrl as separate strings. Every property is nullable, so showRatingFlag
 * can be null as well as true or false.
 */
data class LandingSectionEntity (
    @c_2("deliveryTime")
    val deliveryTime: String?,
    @c_2("description")
    val description: String?,
    @c_2("displacement")
    val displacement: String?,
    @c_2("ratingScore")
    val ratingScore: Double?,
    @c_2("showRatingFlag")
    val showRatingFlag: Boolean?,
    @c_2("formattedRatingTotal")
    val formattedRatingTotal: String?,
    @c_2("enableStatus")
    val enableStatus: String?,
    @c_2("id")
    val id: Long?,
    @c_2("image")
    val image: String?,
    @c_2("imageUrl")
    val imageUrl: String?,
    @c_2("name")
    val name: String?,
    @c_2("overlay")
    val overlay: List<OverlayDataEntity>?,
    @c_2("shopStatus")
    val shopStatus: String?,
    @c_2("sortSequence")
    val sortSequence: Int?
)
