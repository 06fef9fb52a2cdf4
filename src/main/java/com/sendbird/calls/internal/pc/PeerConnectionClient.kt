/*
 * Wraps one WebRTC peer connection for a call. Init builds the camera manager, an optional
 * capturer and the connection. Proxy sinks route local and remote frames to views and to a
 * recorder. Signaling work is run one task at a time on a single-thread executor, which hands it
 * to a swappable state object. When iceQueueEnabled, remote descriptions and ICE candidates that
 * arrive before setConfiguration are queued and replayed once ICE servers are known. Connection
 * events come back through PeerConnectionEventsImpl, which pushes ICE and close events into the
 * state and forwards the rest to listener.
 */
package com.sendbird.calls.internal.pc

import android.content.Context
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.CallOptions
import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.internal.model.TransportPolicy
import com.sendbird.calls.internal.pc.state.PeerConnectionClosedState
import com.sendbird.calls.internal.pc.state.PeerConnectionIdleState
import com.sendbird.calls.internal.pc.state.PeerConnectionState
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.isRecordingVideo
import com.sendbird.calls.internal.util.log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.roundToInt
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.RtpParameters
import org.webrtc.SessionDescription
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.audio.JavaAudioDeviceModule

internal open class PeerConnectionClient(
    private val context: Context,
    private val videoEnabled: Boolean,
    val audioEnabled: Boolean,
    var status: PeerConnectionClientStatus,
    val callId: String? = null,
    remoteEglBase: EglBase? = null,
    private val iceQueueEnabled: Boolean = true,
    private val remoteEnabled: Boolean = true,
    val audioDirection: Direction = Direction.SEND_RECV,
    val videoDirection: Direction = Direction.SEND_RECV
) {
    /**
     * With a remoteEglBase, the new EGL base is created on that base's context so the two share GL
     * resources; otherwise it gets its own context.
     */
    val eglBase: EglBase =
        if (remoteEglBase == null) EglBase.create() else EglBase.create(remoteEglBase.eglBaseContext)
    val peerConnection: PeerConnection
    val cameraManager: CameraManager
    private var audioManager: AppRTCAudioManager? = null
    var localView: SendBirdVideoView? = null
    var remoteView: SendBirdVideoView? = null
    private var swapped = false
    private var iceServerSet = false
    /**
     * Deferred dispatches, held until the first setConfiguration. Running one only posts work to
     * the executor. The list is read and written without a lock.
     */
    private val pendingTasks: MutableList<Runnable> = mutableListOf()
    /**
     * Only changeState assigns this, so exit/enter hooks always run around a change.
     */
    var state: PeerConnectionState = PeerConnectionIdleState()
        private set
    /**
     * One thread, so state methods run one at a time in the order they were posted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val eventsImpl = PeerConnectionEventsImpl()
    /**
     * View sinks are retargeted by swapViews and the view setters. Recording sinks are retargeted
     * only by attachRecorderSinks and clearRecordingSinks. Both local sinks are handed to
     * PeerConnection as local outputs and both remote sinks as remote outputs.
     */
    private val remoteVideoSink = ProxyVideoSink(true)
    private val localVideoSink = ProxyVideoSink(false)
    private val remoteRecordingSink = ProxyVideoSink(true)
    private val localRecordingSink = ProxyVideoSink(false)
    /**
     * Audio counterparts of the recording sinks: they receive samples from PeerConnection and pass
     * them to the recorder when one is attached.
     */
    private val remoteAudioCallback = ProxyAudioSamplesReadyCallback(true)
    private val localAudioCallback = ProxyAudioSamplesReadyCallback(false)
    var listener: PeerConnectionClientEvent? = null
    private var callOptions: CallOptions? = null

    init {
        Logger.d("[PeerConnectionClient] init()")

        cameraManager = CameraManager(context)

        // A capturer is only created when video is enabled and the direction is not RECV_ONLY;
        // otherwise null is passed and no camera is opened here.
        val videoCapturer =
            if (videoEnabled && videoDirection != Direction.RECV_ONLY) cameraManager.createVideoCapturer(
                context,
                true
            ) else null

        peerConnection = PeerConnection(
            audioEnabled,
            context,
            eglBase,
            createParameters(),
            listOf(localVideoSink, localRecordingSink),
            listOf(remoteVideoSink, remoteRecordingSink),
            localAudioCallback,
            remoteAudioCallback,
            videoCapturer,
            eventsImpl
        )

        // When the camera disconnects, local video is switched off and the capturer stopped,
        // leaving the connection itself running.
        cameraManager.setOnDisconnectListener {
            Logger.d("[PeerConnectionClient] onCameraDisconnectedListener()")
            peerConnection.setVideoEnabled(false, cameraManager.state, false)
            peerConnection.stopVideoCapturer()
        }

        // No views exist yet at init, so this only sets swapped to false and clears both view-sink
        // targets.
        swapViews(false)
    }

    internal fun isClosed(): Boolean {
        return state is PeerConnectionClosedState
    }

    internal fun startCapture() {
        peerConnection.startVideoCapturer()
    }

    internal fun createOffer() {
        Logger.v("[PeerConnectionClient] createOffer()")

        // Posted to the executor so the current state decides, in order with other state calls,
        // whether an offer is made.
        executor.execute {
            state.createOffer(this)
        }
    }

    internal fun setRemoteDescription(sessionDescription: SessionDescription) {
        Logger.v("[PeerConnectionClient] setRemoteDescription(${sessionDescription.log()}) isIceServerSet: $iceServerSet")

        // The Runnable only posts to the executor, so running it now or during replay never
        // blocks. Offer versus answer is chosen by the description's type when the task executes.
        val setRemoteDescription = Runnable {
            executor.execute {
                if (sessionDescription.type == SessionDescription.Type.OFFER) {
                    state.setOffer(this, sessionDescription)
                } else {
                    state.setAnswer(this, sessionDescription)
                }
            }
        }

        // Inserted at index 0 so the description replays before any candidates queued earlier.
        // Example: candidate A queued, then description D arrives, giving the list [D, A].
        if (!iceQueueEnabled || iceServerSet) {
            setRemoteDescription.run()
        } else {
            pendingTasks.add(0, setRemoteDescription)
        }
    }

    internal fun addRemoteIceCandidate(iceCandidate: IceCandidate) {
        Logger.d("[PeerConnectionClient] addRemoteIceCandidate() isIceServerSet: $iceServerSet")

        val addRemoteIceCandidate = Runnable {
            executor.execute {
                peerConnection.addRemoteIceCandidate(iceCandidate)
            }
        }

        if (!iceQueueEnabled || iceServerSet) {
            addRemoteIceCandidate.run()
        } else {
            // Appended, so candidates replay in arrival order after any queued description.
            pendingTasks.add(addRemoteIceCandidate)
        }
    }

    internal fun removeRemoteIceCandidates(iceCandidates: Array<IceCandidate>) {
        Logger.d("[PeerConnectionClient] removeRemoteIceCandidates() isIceServerSet: $iceServerSet")

        val removeRemoteIceCandidates = Runnable {
            executor.execute {
                peerConnection.removeRemoteIceCandidates(iceCandidates)
            }
        }

        if (!iceQueueEnabled || iceServerSet) {
            removeRemoteIceCandidates.run()
        } else {
            pendingTasks.add(removeRemoteIceCandidates)
        }
    }

    /**
     * Synchronized so concurrent transitions can't interleave exit and enter. A next state with
     * the same stateName is ignored, so enter is not re-run. Otherwise the old state exits, the
     * field is updated, then the new state enters and already sees itself as current.
     */
    @Synchronized
    internal fun changeState(nextState: PeerConnectionState) {
        Logger.d("[PeerConnectionClient] changeState() ${state.stateName} => ${nextState.stateName}")
        if (state.stateName == nextState.stateName) {
            return
        }
        state.exit(this)
        state = nextState
        nextState.enter(this)
    }

    /**
     * Positional arguments whose meaning is defined by PeerConnectionParameters. Only videoEnabled
     * and the two directions vary per client; the rest, including the VP8 and OPUS codec names,
     * are fixed.
     */
    private fun createParameters(): PeerConnectionParameters {
        return PeerConnectionParameters(
            videoEnabled,
            0,
            "VP8",
            true,
            false,
            0,
            "OPUS",
            false,
            false,
            false,
            false,
            false,
            false,
            audioDirection,
            videoDirection
        )
    }

    /**
     * Recorder sinks are attached before start. The output size defaults to the connection's
     * resolution. For video recording types, it is instead derived from the last aspect ratio seen
     * on the local view sink (for LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO) or on the remote view sink.
     */
    @Throws(SendBirdException::class)
    internal fun startRecording(callId: String, recordingOptions: RecordingOptions, callback: (Boolean, String?, String?, SendBirdException?) -> Unit): Recorder {
        val recorder = Recorder(callId, recordingOptions)
        recorder.setCallback(callback)

        attachRecorderSinks(recorder)

        var width = peerConnection.resolution.width
        var height = peerConnection.resolution.height

        if (recordingOptions.recordingType.isRecordingVideo()) {
            val aspectRatio = if (recordingOptions.recordingType == RecordingOptions.RecordingType.LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO)
                localVideoSink.aspectRatio else remoteVideoSink.aspectRatio

            // A null ratio (no frame seen yet) or zero keeps the default size. Example with height
            // 720 and ratio 16/9: longerSide = max(1280, 405) = 1280, giving height 1280 and width
            // 720. The ratio is not below 1, so they swap to 1280x720. With ratio 9/16, longerSide
            // is again 1280 and no swap happens, giving 720x1280.
            aspectRatio?.let {
                if (it != 0.0) {
                    val maxSize = peerConnection.resolution.height
                    val longerSide = max(maxSize.toDouble() * it, maxSize.toDouble() / it)
                    // Rounded to a multiple of 10
                    val videoSize = (longerSide / 10).roundToInt() * 10

                    height = videoSize
                    width = maxSize

                    // Landscape or square ratios swap so the longer side becomes the width;
                    // portrait keeps it as the height.
                    if (!(it < 1.0)) {
                        val temp = width
                        width = height
                        height = temp
                    }
                }
            }
        }

        recorder.start(eglBase.eglBaseContext, width, height)
        return recorder
    }

    /**
     * Points all four recording proxies at the recorder; the view sinks are left untouched.
     */
    internal fun attachRecorderSinks(recorder: Recorder) {
        localAudioCallback.setTarget(recorder.getLocalAudioSamplesReadyCallback())
        localRecordingSink.setTarget(recorder.getLocalVideoSink())

        remoteAudioCallback.setTarget(recorder.getRemoteAudioSamplesReadyCallback())
        remoteRecordingSink.setTarget(recorder.getRemoteVideoSink())
    }

    /**
     * Frames and samples still reach the proxies afterwards but are dropped, since each proxy
     * ignores input with no target.
     */
    internal fun clearRecordingSinks() {
        localAudioCallback.setTarget(null)
        localRecordingSink.setTarget(null)
        remoteAudioCallback.setTarget(null)
        remoteRecordingSink.setTarget(null)
    }

    /**
     * Mirroring applies only when the camera is known to be front-facing and the caller asks for
     * it. A null isFrontCamera counts as not front.
     */
    private fun updateMirror(videoView: SendBirdVideoView?, mirror: Boolean) {
        val isFrontCamera = cameraManager.isFrontCamera

        val finalMirror = isFrontCamera == true && mirror
        Logger.v("[PeerConnectionClient] setMirror(mirror: $finalMirror) => isFrontCamera: $isFrontCamera")

        videoView?.setMirror(finalMirror)
    }

    /**
     * When swapped, local frames go to remoteView and remote frames to localView. The mirror
     * request follows whichever view shows local frames: localView asks for a mirror when not
     * swapped, remoteView when swapped.
     */
    private fun swapViews(swapFirst: Boolean) {
        swapped = swapFirst

        localView?.let {
            updateMirror(it, !swapFirst)
        }

        remoteView?.let {
            updateMirror(it, swapFirst)
        }

        localVideoSink.setTarget(if (swapFirst) remoteView else localView)
        remoteVideoSink.setTarget(if (swapFirst) localView else remoteView)
    }

    /**
     * The configuration is always applied. The queued tasks are replayed in list order and cleared
     * only on the first call with queueing enabled; later calls just reconfigure.
     */
    internal fun setConfiguration(iceServers: List<org.webrtc.PeerConnection.IceServer>, transportPolicy: TransportPolicy) {
        Logger.d("[PeerConnectionClient] setConfiguration() ${pendingTasks.size}")
        peerConnection.setConfiguration(iceServers, transportPolicy)
        // Run the tasks queued while the ICE servers were not yet known
        if (iceQueueEnabled && !iceServerSet) {
            pendingTasks.forEach {
                it.run()
            }
            pendingTasks.clear()
            iceServerSet = true
        }
    }

    /**
     * Resumes the connection after dispose. The video branch below tests the constructor's
     * videoEnabled, not the argument, then unfreezes remote frames and restarts capture.
     */
    internal fun setMediaEnabled(videoEnabled: Boolean, audioEnabled: Boolean) {
        peerConnection.unhold(videoEnabled, audioEnabled)

        if (this.videoEnabled) {
            remoteVideoSink.unfreeze()
            restartCapture()
        }
    }

    internal fun updateVideoState(videoEnabled: Boolean, audioEnabled: Boolean): Boolean {
        return peerConnection.setVideoEnabled(
            videoEnabled,
            cameraManager.state,
            audioEnabled
        )
    }

    /**
     * Returns false while no audio manager exists, i.e. before startAudioManager or after
     * stopAudioManager. The default device becomes SPEAKERPHONE only for a speakerphone request
     * and EARPIECE for every other device; the selection result is then returned.
     */
    internal fun selectAudioDevice(audioDevice: AudioDevice): Boolean {
        val audioManager = audioManager ?: return false
        Logger.v("[PeerConnectionClient] selectAudioDevice ${audioManager.getAudioDevices()}")
        if (audioDevice == AudioDevice.SPEAKERPHONE) {
            audioManager.setDefaultAudioDevice(AudioDevice.SPEAKERPHONE)
        } else {
            audioManager.setDefaultAudioDevice(AudioDevice.EARPIECE)
        }
        return audioManager.selectDevice(audioDevice)
    }

    internal fun getAudioDevices(): Set<AudioDevice> {
        return audioManager?.getAudioDevices() ?: emptySet()
    }

    internal fun getSelectedAudioDevice(): AudioDevice? {
        return audioManager?.getSelectedAudioDevice()
    }

    internal fun setAudioEnabled(enable: Boolean): Boolean {
        return peerConnection.setAudioEnabled(enable)
    }

    /**
     * Prefers a capturer on the current camera device. If that yields null, a new one is created
     * using the stored call options' isSpeakerEnabled, or true when no options were applied.
     */
    internal fun restartCapture() {
        val videoCapturer =
            cameraManager.createVideoCapturerWithCurrentDevice(context)
        ?: cameraManager.createVideoCapturer(context, callOptions?.isSpeakerEnabled ?: true)

        peerConnection.setVideoCapturer(videoCapturer)
        peerConnection.startVideoCapturer()
    }

    internal fun setVideoResolution(resolution: Resolution) {
        Logger.d("[PeerConnectionClient] setVideoResolution(resolution: $resolution)")
        peerConnection.adaptVideoOutput(resolution.width, resolution.height)
    }

    internal fun getRemoteEnabled(): Boolean {
        return remoteEnabled
    }

    /**
     * View sinks are detached before the views are released, so no frame is delivered to a
     * released view. Recording sinks are left as they are. The actual teardown is posted to the
     * executor and done by the current state.
     */
    internal fun close() {
        Logger.d("[PeerConnectionClient] close()")

        status = PeerConnectionClientStatus.INACTIVE
        swapped = false

        localVideoSink.setTarget(null)
        remoteVideoSink.setTarget(null)

        localView?.release()
        localView = null
        remoteView?.release()
        remoteView = null

        executor.execute {
            state.close(this)
        }
    }

    /**
     * Restores the default resolution and balanced degradation, and installs a fresh capturer.
     * That capturer is not started here.
     */
    internal fun resetVideoSettings() {
        peerConnection.resolution = defaultResolution()
        peerConnection.adaptVideoOutput()
        peerConnection.setDegradationPreference(RtpParameters.DegradationPreference.BALANCED)
        peerConnection.setVideoCapturer(cameraManager.createVideoCapturer(context, true))
    }

    /**
     * Null detaches and releases the local view. Passing the current remoteView moves it to local
     * without re-initialising it and clears the remote side. Any other view is released, then
     * initialised on this client's EGL context, replacing and releasing the old local view. The
     * capturer is started only if video is currently enabled.
     */
    internal fun setLocalVideoView(sendBirdVideoView: SendBirdVideoView?) {
        Logger.d("[PeerConnectionClient] setLocalVideoView($sendBirdVideoView)")

        if (sendBirdVideoView == null) {
            localVideoSink.setTarget(null)
            localView?.release()
            localView = null
        } else {
            if (sendBirdVideoView === remoteView) {
                localVideoSink.setTarget(null)
                localView?.release()
                localView =
                    remoteView
                remoteView = null
                remoteVideoSink.setTarget(null)
            } else {
                localVideoSink.setTarget(null)
                sendBirdVideoView.release()

                localView?.release()
                localView = sendBirdVideoView
                sendBirdVideoView.init(eglBase.eglBaseContext, null)
            }

            updateMirror(localView, true)
            localVideoSink.setTarget(localView)
            if (peerConnection.isVideoEnabled) {
                peerConnection.startVideoCapturer()
            }
        }
    }

    /**
     * Mirrors setLocalVideoView for the remote side, with mirroring not requested and no capturer
     * start.
     */
    internal fun setRemoteVideoView(sendBirdVideoView: SendBirdVideoView?) {
        Logger.d("[PeerConnectionClient] setRemoteVideoView($sendBirdVideoView)")

        if (sendBirdVideoView == null) {
            remoteVideoSink.setTarget(null)
            remoteView?.release()
            remoteView = null
        } else {
            if (sendBirdVideoView === localView) {
                remoteVideoSink.setTarget(null)
                remoteView?.release()
                remoteView =
                    localView
                localView = null
                localVideoSink.setTarget(null)
            } else {
                remoteVideoSink.setTarget(null)
                sendBirdVideoView.release()

                remoteView?.release()
                remoteView = sendBirdVideoView
                sendBirdVideoView.init(eglBase.eglBaseContext, null)
            }

            updateMirror(remoteView, false)
            remoteVideoSink.setTarget(remoteView)
        }
    }

    /**
     * Puts the connection on hold and, for video clients, freezes the remote sink. Frames are
     * dropped but its aspectRatio keeps updating until setMediaEnabled unfreezes it.
     */
    internal fun dispose() {
        peerConnection.hold()
        if (videoEnabled) {
            remoteVideoSink.freeze()
        }
    }

    /**
     * Null options are ignored and the previously stored ones are kept. Views are set before video
     * is enabled, so the capturer start in setLocalVideoView depends on the earlier video state.
     * The camera is switched when a known front-facing flag differs from isSpeakerEnabled.
     */
    internal fun applyCallOptions(callOptions: CallOptions?) {
        callOptions ?: return
        this.callOptions = callOptions
        peerConnection.adaptVideoOutput()
        setLocalVideoView(callOptions.localView)
        setRemoteVideoView(callOptions.remoteView)
        peerConnection.setVideoEnabled(
            callOptions.isVideoEnabled,
            cameraManager.state,
            true
        )
        setAudioEnabled(callOptions.isAudioEnabled)
        if (cameraManager.isFrontCamera != null && cameraManager.isFrontCamera != callOptions.isSpeakerEnabled) {
            cameraManager.switchToNextDevice(null)
        }
    }

    /**
     * Creates and starts the manager only once. Repeat calls are ignored, including their
     * speakerEnabled and callback, until stopAudioManager clears it.
     */
    internal fun startAudioManager(
        speakerEnabled: Boolean,
        onAudioManagerChangedState: (AudioDevice?, Set<AudioDevice>) -> Unit
    ) {
        Logger.v("[PeerConnectionClient] startAudioManager()")
        if (audioManager == null) {
            audioManager = AppRTCAudioManager.create(context, speakerEnabled)
            audioManager?.start(onAudioManagerChangedState)
        }
    }

    internal fun stopAudioManager() {
        audioManager?.stop()
        audioManager = null
    }

    /**
     * ICE connected, disconnected and failed events, plus the closed event, are posted to the
     * executor and handled by the current state. Descriptions, candidates and errors go straight
     * to listener on the calling thread. A local video settings change is reported to listener as
     * onConnected.
     */
    inner class PeerConnectionEventsImpl : PeerConnectionEvents {
        /**
         * A null description is logged and dropped.
         */
        override fun onLocalDescription(isInitiator: Boolean, sessionDescription: SessionDescription?) {
            Logger.v("[PeerConnectionClient] onLocalDescription(isInitiator: $isInitiator, ${sessionDescription?.log()})")
            if (sessionDescription != null) {
                listener?.onLocalDescription(isInitiator, sessionDescription)
            }
        }

        override fun onIceCandidate(candidate: IceCandidate) {
            Logger.d("[PeerConnectionClient] onIceCandidate(${candidate.log()})")
            listener?.onIceCandidate(candidate)
        }

        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
            Logger.d("[PeerConnectionClient] onIceCandidatesRemoved(candidate: ${candidates.joinToString { it.log() }})")
            listener?.onIceCandidatesRemoved(candidates)
        }

        override fun onLocalVideoSettingsChanged() {
            Logger.d("[PeerConnectionClient] onLocalVideoSettingsChanged()")
            listener?.onConnected()
        }

        override fun onIceConnected() {
            Logger.d("[PeerConnectionClient] onIceConnected()")
            executor.execute {
                state.onIceConnected(this@PeerConnectionClient)
            }
        }

        override fun onFailed() {
            Logger.d("[PeerConnectionClient] onFailed()")
        }

        override fun onIceDisconnected() {
            Logger.d("[PeerConnectionClient] onIceDisconnected()")
            executor.execute {
                state.onIceDisconnected(this@PeerConnectionClient)
            }
        }

        override fun onIceFailed() {
            Logger.d("[PeerConnectionClient] onIceFailed()")
            executor.execute {
                state.onIceFailed(this@PeerConnectionClient)
            }
        }

        override fun onDisconnected() {
            Logger.d("[PeerConnectionClient] onDisconnected()")
        }

        override fun onConnected() {
            Logger.d("[PeerConnectionClient] onConnected()")
        }

        override fun onPeerConnectionClosed() {
            Logger.d("[PeerConnectionClient] onPeerConnectionClosed()")
            executor.execute {
                state.onPeerConnectionClosed(this@PeerConnectionClient)
            }
        }

        override fun onPeerConnectionError(description: String) {
            Logger.d("[PeerConnectionClient] onPeerConnectionError(description: $description)")
            listener?.onError(description)
        }

        override fun onPeerConnectionAudioError(description: String) {
            Logger.d("[PeerConnectionClient] onPeerConnectionAudioError(description: $description)")
        }
    }

    /**
     * Synchronized, so setTarget cannot interleave with a delivery. Samples with no target are
     * dropped. For the remote side, only the first packet is logged.
     */
    private class ProxyAudioSamplesReadyCallback(private val remote: Boolean) : JavaAudioDeviceModule.SamplesReadyCallback {
        private var target: JavaAudioDeviceModule.SamplesReadyCallback? = null
        private var firstPacketLogged = false

        @Synchronized
        fun setTarget(target: JavaAudioDeviceModule.SamplesReadyCallback?) {
            this.target = target
        }

        @Synchronized
        override fun onWebRtcAudioRecordSamplesReady(audioSamples: JavaAudioDeviceModule.AudioSamples?) {
            if (remote && !firstPacketLogged) {
                Logger.d("[PeerConnectionClient] first remote audio packet received.")
                firstPacketLogged = true
            }
            target?.onWebRtcAudioRecordSamplesReady(audioSamples)
        }
    }

    /**
     * Every frame updates aspectRatio, even when frozen or without a target, so startRecording can
     * read it at any time. The ratio uses rotated dimensions, e.g. a 1280x720 buffer rotated 90
     * degrees gives 720/1280 = 0.5625.
     */
    class ProxyVideoSink(private val remote: Boolean) : VideoSink {
        private var target: VideoSink? = null
        private var frozen = false
        private var firstFrameLogged = false

        var aspectRatio: Double? = null
            private set

        @Synchronized
        fun setTarget(target: VideoSink?) {
            this.target = target
        }

        @Synchronized
        fun freeze() {
            frozen = true
        }

        @Synchronized
        fun unfreeze() {
            frozen = false
        }

        @Synchronized
        override fun onFrame(frame: VideoFrame) {
            aspectRatio = frame.rotatedWidth.toDouble() / frame.rotatedHeight.toDouble()

            if (remote && !firstFrameLogged) {
                Logger.d("[PeerConnectionClient] first remote video frame received. $target")
                firstFrameLogged = true
            }
            if (!frozen) {
                target?.onFrame(frame)
            }
        }
    }
}
