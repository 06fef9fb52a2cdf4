/*
 * Lists six anchor positions, each pairing a vertical band with a side.
 */
package app.ui.model

enum class Alignment {
    TOP_LEFT,
    TOP_RIGHT,
    CENTER_LEFT,
    CENTER_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
