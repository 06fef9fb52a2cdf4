/*
 * Set helpers under JVM class SetsKt; each forwards unchanged to the same-named function on w_2 or
 * x_2.
 */
@file:JvmName("SetsKt")

package kotlin.collections

@PublishedApi
internal fun <T> Set<T>.a(): Set<T> = w_2.a(this)

@PublishedApi
internal fun <T> b(capacity: Int): Set<T> = w_2.b(capacity)

fun <T> c(element: T): Set<T> = w_2.c(element)

fun <T> d(): Set<T> = x_2.d()

fun <T> f(vararg elements: T): Set<T> = x_2.f(*elements)
