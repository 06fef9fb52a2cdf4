/*
 * Nullable-string defaults, masking, currency prefixing, number parsing and truncation.
 */
package app.util3

fun String?.orDefault(default: String): String = this ?: default

fun String.maskCharacters(): String = replace("X", "*")

fun String.formatWithCurrency(currency: String): String {
    // Every currency other than USD gets the baht sign.
    return if (currency == "USD") {
        "$ $this"
    } else {
        "฿ $this"
    }
}

fun String?.parseDoubleOrZero(): Double {
    return this?.let { value -> (value.length > 0).ifTrue { value.toDouble() } } ?: 0.0
}

fun String?.truncateWithEllipsis(maxLength: Int): String = when {
    this == null -> ""
    // Truncates past maxLength and adds an ellipsis: "abcdef" with 3 gives "abc...".
    length > maxLength -> "${substring(0, maxLength)}..."
    else -> this
}
