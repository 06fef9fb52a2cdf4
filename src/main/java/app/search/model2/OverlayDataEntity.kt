package app.search.model2

import ee.c_2

/**
 * All four properties are nullable strings, so any overlay line may be absent.
 */
data class OverlayDataEntity (
    @c_2("type")
    val type: String?,
    @c_2("color")
    val color: String?,
    @c_2("line1")
    val line1: String?,
    @c_2("line2")
    val line2: String?
)
