// Part of the backend stand-in (see BackendStandIn.kt): the signed-in customer's profile, which is that
// user's entry (the data file's users, a registration, what the sign-in's screens sent); a profile update
// (PUT v3) changes the fields it sends (a changed email then awaits its verifying), and the profile read (GET v1) answers with the result; an uploaded photo becomes
// the profile's image (its URL a data URL, as the stand-in serves no files). The user's notification settings (push, SMS, email) start on and change one
// channel at a time as the app sends them; deleting the account takes a reason from the list and records
// it (`deletedWithReason`), and marks the user's profile as awaiting deletion (`requestDeleteFlag`, the day it was asked), which the
// preload carries and the sign-in answers (BackendStandIn.kt). Preferences are kept by BackendStandIn.kt (the preload asks no more for a service the user
// sent them for).
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class Profile(private val user: () -> String, private val profile: () -> JsonObject?) {

    /** Each user's notification settings (by mobile), all on at first. */
    private val userSettings = java.util.concurrent.ConcurrentHashMap<String, JsonObject>()
    private val settings get() = userSettings.getOrPut(user()) { JsonObject().apply { listOf("pushNotiFlag", "smsFlag", "emailFlag").forEach { addProperty(it, "ON") } } }
    private val channels = mapOf("PUSH_NOTI" to "pushNotiFlag", "SMS" to "smsFlag", "EMAIL" to "emailFlag")
    private val reasons = listOf("NO_PAYMENT_METHODS" to "No payment method I use", "MANY_NOTIFICATIONS" to "Too many notifications",
        "NO_RESTAURANTS" to "The restaurants I like are not here", "OTHER" to "Other")

    /** The reason code the account was deleted with, or null while it exists. */
    @Volatile var deletedWithReason: String? = null
        private set

    /** The payload for a request on the profile endpoints, or null when the path is not one of them. */
    fun answer(method: String, path: String, req: JsonObject): JsonElement? = when ("$method $path") {
        "GET customer-profile/v1/customer/profile" -> profile()?.deepCopy() ?: JsonObject()
        "GET customer-profile/v1/customer/notification/setting" -> settings.deepCopy()
        "POST customer-profile/v1/customer/notification/setting" -> JsonObject().also {
            channels[req.get("type")?.asString]?.let { flag -> settings.addProperty(flag, req.get("status")?.asString) }
        }
        "GET customer-profile/v1/customer/deleteaccount/reason" -> JsonObject().apply {
            add("reasonList", com.google.gson.JsonArray().apply {
                reasons.forEach { (code, desc) -> add(JsonObject().apply { addProperty("code", code); addProperty("desc", desc) }) }
            })
        }
        "POST customer-profile/v1/customer/deleteaccount" -> JsonObject().also { deletedWithReason = req.get("code")?.asString
            profile()?.run { addProperty("requestDeleteFlag", true); addProperty("deleteCustomerRequestDate", timestamp()) } }
        "PUT customer-profile/v1/customer/profile/image" -> JsonObject().apply {
            addProperty("imageUrl", "data:image/jpeg;base64," + req.get("image")?.asString.orEmpty().filterNot { it.isWhitespace() })
            profile()?.add("imageUrl", get("imageUrl"))
        }
        "PUT customer-profile/v3/customer/profile" -> {
            // A changed email needs verifying: the profile holds it unverified until its OTP.
            val emailChanged = req.get("email")?.takeUnless { it.isJsonNull } != null && req.get("email") != profile()?.get("email")
            req.entrySet().filter { !it.value.isJsonNull }.forEach { (name, value) -> profile()?.add(name, value) }
            if (emailChanged) profile()?.addProperty("isVerifiedEmail", false)
            JsonObject().apply {
                addProperty("insertStatus", "SUCCESS")
                addProperty("mobileVerifyReq", false)
                addProperty("emailVerifyReq", emailChanged)
            }
        }
        else -> null
    }
}
