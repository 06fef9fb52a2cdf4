/*
 * Reports whether a nullable Float is zero; null gives false.
 */
package app.util3

fun Float?.isZero(): Boolean = this == 0.0f
