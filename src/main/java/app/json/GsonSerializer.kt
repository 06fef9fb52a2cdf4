/*
 * Turns an FcmTokenData into a JSON string with Gson, building a new Gson on every call.
 */
package app.json

import app.environment.EnvironmentSelector
import com.google.gson.Gson
import fcm.token.FcmTokenData

object GsonSerializer : EnvironmentSelector<FcmTokenData> {
    override fun serialize(app: FcmTokenData): String {
        return Gson().toJson(app, FcmTokenData::class.java)
    }
}
