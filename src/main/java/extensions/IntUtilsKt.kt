package extensions

import app.util3.orZeroInt as orZeroIntInUtil3

/**
 * app.util3's orZeroInt, also reachable here, in both forms.
 */
fun Int?.orZeroInt(): Int = orZeroIntInUtil3()

@JvmName("orZeroIntOf")
fun orZeroInt(value: Int?): Int = value.orZeroIntInUtil3()
