package app.ads

import android.content.Context
import android.graphics.Rect
import android.widget.TextView
import app.util2.invokeIf
import app.util2.pxToDp
import res.ids.hide
import res.ids.show

class TextViewHelper {
    companion object {

        /**
         * Cuts to maxLength characters when longer, otherwise drops the last character, then
         * measures again; it repeats until the text fits and appends no ellipsis.
         */
        private fun truncateToFit(context: Context, view: TextView, s: String, maxLength: Int, maxWidthDp: Int): String {
            return if (s.length > maxLength) {
                with(s.substring(0, maxLength)) {
                    ellipsizeText(context, view, this, maxLength, maxWidthDp)
                }
            } else {
                with(s.substring(0, s.length - 1)) {
                    ellipsizeText(context, view, this, length - 1, maxWidthDp)
                }
            }
        }

        /**
         * Width is measured in pixels with the view's own paint, then converted to dp for
         * comparison.
         */
        fun ellipsizeText(context: Context, tv: TextView, title: String, maxLength: Int = 15, maxWidthDp: Int): String {
            val bounds = Rect()
            tv.paint.getTextBounds(title, 0, title.length, bounds)
            val titleWidth = bounds.width().pxToDp(context)

            // reduce the title display
            if (titleWidth >= maxWidthDp)
                return truncateToFit(context, tv, title, maxLength, maxWidthDp)

            return title
        }

        /**
         * Sets text to a TextView, or hides it if the text is null or blank.
         *
         * @param tv view to update
         * @param s potentially null string to set
         */
        fun setTextOrHide(tv: TextView, s: String?) {
            // Hiding relies on invokeIf yielding null when the text is blank; a text shows the view
            // again, as a recycled row may have hidden it.
            invokeIf(!s.isNullOrBlank()) { tv.text = s; tv.show() } ?: tv.hide()
        }
    }
}
