/*
 * Declares Iterable, List, Collection and Iterator extensions, plus a few top-level builders, in
 * package kotlin.collections under the JVM class name CollectionsKt. Each body forwards its
 * receiver and arguments, in order, to the same-named function on one of
 * CollectionsKt___CollectionsKt, f_2, g_2, h_2, j_2, k_2 or l_2, and returns that result. No state
 * is kept. Functions with nullable receivers also forward their mask and marker parameters
 * untouched.
 */
@file:JvmName("CollectionsKt")

package kotlin.collections

/**
 * A forwards to l_2, not to CollectionsKt___CollectionsKt like most receiver functions here.
 */
fun <T> List<T>.A(): T? = l_2.A(this)

fun <T> Iterable<T>.D(): Sequence<T> = CollectionsKt___CollectionsKt.D(this)

fun <T> Iterable<T>.E(count: Int): List<T> = CollectionsKt___CollectionsKt.E(this, count)

fun <T> Iterable<T>.F(element: T): Boolean = CollectionsKt___CollectionsKt.F(this, element)

fun <T> Iterable<T>.G(): List<T> = CollectionsKt___CollectionsKt.G(this)

fun <T> List<T>.H(count: Int): List<T> = CollectionsKt___CollectionsKt.H(this, count)

fun <T> Iterable<T>.I(): List<T> = CollectionsKt___CollectionsKt.I(this)

fun <T> Iterable<T>.K(): T? = CollectionsKt___CollectionsKt.K(this)

fun <T> List<T>.L(): T? = CollectionsKt___CollectionsKt.L(this)

fun <T> List<T>.M(index: Int): T? = CollectionsKt___CollectionsKt.M(this, index)

fun <T> List<T>.O(element: T): Int = CollectionsKt___CollectionsKt.O(this, element)

/**
 * Q also forwards the buffer and returns an Appendable from the delegate rather than a String.
 */
fun <T> Iterable<T>?.Q(buffer: Appendable?, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int, truncated: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int, marker: Any?): Appendable? = CollectionsKt___CollectionsKt.Q(this, buffer, separator, prefix, postfix, limit, truncated, transform, mask, marker)

fun <T> Iterable<T>?.S(separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int, truncated: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int, marker: Any?): String? = CollectionsKt___CollectionsKt.S(this, separator, prefix, postfix, limit, truncated, transform, mask, marker)

fun <T> List<T>.T(): T? = CollectionsKt___CollectionsKt.T(this)

fun <T> List<T>.U(): T? = CollectionsKt___CollectionsKt.U(this)

public fun <T : Comparable<T>> Iterable<T>.V(): T? = CollectionsKt___CollectionsKt.V(this)

fun <T> Collection<T>.W(elements: Iterable<T>): List<T> = CollectionsKt___CollectionsKt.W(this, elements)

fun <T> Collection<T>.X(element: T): List<T> = CollectionsKt___CollectionsKt.X(this, element)

fun <T> Iterable<T>.Y(): T? = CollectionsKt___CollectionsKt.Y(this)

@PublishedApi
internal fun <T> List<T>.a(): List<T> = f_2.a(this)

public fun <T> Iterable<T>.a0(): List<T> = CollectionsKt___CollectionsKt.a0(this)

fun <T> Iterable<T>.b0(comparator: Comparator<in T>): List<T> = CollectionsKt___CollectionsKt.b0(this, comparator)

/**
 * This is a top-level function with no receiver; the capacity is passed through to f_2.c as given.
 */
@PublishedApi
internal fun <T> c(capacity: Int): List<T> = f_2.c(capacity)

fun <T> Iterable<T>.c0(count: Int): List<T> = CollectionsKt___CollectionsKt.c0(this, count)

fun <T> d(element: T): List<T> = f_2.d(element)

/**
 * e returns a mutable ArrayList, while l, m and n return List; *elements spreads the vararg array
 * into g_2.e.
 */
fun <T> e(vararg elements: T): ArrayList<T> = g_2.e(*elements)

fun Collection<Int>.e0(): IntArray = CollectionsKt___CollectionsKt.e0(this)

public fun <T> Iterable<T>.f0(): List<T> = CollectionsKt___CollectionsKt.f0(this)

/**
 * firstOrNull forwards to the same-named function on CollectionsKt___CollectionsKt.
 */
fun <T> List<T>.firstOrNull(): T? = CollectionsKt___CollectionsKt.firstOrNull(this)

/**
 * Both the list and its elements may be null; element, the bounds, mask and marker all go to
 * g_2.h.
 */
fun <T : Comparable<T>> List<T?>?.h(element: T?, start: Int, end: Int, mask: Int, marker: Any?): Int = g_2.h(this, element, start, end, mask, marker)

public fun <T> Collection<T>.h0(): List<T> = CollectionsKt___CollectionsKt.h0(this)

fun <T> i(): List<T> = g_2.i()

fun <T> Iterable<T>.i0(): Set<T> = CollectionsKt___CollectionsKt.i0(this)

fun Collection<*>.j(): IntRange = g_2.j(this)

public fun <T> Iterable<T>.j0(): Set<T> = CollectionsKt___CollectionsKt.j0(this)

fun <T> List<T>.k(): Int = g_2.k(this)

fun <T> l(vararg elements: T): List<T> = g_2.l(*elements)

public fun <T> Iterable<T>.l0(other: Iterable<T>): List<T> = CollectionsKt___CollectionsKt.l0(this, other)

fun <T> m(vararg elements: T): List<T> = g_2.m(*elements)

fun <T> n(vararg elements: T): List<T> = g_2.n(*elements)

/**
 * q and r take no arguments and return nothing, so their only effect is the g_2 call.
 */
@PublishedApi
internal fun q() {
    g_2.q()
}

@PublishedApi
internal fun r() {
    g_2.r()
}

/**
 * The fallback value is forwarded to h_2.s together with the receiver.
 */
@PublishedApi
internal fun <T> Iterable<T>.s(fallback: Int): Int = h_2.s(this, fallback)

fun <T> Iterable<T>.t(): List<T> = h_2.t(this)

fun <T> Iterator<T>.u(): Iterator<T> = j_2.u(this)

/**
 * v and w return Unit and act on a MutableList only through k_2.
 */
fun <T> MutableList<T>.v() {
    k_2.v(this)
}

fun <T> MutableList<T>.w(comparator: Comparator<in T>) {
    k_2.w(this, comparator)
}

/**
 * x and y return the Boolean from l_2; y takes an array of elements instead of an Iterable.
 */
fun <T> MutableCollection<in T>.x(elements: Iterable<T>): Boolean = l_2.x(this, elements)

fun <T> MutableCollection<in T>.y(elements: Array<out T>): Boolean = l_2.y(this, elements)

fun <T> Iterable<T>.z(): Collection<T> = l_2.z(this)
