/*
 * Groups a mutable, nullable action URL, section name and tracking string.
 */
package landing2

data class SeeAll(
    var actionUrl: String? = "",
    var sectionName: String? = "",
    var firebaseTrack: String? = ""
)
