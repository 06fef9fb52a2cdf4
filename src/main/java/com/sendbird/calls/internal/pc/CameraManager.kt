/*
 * Wraps the WebRTC camera enumerators to list the device's usable cameras, open a capturer on one
 * of them and switch it between cameras. The constructor builds the camera list once via
 * updateVideoDevices. createVideoCapturer or createVideoCapturerWithCurrentDevice must run before
 * switchCamera or switchToNextDevice, because switching goes through the stored videoCapturer. The
 * capturer's event callbacks drive the state field, and a disconnect also fires the registered
 * disconnect listener. currentDevice is shared by all of these paths: capturer creation sets it,
 * switches update it, and later captures and switches start from it.
 */
package com.sendbird.calls.internal.pc

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.util.AndroidException
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.VideoDevice
import com.sendbird.calls.internal.util.Logger
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.CameraVideoCapturer.CameraEventsHandler
import org.webrtc.CameraVideoCapturer.CameraSwitchHandler
import org.webrtc.VideoCapturer

class CameraManager(context: Context) {
    /**
     * Written only by the capturer event handler, so it stays IDLE until a capturer reports that a
     * camera is opening.
     */
    internal var state: CameraState =
        CameraState.IDLE
        private set

    private val context: Context = context
    private var cameraManager: android.hardware.camera2.CameraManager? =
        context.getSystemService(Context.CAMERA_SERVICE) as android.hardware.camera2.CameraManager
    /**
     * Holds only devices that passed the isUnusable check; updateVideoDevices clears and refills
     * it.
     */
    private val videoDevices: MutableList<VideoDevice> = Collections.synchronizedList(mutableListOf<VideoDevice>())
    private var videoCapturer: CameraVideoCapturer? = null

    private var disconnectListener: (() -> Unit)? = null

    private lateinit var cameraEnumerator: CameraEnumerator
    internal var currentDevice: VideoDevice? = null
        private set

    /**
     * Set true just before a switch is requested and cleared in both switch outcomes, so a second
     * switch is refused while one is in flight.
     */
    private val switching: AtomicBoolean = AtomicBoolean(false)

    internal enum class CameraState {
        IDLE, OPENED, DISCONNECTED, CLOSED
    }

    internal val isFrontCamera: Boolean?
        get() = currentDevice?.position == VideoDevice.Position.FRONT

    fun setOnDisconnectListener(listener: () -> Unit) {
        disconnectListener = listener
    }

    /**
     * Returns null when the camera service is missing or the lookup throws; isUnusable then treats
     * the device as usable, since it has no characteristics to reject it by.
     */
    private fun getCameraCharacteristics(deviceName: String): CameraCharacteristics? {
        val manager = cameraManager ?: return null
        try {
            return manager.getCameraCharacteristics(deviceName)
        } catch (e: AndroidException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
    }

    /**
     * Worked cases: no characteristics gives false (device kept); no stream configuration map
     * gives true; a map with no SurfaceTexture output sizes, whether null or empty, also gives
     * true.
     */
    private fun isUnusable(device: VideoDevice?): Boolean {
        val characteristics = device?.characteristics ?: return false
        val scalerStreamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return true
        val outputSizes = scalerStreamConfigurationMap.getOutputSizes(SurfaceTexture::class.java)
        return outputSizes == null || outputSizes.isEmpty()
    }

    private fun createCapturer(context: Context, device: VideoDevice): VideoCapturer? {
        Logger.verbose("[CameraManager] createVideoCapturer")

        // Without CAMERA permission nothing is created, and currentDevice and videoCapturer keep
        // their previous values.
        if (context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Logger.verbose("[CameraManager] CAMERA permission not granted.")
            return null
        }

        val cameraEventHandler = object: CameraEventsHandler {
            override fun onCameraError(s: String) {
                Logger.verbose("[CameraManager] onCameraError(s: $s)")
            }

            override fun onCameraDisconnected() {
                Logger.verbose("[CameraManager] onCameraDisconnected()")
                state = CameraState.DISCONNECTED
                disconnectListener?.invoke()
            }

            override fun onCameraFreezed(s: String) {
                Logger.verbose("[CameraManager] onCameraFreeze(s: $s)")
            }

            override fun onCameraOpening(s: String) {
                Logger.verbose("[CameraManager] onCameraOpening(s: $s)")
                state = CameraState.OPENED
            }

            override fun onFirstFrameAvailable() {
                Logger.verbose("[CameraManager] onFirstFrameAvailable()")
            }

            override fun onCameraClosed() {
                Logger.verbose("[CameraManager] onCameraClosed()")
                // A disconnect usually ends in a close callback; keeping DISCONNECTED here lets
                // callers tell a lost camera from a normal close.
                if (state != CameraState.DISCONNECTED) {
                    state = CameraState.CLOSED
                }
            }
        }
        // These side effects matter: switchCamera uses the stored capturer, and
        // createVideoCapturerWithCurrentDevice reopens this device.
        currentDevice = device
        videoCapturer = cameraEnumerator.createCapturer(device.deviceName, cameraEventHandler)
        return videoCapturer
    }

    private fun updateVideoDevices() {
        Logger.verbose("[CameraManager] updateVideoDevices()")
        videoDevices.clear()
        // Also initializes the lateinit enumerator that createCapturer later uses, so
        // createCapturer depends on this method having run.
        cameraEnumerator =
            if (Camera2Enumerator.isSupported(context)) Camera2Enumerator(context) else Camera1Enumerator(
                true
            )
        val deviceNames = cameraEnumerator.getDeviceNames()
        for (deviceName in deviceNames) {
            var position: VideoDevice.Position
            if (cameraEnumerator.isBackFacing(deviceName)) {
                position = VideoDevice.Position.BACK
            } else if (cameraEnumerator.isFrontFacing(deviceName)) {
                position = VideoDevice.Position.FRONT
            } else {
                position = VideoDevice.Position.UNSPECIFIED
            }
            val videoDevice = VideoDevice.create(deviceName, position, getCameraCharacteristics(deviceName))
            // A device whose characteristics lookup failed is still added, because isUnusable
            // returns false for it.
            if (!isUnusable(videoDevice)) {
                videoDevices.add(videoDevice)
            }
        }
    }

    /**
     * Runs after the property initializers above it, so context, cameraManager and videoDevices
     * are already set when the list is built.
     */
    init {
        updateVideoDevices()
    }

    internal fun createVideoCapturer(context: Context, useFrontCamera: Boolean): VideoCapturer? {
        Logger.verbose("[CameraManager] createVideoCapturer(context: $context, useFrontCamera: $useFrontCamera)")
        if (videoDevices.size == 0) {
            Logger.verbose("[CameraManager] createVideoCapturer() videoDevices is empty.")
            return null
        }
        // Takes the first device in list order with the wanted position, and falls back to the
        // first listed device otherwise; for example, with [BACK, UNSPECIFIED] and useFrontCamera
        // true, the BACK camera is used.
        for (videoDevice in videoDevices) {
            if (useFrontCamera && videoDevice.position == VideoDevice.Position.FRONT) {
                return createCapturer(context, videoDevice)
            } else if (!useFrontCamera && videoDevice.position == VideoDevice.Position.BACK) {
                return createCapturer(context, videoDevice)
            }
        }
        return createCapturer(context, videoDevices[0])
    }

    internal fun createVideoCapturerWithCurrentDevice(context: Context): VideoCapturer? {
        Logger.verbose("[CameraManager] createVideoCapturerWithCurrentDevice(context: $context)")
        // Returns null until some capturer has been created, since only createCapturer or a
        // finished switch sets currentDevice.
        val videoDevice = currentDevice ?: return null
        return createCapturer(context, videoDevice)
    }

    internal fun switchCamera(device: VideoDevice?, callback: ((SendBirdException?) -> Unit)?) {
        Logger.verbose("[CameraManager] switchCamera. device => $device")
        // The "not ready" error takes priority over the "already switching" error.
        if (videoCapturer == null || device == null || videoDevices.size == 0) {
            callback?.invoke(SendBirdException.create(1800401))
            return
        } else if (switching.get()) {
            callback?.invoke(SendBirdException.create(1800400))
            return
        }
        val handler = object : CameraSwitchHandler {
            override fun onCameraSwitchDone(b: Boolean) {
                // The requested device becomes current when the switch reports done; the boolean
                // from the handler is not inspected.
                currentDevice = device
                Logger.verbose("[CameraManager] onCameraSwitchDone. currentDevice => $currentDevice")
                switching.set(false)
                callback?.invoke(null)
            }

            override fun onCameraSwitchError(s: String) {
                Logger.error("[CameraManager] onCameraSwitchError() => $s")
                switching.set(false)
                callback?.invoke(SendBirdException.create(1800401))
            }
        }
        switching.set(true)
        videoCapturer?.switchCamera(handler, device.deviceName)
    }

    fun switchToNextDevice(callback: ((SendBirdException?) -> Unit)?) {
        val count = videoDevices.size
        var nextDevice: VideoDevice? = null
        if (count > 0) {
            // indexOf gives -1 when currentDevice is null or not listed, so the search then starts
            // at index 0.
            val currentIndex = videoDevices.indexOf(currentDevice)
            // Walks the list cyclically from the device after the current one. With 3 devices and
            // current index 2, it tries 0, 1, then 2. When nothing usable is found, nextDevice
            // stays null and switchCamera reports an error.
            for (i in 1..count) {
                val newIndex = (currentIndex + i) % videoDevices.size
                val videoDevice = videoDevices[newIndex]
                if (isUnusable(videoDevice)) {
                    continue
                }
                nextDevice = videoDevice
                break
            }
        }
        switchCamera(nextDevice, callback)
    }
}
