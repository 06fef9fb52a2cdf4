package numberformat

import app.util3.formatDecimal as formatDecimalInUtil3

/** app.util3's formatDecimal, for a Float (a coordinate) as for a Double. */
fun Float.formatDecimal(minimumFractionDigits: Int = 0, isDecimalSeparatorAlwaysShown: Boolean = false): String =
    toDouble().formatDecimalInUtil3(minimumFractionDigits, isDecimalSeparatorAlwaysShown)
