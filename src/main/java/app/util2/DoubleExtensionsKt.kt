/*
 * Formatting and null-handling helpers for Double values.
 */
package app.util2

import java.math.RoundingMode
import java.text.DecimalFormat

fun Double.formatWithGrouping() = DecimalFormat("#,###").format(this)

fun Double.formatWithTwoDecimals() = DecimalFormat("#,###.##").apply {
    roundingMode = RoundingMode.HALF_UP
    isDecimalSeparatorAlwaysShown = true
    minimumFractionDigits = 2
}.format(this)!!

fun Double?.orZero() = this ?: 0.0

/**
 * Null or zero yields 0.0, not -0.0, because -0.0 compares equal to 0.0 here; 5.0 yields -5.0.
 */
fun Double?.negate() = (this.orZero() * -1).run { (this != -0.0).invokeIf { this } }.orZero()
