// Part of the backend stand-in (see BackendStandIn.kt): the customer's saved places and delivery points.
// Saved places are kept in memory (created, renamed and deleted as the app asks, one at most the default); each delivery point the
// app checks is kept as a recent place; a point is named from the nearest place of a small table held here
// (the maps look-up the real backend makes can't be had), else from its coordinates.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

class SavedPlaces {

    private val saved = CopyOnWriteArrayList<JsonObject>()
    private val recent = CopyOnWriteArrayList<JsonObject>()

    /** The payload for a request on these endpoints, or null when the path is not one of them. */
    fun answer(method: String, path: String, req: JsonObject): JsonElement? {
        val parts = path.split('/')
        return when {
            path == SAVED && method == "GET" -> savedList()
            path == SAVED && method == "POST" -> {
                val place = place(req, "saved-" + UUID.randomUUID().toString().take(8))
                saved += place
                JsonObject().apply { addProperty("savedAddrId", place.get("savedAddrId").asString) }
            }
            path == SAVED && method == "PUT" -> {
                val id = req.text("savedAddrId")
                val i = saved.indexOfFirst { it.text("savedAddrId") == id }
                if (i >= 0) saved[i] = place(req, id)
                JsonObject()
            }
            path.startsWith("$SAVED/") && method == "DELETE" -> {
                saved.removeIf { it.text("savedAddrId") == parts.last() }
                JsonObject()
            }
            path == HISTORY && method == "GET" -> savedList().apply { add("locationList", JsonArray().apply { recent.forEach { add(it) } }) }
            path.startsWith(DELIVERY_POINT) && parts.size >= 2 && method == "GET" -> deliveryPoint(parts[parts.size - 2], parts.last())
            (path == LANDING_MAPS || path == MART_MAPS) && method == "POST" ->
                maps(req.text("deliveryLatitude").ifEmpty { req.text("latitude") }, req.text("deliveryLongitude").ifEmpty { req.text("longitude") })
            else -> null
        }
    }

    private fun savedList() = JsonObject().apply {
        add("savedAddrList", JsonArray().apply { saved.forEachIndexed { i, p -> add(p.deepCopy().apply { addProperty("sortSequence", i + 1) }) } })
        addProperty("enableAddAddress", saved.size < MAX_SAVED)
    }

    private fun place(req: JsonObject, id: String) = JsonObject().apply {
        addProperty("savedAddrId", id)
        for (name in listOf("latitude", "longitude", "savedAddrName", "savedAddrDesc", "savedAddrNickname", "savedAddrNote")) {
            addProperty(name, req.text(name))
        }
        addProperty("setDefaultAddr", req.get("setDefaultAddr")?.takeUnless { it.isJsonNull }?.asBoolean ?: false)
        // A place saved as the default replaces the current default (the app asks first).
        if (get("setDefaultAddr").asBoolean) saved.forEach { it.addProperty("setDefaultAddr", false) }
    }

    /** The service check of a point: the point, named, with the saved places; the point becomes a recent place. */
    private fun deliveryPoint(latitude: String, longitude: String): JsonObject {
        val (name, desc) = nameOf(latitude, longitude)
        val match = saved.firstOrNull { it.text("latitude") == latitude && it.text("longitude") == longitude }
        recent.removeIf { it.text("latitude") == latitude && it.text("longitude") == longitude }
        recent.add(0, JsonObject().apply {
            addProperty("latitude", latitude); addProperty("longitude", longitude)
            addProperty("deliveryPointName", name); addProperty("deliveryPointDesc", desc)
        })
        while (recent.size > MAX_RECENT) recent.removeAt(recent.size - 1)
        return JsonObject().apply {
            add("deliveryPoint", JsonObject().apply {
                addProperty("savedAddrId", match?.text("savedAddrId") ?: "")
                addProperty("latitude", latitude); addProperty("longitude", longitude)
                addProperty("deliveryPointName", match?.text("savedAddrName") ?: name)
                addProperty("deliveryPointDesc", match?.text("savedAddrDesc") ?: desc)
                addProperty("savedAddrNickname", match?.text("savedAddrNickname") ?: "")
                addProperty("savedAddrNote", match?.text("savedAddrNote") ?: "")
                addProperty("setDefaultAddr", match?.get("setDefaultAddr")?.asBoolean ?: false)
            })
            add("savedAddrList", savedList().get("savedAddrList"))
        }
    }

    /** The maps look-up of a point: one result whose parts name the nearest known place and its area. */
    private fun maps(latitude: String, longitude: String): JsonObject {
        val (name, desc) = nameOf(latitude, longitude)
        fun part(text: String, vararg types: String) = JsonObject().apply {
            addProperty("long_name", text)
            add("types", JsonArray().apply { types.forEach { add(it) } })
        }
        val result = JsonObject().apply {
            add("address_components", JsonArray().apply {
                add(part(name, "point_of_interest"))
                add(part(desc, "sublocality", "political"))
            })
            addProperty("formatted_address", "$name, $desc")
        }
        return JsonObject().apply { add("results", JsonArray().apply { add(result) }) }
    }

    private fun nameOf(latitude: String, longitude: String): Pair<String, String> {
        val lat = latitude.toDoubleOrNull() ?: 0.0
        val lng = longitude.toDoubleOrNull() ?: 0.0
        val near = PLACES.minByOrNull { abs(it.lat - lat) + abs(it.lng - lng) }
        return if (near != null && abs(near.lat - lat) + abs(near.lng - lng) < 0.01) near.name to near.area
        else "%.5f, %.5f".format(lat, lng) to "Bangkok"
    }

    private fun JsonObject.text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private class Known(val name: String, val area: String, val lat: Double, val lng: Double)

    companion object {
        private const val SAVED = "customer-profile/v1/customer/savedaddress"
        private const val HISTORY = "customer-profile/v1/customer/deliverypoint/history"
        private const val DELIVERY_POINT = "customer-profile/v2/customer/deliverypoint/"
        private const val LANDING_MAPS = "landing/v1/landing/location/maps"
        private const val MART_MAPS = "mart-landing/v1/mart-landing/location/maps"
        private const val MAX_SAVED = 10
        private const val MAX_RECENT = 5

        /** The same places the Places stand-in finds (stubs/com/google/android/libraries/places). */
        private val PLACES = listOf(
            Known("Siam Square", "Pathum Wan", 13.7455, 100.5340),
            Known("Chatuchak Market", "Chatuchak", 13.7999, 100.5500),
            Known("Silom Complex", "Bang Rak", 13.7291, 100.5350),
            Known("Central World", "Pathum Wan", 13.7466, 100.5393),
        )
    }
}
