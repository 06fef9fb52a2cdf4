package app.util2

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true

/**
 * Runs param only when true; otherwise returns null without calling it.
 */
fun <T> Boolean.invokeIf(param: () -> T) = when (this) {
    true -> param()
    else -> null
}

/**
 * The plain-function form of invokeIf, with the condition first.
 */
@JvmName("invokeIfCondition")
fun <T> invokeIf(condition: Boolean, param: () -> T) = condition.invokeIf(param)
