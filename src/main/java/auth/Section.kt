/*
 * Carries named text fields, a Long delay and an optional Source.
 */
package auth

data class Section (
    var name: String = "",
    var firebaseTrack: String = "",
    var type: String = "",
    var title: String = "",
    var delayTime: Long = 0L,
    var section: Source? = null
)
