/*
 * Double formatting and rounding helpers. The String.format and DecimalFormat ones follow the
 * default locale, while roundToPlaces pins Locale.ROOT so its output parses back.
 */
package app.util3

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

fun Double.formatTwoDecimals(): String = "%,.2f".format(this)
fun Double.formatGrouped(): String = DecimalFormat("#,###").format(this)

/**
 * Whole values drop decimals: 1500.0 gives 1,500, while 1500.5 gives 1,500.50.
 */
fun Double.formatSmart(): String {
    return if (this % 1.0 == 0.0) {
        "%,.0f".format(this)
    } else {
        "%,.2f".format(this)
    }
}

/**
 * 12.345 gives 12.35 under HALF_UP, and 5.0 gives 5.00 because two fraction digits are forced.
 */
fun Double.formatHalfUpMinTwo(): String {
    val format = DecimalFormat("#,###.##").apply {
        roundingMode = RoundingMode.HALF_UP
        isDecimalSeparatorAlwaysShown = true
        minimumFractionDigits = 2
    }
    return format.format(this)
}

fun Double.formatDecimal(
    minimumFractionDigits: Int = 0,
    isDecimalSeparatorAlwaysShown: Boolean = false
): String {
    val format = DecimalFormat("##.########").apply {
        roundingMode = RoundingMode.HALF_UP
        this.isDecimalSeparatorAlwaysShown = isDecimalSeparatorAlwaysShown
        this.minimumFractionDigits = minimumFractionDigits
        maximumFractionDigits = 7
    }
    return format.format(this)
}

fun Double?.orZero(): Double = this ?: 0.0

@JvmName("orZeroOf")
fun orZero(value: Double?): Double = value.orZero()

fun Double.roundHalfUp(scale: Int): Double {
    // Built from the decimal text, so 2.675 rounds to 2.68 rather than the binary value's 2.67.
    return BigDecimal(this.toString())
        .setScale(scale, RoundingMode.HALF_UP)
        .toDouble()
}

fun Double.roundToPlaces(places: Int): Double =
    String.format(Locale.ROOT, "%.${places}f", this).toDouble()
