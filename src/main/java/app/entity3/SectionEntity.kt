package app.entity3

/**
 * One ads section as the API sends it (mapped to auth.Section).
 */
data class SectionEntity(
    val name: String? = null,
    val firebaseTrack: String? = null,
    val type: String? = null,
    val title: String? = null,
    val delayTime: Long? = null,
    val source: SourceEntity? = null
)
