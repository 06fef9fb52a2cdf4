// Part of the backend stand-in (see BackendStandIn.kt): the mart landing's banner carousel (MartLandingFragment's
// "BANNER_CAROUSEL" section, shown by app.mart.shop.BannerAdapter): one banner a mart shop of the data file, each
// linking to its shop page, as the landing's shop objects (MartBasket.shopObjects) do.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun martBannerSection(shopObjects: JsonArray) = JsonObject().apply {
    addProperty("type", "BANNER_CAROUSEL"); addProperty("sortSequence", 0)
    addProperty("sectionName", "MART_BANNERS"); addProperty("title", ""); addProperty("firebaseTrack", "mart_banner")
    add("object", shopObjects)
}
