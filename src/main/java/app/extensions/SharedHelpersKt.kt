package app.extensions

import android.view.View
import app.util2.invokeIf as invokeIfInUtil2
import app.util3.ifNullGet as ifNullGetInUtil3
import app.util3.ifTrueGet as ifTrueGetInUtil3
import app.util3.setGone as setGoneInUtil3
import app.util3.setVisible as setVisibleInUtil3

/**
 * app.util3's and app.util2's helpers, also reachable here; ifTrue is ifTrueGet, and the two-argument
 * ifNullGet takes the value first.
 */
@JvmName("ifNullGetOf")
fun <T> ifNullGet(value: T?, param: () -> T): T = value.ifNullGetInUtil3(param)

fun <T> Boolean.ifTrue(param: () -> T?) = ifTrueGetInUtil3(param)

fun <T> Boolean.invokeIf(param: () -> T) = invokeIfInUtil2(param)

fun View.setVisible() = setVisibleInUtil3()

fun View.setGone() = setGoneInUtil3()
