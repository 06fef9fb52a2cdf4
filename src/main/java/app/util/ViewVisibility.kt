/*
 * Reports how much of a view's measured height is on screen as a percent: 50 visible of 200 pixels
 * gives 25.0, and a fully hidden view gives 0.0.
 */
package app.util

import android.graphics.Rect
import android.view.View

class ViewVisibility {


    companion object VisibilityCalculator {
        fun getVisiblePercent(view: View): Double {
            val r = Rect()
            val isVisible = view.getLocalVisibleRect(r)

            val height = r.height().toDouble() / view.measuredHeight.toDouble() * 100

            return if (!isVisible) 0.0 else height
        }
    }
}
