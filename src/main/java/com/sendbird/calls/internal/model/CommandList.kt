/*
 * Gson-filled view of a call's signaling record: ids, the user role, a snapshot and a raw
 * signal_seq array. commands parses that array into Command objects on every read. acceptResponse,
 * declineResponse and toString all go through commands, so each of those reads parses the whole
 * array again.
 */
package com.sendbird.calls.internal.model

import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.DeclineResponse
import com.sendbird.calls.shadow.com.google.gson.JsonArray
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class CommandList {
    @SerializedName("call_id") val callId: String = ""
    @SerializedName("caller_client_id") val callerClientId: String = ""
    @SerializedName("callee_client_id") val calleeClientId: String = ""
    @SerializedName("user_role") var userRole: DirectCallUserRole? = null
        private set
    @SerializedName("signal_seq") private var signalSeq: JsonArray? = null
    @SerializedName("signal_snapshot") var signalSnapshot: DirectCallSnapshot? = null
        private set

    /**
     * Items for which parseCommand returns null are skipped. An exception, such as asJsonObject on
     * an item that isn't an object, ends the loop and returns the commands parsed before it.
     */
    val commands: List<Command>
        get() = mutableListOf<Command>().apply {
            try {
                val signalSeq = this@CommandList.signalSeq
                if (signalSeq != null) {
                    for (item in signalSeq) {
                        val commandJsonObject = item.asJsonObject
                        val command = CommandFactory.parseCommand(commandJsonObject) ?: continue
                        add(command)
                    }
                }
            } catch (e: Exception) {
                // commands parsed before the failure are kept
            }
        }

    /**
     * First AcceptResponse in signal order, or null.
     */
    val acceptResponse: AcceptResponse?
        get() = this.commands.firstOrNull { it is AcceptResponse } as? AcceptResponse

    val declineResponse: DeclineResponse?
        get() = this.commands.firstOrNull { it is DeclineResponse } as? DeclineResponse

    override fun toString(): String = "CommandList[" +
            "callId: $callId, " +
            "callerClientId: $callerClientId, " +
            "calleeClientId: $calleeClientId, " +
            "userRole: $userRole, " +
            "Commands: $commands" +
            "]"
}
