/*
 * Int helpers for digit grouping, dp/px conversion by display density, null defaults and null-safe
 * zero checks.
 */
package app.util3

import android.content.Context
import java.text.DecimalFormat

fun Int.formatInt(): String = DecimalFormat("#,###").format(this)

/**
 * Truncates toward zero: 10 dp at density 2.75 is 27.5, giving 27 px.
 */
fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()

fun Int?.isNonZero(): Boolean = this != null && this != 0

fun Int?.isZeroInt(): Boolean = this != null && this == 0

infix fun Int.isLessThan(other: Int): Boolean = this < other

infix fun Int.isGreaterThan(other: Int): Boolean = this > other

fun Int?.orMinusOne(): Int = this ?: -1

fun Int?.orZero(): Int = this ?: 0

fun Int?.orZeroInt(): Int = this ?: 0

/**
 * A top-level form for Java callers; JvmName keeps its JVM signature apart from the extension.
 */
@JvmName("orZeroIntOf")
fun orZeroInt(value: Int?): Int = value.orZeroInt()

fun Int.pxToDp(context: Context): Int = (this / context.resources.displayMetrics.density).toInt()

fun Int?.toStringOrEmpty(): String = this?.toString().orEmpty()
