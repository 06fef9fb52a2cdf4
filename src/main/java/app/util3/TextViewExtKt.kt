/*
 * Sets a TextView's text to a string-resource label joined directly to the given text, with no
 * separator.
 */
package app.util3

import android.widget.TextView
import res.ids.StringResources

/**
 * TextView Extensions
 */
fun TextView.prependFirstLabel(text: String) {
    this.text = context.resources.getString(StringResources.firstLabel) + text
}

fun TextView.prependSecondLabel(text: String) {
    this.text = context.resources.getString(StringResources.secondLabel) + text
}
