/*
 * Forwards audio device changes, with the current and available devices, to the call's internal
 * listener when one is registered.
 */
package com.sendbird.calls

internal class AudioDeviceChangedHandler(private val impl: DirectCallImpl) : (AudioDevice?, Set<AudioDevice>) -> Unit {
    override fun invoke(currentDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>) {
        impl.getInternalListener()?.onAudioDeviceChanged(impl, currentDevice, availableAudioDevices)
    }
}
