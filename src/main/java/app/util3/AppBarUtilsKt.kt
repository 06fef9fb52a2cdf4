/*
 * Divides the offset's magnitude by the total scroll range.
 */
package app.util3

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

fun AppBarLayout.scrollProgress(verticalOffset: Int): Float {
    return abs(verticalOffset).toFloat() / totalScrollRange
}
