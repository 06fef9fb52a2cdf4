// Part of the backend stand-in (see BackendStandIn.kt): a merchant's page (POST landing/v1/landing/merchant),
// built from the data file's "shops" (the shop asked for by shopId: its hours, rating, address, distance from the delivery
// point; a favourite of the user or not), and "menus" (its menu categories, by shopId),
// and the home's restaurant playlist (POST home/v1/home/landing/playlist/section): the food shops, nearest the point first;
// a menu's options (POST landing/v1/landing/merchant/menu-modifies): the asked-for menus' "menuModifierGroups" in "menus";
// a merchant list (POST landing/v1/landing/merchant/shop-list, a robinhoodth://merchantlist/{id} link's screen): the data
// file's "merchantLists" entry of the asked merchantListId, with its shops ("shopIds") of "shops", nearest the point asked
// first, a page of limit from offset.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The data file's food shops, nearest the point first: the home's playlist, the food see-all and the guest landing list them so. */
internal fun nearbyFoodShops(data: JsonObject, lat: String?, lng: String?): List<JsonObject> =
    nearest((data.getAsJsonArray("shops") ?: JsonArray()).map { it.asJsonObject }.filter { it.get("service")?.asString == "FOOD" }, lat, lng)

/** The shops, each with its distance from the point asked (withDistance), nearest first. */
internal fun nearest(shops: List<JsonObject>, lat: String?, lng: String?) = shops.map { withDistance(it, lat, lng) }.sortedBy { it.get("distance")?.asDouble ?: 0.0 }

/** A copy of the shop with its distance in km ("distance") from the point asked, worked out from its own coordinates; none without a point. */
internal fun withDistance(shop: JsonObject, lat: String?, lng: String?): JsonObject {
    val (from, fromLng) = (lat?.toDoubleOrNull() ?: return shop.deepCopy()) to (lng?.toDoubleOrNull() ?: return shop.deepCopy())
    val (a, b) = Math.toRadians(from) to Math.toRadians(shop.get("shopLatitude").asDouble)
    val dLng = Math.toRadians(shop.get("shopLongitude").asDouble - fromLng)
    val h = Math.pow(Math.sin((b - a) / 2), 2.0) + Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(dLng / 2), 2.0)
    return shop.deepCopy().apply { addProperty("distance", "%.1f".format(java.util.Locale.US, 2 * 6371 * Math.asin(Math.sqrt(h)))) }
}

/** The dishes of the data file's "menus" (menu categories by shopId): one shop's, or every shop's without a shopId. */
internal fun dishes(menus: JsonObject?, shopId: String? = null): List<JsonObject> =
    menus?.entrySet()?.filter { it.value.isJsonArray && (shopId == null || it.key == shopId) }?.flatMap { (_, categories) ->
        categories.asJsonArray.flatMap { it.asJsonObject.getAsJsonArray("menus")?.map { m -> m.asJsonObject } ?: emptyList() }
    } ?: emptyList()

class Merchants(private val data: () -> JsonObject, private val favourite: (Long) -> Boolean = { false }) {

    /** The payload for a request on these endpoints, or null when the path is not one of them. */
    fun answer(method: String, path: String, req: JsonObject): JsonElement? {
        if (method == "POST" && path == "home/v1/home/landing/playlist/section") return playlist(req)
        if (method == "POST" && path == "landing/v1/landing/merchant/menu-modifies") return menuOptions(req)
        if (method == "POST" && path == "landing/v1/landing/merchant/shop-list") return merchantList(req)
        if (method != "POST" || path != "landing/v1/landing/merchant") return null
        val shopId = req.get("shopId")?.takeUnless { it.isJsonNull }?.asLong
        val shop = data().getAsJsonArray("shops")?.map { it.asJsonObject }?.find { it.get("shopId")?.asLong == shopId }
            ?.let { withDistance(it, req.get("deliveryLatitude")?.asString, req.get("deliveryLongitude")?.asString) } ?: return null
        fun text(name: String) = shop.get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
        return JsonObject().apply {
            add("merchantId", shop.get("merchantId"))
            addProperty("merchantName", text("merchantName"))
            addProperty("merchantStatus", "ACTIVE")
            addProperty("enableStatus", text("enableStatus"))
            addProperty("openHourOfDay", text("openHourOfDay"))
            addProperty("closeHourOfDay", text("closeHourOfDay"))
            add("shop", JsonObject().apply {
                addProperty("shopName", text("shopName"))
                addProperty("shopDescription", text("shopDescription"))
                addProperty("shopPhotoUrl", text("shopPhoto"))
                addProperty("shopLatitude", text("shopLatitude"))
                addProperty("shopLongitude", text("shopLongitude"))
                addProperty("shopStatus", text("shopStatus"))
                add("ratingScore", shop.get("ratingScore"))
                add("showRatingFlag", shop.get("showRatingFlag"))
                addProperty("formattedRatingTotal", text("formattedRatingTotal"))
                addProperty("favoriteStatus", if (shopId != null && favourite(shopId)) "FAVORITE" else "UNFAVORITE")
                add("address", JsonObject().apply { addProperty("addressDetail", text("shopAddress")) })
                add("menuCategories", data().getAsJsonObject("menus")?.get(shopId.toString()) ?: JsonArray())
            })
            add("deliveryInfo", JsonObject().apply {
                addProperty("distance", text("distance"))
                addProperty("duration", text("duration"))
            })
        }
    }

    private fun menuOptions(req: JsonObject): JsonElement {
        val ids = req.getAsJsonArray("menuIds")?.map { it.asLong } ?: emptyList()
        val menus = dishes(data().getAsJsonObject("menus"))
        return JsonObject().apply {
            add("menus", JsonArray().apply {
                menus.filter { it.get("menuId")?.asLong in ids }.forEach { m ->
                    add(JsonObject().apply {
                        add("menuId", m.get("menuId")); add("menuName", m.get("menuName"))
                        add("menuModifierGroups", m.get("menuModifierGroups") ?: JsonArray())
                    })
                }
            })
        }
    }

    private fun merchantList(req: JsonObject): JsonElement? {
        fun value(o: JsonObject, name: String) = o.get(name)?.takeUnless { it.isJsonNull }
        val id = value(req, "merchantListId")?.asString ?: return null
        val list = data().getAsJsonObject("merchantLists")?.getAsJsonObject(id) ?: return null
        val ids = list.getAsJsonArray("shopIds")?.map { it.asLong } ?: emptyList()
        val shops = nearest(data().getAsJsonArray("shops")?.map { it.asJsonObject }?.filter { it.get("shopId")?.asLong in ids } ?: emptyList(),
            value(req, "lat")?.asString, value(req, "lng")?.asString)
        return list.deepCopy().apply {
            remove("shopIds")
            addProperty("id", id)
            addProperty("totalItems", shops.size)
            add("shopDetails", JsonArray().apply {
                shops.drop(value(req, "offset")?.asInt ?: 0).take(value(req, "limit")?.asInt ?: 20).forEach { shop ->
                    add(JsonObject().apply {
                        addProperty("shopId", shop.get("shopId").asString)
                        addProperty("merchantId", shop.get("merchantId").asString)
                        add("shopName", shop.get("shopName"))
                        addProperty("shopLatitude", shop.get("shopLatitude").asDouble)
                        addProperty("shopLongitude", shop.get("shopLongitude").asDouble)
                        addProperty("distanceFromShop", shop.get("distance")?.asDouble ?: 0.0)
                        add("estimatedDeliveryTime", shop.get("duration"))
                        addProperty("distanceFromShopUnit", "km")
                        addProperty("estimatedDeliveryTimeUnit", "min")
                    })
                }
            })
        }
    }

    private fun playlist(req: JsonObject): JsonElement {
        val food = nearbyFoodShops(data(), req.get("deliveryLatitude")?.asString, req.get("deliveryLongitude")?.asString)
        return JsonObject().apply {
            add("sectionName", req.get("sectionName"))
            // Its see-all (the header's arrow): the home asks playlist/info for it (LandingSearch.kt).
            add("seeAll", JsonObject().apply { addProperty("actionUrl", "landing/v1/landing/seeall"); add("sectionName", req.get("sectionName")); addProperty("firebaseTrack", "home_playlist") })
            add("object", JsonArray().apply {
                food.forEachIndexed { i, shop ->
                    add(JsonObject().apply {
                        addProperty("sortSequence", i + 1)
                        add("id", shop.get("shopId"))
                        add("name", shop.get("shopName"))
                        add("description", shop.get("shopDescription"))
                        add("image", shop.get("shopPhoto"))
                        add("shopStatus", shop.get("shopStatus"))
                        add("displacement", shop.get("distance"))
                        add("deliveryTime", shop.get("duration"))
                        add("enableStatus", shop.get("enableStatus"))
                        add("ratingScore", shop.get("ratingScore"))
                        add("showRatingFlag", shop.get("showRatingFlag"))
                    })
                }
            })
        }
    }
}
