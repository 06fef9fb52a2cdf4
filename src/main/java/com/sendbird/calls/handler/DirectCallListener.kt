/*
 * A base class for per-call event callbacks. Subclasses must implement onEnded, while every other
 * hook has an empty default body, so only the events needed are overridden. The hooks cover
 * ringing, connection and reconnection, audio device changes, custom item updates and deletions,
 * remote and local media settings, remote recording status, and hold state, which arrives as
 * separate local and remote flags.
 */
package com.sendbird.calls.handler

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.DirectCall

abstract class DirectCallListener {

  abstract fun onEnded(call: DirectCall)

  open fun onRinging(call: DirectCall) {}

  open fun onAudioDeviceChanged(call: DirectCall, currentAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>) {}

  open fun onConnected(call: DirectCall) {}

  open fun onCustomItemsDeleted(call: DirectCall, deletedKeys: List<String>) {}

  open fun onCustomItemsUpdated(call: DirectCall, updatedKeys: List<String>) {}

  open fun onEstablished(call: DirectCall) {}

  open fun onReconnected(call: DirectCall) {}

  open fun onReconnecting(call: DirectCall) {}

  open fun onRemoteAudioSettingsChanged(call: DirectCall) {}

  open fun onRemoteVideoSettingsChanged(call: DirectCall) {}

  open fun onRemoteRecordingStatusChanged(call: DirectCall) {}
  open fun onLocalVideoSettingsChanged(call: DirectCall) {}

  open fun onHoldChanged(call: DirectCall, hold: Boolean, remoteHold: Boolean) {}
}
