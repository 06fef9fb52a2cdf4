/*
 * Holds one express activity as parsed by Gson: order id, status code and text, address, date and
 * total amount, each defaulting to null when its key is absent.
 */
package app.order3

import com.google.gson.annotations.SerializedName

data class ExpressActivityEntity(
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("orderStatusCode")
    var orderStatusCode: String? = null,
    @SerializedName("orderStatus")
    var orderStatus: String? = null,
    @SerializedName("addressDetail")
    var addressDetail: String? = null,
    @SerializedName("orderDate")
    var orderDate: String? = null,
    @SerializedName("totalAmount")
    var totalAmount: Double? = null
)
