/*
 * Declares one read-only integer, number, for implementers to supply.
 */
package app.counter

interface NumberSource {
    val number: Int
}
