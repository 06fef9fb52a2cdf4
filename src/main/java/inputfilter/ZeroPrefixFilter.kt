/*
 * Rewrites input by cursor position: a first character other than 0 or 1 gets a leading 0, so
 * typing "5" gives "05".
 */
package inputfilter

import android.text.InputFilter
import android.text.Spanned

class ZeroPrefixFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return when (dstart) {
            0 -> if (source.any { it == '0' || it == '1' }) source.toString() else {
                if (source.toString().isNotEmpty()) "0$source" else ""
            }
            1 -> {
                when {
                    dest.startsWith(
                        "0"
                    ) -> return source.toString()
                    // After a leading 1, the insert must contain 0, 1 or 2; otherwise returning ""
                    // rejects it, so "13" cannot be typed.
                    dest.startsWith(
                        "1"
                    ) -> return if (source.any { it == '0' || it == '1' || it == '2' }) {
                        source
                    } else ""
                    else -> source
                }
            }
            else -> source
        }
    }
}
