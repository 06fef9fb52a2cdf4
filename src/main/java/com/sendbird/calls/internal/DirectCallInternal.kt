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
    fun updateAudioDevice(currentAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>)
    fun applySnapshot(snapshot: DirectCallSnapshot?)
    /** Sets the callback run once the call has ended. */
    fun runOnCall(endedCallback: ((DirectCallInternal) -> Unit)?)
    /** Hands a command received for this call to the call. */
    fun sendCommand(command: Command)
}
