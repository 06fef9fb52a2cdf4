package app.entity3

/**
 * An ads order-tracking template as the API sends it (mapped to auth.AdsOrderTrackTemplate).
 */
data class SummaryEntity(
    val section: SectionEntity? = null
)
