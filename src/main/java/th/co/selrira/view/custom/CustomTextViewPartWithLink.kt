/*
 * Text view that can make part of its text a clickable link and that holds two gradient color
 * resources.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import extensions.applyClickableLinks
import th.`in`.robinhood.R

class CustomTextViewPartWithLink(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private var gradientStart: Int = R.color.primary_pink
    private var gradientEnd: Int = R.color.primary_purple

    private fun bothHaveText(text: String, link: String): Boolean {
        // In effect both strings must be non-blank, so "" or " " in either one gives false.
        return text.isNotEmpty() && !text.isBlank() && link.isNotEmpty() && !link.isBlank()
    }

    fun setLinkText(text: String?, link: String?, underline: Boolean?, func: View.OnClickListener) {
        setText(text)
        // The text is always shown, and the link is attached only when both strings are non-null
        // and non-blank.
        if (text != null && link != null && bothHaveText(text, link)) {
            applyClickableLinks(this, underline, link to func)
        }
    }

    fun setColors(color: Int) {
        // Using one resource for both ends gives a flat color.
        this.gradientStart = color
        this.gradientEnd = color
    }

}
