// Part of the backend stand-in (see BackendStandIn.kt): Firebase Remote Config's fetch service, which the app's
// remote-configuration client (the stand-in in stubs/com/google/firebase/remoteconfig) reaches at the system property
// backend.remoteConfig. It answers the service's fetch (POST v1/projects/<project>/namespaces/<namespace>:fetch) with
// the template in the data file's "remoteConfig": every parameter's value as the service sends it, a string (a JSON
// object or array as its JSON text, as the console keeps a JSON parameter), state UPDATE; with no template, NO_TEMPLATE.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class RemoteConfig(private val template: JsonObject?) {

    fun answer(method: String, path: String): Pair<Int, JsonElement>? {
        if (method != "POST" || !FETCH.matches(path)) return null
        if (template == null) return 200 to JsonObject().apply { addProperty("state", "NO_TEMPLATE") }
        val entries = JsonObject()
        for ((key, value) in template.entrySet()) entries.addProperty(key, if (value.isJsonPrimitive) value.asString else value.toString())
        return 200 to JsonObject().apply { add("entries", entries); addProperty("state", "UPDATE") }
    }

    private companion object {
        val FETCH = Regex("v1/projects/[^/]+/namespaces/[^/]+:fetch")
    }
}
