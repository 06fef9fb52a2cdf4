package shops

/**
 * One overlay label of a sponsored shop (mapped from an OverlayEntity): its colour, type and two
 * text lines.
 */
data class ItemModel(
    val color: String,
    val type: String,
    val line1: String,
    val line2: String
)
