package app.util.number

import app.util3.orZero as orZeroInUtil3
import app.util3.orZeroLong as orZeroLongInUtil3

/**
 * app.util3's orZero and orZeroLong, also reachable here, taking the value.
 */
fun orZero(value: Double?): Double = value.orZeroInUtil3()

fun orZeroLong(value: Long?): Long = value.orZeroLongInUtil3()
