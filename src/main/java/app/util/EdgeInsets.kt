/*
 * Holds per-side inset sizes in pixels: Empty is all zero, and DimenEdgeInsets reads left and
 * right from one dimension, keeping top and bottom zero.
 */
package app.util

import android.content.Context
import res.ids.DimenIds

sealed class EdgeInsets(
    val top: Int,
    val left: Int,
    val bottom: Int,
    val right: Int
) {
    object Empty : EdgeInsets(0, 0, 0, 0)

    class DimenEdgeInsets(context: Context) : EdgeInsets(
        top = 0,
        left = context.resources.getDimensionPixelSize(DimenIds.DIMEN_MARGIN_SMALL),
        bottom = 0,
        right = context.resources.getDimensionPixelSize(DimenIds.DIMEN_MARGIN_SMALL)
    )
}
