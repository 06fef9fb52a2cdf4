/*
 * Holds a view's four padding values as captured before any insets are applied.
 */
package app.util3

data class InitialPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
