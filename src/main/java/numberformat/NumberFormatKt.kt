package numberformat

import app.util3.formatDecimal as formatDecimalInUtil3

/**
 * app.util3's formatDecimal, also reachable here; a Float (a coordinate) is formatted as a Double.
 */
fun Double.formatDecimal(minimumFractionDigits: Int = 0, isDecimalSeparatorAlwaysShown: Boolean = false): String =
    formatDecimalInUtil3(minimumFractionDigits, isDecimalSeparatorAlwaysShown)

fun Float.formatDecimal(minimumFractionDigits: Int = 0, isDecimalSeparatorAlwaysShown: Boolean = false): String =
    toDouble().formatDecimal(minimumFractionDigits, isDecimalSeparatorAlwaysShown)
