/*
 * Number and text helpers that forward to app.util3, except nullIfBlank, which comes from
 * app.util2. A nullable Long's orZero goes to util3's orZeroLong. The top-level orZero forms carry
 * JvmNames because each would otherwise share a static signature with the matching extension in
 * this file class.
 */
package util

import android.content.Context
import app.util3.dpToPx as dpToPxInUtil3
import app.util3.formatHalfUpMinTwo as formatHalfUpMinTwoInUtil3
import app.util3.formatTwoDecimals as formatTwoDecimalsInUtil3
import app.util3.formatWithCurrency as formatWithCurrencyInUtil3
import app.util3.isGreaterThan as isGreaterThanInUtil3
import app.util3.isZero as isZeroInUtil3
import app.util3.maskCharacters as maskCharactersInUtil3
import app.util3.orZero as orZeroInUtil3
import app.util3.orZeroInt as orZeroIntInUtil3
import app.util3.orZeroLong as orZeroLongInUtil3
import app.util3.pxToDp as pxToDpInUtil3
import app.util3.truncateWithEllipsis as truncateWithEllipsisInUtil3
import app.util2.nullIfBlank as nullIfBlankInUtil2

/**
 * app.util3's number and text helpers, also reachable here; orZero of a Long is orZeroLong.
 */
fun Int?.orZero(): Int = orZeroInUtil3()

fun Double?.orZero(): Double = orZeroInUtil3()

fun Long?.orZero(): Long = orZeroLongInUtil3()

/**
 * orZero(Double?) and Double?.orZero() would both compile to a static orZero(Double) here, so this
 * one is renamed.
 */
@JvmName("orZeroOfDouble")
fun orZero(value: Double?): Double = value.orZeroInUtil3()

/**
 * The same clash as above, this time with Long?.orZero().
 */
@JvmName("orZeroOfLong")
fun orZero(value: Long?): Long = value.orZeroLongInUtil3()

fun Int?.orZeroInt(): Int = orZeroIntInUtil3()

fun Long?.orZeroLong(): Long = orZeroLongInUtil3()

fun Int.dpToPx(context: Context): Int = dpToPxInUtil3(context)

fun Int.pxToDp(context: Context): Int = pxToDpInUtil3(context)

/**
 * Being infix, it reads as a isGreaterThan b.
 */
infix fun Int.isGreaterThan(other: Int): Boolean = isGreaterThanInUtil3(other)

fun Float?.isZero(): Boolean = isZeroInUtil3()

fun Double.formatTwoDecimals(): String = formatTwoDecimalsInUtil3()

/**
 * Any Number is accepted. It is turned into a Double first, so an Int 5 is formatted as 5.0.
 */
@JvmName("formatHalfUpMinTwoOf")
fun formatHalfUpMinTwo(value: Number): String = value.toDouble().formatHalfUpMinTwoInUtil3()

fun String.formatWithCurrency(currency: String): String = formatWithCurrencyInUtil3(currency)

fun String.maskCharacters(): String = maskCharactersInUtil3()

/**
 * The receiver may be null, and it is forwarded as is.
 */
fun String?.truncateWithEllipsis(maxLength: Int): String = truncateWithEllipsisInUtil3(maxLength)

fun String?.nullIfBlank() = nullIfBlankInUtil2()
