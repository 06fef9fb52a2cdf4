package app.mart

/**
 * One item of a mart section: id, order, image, name and URL, all nullable.
 */
data class MartLandingListObject(
    val id: Long?,
    val sortSequence: Int?,
    val image: String?,
    val name: String?,
    val url: String?
)
