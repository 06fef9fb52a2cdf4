package app.util

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class InputFilters {
    companion object TextFilters {

        /**
         * The regex is matched against one character at a time, so it has to describe a single
         * character, such as "[0-9]". Only the incoming text is checked, never the text already in
         * the field.
         */
        fun regexFilter(regex: String): InputFilter {
            return InputFilter { source, start, end, dest, dstart, dend ->
                filterByRegex(regex, source, start, end, dest, dstart, dend)
            }
        }
        /**
         * A filter that drops surrogate and other-symbol characters (such as emoji) from the input.
         * This filter also preserves any existing spans on the input text.
         */
        fun invisibleCharFilter(): InputFilter {
            return InputFilter { source, start, end, dest, dstart, dend ->
                filterInvisibleChars(source, start, end, dest, dstart, dend)
            }
        }

        /**
         * Keeps only the characters of the incoming text that each match [regex] on their own.
         * Spans of spanned input are copied to the filtered text.
         */
        private fun filterByRegex(regex: String, source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
            var filtered = ""

            // Iterate through the incoming text
            for (i in start until end) {
                val char = source!![i]

                // If the character is considered valid, add it to our new string.
                if (Regex(regex).matches(char.toString())) {
                    filtered += char
                }
            }

            // If the input was spanned, copy its spans to the new filtered string.
            return if (source is Spanned) {
                val spannableString = SpannableString(filtered)
                TextUtils.copySpansFrom(source, start, spannableString.length, null, spannableString, 0)
                spannableString
            } else {
                // If the input was just plain text, simply return the new filtered string.
                filtered
            }
        }

        private fun filterInvisibleChars(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
            var filtered = ""

            // Iterate through the incoming text and build the filtered string.
            for (i in start until end) {
                val char = source!![i]
                // getType sees one UTF-16 unit at a time, so both halves of a pair report
                // SURROGATE. Characters outside the Basic Multilingual Plane, including most
                // emoji, are therefore dropped whole. OTHER_SYMBOL drops symbols inside that
                // plane.
                val charType = Character.getType(char.code)

                // If the character is NOT a bad type, add it to our new string.
                if (charType != Character.SURROGATE.toInt() && charType != Character.OTHER_SYMBOL.toInt()) {
                    filtered += char
                }
            }

            // If the input was spanned, copy its spans to the new filtered string.
            return if (source is Spanned) {
                val spannableString = SpannableString(filtered)
                TextUtils.copySpansFrom(source, start, spannableString.length, null, spannableString, 0)
                spannableString
            } else {
                // If the input was just plain text, simply return the new filtered string.
                filtered
            }
        }
    }

}
