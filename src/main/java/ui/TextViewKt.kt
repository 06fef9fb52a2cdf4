/*
 * Paints TextView text with a pink-to-purple linear gradient. applyClickableLinks wraps given
 * substrings of the current text in clickable gradient spans and makes them tappable, while
 * applyGradientColors sets the gradient shader on the whole paint. Both read the text when called,
 * so call them after the text is set.
 */
package ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import th.`in`.robinhood.R
import util.orTrue

fun TextView.applyClickableLinks(
    underline: Boolean?,
    vararg links: Pair<String, View.OnClickListener>,
) {
    val spannableString = SpannableString(text)
    var previousIndex = -1

    links.forEach { clickable ->
        val span = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // The width covers the whole text, so each span takes the colours of its position
                // across the full string.
                val textWidth = paint.measureText(text.toString())
                textPaint.shader = LinearGradient(
                    0f, 0f, textWidth, textSize,
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.primary_pink),
                        ContextCompat.getColor(context, R.color.primary_purple)
                    ),
                    null,
                    Shader.TileMode.CLAMP,
                )

                textPaint.isUnderlineText = underline.orTrue()
            }

            override fun onClick(view: View) {
                // Resetting the selection clears the tap highlight; the casts rely on the
                // SPANNABLE text set below.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                clickable.second.onClick(view)
            }
        }

        // Each search starts one past the previous match start, so links must be listed in text
        // order. For example, in "Terms and Privacy", passing Privacy (found at 10) and then Terms
        // searches from 11, finds nothing, and Terms stays plain. A miss resets the search to
        // start at 0.
        val indexOfText = text.toString().indexOf(clickable.first, previousIndex + 1)
        previousIndex = indexOfText

        if (indexOfText != -1) {
            spannableString.setSpan(
                span,
                indexOfText,
                indexOfText + clickable.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Clicks on a ClickableSpan only fire once a LinkMovementMethod is installed.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun TextView.applyGradientColors(startColor: Int? = R.color.primary_pink, endColor: Int? = R.color.primary_purple) {
    val textWidth = paint.measureText(text.toString())
    paint.shader = if (startColor != null && endColor != null) {
        LinearGradient(
            0f, 0f, textWidth, textSize,
            intArrayOf(
                ContextCompat.getColor(context, startColor),
                ContextCompat.getColor(context, endColor)
            ),
            null,
            Shader.TileMode.CLAMP
        )
    } else {
        null
    }
    // When either colour is null the shader is cleared, so the text shows in this plain pink.
    setTextColor(ContextCompat.getColor(context, R.color.primary_pink))
}
