package app.mart

import ee.c_2

/**
 * Same fields as TelvoTraListObject; every value may be null.
 */
data class TelvoTraListObjectEntity(
    @c_2(value = "id") val id: Long?,
    @c_2(value = "sortSequence") val sortSequence: Int?,
    @c_2(value = "image") val image: String?,
    @c_2(value = "name") val name: String?,
    @c_2(value = "url") val url: String?,
)
