/*
 * Generic functional interface that consumes one value of type T and returns nothing.
 */
package app.listener

fun interface ValueConsumer<T> {
    fun accept(value:T)
}
