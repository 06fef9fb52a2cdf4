package app.order.param

import serialization.SerializedName2

/**
 * Serialized under the key orderId; the property is private, so only serialization reads it.
 */
class OrderIdParam(@field:SerializedName2("orderId")
                        private val orderId: String)
