package numberformat

import app.util3.formatDecimal as formatDecimalInUtil3

/**
 * app.util3's formatDecimal, also reachable here.
 */
fun Double.formatDecimal(minimumFractionDigits: Int = 0, isDecimalSeparatorAlwaysShown: Boolean = false): String =
    formatDecimalInUtil3(minimumFractionDigits, isDecimalSeparatorAlwaysShown)
