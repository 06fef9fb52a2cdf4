/*
 * Holds vertical and horizontal gap sizes in pixels: Empty is zero both ways, DimenAxisSpacing
 * reads horizontal from resources.
 */
package app.util

import android.content.Context
import res.ids.DimenIds

sealed class AxisSpacing(
    val vertical: Int,
    val horizontal: Int
) {
    object Empty : AxisSpacing(0, 0)

    class DimenAxisSpacing(context: Context) : AxisSpacing(
        vertical = 0,
        horizontal = context.resources.getDimensionPixelSize(DimenIds.DIMEN_MARGIN_MEDIUM)
    )
}
