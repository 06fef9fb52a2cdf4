package com.sendbird.calls.internal

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.DirectCall
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.model.DirectCallSnapshot

/**
 * Adds SDK-internal operations to DirectCall. Being internal, it is visible only inside this
 * module, never to app code.
 */
internal interface DirectCallInternal : DirectCall {
    fun updateAudioDevice(audioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>)
    fun applySnapshot(snapshot: DirectCallSnapshot?)
    fun runOnCall(block: ((DirectCallInternal) -> Unit)?)
    fun sendCommand(command: Command)
}
