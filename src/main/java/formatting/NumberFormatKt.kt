/*
 * Forwards grouped number formatting to app.util2 for Int and Double, as extensions and as plain
 * functions.
 */
package formatting

import app.util2.formatWithGrouping as formatWithGroupingInUtil2

/**
 * app.util2's formatWithGrouping, also reachable here, in both forms.
 */
fun Int.formatWithGrouping(): String = formatWithGroupingInUtil2()

fun Double.formatWithGrouping(): String = formatWithGroupingInUtil2()

/**
 * The extension above has the same JVM signature as this function, so this name prevents the
 * clash.
 */
@JvmName("formatWithGroupingOfInt")
fun formatWithGrouping(value: Int): String = value.formatWithGroupingInUtil2()

@JvmName("formatWithGroupingOfDouble")
fun formatWithGrouping(value: Double): String = value.formatWithGroupingInUtil2()
