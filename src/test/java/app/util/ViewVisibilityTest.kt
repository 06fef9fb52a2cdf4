/*
 * Checks ViewVisibility.getVisiblePercent on one child placed by top margin inside a FrameLayout
 * of fixed size, for a child fully inside, half inside and fully outside its parent.
 */
package app.util

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewVisibilityTest {

    /**
     * Lays out a 100-pixel-wide parent of the given height holding one child of the given height
     * pushed down by childTop; EXACTLY specs fix the parent's size.
     */
    private fun laidOut(parentHeight: Int, childTop: Int, childHeight: Int): View {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val child = View(context)
        parent.addView(child, FrameLayout.LayoutParams(100, childHeight).apply { topMargin = childTop })
        parent.measure(
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY)
        )
        parent.layout(0, 0, 100, parentHeight)
        return child
    }

    @Test
    fun visiblePercentIsTheShareOfTheViewInsideItsParent() {
        assertEquals(100.0, ViewVisibility.getVisiblePercent(laidOut(200, 0, 100)), 0.01)
        // A child 100 high at top 100 in a parent 150 high has rows 100 to 150 inside, 50 of its
        // 100, so 50 percent.
        assertEquals(50.0, ViewVisibility.getVisiblePercent(laidOut(150, 100, 100)), 0.01)
    }

    @Test
    fun viewOutsideItsParentIsNotVisible() {
        // Top 300 puts the child entirely below a parent 100 high, so nothing of it is inside.
        assertEquals(0.0, ViewVisibility.getVisiblePercent(laidOut(100, 300, 100)), 0.01)
    }
}
