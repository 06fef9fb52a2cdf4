package extension

import android.view.View
import app.util3.ifNullGet as ifNullGetInUtil3
import app.util3.ifTrueGet as ifTrueGetInUtil3
import app.util3.setGone as setGoneInUtil3
import app.util3.setVisibleIf as setVisibleIfInUtil3

/**
 * app.util3's helpers, also reachable here; the two-argument ifTrueGet takes the condition first.
 */
fun <T> T?.ifNullGet(param: () -> T): T = ifNullGetInUtil3(param)

@JvmName("ifTrueGetOf")
fun <T> ifTrueGet(condition: Boolean, param: () -> T?) = condition.ifTrueGetInUtil3(param)

fun View.setGone() = setGoneInUtil3()

fun View.setVisibleIf(isVisible: Boolean?) = setVisibleIfInUtil3(isVisible)
