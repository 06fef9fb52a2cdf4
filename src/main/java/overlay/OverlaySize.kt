/*
 * Gives each overlay placement four maximum widths, one for each text line of the right and left
 * overlays. OverlayTextBinder passes them to TextViewHelper.ellipsizeText as maxWidthDp, so they
 * are dp values.
 */
package overlay

enum class OverlaySize(
    val rightLine1: Int,
    val rightLine2: Int,
    val leftLine1: Int,
    val leftLine2: Int
) {
    MEDIUM_CAROUSEL(
        rightLine1 = 54,
        rightLine2 = 36,
        leftLine1 = 46,
        leftLine2 = 62
    ),
    LARGE_CAROUSEL(
        rightLine1 = 77,
        rightLine2 = 52,
        leftLine1 = 58,
        leftLine2 = 78
    ),
    SEARCH_RESULT(
        rightLine1 = 77,
        rightLine2 = 52,
        leftLine1 = 46,
        leftLine2 = 62
    ),
    FAVORITE_OVERLAY(
        rightLine1 = 77,
        rightLine2 = 52,
        leftLine1 = 40,
        leftLine2 = 56
    )
}
