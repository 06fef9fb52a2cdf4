package app.extensions

import app.util3.ifTrueGet as ifTrueGetInUtil3

/**
 * app.util3's ifTrueGet, also reachable here; the two-argument form takes the condition first.
 */
fun <T> Boolean.ifTrueGet(param: () -> T?) = ifTrueGetInUtil3(param)

@JvmName("ifTrueGetOf")
fun <T> ifTrueGet(condition: Boolean, param: () -> T?) = condition.ifTrueGetInUtil3(param)
