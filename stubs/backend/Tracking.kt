// Part of the backend stand-in (see BackendStandIn.kt): the live order documents that the real backend writes to
// Firestore ("order-status-updates", "mart-status-updates"), one per order, built from the order's state in Orders.kt.
// The Firestore stand-in (stubs/com/google/firebase/firestore) reads them here: GET firestore/<collection>?orderId=a,b
// answers a plain list of {id, data}. The cancel link shows while a driver is still being found (as Orders.kt allows).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.URLDecoder

class Tracking(private val orders: Orders) {

    fun answer(method: String, path: String, query: Map<String, String>): Pair<Int, JsonElement>? {
        if (method != "GET" || !path.startsWith("firestore/")) return null
        val ids = URLDecoder.decode(query["orderId"].orEmpty(), "UTF-8").split(',').filter { it.isNotEmpty() }
        return 200 to JsonArray().apply {
            ids.mapNotNull { orders.order(it) }.forEach { add(JsonObject().apply { addProperty("id", it.text("orderId")); add("data", document(it)) }) }
        }
    }

    private fun document(order: JsonObject) = JsonObject().apply {
        val status = order.text("status")
        for (name in listOf("orderId", "state", "status")) addProperty(name, order.text(name))
        val text = order.text("cancelReason").ifEmpty { order.text("statusText") }
        add("statusDescription", JsonObject().apply { addProperty("en", text); addProperty("th", text) })
        addProperty("enableCancel", status == "FINDING")
        addProperty("transDatetime", order.text("orderDate"))
        addProperty("updateDatetime", order.text("orderDate"))
        add("shop", JsonObject().apply { addProperty("shopId", order.text("shopId")); addProperty("address", ""); addProperty("name", order.text("shopName")) })
        add("delivery", JsonObject().apply {
            addProperty("lat", ""); addProperty("long", "")
            addProperty("name", order.text("deliveryName")); addProperty("desc", order.text("deliveryDesc"))
        })
        if (status != "FINDING" && status != "CANCEL") add("driver", order.getAsJsonObject("driver") ?: JsonObject().apply {
            addProperty("id", RIDER_ID); addProperty("name", "Somsak"); addProperty("imageURL", ""); addProperty("phone", "0899999999")
        })
        // The payment the order was placed with (Orders.kt), its card's brand as the document names it.
        add("payment", (order.getAsJsonObject("payment")?.deepCopy() ?: JsonObject()).apply {
            addProperty("brand", text("cardType")); addProperty("amount", order.get("totalAmount")?.asDouble ?: 0.0)
            addProperty("paymentAmount", order.get("totalAmount")?.asDouble ?: 0.0)
        })
    }

    private fun JsonObject.text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

    companion object {
        /** The rider who takes an order data.json names no driver for. */
        const val RIDER_ID = "rider-01"
    }
}
