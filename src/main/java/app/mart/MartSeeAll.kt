/*
 * Groups three nullable strings: an action URL, a section name and a tracking value.
 */
package app.mart

data class MartSeeAll(
    val actionUrl: String?,
    val sectionName: String?,
    val firebaseTrack: String?,
)
