/*
 * Fills a TabLayout with titles shortened to under 130dp and sets margins on the tab views.
 * setTabTitles measures every header with one shared TextView and adds one tab per header, in
 * order. setTabMargins walks the tabs already added, so it has to run afterwards.
 */
package tabs

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.TextView
import app.util3.ifTrueGet
import app.util3.pxToDp
import com.google.android.material.tabs.TabLayout
import res.ids.DimenIds

open class TabTextEllipsizer(private val activity: Activity) {

    fun setTabTitles(tabLayout: TabLayout, headers: List<String>) {
        // Only its paint is used to measure text, at this view's default text size.
        val textView = TextView(activity)

        headers.forEach { text ->
            val title = text.fitText(textView)
            tabLayout.run {
                newTab()
                addTab(newTab().setText(title))
            }
        }
    }

    // Shortens the text until it is narrower than 130dp; shortened text gets "..." appended.
    private fun String.fitText(
        textView: TextView,
        textLength: Int = 35,
        canConcat: Boolean = true
    ): String {
        val bounds = Rect()
        textView.paint.getTextBounds(this, 0, length, bounds)
        return when {
            // Recursive calls pass canConcat false, so shortened text comes back with the
            // ellipsis.
            bounds.width().pxToDp(activity) >= 130 -> truncate(textView, this, textLength)
            else -> canConcat.ifTrueGet { this } ?: "$this..."
        }
    }

    private fun truncate(textView: TextView, text: String, textLength: Int) =
        when {
            // Example: a 50-character header that is too wide is cut to 35 characters, then loses
            // one character per pass until it fits.
            text.length > textLength -> text.substring(0, textLength).let { truncated ->
                truncated.fitText(
                    textView,
                    textLength,
                    canConcat = false
                )
            }
            else -> text.substring(0, text.length - 1).let { truncated ->
                truncated.fitText(
                    textView,
                    truncated.length - 1,
                    canConcat = false
                )
            }
        }

    fun setTabMargins(tabLayout: TabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i).apply {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // The first tab gets a small start margin and the last tab a small end margin; all
                // other sides get the medium margin.
                val marginStart = (i == 0).ifTrueGet { DimenIds.DIMEN_MARGIN_SMALL }.run {
                    activity.resources.getDimension(this ?: DimenIds.DIMEN_MARGIN_MEDIUM).toInt()
                }
                val marginEnd = (i == tabLayout.tabCount - 1).ifTrueGet { DimenIds.DIMEN_MARGIN_SMALL }.run {
                    activity.resources.getDimension(this ?: DimenIds.DIMEN_MARGIN_MEDIUM).toInt()
                }

                layoutParams.setMargins(marginStart, 0, marginEnd, 0)

                // Asks for a new layout pass so the changed margins take effect.
                requestLayout()
            }
        }
    }

    companion object
}
