/*
 * Gson model carrying an optional orderId bound to the JSON "orderId" key.
 */
package app.order.model4

import com.google.gson.annotations.SerializedName

class OrderRequest(

        @field:SerializedName("orderId")
        val orderId: String? = null
)
