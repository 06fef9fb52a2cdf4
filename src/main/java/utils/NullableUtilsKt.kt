package utils

import app.util3.ifTrueGet as ifTrueGetInUtil3

/**
 * The two-argument form of app.util3's ifTrueGet, with the condition first (the extension form is in ViewUtilsKt).
 */
@JvmName("ifTrueGetOf")
fun <T> ifTrueGet(condition: Boolean, param: () -> T?) = condition.ifTrueGetInUtil3(param)
