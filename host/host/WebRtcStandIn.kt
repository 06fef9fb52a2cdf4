// Stand-in for WebRTC's native library (libjingle_peerconnection_so), which the host (Robolectric on a JVM) lacks.
// WebRTC's Java classes come from the served stream-webrtc-android; robolectric.properties instruments org.webrtc,
// so its native methods do nothing, and these shadows give the few that the calls SDK's PeerConnection needs a plain
// answer: the library counts as loaded (nothing native loads), a factory and a peer connection exist, an offer is
// made, descriptions are set, and once both sides' descriptions are set the connection reports connected (as ICE
// would once the other party's media arrives). No media flows.
package host

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.webrtc.MediaConstraints
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import java.util.concurrent.ConcurrentHashMap

object WebRtcStandIn {
    private val observers = ConcurrentHashMap<PeerConnection, PeerConnection.Observer>()

    @Implements(className = "org.webrtc.NativeLibrary", isInAndroidSdk = false)
    class ShadowNativeLibrary {
        companion object {
            @JvmStatic @Implementation fun initialize(loader: org.webrtc.NativeLibraryLoader, libraryName: String) {}
            @JvmStatic @Implementation fun isLoaded(): Boolean = true
        }
    }

    @Implements(PeerConnectionFactory.Builder::class, isInAndroidSdk = false)
    class ShadowFactoryBuilder {
        @Implementation fun createPeerConnectionFactory(): PeerConnectionFactory =
            ReflectionHelpers.callConstructor(PeerConnectionFactory::class.java, ClassParameter.from(Long::class.javaPrimitiveType, 1L))
    }

    @Implements(PeerConnectionFactory::class, isInAndroidSdk = false)
    class ShadowFactory {
        @Implementation fun createPeerConnection(config: PeerConnection.RTCConfiguration, observer: PeerConnection.Observer): PeerConnection =
            ReflectionHelpers.callConstructor(PeerConnection::class.java, ClassParameter.from(Long::class.javaPrimitiveType, 1L))
                .also { observers[it] = observer }

        companion object {
            /** Source and track handles, so the audio source and track exist (their native calls do nothing). */
            @JvmStatic @Implementation fun nativeCreateAudioSource(factory: Long, constraints: MediaConstraints): Long = 1L
            @JvmStatic @Implementation fun nativeCreateAudioTrack(factory: Long, id: String, source: Long): Long = 1L
        }
    }

    @Implements(PeerConnection::class, isInAndroidSdk = false)
    class ShadowPeerConnection {
        @RealObject lateinit var real: PeerConnection
        private var local: SessionDescription? = null
        private var remote: SessionDescription? = null

        @Implementation fun addTransceiver(type: MediaStreamTrack.MediaType, init: RtpTransceiver.RtpTransceiverInit): RtpTransceiver? = null
        @Implementation fun getTransceivers(): List<RtpTransceiver> = emptyList()
        @Implementation fun getLocalDescription(): SessionDescription? = local
        @Implementation fun getRemoteDescription(): SessionDescription? = remote

        @Implementation fun createOffer(observer: SdpObserver, constraints: MediaConstraints) =
            observer.onCreateSuccess(SessionDescription(SessionDescription.Type.OFFER, SDP))

        @Implementation fun createAnswer(observer: SdpObserver, constraints: MediaConstraints) =
            observer.onCreateSuccess(SessionDescription(SessionDescription.Type.ANSWER, SDP))

        @Implementation fun setLocalDescription(observer: SdpObserver, sdp: SessionDescription) {
            local = sdp
            observer.onSetSuccess()
            connectWhenNegotiated()
        }

        @Implementation fun setRemoteDescription(observer: SdpObserver, sdp: SessionDescription) {
            remote = sdp
            observer.onSetSuccess()
            connectWhenNegotiated()
        }

        private fun connectWhenNegotiated() {
            if (local == null || remote == null) return
            observers[real]?.apply {
                onIceConnectionChange(PeerConnection.IceConnectionState.CONNECTED)
                onConnectionChange(PeerConnection.PeerConnectionState.CONNECTED)
            }
        }
    }

    /** A minimal audio-only session description. */
    private const val SDP = "v=0\r\no=- 0 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=rtpmap:111 opus/48000/2\r\n"
}
