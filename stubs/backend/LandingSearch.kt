// Part of the backend stand-in (see BackendStandIn.kt): the food search screen's endpoints
// (view.activity.landing.LandingSearchResultActivity): a keyword search (POST landing/v2/landing/search), a home
// playlist's see-all (POST home/v1/home/landing/playlist/info gives the section's title and the page's action URL,
// POST landing/v1/landing/seeall that page), both answered from the data file's food "shops".
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class LandingSearch(private val data: () -> JsonObject) {

    /** The payload for a request on these endpoints, or null when the path is not one of them. */
    fun answer(method: String, path: String, req: JsonObject): JsonElement? {
        if (method != "POST") return null
        fun text(o: JsonObject, name: String) = o.get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
        val food = (data().getAsJsonArray("shops") ?: JsonArray()).map { it.asJsonObject }.filter { text(it, "service") == "FOOD" }
            .map { withDistance(it, text(req, "deliveryLatitude"), text(req, "deliveryLongitude")) }
        return when (path) {
            "home/v1/home/landing/playlist/info" -> JsonObject().apply {
                addProperty("title", "Restaurants near you")
                addProperty("actionUrl", "landing/v1/landing/seeall")
                add("sectionName", req.get("sectionName"))
                addProperty("firebaseTrack", "")
            }
            "landing/v2/landing/search" -> {
                val key = text(req, "searchKey").trim().lowercase()
                page(food.filter { shop -> key.isNotEmpty() &&
                    listOf("shopName", "merchantName", "shopDescription").any { text(shop, it).lowercase().contains(key) } }, "Search results")
            }
            "landing/v1/landing/seeall" -> page(nearbyFoodShops(data(), text(req, "deliveryLatitude"), text(req, "deliveryLongitude")), "Restaurants near you")
            else -> null
        }
    }

    /** One page holding all the given shops, in the shape of the app's LandingSearch. */
    private fun page(shops: List<JsonObject>, title: String) = JsonObject().apply {
        add("merchantList", JsonArray().apply { shops.forEach { add(it) } })
        addProperty("pageSize", 20)
        addProperty("pageNumber", 1)
        addProperty("totalPage", 1)
        addProperty("lastPageFlag", true)
        addProperty("restaurantListTitleTh", title)
        addProperty("restaurantListTitleEn", title)
        addProperty("cacheFlag", false)
    }
}
