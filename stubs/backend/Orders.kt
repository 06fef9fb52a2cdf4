// Part of the backend stand-in (see BackendStandIn.kt): the customer's orders, rider ratings and tips.
// Orders come from data.json ("orders") and from the orders the app confirms (with the items, amounts and the payment
// channel and method it sent: a saved card answers with its mask, brand and nickname); each order's delivery moves through
// finding a driver -> driver found -> on the way -> delivered, one step each time advance() is called (the host
// calls it as time passes, a test calls it directly), the way the real backend's status changes arrive. A cancel
// marks the order cancelled by the customer with the reason the real backend gives. A rider or merchant rating
// needs 1 to 5 stars. A tip is recorded (a card's mask, brand and nickname with it) and left to the payment gateway, which the stand-in does not rebuild: it stays PENDING
// until the app cancels it. Answers carry status code "1000", the app's success code.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** Now, as the backend writes a date and time (an order's, a tip's, an account deletion's request). */
internal fun timestamp(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(Date())

class Orders(private val data: JsonObject, private val guest: () -> Boolean = { false }) {

    private val orders = CopyOnWriteArrayList<JsonObject>().apply {
        data.getAsJsonArray("orders")?.forEach { add(it.asJsonObject.deepCopy().apply { add("payment", payment(text("paymentChannel"), text("paymentMethodId"))) }) }
    }
    private val tips = CopyOnWriteArrayList<JsonObject>()

    /** Every rider rating and merchant rating the app confirmed, in order. */
    val ratings = CopyOnWriteArrayList<JsonObject>()
    val merchantRatings = CopyOnWriteArrayList<JsonObject>()

    /** Moves the order one step along its delivery; false when it is delivered or cancelled already. */
    fun advance(orderId: String): Boolean {
        val order = find(orderId) ?: return false
        val i = STEPS.indexOfFirst { it.first == order.text("state") && it.second == order.text("status") }
        if (i < 0 || i == STEPS.size - 1) return false
        order.addProperty("state", STEPS[i + 1].first)
        order.addProperty("status", STEPS[i + 1].second)
        order.addProperty("statusText", STEPS[i + 1].third)
        return true
    }

    /** Moves every ongoing order one step (the host's clock). */
    fun advanceAll() = orders.forEach { advance(it.text("orderId")) }

    /** The reply (HTTP code and whole body) for these endpoints, or null when the path is not one of them. */
    fun answer(method: String, path: String, req: JsonObject, query: Map<String, String>): Pair<Int, JsonElement>? {
        val p = path.trimStart('/')
        return when {
            method == "POST" && (p == "ordering/v1/ordering/transaction/history" || p == "mart-ordering/v1/mart-ordering/transaction/history") ->
                ok(history(if (p.startsWith("mart")) "MART" else "FOOD", req.text("type").ifEmpty { "PROCESS" }))
            method == "GET" && (p.startsWith("ordering/v1/ordering/transaction/") || p.startsWith("mart-ordering/v1/mart-ordering/transaction/")) ->
                find(p.substringAfterLast('/'))?.let { ok(detail(it)) } ?: error(404, "ORDER_NOT_FOUND", "No such order")
            // An order's tax invoice (the abbreviated one): a signed link to its PDF, for an order that has one.
            method == "GET" && (p == "ordering/v1/ordering/abb-invoice" || p == "mart-ordering/v1/mart-ordering/abb-invoice") ->
                find(query["orderId"].orEmpty())?.text("taxInvoiceUrl")?.takeIf { it.isNotEmpty() }?.let { ok(obj("signedUrl" to it)) }
                    ?: error(404, "TAX_INVOICE_NOT_FOUND", "This order has no tax invoice")
            // The home's ongoing orders, each with its service (the home's order card follows each service's live documents); a guest has none.
            method == "GET" && p == "home/v1/home/transaction/process" -> orders.filter { ongoing(it) && !guest() }.let { list ->
                ok(obj("numOfOrders" to list.size, "orderList" to JsonArray().apply { list.forEach {
                    add(obj("orderId" to it.text("orderId"), "service" to it.text("service").ifEmpty { "FOOD" }, "orderDate" to it.text("orderDate"))) } }))
            }
            method == "POST" && (p == "ordering/v4/ordering/confirm" || p == "mart-ordering/v1/mart-ordering/confirm") ->
                ok(obj("orderId" to place(req, if (p.startsWith("mart")) "MART" else "FOOD").text("orderId"), "authorizeUrl" to "", "items" to JsonArray()))
            method == "POST" && (p == "ordering/v1/ordering/cancel" || p == "mart-ordering/v1/mart-ordering/cancel") -> cancel(req.text("orderId"))
            method == "GET" && p == "rating/v1/rider/rating/config" -> ok(data.get("riderRatingConfig") ?: JsonObject())
            method == "POST" && p == "rating/v1/rider/rating/confirm" -> rate(req)
            method == "GET" && p == "rating/v1/rating/merchant/landing" -> {
                val shopId = query["shopId"].orEmpty()
                val shop = data.getAsJsonArray("shops")?.map { it.asJsonObject }?.find { it.text("shopId") == shopId }
                ok(obj("shop" to obj("shopName" to (shop?.text("shopName") ?: ""), "shopPhotoUrl" to (shop?.text("shopPhoto") ?: "")),
                    "feedbacks" to (data.get("merchantFeedbacks") ?: JsonArray())))
            }
            method == "POST" && p == "rating/v1/rating/merchant/confirm" -> {
                if ((req.get("ratingScore")?.asInt ?: 0) !in 1..5) return error(400, "RATING_REQUIRED", "Please choose 1 to 5 stars")
                find(req.text("orderId")) ?: return error(404, "ORDER_NOT_FOUND", "No such order")
                merchantRatings += req.deepCopy()
                ok(JsonObject())
            }
            method == "GET" && p == "tipping/v1/tipping/config" -> ok(data.get("tippingConfig") ?: JsonObject())
            method == "POST" && p == "tipping/v1/tipping/confirm" -> tip(req)
            method == "GET" && p.startsWith("tipping/v1/tipping/transaction/") ->
                tips.find { it.text("tipId") == p.substringAfterLast('/') }?.let { ok(it) } ?: error(404, "TIP_NOT_FOUND", "No such tip")
            method == "POST" && p == "tipping/v1/tipping/payment/cancel" -> {
                val tip = tips.find { it.text("tipId") == req.text("tipId") } ?: return error(404, "TIP_NOT_FOUND", "No such tip")
                tip.addProperty("status", "CANCEL")
                ok(JsonObject())
            }
            else -> null
        }
    }

    private fun find(orderId: String) = orders.find { it.text("orderId") == orderId }
    /** The ids of the orders' riders (the calls service knows them as users). */
    fun riders() = orders.mapNotNull { it.getAsJsonObject("driver")?.text("id")?.takeIf(String::isNotEmpty) } + Tracking.RIDER_ID
    fun order(orderId: String): JsonObject? = find(orderId)
    /** An order the basket confirmed (MartBasket.kt), kept under the id the app got. */
    fun placed(orderId: String, req: JsonObject, service: String) = place(req, service).addProperty("orderId", orderId)

    private fun ongoing(order: JsonObject) = order.text("status") !in listOf("COMPLETE", "CANCEL")

    private fun history(service: String, type: String): JsonObject {
        val list = orders.filter { it.text("service").ifEmpty { "FOOD" } == service }.filter {
            when (type) {
                "PROCESS" -> ongoing(it)
                "CANCEL" -> it.text("status") == "CANCEL"
                else -> it.text("status") == "COMPLETE"
            }
        }.sortedByDescending { it.text("orderDate") }
        return obj("orders" to JsonArray().apply {
            list.forEach {
                add(obj("orderId" to it.text("orderId"), "shopId" to it.text("shopId"), "shopName" to it.text("shopName"),
                    "deliveryName" to it.text("deliveryName"), "deliveryDesc" to it.text("deliveryDesc"),
                    "totalAmount" to (it.get("totalAmount")?.asDouble ?: 0.0), "itemQuantity" to (it.get("itemQuantity")?.asInt ?: 0),
                    "orderDate" to it.text("orderDate"), "orderStatus" to type, "currentStatus" to it.text("status"),
                    "currentState" to it.text("state")))
            }
        }, "pagination" to obj("currentPage" to 1, "pageSize" to 20, "hasNextPage" to false, "hasPreviousPage" to false))
    }

    private fun detail(order: JsonObject) = obj(
        "order" to obj("orderId" to order.text("orderId"), "state" to order.text("state"), "status" to order.text("status"),
            "note" to order.text("note"), "promoCode" to order.text("promoCode"), "date" to order.text("orderDate"), "statusText" to order.text("statusText")),
        "items" to (order.get("items") ?: JsonArray()), "totalQuantity" to (order.get("itemQuantity")?.asInt ?: 0),
        "driver" to (order.get("driver") ?: JsonObject()),
        "shop" to obj("shopId" to order.text("shopId"), "name" to order.text("shopName"), "address" to "", "lat" to "", "lng" to "", "phone" to ""),
        "delivery" to obj("name" to order.text("deliveryName"), "desc" to order.text("deliveryDesc"), "lat" to "", "lng" to ""),
        "payment" to (order.get("payment") ?: JsonObject()),
        // The amounts the order was placed with (a data.json order gives its total alone: no delivery fee or discount).
        // originalDiscount is the delivery fee before any delivery discount, which the detail's delivery row shows beside
        // the fee (setCostText: zero reads "Free"); a promotion here takes its amount off the products, not the fee.
        "amount" to obj("net" to (order.get("orderAmount") ?: order.get("totalAmount") ?: 0.0), "delivery" to (order.get("deliveryAmount") ?: 0.0),
            "deliveryPriceTotal" to (order.get("deliveryAmount") ?: 0.0), "discount" to (order.get("discountAmount") ?: 0.0),
            "originalDiscount" to (order.get("deliveryAmount") ?: 0.0), "total" to (order.get("totalAmount")?.asDouble ?: 0.0), "vat" to 0.0),
        "ratableType" to order.text("ratableType").ifEmpty { "NOT_RATABLE" }, "ratableTimeout" to (order.get("ratableTimeout")?.asInt ?: 0),
        "rating" to (order.get("rating") ?: JsonObject()),
        "isAbbExist" to (order.get("isAbbExist")?.asBoolean ?: false), "isAbbEnable" to (order.get("isAbbEnable")?.asBoolean ?: false))

    private fun place(req: JsonObject, service: String): JsonObject {
        val shops = data.getAsJsonArray("shops")?.map { it.asJsonObject } ?: emptyList()
        val shopName = shops.find { it.text("shopId") == req.text("shopId") }?.text("shopName") ?: ""
        val items = req.getAsJsonArray("items") ?: JsonArray()
        val order = obj("orderId" to "ORD-" + UUID.randomUUID().toString().take(8).uppercase(), "service" to service,
            "shopId" to req.text("shopId"), "shopName" to shopName, "deliveryName" to req.text("deliveryName"),
            "deliveryDesc" to req.text("deliveryDesc"), "totalAmount" to (req.get("totalAmount")?.asDouble ?: 0.0),
            "orderAmount" to (req.get("orderAmount") ?: 0.0), "deliveryAmount" to (req.get("deliveryAmount") ?: 0.0), "discountAmount" to (req.get("discountAmount") ?: 0.0),
            "itemQuantity" to items.sumOf { it.asJsonObject.get("quantity")?.asInt ?: 1 }, "note" to req.text("orderNote"), "items" to items,
            "payment" to payment(req.text("paymentChannel"), req.text("paymentMethodId")),
            "orderDate" to timestamp(),
            "state" to STEPS[0].first, "status" to STEPS[0].second, "statusText" to STEPS[0].third)
        orders += order
        return order
    }

    /** The saved card (data.json's wallet) of this payment method, if it is one. */
    private fun card(methodId: String) = data.getAsJsonObject("wallet")?.getAsJsonArray("cards")?.map { it.asJsonObject }?.find { it.text("paymentMethodId") == methodId }

    /**
     * The payment block of an order placed with this channel and method: a saved card with its details. Its cardRef is
     * the card's masked number, which the coin detail's mapper (CoinTransactionMapper) shows as the card's number; the
     * wallet's own answers (Wallet.kt) keep the card's reference. A mobile-banking or e-wallet payment's nickname is its
     * name (PAYWISE), as the app's own payment display holds one (BasketMartViewModel.mapDefaultPaymentDisplay); the
     * mart order detail's mapper shows it, where an empty one reads "Credit card".
     */
    private fun payment(channel: String, methodId: String): JsonObject {
        val card = card(methodId)
        return obj("methodId" to methodId, "channel" to channel, "type" to (card?.text("paymentType") ?: channel), "cardRef" to (card?.text("cardMask") ?: ""),
            "cardMask" to (card?.text("cardMask") ?: ""), "cardType" to (card?.text("cardType") ?: ""), "nickname" to (card?.text("nickname") ?: channel))
    }

    private fun cancel(orderId: String): Pair<Int, JsonElement> {
        val order = find(orderId) ?: return error(404, "ORDER_NOT_FOUND", "No such order")
        // The real backend lets the customer cancel only until a driver has accepted the order.
        if (order.text("status") != "FINDING") return error(400, "ORDER_NOT_CANCELLABLE", "The order can no longer be cancelled")
        order.addProperty("state", "CUSTOMER")
        order.addProperty("status", "CANCEL")
        order.addProperty("statusText", "Cancelled")
        order.addProperty("cancelReason", "Cancelled by customer")
        return ok(obj("orderId" to orderId))
    }

    private fun rate(req: JsonObject): Pair<Int, JsonElement> {
        val stars = req.get("rating")?.asInt ?: 0
        // The rating screen shows a status of code 2000 as a dialog with its header and description.
        if (stars !in 1..5) return 200 to obj("status" to obj("code" to 2000, "header" to "Rating required", "description" to "Please choose 1 to 5 stars"))
        find(req.text("orderId")) ?: return error(404, "ORDER_NOT_FOUND", "No such order")
        ratings += req.deepCopy()
        return 200 to obj("status" to obj("code" to 1000, "header" to "", "description" to "Thank you for your rating"))
    }

    private fun tip(req: JsonObject): Pair<Int, JsonElement> {
        val order = find(req.text("orderId")) ?: return error(404, "ORDER_NOT_FOUND", "No such order")
        val amount = req.get("tipAmount")?.asInt ?: 0
        if (amount <= 0) return error(400, "TIP_INVALID_AMOUNT", "Please enter a tip amount")
        val card = card(req.text("paymentMethodId")) // a tip paid by card keeps that card
        val tip = obj("tipId" to "TIP-%04d".format(tips.size + 1), "tipOrderId" to order.text("orderId"),
            "shopName" to req.text("shopName").ifEmpty { order.text("shopName") }, "transactionAmount" to amount,
            "transactionDateTime" to timestamp(),
            "paymentChannel" to req.text("paymentChannel"), "status" to "PENDING",
            "paymentInfo" to obj("paymentMethodId" to req.text("paymentMethodId"), "paymentType" to req.text("paymentType"),
                "cardMask" to (card?.text("cardMask") ?: ""), "cardType" to (card?.text("cardType") ?: ""), "cardRef" to req.text("paymentRef"),
                "nickname" to (card?.text("nickname") ?: "")))
        tips += tip
        return ok(obj("confirmation" to obj("tipId" to tip.text("tipId"), "authorizeUrl" to "", "transactionId" to "")))
    }

    private fun ok(payload: JsonElement) = 200 to obj("status" to obj("code" to "1000", "description" to "Success"), "data" to payload)

    /** A refusal: the backend answers HTTP 200 with an error object, which the app's call adapter turns into an API error. */
    @Suppress("UNUSED_PARAMETER")
    private fun error(http: Int, code: String, message: String): Pair<Int, JsonElement> =
        200 to obj("error" to obj("code" to code, "header" to "", "description" to message, "message" to message))

    private fun JsonObject.text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun obj(vararg pairs: Pair<String, Any>) = JsonObject().apply {
        for ((k, v) in pairs) when (v) {
            is JsonElement -> add(k, v)
            is Number -> addProperty(k, v)
            is Boolean -> addProperty(k, v)
            else -> addProperty(k, v.toString())
        }
    }

    companion object {
        /** Delivery steps: state, status, the text shown. */
        val STEPS = listOf(
            Triple("DRIVER", "FINDING", "Finding a driver"),
            Triple("DRIVER", "ACCEPT", "Driver found"),
            Triple("DRIVER", "PICKEDUP", "On the way"),
            Triple("DRIVER", "COMPLETE", "Delivered"),
        )
    }
}
