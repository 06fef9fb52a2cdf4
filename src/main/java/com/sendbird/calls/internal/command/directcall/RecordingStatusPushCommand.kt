/*
 * Incoming push under commPrefix that reports the recording status of a call; recordingStatus
 * stays NONE unless the JSON supplies recording_status.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.RecordingStatus
import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class RecordingStatusPushCommand : DirectCallPushCommand(Constants.commPrefix, Constants.recordingCommand) {

    @SerializedName("recording_status")
    val recordingStatus: RecordingStatus = RecordingStatus.NONE

}
