package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.DirectCallListener
import com.sendbird.calls.handler.RecordingStartedHandler

interface DirectCall {

    fun addListener(listener: DirectCallListener?)

    fun stopRecording2(completionHandler: CompletionHandler?)

    /**
     * Options are required; the completion handler may be null.
     */
    fun startRecording2(
        recordingOptions: RecordingOptions,
        completionHandler: RecordingStartedHandler?
    )

    fun end()

    /**
     * AcceptParams may be null, and its options may be null too.
     */
    fun accept2(acceptParams: AcceptParams?)

    fun selectAudioDevice2(device: AudioDevice, completionHandler: CompletionHandler?)

    val callee: DirectCallUser?

    fun hasUser(userId: String): Boolean

    fun getCaller(): DirectCallUser?

    val role: DirectCallUserRole?

    val callId: String?

    val audioDevices: Set<AudioDevice>

    val audioDevice: AudioDevice?

    val isVideoCall: Boolean

    val isRecording: Boolean

    val isRinging: Boolean

    val isOutgoing: Boolean

    val isEstablished: Boolean

    val isConnected: Boolean

    val duration: Long

    val endResult: DirectCallEndResult

    /**
     * Non-null by type, unlike the nullable metadata DialParams accepts.
     */
    fun getMetadata(): Map<String, String>
}
