// Part of the backend stand-in (see BackendStandIn.kt): the search inside one mart shop (the shop page's search box,
// `ShopItemSearchResultFragment` through `MartLandingViewModel3`). Answered from the mart search of MartBasket.kt, narrowed
// to the shop the app names; one page holds every hit.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class MartShops(private val martBasket: MartBasket) {

    /** The payload for a request on these endpoints, or null when the path is not one of them. */
    fun answer(method: String, path: String, req: JsonObject): JsonElement? {
        if (method != "POST" || path != "mart-landing/v1/mart-landing/search-items") return null
        val search = req.deepCopy().apply { addProperty("pageNumber", 1) } // its key and delivery point
        val shops = martBasket.answer("POST", "mart-landing/v1/mart-landing/search", emptyMap(), search)!!.asJsonObject.getAsJsonArray("martList")
        val shop = shops.map { it.asJsonObject }.firstOrNull { it.get("shopId").asString == req.get("shopId")?.asString }
        return JsonObject().apply {
            shop?.let { add("mart", it) }
            addProperty("pageSize", 20); add("pageNumber", req.get("pageNumber")); addProperty("totalPage", 1); addProperty("lastPageFlag", true)
        }
    }
}
