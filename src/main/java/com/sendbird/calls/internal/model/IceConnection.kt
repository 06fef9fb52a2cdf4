/*
 * Carries one ICE connection's type, relay protocol, address, port and transport protocol, all
 * required at construction. toJsonObject serializes them into a flat JSON object under snake_case
 * keys.
 */
package com.sendbird.calls.internal.model

import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class IceConnection(
    private val connectionType: String,
    private val relayProtocol: String,
    private val ip: String,
    private val port: Int,
    private val protocol: String
) {
    fun toJsonObject(): JsonObject {
        return JsonObject().apply {
            addProperty("connection_type", this@IceConnection.connectionType)
            addProperty("relay_protocol", this@IceConnection.relayProtocol)
            addProperty("ip", this@IceConnection.ip)
            addProperty("port", this@IceConnection.port)
            addProperty("protocol", this@IceConnection.protocol)
        }
    }
}
