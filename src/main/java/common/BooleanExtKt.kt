package common

import app.util2.invokeIf as invokeIfInUtil2

/**
 * app.util2's invokeIf, also reachable here, with the condition first.
 */
fun <T> invokeIf(condition: Boolean, param: () -> T) = condition.invokeIfInUtil2(param)
