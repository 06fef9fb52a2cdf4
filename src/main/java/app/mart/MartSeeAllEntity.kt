package app.mart

import ee.c_2

/**
 * Every field may be null.
 */
data class MartSeeAllEntity(
    @c_2(value = "actionUrl") val actionUrl: String?,
    @c_2(value = "sectionName") val sectionName: String?,
    @c_2(value = "firebaseTrack") val firebaseTrack: String?,
)
