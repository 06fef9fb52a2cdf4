package util

import app.util2.invokeIf as invokeIfInUtil2
import app.util2.orFalse as orFalseInUtil2
import app.util2.orTrue as orTrueInUtil2
import app.util3.booleanOrFalse as booleanOrFalseInUtil3
import app.util3.booleanOrTrue as booleanOrTrueInUtil3
import app.util3.ifNullGet as ifNullGetInUtil3
import app.util3.ifTrueGet as ifTrueGetInUtil3

/**
 * app.util3's ifTrueGet, also reachable here; the two-argument form takes the condition first.
 */
fun <T> Boolean.ifTrueGet(param: () -> T?) = ifTrueGetInUtil3(param)

@JvmName("ifTrueGetOf")
fun <T> ifTrueGet(condition: Boolean, param: () -> T?) = condition.ifTrueGetInUtil3(param)

/**
 * ifTrue is ifTrueGet with the condition first.
 */
fun <T> ifTrue(condition: Boolean, param: () -> T?) = condition.ifTrueGetInUtil3(param)

/**
 * app.util2's invokeIf, also reachable here (and as infix); the two-argument form takes the condition first.
 */
infix fun <T> Boolean.invokeIf(param: () -> T) = invokeIfInUtil2(param)

@JvmName("invokeIfOf")
fun <T> invokeIf(condition: Boolean, param: () -> T) = condition.invokeIfInUtil2(param)

/**
 * app.util3's booleanOrFalse, booleanOrTrue and ifNullGet, app.util2's orFalse and orTrue, also reachable here.
 */
fun Boolean?.booleanOrFalse(): Boolean = booleanOrFalseInUtil3()

@JvmName("booleanOrFalseOf")
fun booleanOrFalse(value: Boolean?): Boolean = value.booleanOrFalseInUtil3()

@JvmName("booleanOrTrueOf")
fun booleanOrTrue(value: Boolean?): Boolean = value.booleanOrTrueInUtil3()

fun <T> T?.ifNullGet(param: () -> T): T = ifNullGetInUtil3(param)

fun Boolean?.orFalse(): Boolean = orFalseInUtil2()

fun Boolean?.orTrue(): Boolean = orTrueInUtil2()

/**
 * valueIf, whenTrue and doIfTrue are ifTrueGet under the names these callers use.
 */
fun <T> valueIf(condition: Boolean, param: () -> T?) = condition.ifTrueGetInUtil3(param)

fun <T> Boolean.whenTrue(param: () -> T?) = ifTrueGetInUtil3(param)

fun <T> Boolean.doIfTrue(param: () -> T?) = ifTrueGetInUtil3(param)

@JvmName("ifNullGetOf")
fun <T> ifNullGet(value: T?, param: () -> T): T = value.ifNullGetInUtil3(param)
