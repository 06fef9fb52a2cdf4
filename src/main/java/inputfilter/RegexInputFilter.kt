/*
 * Keeps only the typed characters that each fully match the regex and drops the rest, so with
 * "[0-9]" pasting "a1b2" yields "12".
 */
package inputfilter

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class RegexInputFilter(regex: String) : InputFilter {
    private val pattern: String = regex
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        var result = ""
        for (i in start until end) {
            val char = source[i]
            if (char.toString().matches(Regex(pattern))) {
                result += char
            }
        }
        // Plain input gets a plain string back, while spanned input gets the kept text rebuilt
        // with the source's spans copied onto it.
        if (source !is Spanned)
            return result

        val sp = SpannableString(result)
        TextUtils.copySpansFrom(source, start, sp.length, null, sp, 0)
        return sp
    }
}
