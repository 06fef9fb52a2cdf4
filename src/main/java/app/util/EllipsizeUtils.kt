/*
 * Shortens a title until its measured text width, converted with pxToDp, falls below maxWidth. It
 * does this by recursing between ellipsize and shorten, and appends no ellipsis character.
 */
package app.util

import android.content.Context
import android.graphics.Rect
import android.widget.TextView
import app.util3.pxToDp

class EllipsizeUtils {

    companion object {
        private fun shorten(
            context: Context,
            view: TextView,
            title: String,
            maxLength: Int,
            maxWidth: Int
        ): String {
            // With maxLength 15, a too-wide 20-character title is first cut to 15. If that is
            // still too wide, it drops to 14 with limit 13, then 13, 12 and so on, one character
            // per pass.
            return if (title.length > maxLength) {
                val sub = title.substring(0, maxLength)
                ellipsize(context, view, sub, maxLength, maxWidth)
            } else {
                val sub2 = title.substring(0, title.length - 1)
                ellipsize(context, view, sub2, sub2.length - 1, maxWidth)
            }
        }

        fun ellipsize(
            context: Context,
            tv: TextView,
            title: String,
            maxLength: Int = 15,
            maxWidth: Int
        ): String {

            val textBounds = Rect()
            tv.paint.getTextBounds(title, 0, title.length, textBounds)

            val width = textBounds.width()

            return if (width.pxToDp(context) >= maxWidth) {
                shorten(context, tv, title, maxLength, maxWidth)
            } else {
                title
            }
        }
    }

}
