/*
 * Wraps one WebRTC peer connection for a call, from native setup to teardown: the constructor
 * builds the factory, the connection, and the local audio track, plus the local video track and
 * capturer for video calls. After that, the public methods drive offer and answer exchange, ICE
 * candidates, media toggling and capture. Public methods mostly hand their work to one
 * single-thread executor, so state changes and observer callbacks run in submission order. Once
 * close has run, that executor is shut down and later work runs inline on the calling thread.
 * After the first non-fatal error, most SDP and ICE operations silently stop.
 */
package com.sendbird.calls.internal.pc

import android.content.Context
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.model.TransportPolicy
import com.sendbird.calls.internal.util.Logger
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import nativeloader.NativeLibraryHelper
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.NativeLibraryLoader
import org.webrtc.PeerConnectionFactory
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RtpParameters
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * The class releases the passed eglBase and disposes the passed videoCapturer when it closes, so
 * callers must not reuse either after close.
 */
internal class PeerConnection(
    private val isInitiator: Boolean,
    private val appContext: Context,
    private val eglBase: EglBase,
    private val peerConnectionParameters: PeerConnectionParameters,
    private val localVideoSinks: List<VideoSink>,
    private val remoteVideoSinks: List<VideoSink>,
    private val localSamplesReadyCallback: JavaAudioDeviceModule.SamplesReadyCallback,
    private val remoteSamplesReadyCallback: JavaAudioDeviceModule.SamplesReadyCallback,
    private var videoCapturer: VideoCapturer?,
    private val events: PeerConnectionEvents
) {
    /**
     * Non-null from construction until closeInternal disposes it and sets it to null;
     * isClosedOrDisposed treats null as closed.
     */
    private var peerConnection: org.webrtc.PeerConnection?
    private val peerConnectionFactory: PeerConnectionFactory

    /**
     * Random id used as the stream id of every sender this connection creates or adopts.
     */
    private val connectionId: String

    /**
     * Every runOnExecutor task goes through this one thread, so tasks never overlap. The flags
     * below are read and written mostly from here.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val pcObserver = PCObserver()
    private val sdpObserver = SDPObserver()

    private var videoSource: VideoSource?
    private var localVideoTrack: VideoTrack?
    private var audioSource: AudioSource? = null
    private var localAudioTrack: AudioTrack?
    private var surfaceTextureHelper: SurfaceTextureHelper?
    val isVideoCall: Boolean = peerConnectionParameters.isVideoCall

    private val isIsacCodec: Boolean

    /**
     * Buffers remote candidates until addPendingIceCandidates drains it and sets it to null. From
     * then on, addRemoteIceCandidate applies candidates directly.
     */
    private var remoteIceCandidates: MutableList<IceCandidate>? = mutableListOf()

    /**
     * Width and height used whenever capture starts; the frame rate is fixed at 24 wherever
     * capture starts.
     */
    var resolution: Resolution = defaultResolution()

    /**
     * Changed only after the local video track confirms setEnabled, so it can lag behind a queued
     * setVideoEnabled.
     */
    var isVideoEnabled: Boolean = true
        private set
    var isAudioEnabled: Boolean = true
    /**
     * Starts true so the first startVideoCapturer call actually starts capture. It guards against
     * starting or stopping twice.
     */
    var isVideoCapturerStopped: Boolean = true
        private set
    /**
     * Set by createOffer and cleared in onSetSuccess, so one renegotiation offer reports signaling
     * ready exactly once.
     */
    private var isRenegotiating: Boolean = false
    private var isClosed: Boolean = false
    /**
     * Latched by the first non-fatal error. After that, further non-fatal errors are dropped, and
     * candidate, SDP and stats work is skipped.
     */
    private var hasReportedError: Boolean = false

    /**
     * Last locally created SDP after codec preference, passed to onSignalingReady. While non-null,
     * any further created SDP is reported as an error.
     */
    private var localSessionDescription: SessionDescription? = null

    /**
     * The initiator fills these in addTransceiver; a non-initiator takes them from the remote
     * offer in setRemoteDescription.
     */
    var audioTransceiver: RtpTransceiver? = null
    var videoTransceiver: RtpTransceiver? = null

    fun getVideoCapturer(): VideoCapturer? = videoCapturer

    /**
     * Order matters here: the global factory state must be initialized before a factory is built,
     * and the connection must exist before transceivers or tracks are created from it.
     */
    init {
        Constants.peerConnectionCount.incrementAndGet()
        Logger.d("${buildLogPrefix()} init(audioDirection: ${peerConnectionParameters.audioDirection()}, videoDirection: ${peerConnectionParameters.videoDirection()})")
        connectionId = UUID.randomUUID().toString()

        // Exact string match, so only "ISAC" turns on ISAC preference in both local and remote
        // SDP.
        isIsacCodec = peerConnectionParameters.audioCodec == "ISAC"

        val fieldTrials = getFieldTrials(peerConnectionParameters)
        val initializationOptions = PeerConnectionFactory
            .InitializationOptions.builder(appContext)
            .setNativeLibraryLoader(ReLinkerLibraryLoader(appContext))
            .setFieldTrials(fieldTrials)
            .setEnableInternalTracer(true)
            .createInitializationOptions()
        // Loads native code through ReLinkerLibraryLoader and applies the field trials before any
        // factory exists.
        PeerConnectionFactory.initialize(initializationOptions)

        val adm = createAudioDeviceModule()
        peerConnectionFactory = PeerConnectionFactory.builder()
            .setOptions(PeerConnectionFactory.Options())
            .setAudioDeviceModule(adm)
            .setVideoEncoderFactory(createVideoEncoderFactory())
            .setVideoDecoderFactory(createVideoDecoderFactory())
            .createPeerConnectionFactory()
        // The local module handle is released once the factory has been built from it.
        adm.release()

        // Starts with no ICE servers and all transport types; setConfiguration supplies the real
        // servers later.
        val rtcConfig = createRtcConfiguration(emptyList(), TransportPolicy.ALL)
        peerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, pcObserver)

        // Only the caller creates transceivers up front; the answering side adopts the ones its
        // remote offer creates.
        if (isInitiator) {
            addTransceiver()
        }

        videoSource = null
        localVideoTrack = null
        surfaceTextureHelper = null
        if (isVideoCall) {
            // The source is marked as screencast only when a capturer exists and reports
            // isScreencast true.
            videoSource = peerConnectionFactory.createVideoSource(videoCapturer?.isScreencast == true)
            localVideoTrack = peerConnectionFactory.createVideoTrack(UUID.randomUUID().toString(), videoSource).apply {
                setEnabled(isVideoEnabled)
                localVideoSinks.forEach { sink ->
                    addSink(sink)
                }
            }
            // The capturer delivers frames on this helper's thread; setVideoCapturer replaces the
            // helper whenever the capturer changes.
            surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.eglBaseContext)
            // Capture is only initialized here and not started; startVideoCapturer or
            // setVideoEnabled starts it.
            videoCapturer?.run {
                initializeVideoCapturer(this)
            }
        }
        // The audio track exists for every call, but it is attached to a sender only when an offer
        // or answer is created.
        localAudioTrack = createAudioTrack()
    }

    /**
     * video transceiver, audio transceiver를 peer connection에 추가한다.
     */
    private fun addTransceiver() {
        Logger.d("${buildLogPrefix()} addTransceiver()")
        if (isVideoCall) {
            peerConnection?.run {
                videoTransceiver = addTransceiver(
                    MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
                    RtpTransceiver.RtpTransceiverInit(
                        peerConnectionParameters.videoDirection().toRtpDirection(),
                        listOf(connectionId)
                    )
                )
            }
            // Remote video sinks attach to the receiver track at creation time, before any media
            // arrives.
            remoteVideoSinks.forEach { sink ->
                (videoTransceiver?.receiver?.track() as? VideoTrack)?.addSink(sink)
            }
        }

        // The audio transceiver is added for every initiator call, using the same stream id as
        // video.
        audioTransceiver = peerConnection?.addTransceiver(
            MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO,
            RtpTransceiver.RtpTransceiverInit(
                peerConnectionParameters.audioDirection().toRtpDirection(),
                listOf(connectionId)
            )
        )
    }

    /**
     * Tears down in a fixed order: the connection first, then sources, capturer and helper, then
     * the factory and EGL context, and only then notifies listeners. The tracer is shut down and
     * the executor stopped last. Because isClosed is set before shutdown, any later call takes the
     * early return here.
     */
    private fun closeInternal() {
        Logger.v("${buildLogPrefix()} closeInternal() isClosed: $isClosed")
        if (isClosed) {
            return
        }
        // Matches the increment in init, so the counter counts live instances.
        Constants.peerConnectionCount.decrementAndGet()

        peerConnection?.dispose()
        peerConnection = null
        audioSource?.dispose()
        audioSource = null
        // Interruption while stopping capture is ignored so teardown always continues.
        try {
            videoCapturer?.stopCapture()
        } catch (e: InterruptedException) {
        }
        isVideoCapturerStopped = true
        // Disposes the capturer on video calls; on audio-only calls this returns without touching
        // the capturer.
        setVideoCapturer(null)
        videoSource?.dispose()
        videoSource = null
        surfaceTextureHelper?.dispose()
        surfaceTextureHelper = null
        peerConnectionFactory.dispose()
        eglBase.release()
        events.onClosed()
        PeerConnectionFactory.stopInternalTracingCapture()
        PeerConnectionFactory.shutdownInternalTracer()
        isClosed = true
        // After shutdown, runOnExecutor catches the rejection and runs tasks on the caller's
        // thread.
        executor.shutdown()
        Logger.v("${buildLogPrefix()} closeInternal() finished.")
    }

    /**
     * The source is kept in audioSource so closeInternal can dispose it. The new track starts in
     * whatever state isAudioEnabled currently holds.
     */
    private fun createAudioTrack(): AudioTrack? {
        Logger.d("${buildLogPrefix()} createAudioTrack()")
        audioSource = peerConnectionFactory.createAudioSource(createAudioConstraints())
        return peerConnectionFactory.createAudioTrack(UUID.randomUUID().toString(), audioSource).apply {
            this?.setEnabled(isAudioEnabled)
        }
    }

    /**
     * Every recording and playback error from the audio module is reported as fatal, which
     * bypasses the hasReportedError latch.
     */
    private fun createAudioDeviceModule(): AudioDeviceModule {
        val audioRecordErrorCallback = object : JavaAudioDeviceModule.AudioRecordErrorCallback {
            override fun onWebRtcAudioRecordInitError(errorMessage: String) {
                reportError(errorMessage, true)
            }

            override fun onWebRtcAudioRecordStartError(
                errorCode: JavaAudioDeviceModule.AudioRecordStartErrorCode,
                errorMessage: String
            ) {
                reportError(errorMessage, true)
            }

            override fun onWebRtcAudioRecordError(errorMessage: String) {
                reportError(errorMessage, true)
            }
        }
        val audioTrackErrorCallback = object : JavaAudioDeviceModule.AudioTrackErrorCallback {
            override fun onWebRtcAudioTrackInitError(errorMessage: String) {
                reportError(errorMessage, true)
            }

            override fun onWebRtcAudioTrackStartError(
                errorCode: JavaAudioDeviceModule.AudioTrackStartErrorCode,
                errorMessage: String
            ) {
                reportError(errorMessage, true)
            }

            override fun onWebRtcAudioTrackError(errorMessage: String) {
                reportError(errorMessage, true)
            }
        }

        return JavaAudioDeviceModule.builder(appContext)
            .setUseHardwareAcousticEchoCanceler(peerConnectionParameters.isHardwareAecDisabled == false)
            .setUseHardwareNoiseSuppressor(peerConnectionParameters.isHardwareNsDisabled == false)
            .setAudioRecordErrorCallback(audioRecordErrorCallback)
            .setAudioTrackErrorCallback(audioTrackErrorCallback)
            .setAudioSource(SendBirdCall.Options.logLevel)
            .setSamplesReadyCallback(localSamplesReadyCallback)
            .setRemoteSamplesReadyCallback(remoteSamplesReadyCallback)
            .createAudioDeviceModule()
    }

    /**
     * Fixed settings for every configuration: no TCP candidates, balanced bundling, required RTCP
     * multiplexing, continual gathering, ECDSA certificates and Unified Plan.
     */
    private fun createRtcConfiguration(
        iceServers: List<org.webrtc.PeerConnection.IceServer>,
        transportPolicy: TransportPolicy
    ): org.webrtc.PeerConnection.RTCConfiguration {
        return org.webrtc.PeerConnection.RTCConfiguration(iceServers).apply {
            tcpCandidatePolicy = org.webrtc.PeerConnection.TcpCandidatePolicy.DISABLED
            bundlePolicy = org.webrtc.PeerConnection.BundlePolicy.BALANCED
            rtcpMuxPolicy = org.webrtc.PeerConnection.RtcpMuxPolicy.REQUIRE
            continualGatheringPolicy = org.webrtc.PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
            keyType = org.webrtc.PeerConnection.KeyType.ECDSA
            sdpSemantics = org.webrtc.PeerConnection.SdpSemantics.UNIFIED_PLAN
            // Any policy other than ALL or RELAY leaves iceTransportsType at the RTCConfiguration
            // default.
            if (transportPolicy == TransportPolicy.ALL) {
                iceTransportsType = org.webrtc.PeerConnection.IceTransportsType.ALL
            } else if (transportPolicy == TransportPolicy.RELAY) {
                iceTransportsType = org.webrtc.PeerConnection.IceTransportsType.RELAY
            }
        }
    }

    /**
     * The hardware path shares the EGL context that the encoder and the capture helper also use.
     */
    private fun createVideoDecoderFactory(): VideoDecoderFactory {
        return if (peerConnectionParameters.isHardwareVideoCodec) {
            DefaultVideoDecoderFactory(eglBase.eglBaseContext)
        } else {
            SoftwareVideoDecoderFactory()
        }
    }

    private fun createVideoEncoderFactory(): VideoEncoderFactory {
        // High profile is enabled only when videoCodec is exactly "H264 High".
        val enableH264HighProfile = peerConnectionParameters.videoCodec == "H264 High"
        return if (peerConnectionParameters.isHardwareVideoCodec) {
            // The middle argument enables the Intel VP8 encoder in WebRTC's default factory.
            DefaultVideoEncoderFactory(eglBase.eglBaseContext, true, enableH264HighProfile)
        } else {
            SoftwareVideoEncoderFactory()
        }
    }

    /**
     * Drains buffered remote candidates in arrival order, then sets the buffer to null so later
     * candidates bypass it. Example: two candidates buffered, then a call here adds both, and a
     * third candidate arrives and is added directly.
     */
    private fun addPendingIceCandidates() {
        remoteIceCandidates?.let { candidates ->
            candidates.forEach { candidate ->
                peerConnection?.addIceCandidate(candidate) ?: return@forEach
            }
            remoteIceCandidates = null
        }
    }

    /**
     * - audio process를 disable할 때만 무시됩니다.
     */
    private fun createAudioConstraints(): MediaConstraints {
        // With audio processing on, the constraints stay empty and the library defaults apply.
        return MediaConstraints().apply {
            if (peerConnectionParameters.isAudioProcessingDisabled) {
                mandatory.add(MediaConstraints.KeyValuePair("googEchoCancellation", "false"))
                mandatory.add(MediaConstraints.KeyValuePair("googAutoGainControl", "false"))
                mandatory.add(MediaConstraints.KeyValuePair("googHighpassFilter", "false"))
                mandatory.add(MediaConstraints.KeyValuePair("googNoiseSuppression", "false"))
            }
        }
    }

    /**
     * Binds the capturer to the current helper and to the video source's observer; it must run
     * before startCapture.
     */
    private fun initializeVideoCapturer(videoCapturer: VideoCapturer) {
        Logger.d("${buildLogPrefix()} VideoCapturer.initialize(videoCapturer: $videoCapturer) isVideoCall: $isVideoCall")
        if (isVideoCall == false) return

        videoCapturer.initialize(
            surfaceTextureHelper,
            appContext,
            videoSource?.capturerObserver
        )
    }

    /**
     * Both flags are checked because peerConnection becomes null before isClosed is set during
     * teardown.
     */
    private fun isClosedOrDisposed(): Boolean {
        return (isClosed || peerConnection == null).also {
            if (it) {
                Logger.v("PeerConnection is closed.")
            }
        }
    }

    /**
     * Serializes work on the executor. After close has shut the executor down, the rejection is
     * caught and the task runs synchronously on the calling thread instead.
     */
    private fun runOnExecutor(function: () -> Unit) {
        try {
            executor.execute { runRunnable(function) }
        } catch (e: RejectedExecutionException) {
            runRunnable(function)
        }
    }

    private fun runRunnable(runnable: () -> Unit) {
        runnable()
    }

    /**
     * Errors are always posted to the executor, so listeners see them in order with other events.
     * Fatal errors are delivered every time; only the first non-fatal error is delivered.
     */
    private fun reportError(message: String, isFatal: Boolean) {
        runOnExecutor {
            if (isFatal) {
                events.onFatalError(message)
            } else {
                if (!hasReportedError) {
                    hasReportedError = true
                    events.onError(message)
                }
            }
        }
    }

    /**
     * Attaches the local audio track to the audio sender lazily, just before an offer or answer.
     * It does nothing for receive-only audio or when the track is already attached.
     */
    private fun setSenderAudioTrack() {
        Logger.d("${buildLogPrefix()} setSenderAudioTrack() audioTransceiver: $audioTransceiver")
        if (isClosedOrDisposed()) {
            Logger.d("${buildLogPrefix()} setSenderAudioTrack() PeerConnection is disposed.")
            return
        }
        if (peerConnectionParameters.audioDirection() === Direction.RECV_ONLY) {
            return
        }
        audioTransceiver?.sender?.let { audioSender ->
            if (audioSender.track() == localAudioTrack) {
                Logger.d("${buildLogPrefix()} setSenderAudioTrack() already set.")
                return
            }
            // Passing true hands ownership of the track to the sender.
            val isSent = audioSender.setTrack(localAudioTrack, true)
            Logger.d("${buildLogPrefix()} setSenderAudioTrack() result: $isSent")
        }
    }

    /**
     * Same pattern as setSenderAudioTrack, for video. It is skipped on audio-only calls, where
     * there is no track or transceiver.
     */
    private fun setSenderVideoTrack() {
        Logger.d("${buildLogPrefix()} setSenderVideoTrack() isVideoCall: $isVideoCall, videoTransceiver: $videoTransceiver, localVideoTrack: $localVideoTrack")
        if (isClosedOrDisposed()) {
            Logger.d("${buildLogPrefix()} setSenderVideoTrack() PeerConnection is disposed.")
            return
        }
        if (isVideoCall == false) return
        if (peerConnectionParameters.videoDirection() === Direction.RECV_ONLY) {
            return
        }
        videoTransceiver?.sender?.let { videoSender ->
            if (videoSender.track() == localVideoTrack) {
                Logger.d("${buildLogPrefix()} setSenderVideoTrack() already set.")
                return
            }
            val isSent = videoSender.setTrack(localVideoTrack, true)
            Logger.d("${buildLogPrefix()} setSenderVideoTrack() result: $isSent")
        }
    }

    /**
     * Default toString of this instance is appended so that log lines from different connections
     * can be told apart.
     */
    private fun buildLogPrefix(): String {
        return "[PeerConnection][isInitiator: $isInitiator][audio: ${peerConnectionParameters.audioDirection()}][video: ${peerConnectionParameters.videoDirection()}][$this]"
    }

    /**
     * local video track의 video frame을 하향 조정합니다.
     */
    fun adaptVideoOutput(
        width: Int = defaultResolution().width,
        height: Int = defaultResolution().height,
        fps: Int = 24
    ) {
        // Non-positive width or height replaces both with the default resolution. Example: (0,
        // 720, 30) adapts to the default width and height at 30 fps, and (640, 480, 0) adapts to
        // 640x480 at 24 fps.
        runOnExecutor runOnExecutorBlock@{
            Logger.v("${buildLogPrefix()} adaptVideoOutput(width: $width, height: $height, fps: $fps)")
            videoSource?.adaptOutputFormat(
                if (width > 0 && height > 0) width else defaultResolution().width,
                if (width > 0 && height > 0) height else defaultResolution().height,
                if (fps > 0) fps else 24
            )
        }
    }

    /**
     * Candidates are buffered while remoteIceCandidates is non-null. Once it has been drained, the
     * safe-call add returns null, and that null is the signal to apply the candidate directly.
     */
    fun addRemoteIceCandidate(candidate: IceCandidate) {
        runOnExecutor {
            if (isClosedOrDisposed()) {
                return@runOnExecutor
            }

            if (!hasReportedError) {
                val added = remoteIceCandidates?.add(candidate)
                if (added == null) {
                    peerConnection?.addIceCandidate(candidate)
                }
            }
        }
    }

    /**
     * Teardown always runs through the executor, so it follows any work already queued.
     */
    fun close() {
        Logger.v("${buildLogPrefix()} close()")
        runOnExecutor {
            closeInternal()
        }
    }

    /**
     * Only the callee answers; on an initiator this call is a no-op.
     */
    fun createAnswer() {
        Logger.d("[PeerConnection] createAnswer()")
        if (isInitiator) {
            return
        }

        runOnExecutor {
            if (isClosedOrDisposed()) {
                return@runOnExecutor
            }

            if (!hasReportedError) {
                setSenderVideoTrack()
                setSenderAudioTrack()
                // Cleared so onCreateSuccess accepts an ICE-restart answer instead of reporting
                // multiple SDP creation.
                localSessionDescription = null
                // Success continues in SDPObserver.onCreateSuccess, which sets the local
                // description.
                peerConnection?.createAnswer(sdpObserver, createSdpConstraints(false))
            }
        }
    }

    /**
     * Only the initiator may offer. With isRenegotiating true, the stored local SDP is cleared so
     * the new offer is accepted and later reported as a renegotiation.
     */
    fun createOffer(isRenegotiating: Boolean) {
        Logger.d("${buildLogPrefix()} createOffer()")
        if (isInitiator == false) {
            Logger.e("${buildLogPrefix()} non-initiator requested createOffer()")
            return
        }

        runOnExecutor {
            if (isClosedOrDisposed()) {
                return@runOnExecutor
            }

            if (!hasReportedError) {
                setSenderVideoTrack()
                setSenderAudioTrack()
                this@PeerConnection.isRenegotiating = isRenegotiating
                if (isRenegotiating) {
                    localSessionDescription = null
                }
                peerConnection?.createOffer(sdpObserver, createSdpConstraints(isRenegotiating))
            }
        }
    }

    /**
     * The callback always receives something: null when closed or after an error, otherwise the
     * connection's report.
     */
    fun getStats(callback: RTCStatsCollectorCallback?) {
        runOnExecutor {
            if (isClosedOrDisposed() || hasReportedError) {
                callback?.onStatsDelivered(null)
                return@runOnExecutor
            }

            peerConnection?.getStats(callback)
        }
    }

    /**
     * Hold mutes both directions by disabling the tracks. It leaves isAudioEnabled and
     * isVideoEnabled unchanged, so unhold must be told what to restore.
     */
    fun hold() {
        if (isClosedOrDisposed()) {
            return
        }
        runOnExecutor {
            localAudioTrack?.setEnabled(false)
            localVideoTrack?.setEnabled(false)
            audioTransceiver?.receiver?.track()?.setEnabled(false)
            videoTransceiver?.receiver?.track()?.setEnabled(false)
        }
    }

    /**
     * Any still-buffered candidates are applied first, so a removal cannot be overtaken by a
     * pending add.
     */
    fun removeRemoteIceCandidates(candidates: Array<IceCandidate>) {
        runOnExecutor {
            if (isClosedOrDisposed()) {
                return@runOnExecutor
            }

            if (!hasReportedError) {
                addPendingIceCandidates()
                peerConnection?.removeIceCandidates(candidates)
            }
        }
    }

    /**
     * local audio track의 enable 여부를 설정합니다.
     */
    fun setAudioEnabled(enable: Boolean): Boolean {
        // Returns true when a change was queued and false when closed or already in the requested
        // state. The executor task checks again because the state may change before it runs.
        Logger.d("${buildLogPrefix()} setAudioEnabled(enable: $enable) isClosed: $isClosed, isAudioEnabled: $isAudioEnabled.")

        if (isClosedOrDisposed() || isAudioEnabled == enable) {
            return false
        }

        runOnExecutor {
            Logger.d("${buildLogPrefix()} setAudioEnabled(enable: $enable) isClosed: $isClosed, isAudioEnabled: $isAudioEnabled.")
            if (isClosedOrDisposed()) {
                return@runOnExecutor
            }
            // Example: setAudioEnabled(false) twice in a row returns true then false, since the
            // first call flips the flag on the executor before the second sees it, if it has run
            // by then.
            if (isAudioEnabled != enable) {
                isAudioEnabled = enable
                val isSet = localAudioTrack?.setEnabled(isAudioEnabled)
                Logger.d("${buildLogPrefix()} setAudioEnabled result: $isSet")
            }
        }
        return true
    }

    /**
     * Runs on the caller's thread and replaces the ICE servers and transport policy; it does
     * nothing once closed.
     */
    fun setConfiguration(iceServers: List<org.webrtc.PeerConnection.IceServer>, transportPolicy: TransportPolicy) {
        peerConnection?.setConfiguration(createRtcConfiguration(iceServers, transportPolicy))
    }

    /**
     * Reads the sender's parameters, edits the preference and writes them back on the caller's
     * thread. Without a video transceiver, nothing happens.
     */
    fun setDegradationPreference(preference: RtpParameters.DegradationPreference) {
        videoTransceiver?.sender?.run {
            parameters.run {
                degradationPreference = preference
                val isApplied = setParameters(this)
                Logger.v("${buildLogPrefix()}setDegradationPreference(preference: $preference) isApplied: $isApplied")
            }
        }
    }

    /**
     * Both sides apply the same codec preference to incoming SDP as they do to locally created
     * SDP. The result continues in SDPObserver.onSetSuccess.
     */
    fun setRemoteDescription(sdp: SessionDescription) {
        runOnExecutor {
            Logger.d("${buildLogPrefix()} setRemoteDescription(${sdp.type})")
            if (isClosedOrDisposed() || hasReportedError) {
                return@runOnExecutor
            }

            var sdpDescription = sdp.description
            if (isIsacCodec) {
                sdpDescription = preferCodec(sdpDescription, "ISAC", true)
            }
            if (isVideoCall) {
                sdpDescription = preferCodec(sdpDescription, preferredVideoCodec(peerConnectionParameters), false)
            }
            val sdpRemote = createSessionDescription(sdp.type, sdpDescription)
            peerConnection?.setRemoteDescription(sdpObserver, sdpRemote)
            // On the callee, the remote offer created the transceivers. Each one gets this side's
            // stream id, its direction from the parameters and, for video, the remote sinks, and
            // is then stored for later sender and hold calls.
            if (isInitiator == false) {
                peerConnection?.transceivers?.forEach { transceiver ->
                    transceiver.sender.setStreams(listOf(connectionId))
                    when (transceiver.mediaType) {
                        MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO -> {
                            transceiver.setDirection(peerConnectionParameters.videoDirection().toRtpDirection())
                            (transceiver.receiver?.track() as? VideoTrack)?.run {
                                remoteVideoSinks.forEach { sink ->
                                    addSink(sink)
                                }
                            }
                            videoTransceiver = transceiver
                        }
                        MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO -> {
                            transceiver.setDirection(peerConnectionParameters.audioDirection().toRtpDirection())
                            audioTransceiver = transceiver
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the caller's thread. It stops and disposes the current capturer, then installs the
     * new one. Passing null only removes the current capturer. On audio-only calls this does
     * nothing.
     */
    fun setVideoCapturer(videoCapturer: VideoCapturer?) {
        Logger.d("${buildLogPrefix()} setVideoCapturer(value: $videoCapturer)")

        if (isVideoCall == false) {
            return
        }

        try {
            this.videoCapturer?.stopCapture()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        this.videoCapturer?.dispose()
        this.videoCapturer = videoCapturer

        if (videoCapturer == null) {
            return
        }

        // A fresh helper is created for each capturer, since the old helper was bound to the
        // disposed capturer.
        surfaceTextureHelper?.dispose()
        surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.eglBaseContext)
        initializeVideoCapturer(videoCapturer)
        Logger.d("${buildLogPrefix()} isVideoCapturerStopped: $isVideoCapturerStopped")
        // The capture state carries over: the new capturer starts only if the previous one was
        // running.
        if (!isVideoCapturerStopped) {
            videoCapturer.startCapture(resolution.width, resolution.height, 24)
        }
        // Keeps the source's screencast flag in step with the new capturer, which was fixed at
        // creation in init.
        videoSource?.setIsScreencast(videoCapturer.isScreencast)
    }

    /**
     * local video track의 enable 여부를 설정합니다.
     */
    fun setVideoEnabled(enable: Boolean, state: CameraManager.CameraState, isInitialState: Boolean): Boolean {
        // Returns true when a change was queued and false when closed or unchanged; the flag
        // itself changes only on the executor.
        if (isClosedOrDisposed() || isVideoEnabled == enable) {
            return false
        }

        runOnExecutor {
            Logger.v("${buildLogPrefix()} setVideoEnabled(enable: $enable, state: $state, isInitialValue: $isInitialState) isClosed: $isClosed, isVideoEnabled: $isVideoEnabled.")
            if (isClosedOrDisposed()) {
                return@runOnExecutor
            }

            if (isVideoEnabled != enable) {
                // Turning video on while the camera is disconnected also queues a capture start.
                // That start runs after this task, since it goes through the same executor.
                if (enable && state == CameraManager.CameraState.DISCONNECTED && videoCapturer != null) {
                    startVideoCapturer()
                }
                val isSet = localVideoTrack?.setEnabled(enable)
                if (isSet != null) {
                    // On audio-only calls the track is null, so isSet is null and nothing changes,
                    // even though the method has already returned true.
                    isVideoEnabled = if (isSet) enable else isVideoEnabled
                    // Listeners hear about enabling only for changes after the initial setup.
                    if (isSet && isInitialState == false) {
                        events.onVideoEnabled()
                    }
                }
            }
        }
        return true
    }

    /**
     * Starts capture at the current resolution and 24 fps, and clears the stopped flag even when
     * no capturer is set.
     */
    fun startVideoCapturer() {
        runOnExecutor {
            Logger.v("${buildLogPrefix()} startVideoCapturer() videoCapturer: $videoCapturer, videoCapturerStopped: $isVideoCapturerStopped")
            if (isVideoCapturerStopped) {
                videoCapturer?.startCapture(resolution.width, resolution.height, 24)
                isVideoCapturerStopped = false
            }
        }
    }

    /**
     * Sets the stopped flag even when stopCapture is interrupted or no capturer exists.
     */
    fun stopVideoCapturer() {
        runOnExecutor {
            Logger.v("${buildLogPrefix()} stopVideoCapturer() videoCapturer: $videoCapturer, videoCapturerStopped: $isVideoCapturerStopped")
            if (!isVideoCapturerStopped) {
                try {
                    videoCapturer?.stopCapture()
                } catch (e: InterruptedException) {
                }
                isVideoCapturerStopped = true
            }
        }
    }

    /**
     * Local tracks follow the caller's values, but remote tracks are always re-enabled.
     */
    fun unhold(isAudioEnabled: Boolean, isVideoEnabled: Boolean) {
        if (isClosedOrDisposed()) {
            return
        }
        runOnExecutor {
            localAudioTrack?.setEnabled(isAudioEnabled)
            localVideoTrack?.setEnabled(isVideoEnabled)
            audioTransceiver?.receiver?.track()?.setEnabled(true)
            videoTransceiver?.receiver?.track()?.setEnabled(true)
        }
    }

    private class ReLinkerLibraryLoader(private val context: Context) : NativeLibraryLoader {
        /**
         * Reports success as a Boolean instead of throwing, returning false on any exception from
         * the load.
         */
        override fun load(s: String): Boolean {
            return try {
                NativeLibraryHelper.loadLibrary(context, s)
                true
            } catch (exception: Exception) {
                false
            }
        }
    }

    /**
     * Forwards ICE candidates and connection state changes to events through the executor, keeping
     * them in order with other work. Only CONNECTED, DISCONNECTED and FAILED are forwarded; all
     * other states and callbacks are just logged.
     */
    private inner class PCObserver : org.webrtc.PeerConnection.Observer {
        override fun onIceCandidate(candidate: IceCandidate) {
            Logger.v("${buildLogPrefix()} PCObserver => onIceCandidate()")
            runOnExecutor { events.onIceCandidate(candidate) }
        }

        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
            Logger.v("${buildLogPrefix()} PCObserver => onIceCandidatesRemoved() => candidates: ${candidates.size}")
            runOnExecutor { events.onIceCandidatesRemoved(candidates) }
        }

        override fun onSignalingChange(newState: org.webrtc.PeerConnection.SignalingState) {
            Logger.v("${buildLogPrefix()} PCObserver => onSignalingChange() => SignalingState: $newState")
        }

        override fun onIceConnectionChange(newState: org.webrtc.PeerConnection.IceConnectionState) {
            runOnExecutor {
                Logger.v("${buildLogPrefix()} PCObserver => onIceConnectionChange() => IceConnectionState: $newState")
                when (newState) {
                    org.webrtc.PeerConnection.IceConnectionState.CONNECTED -> events.onIceConnected()
                    org.webrtc.PeerConnection.IceConnectionState.DISCONNECTED -> events.onIceDisconnected()
                    org.webrtc.PeerConnection.IceConnectionState.FAILED -> events.onIceFailed()
                    else -> {
                    }
                }
            }
        }

        override fun onConnectionChange(newState: org.webrtc.PeerConnection.PeerConnectionState) {
            runOnExecutor {
                Logger.v("${buildLogPrefix()} PCObserver => onConnectionChange() => PeerConnectionState: $newState")
                when (newState) {
                    org.webrtc.PeerConnection.PeerConnectionState.CONNECTED -> events.onConnected()
                    org.webrtc.PeerConnection.PeerConnectionState.DISCONNECTED -> events.onDisconnected()
                    org.webrtc.PeerConnection.PeerConnectionState.FAILED -> events.onFailed()
                    else -> {
                    }
                }
            }
        }

        override fun onIceConnectionReceivingChange(receiving: Boolean) {
            Logger.v("${buildLogPrefix()} PCObserver => onIceConnectionReceivingChange() => IceConnectionReceiving changed to $receiving")
        }

        override fun onIceGatheringChange(newState: org.webrtc.PeerConnection.IceGatheringState) {
            Logger.v("${buildLogPrefix()} PCObserver => onIceGatheringChange() => IceGatheringState: $newState")
        }

        override fun onDataChannel(dc: DataChannel) {
            // nothing
        }

        override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<out MediaStream>) {
            Logger.v("${buildLogPrefix()} PCObserver => onAddTrack(receiver: $receiver)")
        }

        override fun onTrack(transceiver: RtpTransceiver) {
            Logger.v("${buildLogPrefix()} PCObserver => onTrack(${transceiver.mediaType}/${transceiver.direction})")
        }

        override fun onAddStream(stream: MediaStream) {
            Logger.v("${buildLogPrefix()} PCObserver => onAddStream(streamId: ${stream.id})")
        }

        override fun onRemoveStream(stream: MediaStream) {
            Logger.v("${buildLogPrefix()} PCObserver => onRemoveStream()")
        }

        override fun onRenegotiationNeeded() {
            Logger.v("${buildLogPrefix()} PCObserver => onRenegotiationNeeded()")
        }
    }

    /**
     * Drives the create, set-local and set-remote sequence. Each success posts the next step to
     * the executor, where it is skipped once closed or after an error.
     */
    private inner class SDPObserver : SdpObserver {
        override fun onCreateSuccess(origSdp: SessionDescription) {
            // Any SDP created while a local description is still stored counts as a non-fatal
            // error. createOffer(true) and createAnswer clear it first.
            if (localSessionDescription != null) {
                reportError("Multiple SDP create.", false)
                return
            }
            var sdpDescription = origSdp.description
            if (isIsacCodec) {
                sdpDescription = preferCodec(sdpDescription, "ISAC", true)
            }
            if (isVideoCall) {
                sdpDescription = preferCodec(
                    sdpDescription,
                    preferredVideoCodec(this@PeerConnection.peerConnectionParameters),
                    false
                )
            }
            // The stored SDP is the codec-adjusted copy, so the same text is set locally and
            // reported to signaling.
            val sdp = createSessionDescription(origSdp.type, sdpDescription)
            localSessionDescription = sdp
            runOnExecutor {
                if (isClosedOrDisposed()) {
                    return@runOnExecutor
                }
                if (!hasReportedError) {
                    peerConnection?.setLocalDescription(sdpObserver, sdp)
                }
            }
        }

        /**
         * Called after both local and remote descriptions are set. Caller: first the offer is set
         * with no remote description yet, so signaling is ready; later the answer is set and
         * candidates are flushed. Callee: the remote offer is set while no local description
         * exists, so nothing happens, then the answer is set, which reports ready and flushes
         * candidates.
         */
        override fun onSetSuccess() {
            runOnExecutor {
                if (isClosedOrDisposed() || hasReportedError) {
                    return@runOnExecutor
                }
                if (isInitiator) {
                    // A renegotiation offer reports ready with true, then stops, because the
                    // candidate buffer was already drained by the first exchange.
                    if (isRenegotiating) {
                        isRenegotiating = false
                        events.onSignalingReady(true, localSessionDescription)
                        return@runOnExecutor
                    }
                    if (peerConnection?.remoteDescription == null) {
                        events.onSignalingReady(isInitiator, localSessionDescription)
                    } else {
                        addPendingIceCandidates()
                    }
                } else {
                    if (peerConnection?.localDescription != null) {
                        events.onSignalingReady(isInitiator, localSessionDescription)
                        addPendingIceCandidates()
                    }
                }
            }
        }

        /**
         * Creation and setting failures are non-fatal, so only the first one reaches
         * events.onError.
         */
        override fun onCreateFailure(error: String) {
            reportError("createSDP error: $error", false)
        }

        override fun onSetFailure(error: String) {
            reportError("setSDP error: $error", false)
        }
    }

}
