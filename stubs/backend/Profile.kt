// Part of the backend stand-in (see BackendStandIn.kt): the signed-in customer's profile. It starts as the
// data file's profile answer; a profile update (PUT v3) changes the fields it sends, and the profile read
// (GET v1) answers with the result. Consent, settings and preferences need nothing here: the stand-in
// answers a read with what the app last sent to the same path.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class Profile(initial: JsonObject?) {

    private val profile: JsonObject = initial?.deepCopy() ?: JsonObject()

    /** The payload for a request on the profile endpoints, or null when the path is not one of them. */
    fun answer(method: String, path: String, req: JsonObject): JsonElement? = when ("$method $path") {
        "GET customer-profile/v1/customer/profile" -> profile.deepCopy()
        "PUT customer-profile/v3/customer/profile" -> {
            req.entrySet().filter { !it.value.isJsonNull }.forEach { (name, value) -> profile.add(name, value) }
            JsonObject().apply {
                addProperty("insertStatus", "SUCCESS")
                addProperty("mobileVerifyReq", false)
                addProperty("emailVerifyReq", false)
            }
        }
        else -> null
    }
}
