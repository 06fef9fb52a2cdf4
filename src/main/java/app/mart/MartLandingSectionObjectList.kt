/*
 * Domain model of one landing object with every field nullable. It sits between the Gson entity
 * and the display model and uses data-class equality.
 */
package app.mart

data class MartLandingSectionObjectList(
    val id: Long?,
    val sortSequence: Int?,
    val image: String?,
    val name: String?,
    val description: String?,
    val displacement: String?,
    val deliveryTime: String?,
    val shopStatus: String?,
    val enableStatus: String?,
    val overlay: List<MartLandingSectionOverlay>?,
    val ratingScore: Double?,
    val showRatingFlag: Boolean?
)
