/*
 * Re-exports helpers from app.util2 and app.util3 under app.util, one delegating line each. The
 * imports are aliased so every wrapper calls the other package's function instead of itself, since
 * they share names. Java callers reach the plain-function forms as invokeIfOf, orZeroOf and
 * orZeroLongOf.
 */
package app.util

import android.view.View
import app.util2.formatWithGrouping as formatWithGroupingInUtil2
import app.util2.formatWithTwoDecimals as formatWithTwoDecimalsInUtil2
import app.util2.invokeIf as invokeIfInUtil2
import app.util3.isLessThan as isLessThanInUtil3
import app.util3.orZero as orZeroInUtil3
import app.util3.orZeroLong as orZeroLongInUtil3
import app.util3.setInvisible as setInvisibleInUtil3
import app.util3.setVisible as setVisibleInUtil3

/**
 * app.util2's and app.util3's helpers, also reachable here; show is setVisible.
 */
@JvmName("invokeIfOf")
fun <T> invokeIf(condition: Boolean, param: () -> T) = condition.invokeIfInUtil2(param)

@JvmName("orZeroOf")
fun orZero(value: Double?): Double = value.orZeroInUtil3()

@JvmName("orZeroLongOf")
fun orZeroLong(value: Long?): Long = value.orZeroLongInUtil3()

/**
 * Being infix, it can be written as count isLessThan limit.
 */
infix fun Int.isLessThan(other: Int): Boolean = isLessThanInUtil3(other)

fun Int.formatWithGrouping(): String = formatWithGroupingInUtil2()

fun Double.formatWithTwoDecimals(): String = formatWithTwoDecimalsInUtil2()

fun View.setVisible() = setVisibleInUtil3()

fun View.setInvisible() = setInvisibleInUtil3()

/**
 * show and setVisible both end in the same app.util3 call.
 */
fun View.show() = setVisibleInUtil3()
