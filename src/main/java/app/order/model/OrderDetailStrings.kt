/*
 * Mutable holder for seven optional strings, each null until a caller sets it.
 */
package app.order.model

class OrderDetailStrings  {

    var first: String? = null
    var second: String? = null
    var third: String? = null
    var fourth: String? = null
    var fifth: String? = null
    var sixth: String? = null
    var seventh: String? = null
}
