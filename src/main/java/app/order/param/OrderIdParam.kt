/*
 * Wraps an order id so that Gson writes it under the key orderId.
 */
package app.order.param

import com.google.gson.annotations.SerializedName

class OrderIdParam(@field:SerializedName("orderId")
                        private val orderId: String)
