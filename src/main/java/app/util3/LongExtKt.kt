/*
 * Defaults a nullable Long to zero.
 */
package app.util3

fun Long?.orZeroLong(): Long = this ?: 0L
