/*
 * Provides text helpers for input fields. These include `InputFilter` factories that keep
 * characters by regex or by Unicode type, month normalization, spacing of digit runs, and
 * splitting of "a/b" strings into two numbers.
 */
package app.text

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

/**
 * For example, "05" becomes "05/", while "5" and "12/" are returned unchanged.
 */
fun String.withTrailingSlash() = if (length == 2 && !contains("/")) "$this/" else this
/**
 * For example, "3" becomes "03" and "1" stays "1"; non-numeric input throws
 * `NumberFormatException`.
 */
fun String.padWithZero() = if (toInt() > 1) "0" + this else this

/**
 * The returned filter never returns null, so it always replaces the typed range with the filtered
 * text.
 */
fun regexFilter(regex: String) = InputFilter { source, start, end, dest, dstart, dend ->
    filterByRegex(regex, source, start, end, dest, dstart, dend)
}
private fun filterByRegex(regex: String, source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {

    var result = ""
    for (i in start until end) {
        val char = source[i]

        // Each character is matched alone against the whole pattern, so the regex should describe
        // one character.
        if (char.toString().matches(regex.toRegex())) {
            result += char
        }
    }
    return if (source is Spanned) {
        SpannableString(result).apply {
            // Copies the source spans from `start` onto the filtered text, for its shorter length.
            TextUtils.copySpansFrom(source, start, length, null, this, 0)
        }
    } else {
        result
    }
}

// Drops surrogate and other-symbol characters.
fun charTypeFilter() = InputFilter { source, start, end, dest, dstart, dend ->

    var result = ""
    for (i in start until end) {
        val char = source[i]
        when (Character.getType(char)) {
            // Surrogate halves are checked one at a time, so supplementary characters such as
            // emoji are dropped entirely.
            Character.SURROGATE.toInt(), Character.OTHER_SYMBOL.toInt() -> {}
            else -> result += char
        }
    }
    if (source is Spanned) {
        SpannableString(result).apply {
            TextUtils.copySpansFrom(source, start, length, null, this, 0)
        }
    } else {
        result
    }
}

/**
 * Traces: "3" gives "03/", "13" gives "12/", "07" gives "07/", "1" stays "1", and "ab" gives ""
 * because `toInt` throws.
 */
fun normalizeMonth(s: String) = try {
    (if (s.length == 1 && s.toInt() > 1)
        s.padWithZero()
    else if (s.length == 2 && s.toInt() > 12)
        "12"
    else
        s).withTrailingSlash()
} catch (e: Exception) {
    ""
}

fun groupInFives(value: String): String {
    var grouped = value
    grouped = grouped.replace(" ", "")
    var start = 5
    var end = start - 1
    // Each pass inserts a space before index start-1, and the step is 5 because each inserted
    // space shifts later indices by one. For example, "123456789" becomes "1234 56789", then "1234
    // 5678 9", giving groups of four.
    while (grouped.length >= start) {
        val p1 = grouped.substring(0, end)
        val p2 = grouped.substring(end)
        grouped = "$p1 $p2"
        start += 5
        end = start - 1
    }
    return grouped
}

fun String.parseRange(): Pair<Int?, Int?> {
    // Traces: "5" gives (5, null), "03/24" gives (3, 24), "12/" gives (12, null), "/7" gives
    // (null, 7), and "" gives (null, null).
    return if (this.isNotEmpty() && !this.contains("/")) {
        Pair(this.toIntOrNull(), null)
    } else {
        val split = this.split("/".toRegex())
        if (split.size > 1) {
            Pair(split[0].toIntOrNull(), split[1].toIntOrNull())
        } else {
            Pair(split[0].toIntOrNull(), null)
        }
    }
}
