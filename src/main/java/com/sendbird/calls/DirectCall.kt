/*
 * Declares one direct call's controls and state. It covers accept, end, hold, recording, mute and
 * audio-device selection, plus queries for participants, status, duration, metadata and end
 * result.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.DirectCallListener
import com.sendbird.calls.handler.RecordingStartedHandler

interface DirectCall {

    fun setListener(listener: DirectCallListener?)

    fun stopRecording(recordingId: String): Boolean

    /**
     * Options are required; the handler may be null.
     */
    fun startRecording(options: RecordingOptions, handler: RecordingStartedHandler?)

    fun end()

    /**
     * params is nullable, so an implementation must accept a call when no options are given.
     */
    fun accept(params: AcceptParams?)

    fun selectAudioDevice(audioDevice: AudioDevice, handler: CompletionHandler?)

    fun muteMicrophone(): Boolean

    fun unmuteMicrophone(): Boolean

    /**
     * The handler is nullable, so a caller that needs no completion callback can pass null.
     */
    fun hold(handler: CompletionHandler?)

    fun unhold(handler: CompletionHandler?)

    val callee: DirectCallUser?

    val endedBy: DirectCallUser?

    fun getCaller(): DirectCallUser?

    val role: DirectCallUserRole?

    val callId: String?

    fun getAvailableAudioDevices(): Set<AudioDevice>

    fun getCurrentAudioDevice(): AudioDevice?

    fun isVideoCall(): Boolean

    fun isLocalAudioEnabled(): Boolean

    fun isOnHold(): Boolean

    fun isEnded(): Boolean

    fun isOngoing(): Boolean

    fun getDuration(): Long

    /**
     * The type is non-null, so an implementation must return a result even while the call is still
     * ongoing.
     */
    val endResult: DirectCallEndResult

    /**
     * The return type is a non-null map, unlike the nullable metadata in DialParams.
     */
    fun getMetadata(): Map<String, String>
}
