/*
 * A mutable holder of order contact and address fields, all nullable and defaulting to null.
 */
package app.mart.order

class OrderInfo(
    var name :String?=null,
    var phone :String?=null,
    var address :String?=null,
    var city :String?=null,
    var zipCode :String?=null,
    var country :String?=null,
    var note :String?=null
)
