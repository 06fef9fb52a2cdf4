package app.util3

fun Boolean?.booleanOrFalse(): Boolean = this ?: false

fun Boolean?.booleanOrTrue(): Boolean = this ?: true

/**
 * The lambda runs only when the receiver is null.
 */
fun <T> T?.ifNullGet(param: () -> T): T = this ?: param()

/**
 * A null result means either false or a lambda that returned null.
 */
fun <T> Boolean.ifTrueGet(param: () -> T?) = if (this) param() else null

/**
 * The plain-function form of ifTrueGet, with the condition first.
 */
@JvmName("ifTrueGetCondition")
fun <T> ifTrueGet(condition: Boolean, param: () -> T?) = condition.ifTrueGet(param)

/**
 * The infix form of ifNullGet.
 */
infix fun <T> T?.ifNull(param: () -> T): T = this ?: param()
