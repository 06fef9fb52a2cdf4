/*
 * Declares map helpers in package kotlin.collections under the JVM class name MapsKt. Each
 * forwards its receiver or arguments to the same-named function on s_2 or t_2 and returns that
 * result; the @PublishedApi ones must keep their signatures for inline callers.
 */
@file:JvmName("MapsKt")

package kotlin.collections

@PublishedApi
internal fun <K, V> Map<K, V>.a(): Map<K, V> = s_2.a(this)

@PublishedApi
internal fun <K, V> b(capacity: Int): Map<K, V> = s_2.b(capacity)

@PublishedApi
internal fun c(size: Int): Int = s_2.c(size)

fun <K, V> d(pair: Pair<K, V>): Map<K, V> = s_2.d(pair)

public fun <K, V> f(): Map<K, V> = t_2.f()

/**
 * g is the only builder here whose declared return type is HashMap; h and i return Map.
 */
fun <K, V> g(vararg pairs: Pair<K, V>): HashMap<K, V> = t_2.g(*pairs)

public fun <K, V> h(vararg pairs: Pair<K, V>): Map<K, V> = t_2.h(*pairs)

public fun <K, V> i(vararg pairs: Pair<K, V>): Map<K, V> = t_2.i(*pairs)

public fun <K, V> Iterable<Pair<K, V>>.m(): Map<K, V> = t_2.m(this)

public fun <K, V> Map<out K, V>.o(): Map<K, V> = t_2.o(this)

fun <K, V> Map<out K, V>.q(): Map<K, V> = t_2.q(this)
