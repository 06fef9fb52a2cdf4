/*
 * Mutable holder for three optional strings, each starting as null.
 */
package app.order.model

class StringTriple {

    var first: String? = null
    var second: String? = null
    var third: String? = null
}
