/*
 * Declares array extension functions in package kotlin.collections, grouped on the JVM under the
 * class name ArraysKt. Each body passes its receiver and all arguments, unchanged and in order, to
 * the function of the same name on ArraysKt___ArraysKt or d_2, and returns whatever that function
 * returns. No state is kept, so the calls can be made in any order. The variants with a nullable
 * receiver also forward their mask and marker parameters untouched.
 */
@file:JvmName("ArraysKt")

package kotlin.collections

fun <T> Array<out T>.A(): T? = ArraysKt___ArraysKt.A(this)

fun <T> Array<out T>.B(): IntRange = ArraysKt___ArraysKt.B(this)

fun <T> Array<out T>.D(): Int = ArraysKt___ArraysKt.D(this)

fun <T> Array<out T>.E(index: Int): T? = ArraysKt___ArraysKt.E(this, index)

public fun ByteArray.F(element: Byte): Int = ArraysKt___ArraysKt.F(this, element)

fun IntArray.H(element: Int): Int = ArraysKt___ArraysKt.H(this, element)

fun LongArray.I(element: Long): Int = ArraysKt___ArraysKt.I(this, element)

fun ShortArray.K(element: Short): Int = ArraysKt___ArraysKt.K(this, element)

/**
 * All eight arguments, including the nullable receiver, mask and marker, are forwarded without any
 * null check here.
 */
fun <T> Array<out T>?.O(separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int, truncated: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int, marker: Any?): String? = ArraysKt___ArraysKt.O(this, separator, prefix, postfix, limit, truncated, transform, mask, marker)

fun ByteArray.P(element: Byte): Int = ArraysKt___ArraysKt.P(this, element)

fun IntArray.R(element: Int): Int = ArraysKt___ArraysKt.R(this, element)

public fun LongArray.S(element: Long): Int = ArraysKt___ArraysKt.S(this, element)

fun ShortArray.T(element: Short): Int = ArraysKt___ArraysKt.T(this, element)

fun IntArray.V(): Int? = ArraysKt___ArraysKt.V(this)

fun IntArray.W(): Int? = ArraysKt___ArraysKt.W(this)

fun CharArray.X(): Char = ArraysKt___ArraysKt.X(this)

fun <T> Array<out T>.Y(): T? = ArraysKt___ArraysKt.Y(this)

public fun <T> Array<out T>.a0(): List<T> = ArraysKt___ArraysKt.a0(this)

fun <T> Array<out T>.b0(): List<T> = ArraysKt___ArraysKt.b0(this)

/**
 * Unlike its neighbours, c forwards to d_2 rather than to ArraysKt___ArraysKt.
 */
fun <T> Array<out T>.c(): List<T> = d_2.c(this)

public fun <T> Array<out T>.c0(): Set<T> = ArraysKt___ArraysKt.c0(this)

/**
 * The destination array and the offset, start and end bounds are forwarded as given; any range
 * check happens in d_2.d.
 */
fun ByteArray.d(destination: ByteArray, offset: Int, start: Int, end: Int): ByteArray = d_2.d(this, destination, offset, start, end)

fun <T> Array<out T>.e(destination: Array<T>, offset: Int, start: Int, end: Int): Array<T> = d_2.e(this, destination, offset, start, end)

fun ByteArray?.f(destination: ByteArray?, offset: Int, start: Int, end: Int, mask: Int, marker: Any?): ByteArray? = d_2.f(this, destination, offset, start, end, mask, marker)

fun <T> Array<out T>?.g(destination: Array<T>?, offset: Int, start: Int, end: Int, mask: Int, marker: Any?): Array<T>? = d_2.g(this, destination, offset, start, end, mask, marker)

@PublishedApi
internal fun ByteArray.h(start: Int, end: Int): ByteArray = d_2.h(this, start, end)

@PublishedApi
internal fun <T> Array<T>.i(start: Int, end: Int): Array<T> = d_2.i(this, start, end)

/**
 * Returns Unit, so any effect on the receiver comes only from d_2.j.
 */
fun IntArray.j(element: Int, start: Int, end: Int) {
    d_2.j(this, element, start, end)
}

fun <T> Array<T>.k(element: T, start: Int, end: Int) {
    d_2.k(this, element, start, end)
}

fun IntArray?.l(element: Int, start: Int, end: Int, mask: Int, marker: Any?) {
    d_2.l(this, element, start, end, mask, marker)
}

fun <T> Array<T>?.m(element: T, start: Int, end: Int, mask: Int, marker: Any?) {
    d_2.m(this, element, start, end, mask, marker)
}

fun ByteArray.n(elements: ByteArray): ByteArray = d_2.n(this, elements)

/**
 * Returns Unit; the comparator is passed to d_2.p without being wrapped.
 */
fun <T> Array<out T>.p(comparator: Comparator<in T>) {
    d_2.p(this, comparator)
}

fun <T> Array<out T>.q(): Sequence<T> = ArraysKt___ArraysKt.q(this)

fun ByteArray.r(element: Byte): Boolean = ArraysKt___ArraysKt.r(this, element)

fun IntArray.t(element: Int): Boolean = ArraysKt___ArraysKt.t(this, element)

fun LongArray.u(element: Long): Boolean = ArraysKt___ArraysKt.u(this, element)

fun <T> Array<out T>.v(element: T): Boolean = ArraysKt___ArraysKt.v(this, element)

fun ShortArray.w(element: Short): Boolean = ArraysKt___ArraysKt.w(this, element)

/**
 * Returns a List built by ArraysKt___ArraysKt.y from the receiver.
 */
fun <T> Array<out T>.y(): List<T> = ArraysKt___ArraysKt.y(this)
