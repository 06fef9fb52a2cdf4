package app.search.model2

import ee.c_2

/**
 * Every field is nullable, so an absent key leaves null.
 */
data class SeeAllEntity(
    @c_2("actionUrl") val actionUrl: String?,
    @c_2("sectionName") val sectionName: String?,
    @c_2("firebaseTrack") val firebaseTrack: String?
)
