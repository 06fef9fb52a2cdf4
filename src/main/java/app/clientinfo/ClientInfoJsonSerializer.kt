/*
 * Turns a possibly null ClientInfo into a JSON string, creating a new Gson instance on every call.
 */
package app.clientinfo

import app.serializer.StringSerializer
import com.google.gson.Gson

internal object ClientInfoJsonSerializer : StringSerializer<ClientInfo?> {

    override fun serialize(clientInfo: ClientInfo?): String = Gson().toJson(clientInfo, ClientInfo::class.java)
}
