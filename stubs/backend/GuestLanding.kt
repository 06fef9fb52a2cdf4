// Part of the backend stand-in (see BackendStandIn.kt): the food landing a guest browses
// (view.activity.guest.LandingGuestModeActivity): GET landing/v1/landing/foodlanding/{latitude}/{longitude} answers the
// data file's food "shops", nearest the point first, as one large carousel of the app's MerchantLanding.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class GuestLanding(private val data: () -> JsonObject) {

    /** The payload for a request on this endpoint, or null when the path is not it. */
    fun answer(method: String, path: String): JsonElement? {
        if (method != "GET" || !path.startsWith("landing/v1/landing/foodlanding/")) return null
        fun text(o: JsonObject, name: String) = o.get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
        val food = path.split('/').let { nearbyFoodShops(data(), it[4], it[5]) }
        val items = JsonArray()
        food.forEachIndexed { i, shop -> items.add(JsonObject().apply {
            add("id", shop.get("shopId")); addProperty("sortSequence", i + 1); addProperty("image", text(shop, "shopPhoto"))
            addProperty("name", text(shop, "shopName")); addProperty("description", text(shop, "shopDescription"))
            addProperty("displacement", text(shop, "distance") + " km"); addProperty("shopStatus", text(shop, "shopStatus"))
            addProperty("enableStatus", text(shop, "enableStatus")); add("ratingScore", shop.get("ratingScore"))
            add("showRatingFlag", shop.get("showRatingFlag"))
        }) }
        return JsonObject().apply {
            addProperty("searchLabel", "Search restaurants")
            add("landingList", JsonArray().apply { add(JsonObject().apply {
                add("object", items); addProperty("sortSequence", 1); addProperty("title", "Restaurants near you")
                addProperty("type", "LARGE_CAROUSEL"); addProperty("sectionName", "nearby"); addProperty("firebaseTrack", "guest_nearby")
            }) })
        }
    }
}
