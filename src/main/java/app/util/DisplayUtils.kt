/*
 * Converts dp to pixels by the system display density and drops any fraction, so 10 dp at density
 * 2.75 gives 27.
 */
package app.util

import android.content.res.Resources

object DisplayUtils {
    fun dpToPx(dp: Int): Int {
        val metrics = Resources.getSystem().displayMetrics
        val px = (dp * metrics.density).toInt()
        return px
    }
}
