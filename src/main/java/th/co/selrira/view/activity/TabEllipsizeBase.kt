package th.co.selrira.view.activity

import android.graphics.Rect
import android.view.ViewGroup
import android.widget.TextView
import app.display.MenuCategoriesDisplay
import app.util2.invokeIf
import app.util2.pxToDp
import com.google.android.material.tabs.TabLayout
import th.`in`.robinhood.R

/**
 * To support ellipsize when text is longer than specified amount of characters
 */
abstract class TabEllipsizeBase : BaseActivity() {

    companion object {
        private const val ELLIPSIZE_MAX_LENGTH: Int = 35
        private const val ELLIPSIZE_DEFAULT_WIDTH: Int = 130
    }

    private fun truncateText(view: TextView, input: String, maxLength: Int): String =
        // This in where Ellipsize is really calculated:
        //  measuring text width from view.paint.getTextBounds
        //  1st stage: Cut to maxLength, then remove one character every time (from right to left)
        //  2nd stage: Append "..." to the shortened text
        if (input.length > maxLength) {
            val substrFixedLength = input.substring(0, maxLength)
            ellipsizeText(view, substrFixedLength, maxLength, false)
        } else {
            val substrFixedLength = input.substring(0, input.length-1)
            ellipsizeText(view, substrFixedLength, substrFixedLength.length-1, false)
        }

    // When isTruncate is true, text that already fits is returned unchanged
    private fun ellipsizeText(view: TextView, input: String, maxLength: Int = ELLIPSIZE_MAX_LENGTH, isTruncate: Boolean = true): String =
        Rect().let { bounds ->
            val textPaint = view.paint
            textPaint.getTextBounds(input, 0, input.length, bounds)
            if (bounds.width().pxToDp(this@TabEllipsizeBase) >= ELLIPSIZE_DEFAULT_WIDTH) {
                truncateText(view, input, maxLength)
            } else {
                isTruncate.invokeIf {
                    input
                } ?: "$input..."
            }
        }

    protected fun addHeaderTabs(tabLayout: TabLayout, headers: List<MenuCategoriesDisplay>) {
        val textView = TextView(this)
        for (header in headers) {
            val ellipsizedTextWithDots = ellipsizeText(textView, header.menuCategoryName)
            tabLayout.addTab(tabLayout.newTab().setText(ellipsizedTextWithDots))
        }
    }

    protected fun applyTabMargins(tabLayout: TabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            val tabView = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val itemLayoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            itemLayoutParams.setMargins(
                resources.getDimension( (i == 0).invokeIf {
                    R.dimen.default_margin_16
                } ?: R.dimen.default_margin_4 ).toInt(),
                0,
                resources.getDimension( (i == tabLayout.tabCount - 1).invokeIf {
                    R.dimen.default_margin_16
                } ?: R.dimen.default_margin_4 ).toInt(),
                0
            )
            // Re-layout tabItem
            tabView.requestLayout()
        }
    }

}
