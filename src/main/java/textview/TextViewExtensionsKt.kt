/*
 * Shows up to two optional parts in a TextView, joining them with the common_comma string when
 * both are present. When both are null or empty, the view is set to GONE; for example, (null, "")
 * gives empty text and a GONE view.
 */
@file:JvmName("TextViewExtensionsKt")

package textview

import android.view.View
import android.widget.TextView
import app.util3.ifNullGet
import app.util3.ifTrueGet
import th.`in`.robinhood.R

fun TextView.setTextOrHideEmpty(firstLine: String?, secondLine: String?) {
    text = when {
        firstLine.isNullOrEmpty() -> secondLine
        secondLine.isNullOrEmpty() -> firstLine
        else -> context.getString(R.string.common_comma, firstLine, secondLine)
    }

    visibility = ifTrueGet(firstLine.isNullOrEmpty() && secondLine.isNullOrEmpty()) {
        View.GONE
    }.ifNullGet { View.VISIBLE }
}
