// Part of the backend stand-in (see BackendStandIn.kt): the customer's payment methods (saved cards, mobile
// banking, e-wallets), the coin wallet, the pocket (virtual account) history and the inbox messages. Starts
// from the data file's "wallet" object and keeps what the app changes in memory (cards renamed, made default
// or removed; messages read or deleted). Adding a card goes through the payment gateway, which is not
// rebuilt: the card-status inquiry never approves a card, so no card is ever added.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class Wallet(data: JsonObject) {

    private val cards: MutableList<JsonObject> = data.list("cards")
    private val mobileBanking = data.list("mobileBanking")
    private val eWallet = data.list("eWallet")
    private val coinBalance = data.getAsJsonObject("coinBalance") ?: JsonObject()
    private val coinTransactions = data.list("coinTransactions")
    private val pocketBalance = data.getAsJsonObject("pocketBalance") ?: JsonObject()
    private val pocketTransactions = data.list("pocketTransactions")
    private val messages = data.list("messages")

    /** The payload for a request on these endpoints, or null when the path is not one of them. */
    fun answer(method: String, path: String, query: Map<String, String>, req: JsonObject): JsonElement? = when {
        method == "GET" && path == "customer-profile/v2/customer/paymentmethod" -> paymentList()
        method == "GET" && path == "customer-profile/v1/customer/paymentmethod" ->
            JsonObject().apply { add("paymentMethodList", JsonArray().apply { cards.forEach { add(it) } }) }
        method == "PUT" && path == "customer-profile/v2/customer/paymentmethod" -> {
            val id = req.text("paymentMethodId")
            cards.firstOrNull { it.text("paymentMethodId") == id }?.let { card ->
                if (req.has("nickname") && !req.get("nickname").isJsonNull) card.addProperty("nickname", req.text("nickname"))
            }
            if (req.get("defaultMethodFlag")?.takeUnless { it.isJsonNull }?.asBoolean == true) {
                val chosen = if (id.isNotEmpty()) id else req.text("defaultPayment")
                (cards + mobileBanking + eWallet).forEach {
                    it.addProperty("defaultMethodFlag", it.text("paymentMethodId") == chosen || it.text("name") == chosen)
                }
            }
            paymentList()
        }
        method == "POST" && path == "customer-profile/v2/customer/paymentmethod/remove" -> {
            cards.removeIf { it.text("paymentMethodId") == req.text("paymentMethodId") }
            paymentList()
        }
        // Tokenising a card hands back the gateway's page; the gateway is not rebuilt.
        method == "POST" && path == "customer-profile/v1/customer/paymentmethod" ->
            obj("cardRef" to "", "authorizePath" to "", "paymentToken" to "")
        method == "GET" && path == "coin/v1/coin/user/wallet/transaction" ->
            page("transactions", coinTransactions, query["pagingOffset"]?.toIntOrNull() ?: 0)
        // A transaction it doesn't hold falls through to the stand-in's 404, as the backend answers an unknown id.
        method == "GET" && path.startsWith("coin/v1/coin/user/wallet/transaction/") ->
            coinTransactions.firstOrNull { it.text("transactionId") == path.substringAfterLast('/') }
        method == "POST" && path == "customer-profile/v1/customer/coin/provision-wallet-account" -> coinBalance
        // The pocket list sends the index of the page it wants (VirtualAccountFragment's loadCount), not an item offset.
        method == "POST" && path == "customer-profile/v1/customer/pocket/transaction/history" ->
            page("transactionList", pocketTransactions, (req.text("pagingOffset").toIntOrNull() ?: 0) * PAGE_SIZE).apply { add("balanceInfo", pocketBalance) }
        method == "POST" && path == "customer-profile/v1/customer/pocket/transaction/detail" ->
            JsonObject().apply {
                val found = pocketTransactions.firstOrNull { it.text("refCode") == req.text("refCode") } ?: JsonObject()
                add("transaction", found)
                listOf("shop", "order", "payment").forEach { key -> found.get(key)?.let { add(key, it) } }
            }
        method == "POST" && path == "notification/v1/notification/inquiry" ->
            // The home's inbox (service HOME) lists every service's messages; each tab asks for its own notificationType.
            page("messageList", messages.filter { req.text("service").let { s -> s.isEmpty() || s == "HOME" || it.text("service") == s } &&
                    it.text("notificationType") == req.text("notificationType") },
                req.text("pagingOffset").toIntOrNull() ?: 0)
        method == "PATCH" && path == "notification/v1/notification/read" -> {
            messages.filter { it.text("messageId") == req.text("id") }.forEach { it.addProperty("readFlag", true) }
            JsonObject().apply { addProperty("id", req.text("id").toIntOrNull() ?: 0) }
        }
        method == "POST" && path == "notification/v1/notification/delete" -> {
            messages.removeIf { it.text("messageId") == req.text("id") }
            JsonObject().apply { addProperty("id", req.text("id").toIntOrNull() ?: 0) }
        }
        else -> null
    }

    private fun paymentList() = JsonObject().apply {
        add("paymentList", JsonObject().apply {
            add("mobileBanking", JsonArray().apply { mobileBanking.forEach { add(it) } })
            add("eWallet", JsonArray().apply { eWallet.forEach { add(it) } })
            add("card", JsonObject().apply {
                addProperty("cardCurrent", cards.size)
                addProperty("cardMaximum", MAX_CARDS)
                addProperty("isToggleON", true)
                add("cardList", JsonArray().apply { cards.forEach { add(it) } })
            })
        })
    }

    /** One page of PAGE_SIZE items from the offset, with the pagination the app reads. */
    private fun page(name: String, items: List<JsonObject>, offset: Int) = JsonObject().apply {
        val from = offset.coerceIn(0, items.size)
        val to = (from + PAGE_SIZE).coerceAtMost(items.size)
        add(name, JsonArray().apply { items.subList(from, to).forEach { add(it) } })
        add("pagination", JsonObject().apply {
            addProperty("currentPage", from / PAGE_SIZE + 1)
            addProperty("pageSize", PAGE_SIZE)
            addProperty("hasNextPage", to < items.size)
            addProperty("hasPreviousPage", from > 0)
        })
    }

    private fun obj(vararg pairs: Pair<String, String>) = JsonObject().apply { pairs.forEach { (k, v) -> addProperty(k, v) } }

    private fun JsonObject.text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private companion object {
        const val PAGE_SIZE = 20
        const val MAX_CARDS = 3

        fun JsonObject.list(name: String): MutableList<JsonObject> =
            (getAsJsonArray(name) ?: JsonArray()).map { it.asJsonObject.deepCopy() }.toMutableList()
    }
}
