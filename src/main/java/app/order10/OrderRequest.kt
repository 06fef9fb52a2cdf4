/*
 * Request body holding an optional order id, which Gson writes as orderId.
 */
package app.order10

import com.google.gson.annotations.SerializedName

class OrderRequest(@field:SerializedName("orderId")
        val orderId: String? = null)
