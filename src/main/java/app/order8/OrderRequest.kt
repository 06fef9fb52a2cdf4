/*
 * Request body holding one order id, which Gson serializes under the key orderId.
 */
package app.order8

import com.google.gson.annotations.SerializedName

class OrderRequest(@field:SerializedName("orderId") private val orderId: String)
