/*
 * Selects an audio device on the manager's endpoint and passes the outcome to
 * SendBirdCall.dispatch as a SelectAudioDeviceResultTask. Both manager and audioDevice must be set
 * before invoke, or the lateinit access throws.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

internal class SelectAudioDeviceTask : () -> Unit {
    lateinit var manager: AudioMcuParticipantManager
    lateinit var audioDevice: AudioDevice
    /**
     * May stay null; the result is then dispatched but nobody receives it.
     */
    var handler: CompletionHandler? = null

    override fun invoke() {
        // Counts as failed when there is no endpoint or peer connection client.
        val isAudioDeviceSelected = manager.endpoint
            ?.peerConnectionClient
            ?.selectAudioDevice(audioDevice)
            ?: false
        val exception = if (isAudioDeviceSelected) null
        else SendBirdException.fromErrorCode(1800402)
        SendBirdCall.dispatch(SelectAudioDeviceResultTask(handler, exception))
    }
}
