// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// caller AppRTCAudioManager (create, start/stop, getState, startScoAudio/stopScoAudio, hasDevice).
package com.sendbird.calls.internal.pc

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioManager

/** Tracks a Bluetooth headset and its SCO audio link for the call's audio routing. */
internal class AppRTCBluetoothManager private constructor(
    context: Context,
    private val apprtcAudioManager: AppRTCAudioManager
) {
    enum class State {
        UNINITIALIZED, ERROR, HEADSET_UNAVAILABLE, HEADSET_AVAILABLE, SCO_DISCONNECTING, SCO_CONNECTING, SCO_CONNECTED
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var state = State.UNINITIALIZED

    fun getState(): State = state

    fun start() {
        state = if (headsetConnected()) State.HEADSET_AVAILABLE else State.HEADSET_UNAVAILABLE
    }

    fun stop() {
        stopScoAudio()
        state = State.UNINITIALIZED
    }

    /** Opens the SCO link to the headset; false when there is no headset to open it to. */
    fun startScoAudio(): Boolean {
        if (state == State.SCO_CONNECTED || state == State.SCO_CONNECTING) return true
        if (state != State.HEADSET_AVAILABLE) return false
        audioManager.startBluetoothSco()
        audioManager.isBluetoothScoOn = true
        state = State.SCO_CONNECTED
        return true
    }

    fun stopScoAudio() {
        if (state != State.SCO_CONNECTED && state != State.SCO_CONNECTING) return
        audioManager.stopBluetoothSco()
        audioManager.isBluetoothScoOn = false
        state = State.HEADSET_AVAILABLE
    }

    /** Re-reads whether a headset is connected; true when one is. */
    fun hasDevice(): Boolean {
        if (state == State.UNINITIALIZED || state == State.ERROR) return false
        if (!headsetConnected()) {
            stopScoAudio()
            state = State.HEADSET_UNAVAILABLE
            return false
        }
        return true
    }

    private fun headsetConnected(): Boolean = try {
        BluetoothAdapter.getDefaultAdapter()
            ?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
    } catch (e: SecurityException) {
        false
    }

    companion object {
        fun create(context: Context, audioManager: AppRTCAudioManager): AppRTCBluetoothManager =
            AppRTCBluetoothManager(context, audioManager)
    }
}
