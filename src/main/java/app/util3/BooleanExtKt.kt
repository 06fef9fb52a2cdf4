package app.util3

import app.util2.orFalse as orFalseInUtil2
import app.util2.orTrue as orTrueInUtil2

/**
 * app.util2's orFalse and orTrue, also reachable here.
 */
fun Boolean?.orFalse(): Boolean = orFalseInUtil2()

fun Boolean?.orTrue(): Boolean = orTrueInUtil2()

/**
 * ifTrueGet under the name these helpers call.
 */
fun <T> Boolean.ifTrue(param: () -> T?) = ifTrueGet(param)
