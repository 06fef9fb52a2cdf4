/*
 * Holds one ICE transport endpoint's network type, address, port, protocols and candidate type,
 * and converts it either to an IceConnection or to a JSON object.
 */
package com.sendbird.calls.internal.model

import com.sendbird.calls.internal.util.setJsonValue
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class TransportInfo(
    val networkType: String?,
    private val ip: String?,
    private val port: Int?,
    private val protocol: String?,
    private val relayProtocol: String?,
    val candidateType: String?
) {

    /**
     * Each null field is replaced by an empty string, and a null port by 0, so the result carries
     * no nulls.
     */
    fun toIceConnection(): IceConnection {
        return IceConnection(
            candidateType ?: "",
            relayProtocol ?: "",
            ip ?: "",
            port ?: 0,
            protocol ?: ""
        )
    }

    fun toJson(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.setJsonValue("network_type", networkType)
        jsonObject.setJsonValue("ip", ip)
        jsonObject.setJsonValue("port", port)
        jsonObject.setJsonValue("protocol", protocol)
        jsonObject.setJsonValue("relay_protocol", relayProtocol)
        jsonObject.setJsonValue("candidate_type", candidateType)
        return jsonObject
    }
}
