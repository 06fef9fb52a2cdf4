/*
 * Represents one media endpoint of a room. It builds a PeerConnectionClient when constructed and
 * hands connecting and closing to an EndpointStateContext, whose states report back through the
 * on-callbacks. attach asks the server, through the room's command sender, to bind a participant
 * to this endpoint, and it retries on failure. It only does so once the endpoint has an id, can
 * receive media and is connected. renewPeerConnectionClient swaps in a fresh client that keeps the
 * old client's views, enabled flags and audio device.
 */
package com.sendbird.calls.internal.room.endpoint

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.RoomAttachRequest
import com.sendbird.calls.internal.pc.Direction
import com.sendbird.calls.internal.pc.PeerConnectionClient
import com.sendbird.calls.internal.pc.PeerConnectionClientFactory
import com.sendbird.calls.internal.pc.PeerConnectionClientStatus
import com.sendbird.calls.internal.room.RoomContext
import com.sendbird.calls.internal.room.endpoint.state.EndpointStateContext
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.postDelayed

internal class Endpoint(
    private val roomContext: RoomContext,
    val audioDirection: Direction,
    val videoDirection: Direction,
    private val isLocal: Boolean,
    audioEnabled: Boolean,
    videoEnabled: Boolean,
) {
    /**
     * Kotlin initializes in declaration order, so this runs before stateContext below exists.
     * createPeerConnectionClient therefore uses only constructor values and the lateinit client.
     */
    init {
        createPeerConnectionClient(null, null, audioEnabled, videoEnabled, null)
    }

    private val stateContext = EndpointStateContext(this, roomContext)
    /**
     * Because this is a getter, the tag picks up endpointId once it is set; until then it reads as
     * null.
     */
    private val logTag get() = "[Endpoint][$endpointId]"

    lateinit var peerConnectionClient: PeerConnectionClient
    var participantId: String? = null
    var endpointId: String? = null

    var onAudioDeviceChanged: ((currentDevice: AudioDevice?, availableDevices: Set<AudioDevice>) -> Unit)? = null
    var onConnected: ((endpoint: Endpoint) -> Unit)? = null
    var onReconnected: ((endpoint: Endpoint) -> Unit)? = null
    var onDisconnected: ((endpoint: Endpoint) -> Unit)? = null
    var onClosed: ((endpoint: Endpoint) -> Unit)? = null

    fun attach(
        participantId: String,
        completionHandler: ((Boolean) -> Unit),
    ) {
        Logger.verbose("$logTag attach(participantId: $participantId)")

        // The local copy lets the null check smart-cast to String for the request below.
        val endpointId = this.endpointId
        if (endpointId.isNullOrEmpty()) {
            Logger.verbose("$logTag endpointId is null or empty.")
            completionHandler(false)
            return
        }

        // Attaching is only allowed if audio or video can be received.
        if (!audioDirection.canReceive() && !videoDirection.canReceive()) {
            Logger.verbose("$logTag the endpoint is not able to attach because it's not receivable.")
            completionHandler(false)
            return
        }

        if (!stateContext.isConnected()) {
            Logger.verbose("$logTag endpoint is not connected yet.")
            completionHandler(false)
            return
        }

        // This counter is shared by every call of handleResponse, so it counts failures across
        // retries.
        var retryCounter = 0
        val request = RoomAttachRequest(
            roomContext.roomId,
            roomContext.localParticipant.participantId,
            endpointId,
            participantId
        )
        // Resends the request with a growing delay and gives up after the third failure.
        fun handleResponse(command: Command?, e: SendBirdException?) {
            e?.let {
                Logger.error("Failed to attach to endpoint. participantId: $participantId, endpointId: ${this.endpointId}. retryCounter: $retryCounter")
                // The first failure sets the counter to 1 and resends after 1000 ms. The second
                // sets it to 2 and resends after 2000 ms. The third reaches 3 and reports false,
                // so at most three requests go out.
                if (++retryCounter == 3) {
                    completionHandler(false)
                } else {
                    postDelayed(retryCounter * 1000L) {
                        roomContext.commandSender.send(request, ::handleResponse)
                    }
                }
                return
            }
            // participantId is stored only after the server accepts the attach.
            this.participantId = participantId
            completionHandler(true)
        }
        roomContext.commandSender.send(request, ::handleResponse)
    }

    fun connect() = stateContext.connect()

    fun disconnect(shouldDeleteEndpoint: Boolean) = stateContext.close(shouldDeleteEndpoint)

    fun createPeerConnectionClient(
        localView: SendBirdVideoView?,
        remoteView: SendBirdVideoView?,
        audioEnabled: Boolean,
        videoEnabled: Boolean,
        audioDevice: AudioDevice?,
    ) {
        // The new client uses this endpoint's local flag and its audio and video directions.
        PeerConnectionClientFactory.create(
            roomContext.context,
            isLocal,
            true,
            PeerConnectionClientStatus.ACTIVE,
            null,
            null,
            false,
            false,
            audioDirection,
            videoDirection
        ).also {
            // This block is posted to the UI thread, so views, the audio manager and the device
            // choice may be applied after the lines below and after the client is assigned.
            SendBirdCall.runOnUiThread {
                if (isLocal) {
                    it.setRemoteVideoView(remoteView)
                    it.setLocalVideoView(localView)
                }
                // The audio manager is started only for audio that can be sent. A null audioDevice
                // leaves the selection untouched and logs null.
                if (it.audioDirection.canSend()) {
                    it.startAudioManager(
                        isLocal, onAudioManagerChangedState = { currentDevice, availableDevices ->
                            this.onAudioDeviceChanged?.invoke(currentDevice, availableDevices)
                        })
                    Logger.verbose(
                        "[Endpoint] createPeerConnection(), selectAudioDevice($audioDevice), result: ${
                            audioDevice?.let { device ->
                                it.selectAudioDevice(
                                    device
                                )
                            }
                        }"
                    )
                }
            }
            it.setAudioEnabled(audioEnabled)
            it.updateVideoState(videoEnabled, true)
            // Only a local endpoint that sends video starts capture.
            if (it.videoDirection.canSend() && isLocal) {
                it.startCapture()
            }
        }.also {
            peerConnectionClient = it
        }
    }

    /**
     * Reads the views, enabled flags and selected device before close(), then builds a replacement
     * client from them.
     */
    fun renewPeerConnectionClient() {
        Logger.debug("[Endpoint] renewPeerConnectionClient()")

        val localView = peerConnectionClient.localView
        val remoteView = peerConnectionClient.remoteView
        val audioEnabled = peerConnectionClient.peerConnection.isAudioEnabled
        val videoEnabled = peerConnectionClient.peerConnection.isVideoEnabled
        val audioDevice = peerConnectionClient.getSelectedAudioDevice()

        peerConnectionClient.close()
        createPeerConnectionClient(localView, remoteView, audioEnabled, videoEnabled, audioDevice)
    }
}
