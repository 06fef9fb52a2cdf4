/*
 * Outgoing request announcing a recording status change. It uses the same commPrefix and recording
 * command that RecordingStatusPushCommand uses for incoming updates.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.RecordingStatus
import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallRequest
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class RecordingStatusRequest(
    private val callId: String,
    private val recordingId: String,
    private val recordingType: RecordingOptions.RecordingType,
    private val recordingStatus: RecordingStatus
) : DirectCallRequest(
    Constants.commPrefix,
    Constants.recordingCommand
) {

    override val payload: JsonObject get() {
        return JsonObject().apply {
            addProperty("call_id", callId)
            addProperty("recording_id", recordingId)
            // The type and status go out through toString, so renaming an enum constant or
            // overriding toString changes the value sent.
            addProperty("recording_type", recordingType.toString())
            addProperty("recording_status", recordingStatus.toString())
        }
    }

}
