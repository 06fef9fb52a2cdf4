/*
 * Null-handling helpers for Long; isZero treats null as not zero.
 */
package app.util2

fun Long?.isZero(): Boolean = this?.let { it == 0.toLong() } ?: false

fun Long?.orZero() = this ?: 0
