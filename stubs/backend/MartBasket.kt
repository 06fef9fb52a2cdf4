// Part of the backend stand-in (see BackendStandIn.kt): the mart (landing, shop page, product lists, search) and
// the basket (the basket the app sends, a promotion put on it, its review with prices, the order confirm, a re-order). Shops and
// products come from the data file's "shops" and "products"; the basket is kept in memory, one a service, as the app
// sends it; prices, amounts and totals are worked out here from the products' prices, a food line's from the menu its
// restaurant's page shows (the data file's "menus"), with its chosen options (the real backend's pricing can't be had).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MartBasket(private val shops: () -> List<JsonObject>, private val products: () -> List<JsonObject>,
                 private val favourite: (Long) -> Boolean, private val menus: () -> JsonObject?, private val order: (String) -> JsonObject?) {

    /** The basket of each service ("FOOD", "MART") as the app last sent it. */
    private val baskets = ConcurrentHashMap<String, JsonObject>()
    /** Orders confirmed, newest last. */
    val orders = CopyOnWriteArrayList<JsonObject>()
    /** The basket the app last sent for a service ("MART", "FOOD"), as the app sent it. */
    fun basket(service: String): JsonObject? = baskets[service]

    /** The payload for a request on these endpoints, or null when the path is not one of them. */
    fun answer(method: String, path: String, query: Map<String, String>, req: JsonObject): JsonElement? {
        val parts = path.split('/')
        // The point the shops' distances are worked out from: the landing's path, else the request's delivery point.
        val at = if (parts.size == 6) parts[4] to parts[5] else req.text("deliveryLatitude") to req.text("deliveryLongitude")
        return when {
            method == "GET" && path.startsWith("mart-landing/v1/mart-landing/landing/") && parts.size == 6 -> landing(at)
            method == "POST" && path == "mart-landing/v1/mart-landing/landing/section" -> section(req.text("sectionName"), at)
            method == "POST" && path == "mart-landing/v1/mart-landing/section/list" -> seeAll(req.int("pageNumber"), at)
            method == "POST" && path == "mart-landing/v1/mart-landing/shop/inquiry" -> shopInquiry(req.long("shopId"), at)
            method == "POST" && path == "mart-landing/v1/mart-landing/products/inquiry" -> productInquiry(req)
            method == "POST" && path == "mart-landing/v1/mart-landing/search" -> search(req.text("searchKey"), req.int("pageNumber"), at)
            method == "GET" && path == "mart-landing/v1/mart-landing/notification/display" -> JsonObject()
            method == "GET" && path == "mart-ordering/v1/mart-ordering/transaction/process" -> JsonObject().apply { addProperty("allowOrder", true) }
            method == "POST" && path == "basket/v1/basket/ordering" -> putBasket(req)
            method == "GET" && path == "basket/v1/basket/transaction/process" -> transactions(query["service"].orEmpty())
            method == "POST" && path == "basket/v1/basket/ordering/review" -> review(req)
            method == "PUT" && path == "basket/v1/basket/promotion" -> putPromotion(req)
            method == "POST" && path.endsWith("ordering/transaction/re-order") -> reorder(req)
            method == "POST" && (path == "ordering/v4/ordering/confirm" || path == "mart-ordering/v1/mart-ordering/confirm") -> confirm(req)
            else -> null
        }
    }

    private fun martShops(at: Pair<String, String>) = nearest(shops().filter { it.text("service") == "MART" }, at.first, at.second)
    private fun productsOf(shopId: Long) = products().filter { it.long("shopId") == shopId }
    private fun product(itemId: Long) = products().firstOrNull { it.long("productId") == itemId }
    /** A dish of the shop's menu (data.json's "menus", by shopId), as the restaurant's page shows it. */
    private fun dish(shopId: String, menuId: Long) = dishes(menus(), shopId).firstOrNull { it.long("menuId") == menuId }

    /** One carousel of the mart shops near the point (every mart shop of the data file, nearest first). */
    private fun landing(at: Pair<String, String>) = JsonObject().apply {
        addProperty("customText", "Search in mart")
        addProperty("backgroundUrl", "")
        add("landingList", JsonArray().apply {
            add(martBannerSection(shopObjects(at)))
            add(JsonObject().apply {
                addProperty("type", "RECTANGLE_CAROUSEL"); addProperty("sortSequence", 1)
                addProperty("sectionName", "MART_SHOPS"); addProperty("title", "Shops near you")
                add("object", shopObjects(at))
            })
        })
    }

    private fun section(name: String, at: Pair<String, String>) = JsonObject().apply {
        addProperty("sectionName", name.ifEmpty { "MART_SHOPS" })
        add("object", shopObjects(at))
    }

    /** A landing section's see-all (the playlist page): the mart shops, one page; a page past it is refused with 1899 (nothing left), as the app's list reads it. */
    private fun seeAll(page: Int, at: Pair<String, String>) = if (page > 1) JsonObject().apply { addProperty("refusedCode", "1899"); addProperty("refusedMessage", "No more shops") }
    else martShops(at).let { shops -> JsonObject().apply {
        addProperty("martListTitle", "Shops near you"); addProperty("pageNumber", page); addProperty("totalPage", 1)
        addProperty("lastPageFlag", true); addProperty("pageSize", shops.size)
        add("martList", JsonArray().apply { shops.forEach { add(it) } })
    } }

    private fun shopObjects(at: Pair<String, String>) = JsonArray().apply {
        martShops(at).forEachIndexed { i, s ->
            add(JsonObject().apply {
                addProperty("id", s.long("shopId")); addProperty("sortSequence", i + 1)
                addProperty("image", ""); addProperty("name", s.text("shopName")); addProperty("description", s.text("shopDescription"))
                addProperty("displacement", s.text("distance")); addProperty("shopStatus", s.text("shopStatus"))
                addProperty("enableStatus", s.text("enableStatus")); add("overlay", JsonArray())
                addProperty("url", "martmerchantlanding/id/${s.long("shopId")}")
            })
        }
    }

    private fun shopInquiry(shopId: Long, at: Pair<String, String>): JsonElement {
        val s = martShops(at).let { shops -> shops.firstOrNull { it.long("shopId") == shopId } ?: shops.first() }
        val categories = productsOf(s.long("shopId")).map { it.text("category") }.distinct()
        return JsonObject().apply {
            addProperty("merchantId", s.long("merchantId")); addProperty("merchantName", s.text("merchantName"))
            addProperty("enableStatus", s.text("enableStatus")); addProperty("merchantStatus", "ACTIVE")
            // The page's status (open until today's close hour) and its delivery time and distance.
            val today = s.getAsJsonArray("openHours")?.map { it.asJsonObject }?.let { h -> h.firstOrNull { it.int("weekdayId") == java.time.LocalDate.now().dayOfWeek.value } ?: h.firstOrNull() }
            addProperty("openHourOfDay", today?.text("openHour")); addProperty("closeHourOfDay", today?.text("closeHour"))
            add("deliveryInfo", JsonObject().apply { addProperty("distance", s.text("distance")); addProperty("duration", s.text("duration")); addProperty("price", DELIVERY_FEE.toInt()) })
            add("shop", JsonObject().apply {
                for (k in listOf("shopName", "shopDescription", "shopLatitude", "shopLongitude", "shopStatus")) addProperty(k, s.text(k))
                addProperty("shopId", s.long("shopId")); addProperty("favoriteStatus", if (favourite(s.long("shopId"))) "FAVORITE" else "UNFAVORITE")
                for (k in listOf("shopPhoneNo", "address", "openHours")) s.get(k)?.let { add(k, it) } // the shop's information screen
                add("productCategories", JsonArray().apply {
                    categories.forEachIndexed { i, c -> add(JsonObject().apply {
                        addProperty("productCategoryId", i + 1); addProperty("productCategoryName", c); addProperty("productCategoryStatus", "ACTIVE") }) }
                })
            })
        }
    }

    /** The shop's products: the asked ids, else the asked category (its number in the shop's list), a page at a time. */
    private fun productInquiry(req: JsonObject): JsonElement {
        val shopId = req.long("shopId")
        val all = productsOf(shopId)
        val ids = req.getAsJsonArray("productId")?.map { it.asLong }.orEmpty()
        val categories = all.map { it.text("category") }.distinct()
        val category = req.int("productCategoryId")
        val chosen = when {
            ids.isNotEmpty() -> all.filter { it.long("productId") in ids }
            category > 0 -> all.filter { categories.indexOf(it.text("category")) + 1 == category }
            else -> all
        }
        val limit = req.int("limit").takeIf { it > 0 } ?: 20
        val page = chosen.drop(req.int("offset")).take(limit)
        return JsonObject().apply {
            add("products", JsonArray().apply { page.forEach { add(productJson(it)) } })
            addProperty("totalItems", chosen.size)
        }
    }

    private fun productJson(p: JsonObject) = JsonObject().apply {
        addProperty("productId", p.long("productId")); addProperty("productName", p.text("productName"))
        addProperty("productDescription", p.text("productDescription")); addProperty("productCapacity", p.text("productCapacity"))
        add("productAmountLimit", JsonObject().apply {
            // No limit is null, as the app reads it (data.json gives it so).
            val limit = p.int("purchasingAmountLimit")
            addProperty("isProductUnlimit", limit <= 0); add("purchasingAmountLimit", p.get("purchasingAmountLimit"))
        })
        addProperty("productPhoto", ""); addProperty("productPrice", p.double("productPrice")); addProperty("isOffline", false)
        addProperty("originalProductPrice", p.double("productPrice")); addProperty("percentDiscountPrice", 0)
        addProperty("productStatus", "ACTIVE")
    }

    /** Mart shops that hold a product whose name has the search key, each with those products. */
    private fun search(key: String, pageNumber: Int, at: Pair<String, String>): JsonElement {
        val list = martShops(at).mapNotNull { s ->
            val hits = productsOf(s.long("shopId")).filter { key.isNotBlank() && it.text("productName").contains(key, ignoreCase = true) }
            if (hits.isEmpty() && !s.text("shopName").contains(key, ignoreCase = true)) null
            else s.deepCopy().apply { add("productList", JsonArray().apply { hits.forEach { add(productJson(it)) } }) }
        }
        return JsonObject().apply {
            add("martList", JsonArray().apply { list.forEach { add(it) } })
            addProperty("pageSize", 20); addProperty("pageNumber", pageNumber); addProperty("totalPage", 1); addProperty("lastPageFlag", true)
        }
    }

    /** Keeps the basket the app sent (lines of quantity 0 dropped) and answers its id. */
    private fun putBasket(req: JsonObject): JsonElement {
        val service = req.text("service").ifEmpty { "FOOD" }
        val id = req.text("basketId").ifEmpty { "basket-" + UUID.randomUUID().toString().take(8) }
        val items = JsonArray().apply { req.getAsJsonArray("items")?.forEach { if (it.asJsonObject.int("itemQuantity") > 0) add(it) } }
        baskets[service] = req.deepCopy().apply { addProperty("basketId", id); add("items", items) }
        return JsonObject().apply { addProperty("basketId", id) }
    }

    /** Puts the promotion the app sent (its "promo") on the basket of that id; the basket's review takes it off. */
    private fun putPromotion(req: JsonObject): JsonElement {
        baskets.values.firstOrNull { it.text("basketId") == req.text("basketId") }?.add("promo", req.get("promo"))
        return JsonObject().apply { addProperty("basketId", req.text("basketId")) }
    }

    /**
     * Puts the items of the order the app names (Orders.kt) into its service's basket again (the basket the app names,
     * else a new one), each named and priced as its shop's product or dish is now, with the options it was ordered with
     * (each option's "price", as the app reads it); answered as the app caches the basket. An unknown order is refused.
     */
    private fun reorder(req: JsonObject): JsonElement {
        val order = order(req.text("orderId")) ?: return JsonObject().apply { addProperty("refusedCode", "ORDER_NOT_FOUND"); addProperty("refusedMessage", "No such order") }
        val service = order.text("service").ifEmpty { "FOOD" }
        val k = if (service == "FOOD") "menu" else "product" // an order's lines: menuId, menuName, … or productId, productName, …
        val shop = shops().firstOrNull { it.text("shopId") == order.text("shopId") } ?: order
        val items = JsonArray().apply { order.getAsJsonArray("items")?.map { it.asJsonObject }?.forEach { line ->
            val id = line.long("${k}Id")
            val now = (if (service == "FOOD") dish(order.text("shopId"), id) else product(id)) ?: line
            add(JsonObject().apply {
                addProperty("itemId", id); addProperty("itemName", now.text("${k}Name")); addProperty("itemPrice", now.double("${k}Price"))
                addProperty("itemNote", line.text("${k}Note")); addProperty("itemQuantity", line.int("quantity"))
                add("modifierGroup", (line.getAsJsonArray("modifierGroup")?.deepCopy() ?: JsonArray()).onEach { g ->
                    g.asJsonObject.getAsJsonArray("subItems")?.forEach { it.asJsonObject.add("price", it.asJsonObject.get("itemPrice")) } })
            })
        } }
        putBasket(JsonObject().apply {
            addProperty("service", service); addProperty("basketId", req.text("basketId")); addProperty("shopId", order.text("shopId"))
            addProperty("shopName", shop.text("shopName")); addProperty("shopLat", shop.text("shopLatitude")); addProperty("shopLng", shop.text("shopLongitude"))
            add("items", items)
        })
        return baskets[service]!!.deepCopy().apply { addProperty("errorFlag", false); addProperty("orderItemLimit", "20"); addProperty("orderAmount", "5000") }
    }

    private fun transactions(service: String) = JsonArray().apply {
        val services = if (service.isEmpty()) baskets.keys.toList() else listOf(service)
        services.forEach { sv ->
            add(JsonObject().apply {
                addProperty("service", sv); addProperty("orderItemLimit", "20"); addProperty("orderAmount", "5000")
                add("basket", JsonArray().apply {
                    baskets[sv]?.let { b -> add(b.deepCopy().apply {
                        addProperty("totalQuantity", b.getAsJsonArray("items").sumOf { it.asJsonObject.int("itemQuantity") }) }) }
                })
            })
        }
    }

    /** The basket's lines with their prices, the order amount (price × quantity, options included), delivery and total. */
    private fun review(req: JsonObject): JsonElement {
        val service = req.text("service").ifEmpty { baskets.keys.firstOrNull() ?: "FOOD" }
        val basket = baskets[service] ?: JsonObject()
        val lines = (req.getAsJsonArray("items")?.takeIf { it.size() > 0 } ?: basket.getAsJsonArray("items") ?: JsonArray()).map { it.asJsonObject }
        var amount = 0.0
        val items = JsonArray()
        lines.forEach { line ->
            // A food line is the restaurant's dish, a mart line the shop's product.
            val dish = if (service == "FOOD") dish(req.text("shopId").ifEmpty { basket.text("shopId") }, line.long("itemId")) else null
            val p = if (dish == null) product(line.long("itemId")) else null
            // Chosen options are priced from the dish's option items.
            val optionPrices = dish?.getAsJsonArray("menuModifierGroups")?.flatMap { it.asJsonObject.getAsJsonArray("menuModifierItems") ?: JsonArray() }
                ?.associate { it.asJsonObject.long("menuModifierItemId") to it.asJsonObject.double("menuModifierItemPrice") }.orEmpty()
            val options = line.getAsJsonArray("modifierGroup")?.sumOf { g ->
                g.asJsonObject.getAsJsonArray("subItems")?.sumOf { o ->
                    (optionPrices[o.asJsonObject.long("itemId")] ?: 0.0) * o.asJsonObject.int("quantity").coerceAtLeast(1) } ?: 0.0 } ?: 0.0
            val price = (dish?.double("menuPrice") ?: p?.double("productPrice") ?: 0.0) + options
            amount += price * line.int("itemQuantity")
            items.add(JsonObject().apply {
                addProperty("itemId", line.long("itemId")); addProperty("itemName", dish?.text("menuName") ?: p?.text("productName").orEmpty())
                addProperty("itemPrice", price); addProperty("itemQuantity", line.int("itemQuantity")); addProperty("itemNote", line.text("itemNote"))
                addProperty("itemOriginalPrice", price); addProperty("itemPercentDiscountPrice", 0); add("modifierGroup", JsonArray())
            })
        }
        val delivery = if (lines.isEmpty()) 0.0 else DELIVERY_FEE
        // A promotion put on the basket takes its amount off the food, up to its maximum.
        val promo = basket.get("promo")?.takeIf { it.isJsonObject }?.asJsonObject
        val discount = promo?.let { minOf(it.double("discountAmount"), it.double("maximumDiscount").takeIf { m -> m > 0 } ?: amount, amount) } ?: 0.0
        return JsonObject().apply {
            addProperty("basketId", basket.text("basketId")); addProperty("merchantStatus", "ACTIVE"); addProperty("shopStatus", "OPEN")
            addProperty("openHourStatus", "OPEN"); add("items", items)
            addProperty("totalQuantity", lines.sumOf { it.int("itemQuantity") }); addProperty("driverNote", basket.text("driverNote"))
            // "price" is the delivery fee, as the app reads it (OrderCalculate's deliveryFee, the mart confirm's deliveryAmount).
            addProperty("orderAmount", amount); addProperty("price", delivery); addProperty("deliveryPriceTotal", delivery)
            addProperty("estimatePrice", amount + delivery); addProperty("discountAmount", discount); addProperty("specialDiscount", 0.0)
            addProperty("totalAmount", amount + delivery - discount); addProperty("priceMode", "NORMAL"); promo?.let { add("promo", it) }
        }
    }

    /** Takes the order of the service's basket and empties the basket; a basket with no lines is refused (refusedCode). */
    private fun confirm(req: JsonObject): JsonElement {
        val service = baskets.entries.firstOrNull { it.value.text("shopId") == req.text("shopId") }?.key ?: baskets.keys.firstOrNull()
        val basket = service?.let { baskets[it] }
        if (basket == null || basket.getAsJsonArray("items").size() == 0) return JsonObject().apply { addProperty("refusedCode", "3038"); addProperty("refusedMessage", "The basket is empty") }
        val orderId = "ORDER-" + (orders.size + 1)
        orders += req.deepCopy().apply { addProperty("orderId", orderId); addProperty("service", service); add("basket", basket) }
        baskets.remove(service)
        return JsonObject().apply { addProperty("orderId", orderId); addProperty("authorizeUrl", ""); add("items", JsonArray()) }
    }

    private fun JsonObject.text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
    private fun JsonObject.long(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()?.toLong() ?: 0L
    private fun JsonObject.int(name: String) = long(name).toInt()
    private fun JsonObject.double(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull() ?: 0.0

    companion object {
        const val DELIVERY_FEE = 20.0
    }
}
