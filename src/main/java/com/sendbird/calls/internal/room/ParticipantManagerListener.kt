/*
 * Declares callbacks for audio device changes, where the current device may be null, and for a
 * changed remote participant.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.RemoteParticipant

internal interface ParticipantManagerListener {
    fun onAudioDeviceChanged(currentDevice: AudioDevice?, availableDevices: Set<AudioDevice>)
    fun onRemoteParticipantChanged(participant: RemoteParticipant)
}
