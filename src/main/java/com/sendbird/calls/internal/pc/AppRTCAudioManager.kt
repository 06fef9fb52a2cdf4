/*
 * Routes call audio on Android among speakerphone, earpiece, wired headset and Bluetooth, and
 * restores the system audio settings it changed once the call ends. start saves the current mode,
 * speaker and mute state, takes transient audio focus, switches to communication mode and begins
 * Bluetooth and headset-plug monitoring; stop undoes these steps. Headset broadcasts, user
 * selections and default changes all lead into updateAudioDeviceState. That method rebuilds the
 * available device set, starts or stops Bluetooth SCO, picks the active device and reports it
 * through the callback given to start. Construction, start, stop, selectDevice and
 * updateAudioDeviceState check that they run on the main thread.
 */
package com.sendbird.calls.internal.pc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.internal.util.AppRTCUtils
import org.webrtc.ThreadUtils

internal class AppRTCAudioManager private constructor(
    private val context: Context,
    speakerphoneEnabled: Boolean
) {
    enum class AudioManagerState {
        UNINITIALIZED,
        PREINITIALIZED,
        RUNNING
    }

    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Only UNINITIALIZED and RUNNING are ever assigned here. start and stop each return early
     * unless the state is the one they change from, so repeated calls do nothing.
     */
    private var audioManagerState: AudioManagerState = AudioManagerState.UNINITIALIZED

    /**
     * Snapshot of the system audio settings, taken by start and written back by stop; the mode is
     * MODE_INVALID only until the first start.
     */
    private var savedAudioMode: Int = AudioManager.MODE_INVALID
    private var savedSpeakerphoneOn: Boolean = false
    private var savedMicrophoneMute: Boolean = false
    /**
     * Set from a device query at start, and after that only by the headset-plug broadcast.
     */
    private var hasWiredHeadset: Boolean = false

    private var defaultAudioDevice: AudioDevice?
    private var selectedAudioDevice: AudioDevice? = null
    /**
     * The choice made through selectDevice. updateAudioDeviceState rewrites it when the chosen
     * output disappears, and uses it to decide whether Bluetooth SCO audio should run.
     */
    private var userSelectedAudioDevice: AudioDevice? = null
    /**
     * Replaced with a fresh set on each update, and getAudioDevices hands out a copy rather than
     * this live set.
     */
    private var audioDevices: MutableSet<AudioDevice> = HashSet()

    private var speakerphonePreference: String

    private val wiredHeadsetReceiver: WiredHeadsetReceiver
    private val bluetoothManager: AppRTCBluetoothManager
    private var audioFocusListener: AudioManager.OnAudioFocusChangeListener? = null

    private var audioDeviceCallback: ((AudioDevice?, Set<AudioDevice>) -> Unit)? = null

    init {
        ThreadUtils.checkIsOnMainThread()

        bluetoothManager = AppRTCBluetoothManager.create(context, this)

        wiredHeadsetReceiver = WiredHeadsetReceiver()

        audioManagerState = AudioManagerState.UNINITIALIZED

        // Example: speakerphoneEnabled false on a device with telephony gives "false" and an
        // EARPIECE default. A device without telephony gets "auto" and SPEAKERPHONE whatever the
        // flag says.
        speakerphonePreference = if (speakerphoneEnabled || !hasEarpiece()) "auto" else "false"
        defaultAudioDevice = if (speakerphonePreference == "false") {
            AudioDevice.EARPIECE
        } else {
            AudioDevice.SPEAKERPHONE
        }

        AppRTCUtils.logDeviceInfo("AppRTCAudioManager")
    }

    private fun onAudioFocusChange(focusChange: Int) {
    }

    @Deprecated("Deprecated in Java")
    private fun hasWiredHeadsetDevice(): Boolean {
        // A USB device also counts as a wired headset.
        return audioManager.getDevices(AudioManager.GET_DEVICES_ALL).any { device ->
            device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || device.type == AudioDeviceInfo.TYPE_USB_DEVICE
        }
    }

    private fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        context.registerReceiver(receiver, filter)
    }

    private fun unregisterReceiver(receiver: BroadcastReceiver) {
        context.unregisterReceiver(receiver)
    }

    /**
     * Only the speakerphone flag is touched: earpiece, wired headset and Bluetooth all mean
     * speaker off. A null or other value leaves the speaker unchanged but is still recorded as
     * selected.
     */
    private fun setAudioDevice(device: AudioDevice?) {
        AppRTCUtils.assertIsTrue(audioDevices.contains(device))

        when (device) {
            AudioDevice.SPEAKERPHONE -> {
                setSpeakerphoneOn(true)
            }
            AudioDevice.EARPIECE, AudioDevice.WIRED_HEADSET, AudioDevice.BLUETOOTH -> {
                setSpeakerphoneOn(false)
            }
            else -> {
            }
        }

        selectedAudioDevice = device
    }

    /**
     * Skips the system call when the mute flag already has the requested value.
     */
    private fun setMicrophoneMute(on: Boolean) {
        val wasMuted = audioManager.isMicrophoneMute
        if (wasMuted == on) {
            return
        }

        audioManager.isMicrophoneMute = on
    }

    private fun setSpeakerphoneOn(on: Boolean) {
        val wasOn = audioManager.isSpeakerphoneOn
        if (wasOn == on) {
            return
        }

        audioManager.isSpeakerphoneOn = on
    }

    fun getAudioDevices(): Set<AudioDevice> {
        return audioDevices.toSet()
    }

    fun getSelectedAudioDevice(): AudioDevice? {
        return selectedAudioDevice
    }

    /**
     * Telephony support stands in for having an earpiece.
     */
    fun hasEarpiece(): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    /**
     * Rejects any device not in the current set, so before the first start, while the set is
     * empty, every call returns false. An accepted choice is applied at once through a full
     * update.
     */
    fun selectDevice(device: AudioDevice?): Boolean {
        ThreadUtils.checkIsOnMainThread()
        if (!audioDevices.contains(device)) {
            return false
        }

        userSelectedAudioDevice = device
        updateAudioDeviceState()
        return true
    }

    /**
     * Only SPEAKERPHONE and EARPIECE are accepted, and EARPIECE falls back to speaker on a device
     * without telephony; other values are ignored. The new default takes effect at once only while
     * running, and otherwise on the next update.
     */
    fun setDefaultAudioDevice(device: AudioDevice?) {
        when (device) {
            AudioDevice.SPEAKERPHONE -> {
                defaultAudioDevice = device
            }
            AudioDevice.EARPIECE -> {
                defaultAudioDevice = if (hasEarpiece()) device else AudioDevice.SPEAKERPHONE
            }
            else -> {
            }
        }
        if (audioManagerState == AudioManagerState.RUNNING) {
            updateAudioDeviceState()
        }
    }

    fun start(callback: ((AudioDevice?, Set<AudioDevice>) -> Unit)?) {
        ThreadUtils.checkIsOnMainThread()

        if (audioManagerState == AudioManagerState.RUNNING) {
            return
        }

        audioDeviceCallback = callback
        audioManagerState = AudioManagerState.RUNNING

        // Saved before anything below changes them, so stop can restore the state from before the
        // call.
        savedAudioMode = audioManager.mode
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn
        savedMicrophoneMute = audioManager.isMicrophoneMute
        hasWiredHeadset = hasWiredHeadsetDevice()

        audioFocusListener = AudioManager.OnAudioFocusChangeListener(::onAudioFocusChange)
        audioManager.requestAudioFocus(
            audioFocusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

        setMicrophoneMute(false)

        // Clearing the set makes the first update see a change, so the callback fires during start
        // with the initial device.
        userSelectedAudioDevice = null
        selectedAudioDevice = null
        audioDevices.clear()

        bluetoothManager.start()
        updateAudioDeviceState()

        // Registered last, after the first update has already run.
        registerReceiver(wiredHeadsetReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))
    }

    fun stop() {
        ThreadUtils.checkIsOnMainThread()

        if (audioManagerState != AudioManagerState.RUNNING) {
            return
        }

        // Stop reverses start: the headset receiver and Bluetooth monitoring are shut down before
        // the saved speaker, mute and mode values are written back.
        audioManagerState = AudioManagerState.UNINITIALIZED

        unregisterReceiver(wiredHeadsetReceiver)

        bluetoothManager.stop()

        setSpeakerphoneOn(savedSpeakerphoneOn)
        setMicrophoneMute(savedMicrophoneMute)
        audioManager.mode = savedAudioMode

        audioManager.abandonAudioFocus(audioFocusListener)
        audioFocusListener = null

        // Cleared so that later updates no longer report to the caller.
        audioDeviceCallback = null
    }

    fun updateAudioDeviceState() {
        ThreadUtils.checkIsOnMainThread()

        // Asks for SCO audio when a Bluetooth headset is reported available and the user has not
        // chosen some other output.
        if (bluetoothManager.getState() == AppRTCBluetoothManager.State.HEADSET_AVAILABLE &&
                (userSelectedAudioDevice == null || userSelectedAudioDevice == AudioDevice.BLUETOOTH)) {
            bluetoothManager.startScoAudio()
        }

        val newAudioDevices = HashSet<AudioDevice>()

        if (bluetoothManager.getState() == AppRTCBluetoothManager.State.SCO_CONNECTED || bluetoothManager.getState() == AppRTCBluetoothManager.State.SCO_CONNECTING || bluetoothManager.getState() == AppRTCBluetoothManager.State.HEADSET_AVAILABLE) {
            newAudioDevices.add(AudioDevice.BLUETOOTH)
        }

        // A wired headset hides both speaker and earpiece. Example: no headset, telephony present
        // and Bluetooth unavailable gives {SPEAKERPHONE, EARPIECE}.
        if (hasWiredHeadset) {
            newAudioDevices.add(AudioDevice.WIRED_HEADSET)
        } else {
            newAudioDevices.add(AudioDevice.SPEAKERPHONE)
            if (hasEarpiece()) {
                newAudioDevices.add(AudioDevice.EARPIECE)
            }
        }
        var audioDeviceSetUpdated = audioDevices != newAudioDevices
        audioDevices = newAudioDevices

        // Drops a user choice that no longer exists: Bluetooth once the headset is gone. Speaker
        // and wired headset swap as the plug comes and goes.
        if (bluetoothManager.getState() == AppRTCBluetoothManager.State.HEADSET_UNAVAILABLE && userSelectedAudioDevice == AudioDevice.BLUETOOTH) {
            userSelectedAudioDevice = null
        }

        if (hasWiredHeadset && userSelectedAudioDevice == AudioDevice.SPEAKERPHONE) {
            userSelectedAudioDevice = AudioDevice.WIRED_HEADSET
        }
        if (!hasWiredHeadset && userSelectedAudioDevice == AudioDevice.WIRED_HEADSET) {
            userSelectedAudioDevice = AudioDevice.SPEAKERPHONE
        }

        // Start is wanted under the same test as above. Stop is wanted when SCO is connected or
        // connecting but the user picked an output other than Bluetooth.
        val needBluetoothAudioStart = bluetoothManager.getState() == AppRTCBluetoothManager.State.HEADSET_AVAILABLE &&
                (userSelectedAudioDevice == null || userSelectedAudioDevice == AudioDevice.BLUETOOTH)
        var needBluetoothAudioStop = false

        if (bluetoothManager.getState() == AppRTCBluetoothManager.State.SCO_CONNECTED || bluetoothManager.getState() == AppRTCBluetoothManager.State.SCO_CONNECTING) {
            if (userSelectedAudioDevice != null && userSelectedAudioDevice != AudioDevice.BLUETOOTH) {
                needBluetoothAudioStop = true
            }
        }

        if (bluetoothManager.getState() != AppRTCBluetoothManager.State.HEADSET_AVAILABLE && bluetoothManager.getState() != AppRTCBluetoothManager.State.SCO_CONNECTING) {
            bluetoothManager.getState()
        }

        if (needBluetoothAudioStop) {
            bluetoothManager.stopScoAudio()
        }

        // Bluetooth is listed but cannot be used: drop it and report the change.
        if (needBluetoothAudioStart && !needBluetoothAudioStop && !bluetoothManager.hasDevice()) {
            audioDevices.remove(AudioDevice.BLUETOOTH)
            audioDeviceSetUpdated = true
        }

        // Priority is a connected SCO link, then a wired headset, then the default. Example: with
        // a headset plugged in and SCO not connected, WIRED_HEADSET is picked, which turns the
        // speakerphone off.
        val newAudioDevice = when {
            bluetoothManager.getState() == AppRTCBluetoothManager.State.SCO_CONNECTED -> {
                AudioDevice.BLUETOOTH
            }
            hasWiredHeadset -> {
                AudioDevice.WIRED_HEADSET
            }
            else -> {
                defaultAudioDevice
            }
        }
        // Routing and the callback run only when the device or the set changed, so an update with
        // nothing new stays silent.
        if (newAudioDevice != selectedAudioDevice || audioDeviceSetUpdated) {
            setAudioDevice(newAudioDevice)
            audioDeviceCallback?.invoke(selectedAudioDevice, getAudioDevices())
        }
    }

    private inner class WiredHeadsetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The plug broadcast's state extra is 1 when a headset is plugged in; a missing extra
            // reads as 0 and counts as unplugged.
            val state = intent.getIntExtra("state", 0)
            val microphone = intent.getIntExtra("microphone", 0)
            val name = intent.getStringExtra("name")

            hasWiredHeadset = (state == 1)
            updateAudioDeviceState()
        }
    }

    companion object {
        /**
         * Must be called on the main thread, because construction checks for it.
         */
        fun create(context: Context, speakerphoneEnabled: Boolean): AppRTCAudioManager {
            return AppRTCAudioManager(context, speakerphoneEnabled)
        }
    }
}
