package extensions

import app.util3.ifNullGet as ifNullGetInUtil3
import app.util3.ifTrueGet as ifTrueGetInUtil3

/**
 * app.util3's ifTrueGet and ifNullGet, also reachable here; the two-argument ifTrueGet takes the condition first.
 */
fun <T> Boolean.ifTrueGet(param: () -> T?) = ifTrueGetInUtil3(param)

@JvmName("ifTrueGetOf")
fun <T> ifTrueGet(condition: Boolean, param: () -> T?) = condition.ifTrueGetInUtil3(param)

fun <T> T?.ifNullGet(param: () -> T): T = ifNullGetInUtil3(param)
