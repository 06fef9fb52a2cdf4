/*
 * Declares the internal callbacks a direct call raises for readiness, mute changes, audio device
 * changes and the end of a recording.
 */
package com.sendbird.calls.internal.directcall

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.DirectCall
import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdException

internal interface DirectCallInternalListener {
    fun onCallReady(directCall: DirectCall)
    fun onMuteStateChanged(directCall: DirectCall, isMuted: Boolean)
    fun onAudioDeviceChanged(
        directCall: DirectCall, audioDevice: AudioDevice?,
        audioDeviceList: Set<AudioDevice>
    )

    /**
     * This is the only callback that reports a failure: a null exception with a recording key, its
     * options and an optional name.
     */
    fun onRecordingStopped(
        directCall: DirectCall,
        recordingKey: String,
        recordingOptions: RecordingOptions,
        recordingName: String?,
        exception: SendBirdException?
    )
}
