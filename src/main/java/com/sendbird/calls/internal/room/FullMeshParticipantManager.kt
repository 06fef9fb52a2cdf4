/*
 * Gives each participant in a full-mesh room its own Endpoint: the local participant gets one that
 * only sends, and each connected remote participant gets one that only receives. Room events
 * arrive through the overridden callbacks, which either create an endpoint, store it by
 * participant id, wire its callbacks and connect it, or remove it and disconnect it. The sender's
 * video resolution is recomputed from the count of connected remote participants whenever a remote
 * endpoint connects or reconnects, or a remote participant exits. The local exit event disconnects
 * and clears every endpoint.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.ParticipantState
import com.sendbird.calls.RemoteParticipant
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.ParticipantVideoChangedResponse
import com.sendbird.calls.internal.pc.Direction
import com.sendbird.calls.internal.pc.Resolution
import com.sendbird.calls.internal.room.endpoint.Endpoint
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.ConcurrentHashMap

internal class FullMeshParticipantManager(roomContext: RoomContext, listener: ParticipantManagerListener?)
    : ParticipantManager(roomContext, listener), ParticipantAction {
    companion object {
        private val TAG = FullMeshParticipantManager::class.java.simpleName
    }

    /**
     * Holds at most one endpoint per participant id, because the entered and connected handlers
     * return early when the id is already present.
     */
    private val endpoints = ConcurrentHashMap<String /* participantId */, Endpoint>()

    /**
     * Only remote participants already CONNECTED at construction get endpoints here. The others
     * get one later through onRemoteParticipantConnected.
     */
    init {
        val participants = roomContext.participantCollection.remoteParticipants
        Logger.verbose("[$TAG] init() participant size: ${participants.size}")

        for (participant in participants) {
            if (participant.state == ParticipantState.CONNECTED) {
                onRemoteParticipantConnected(participant)
            }
        }
    }

    // The more participants are connected, the lower the resolution that is sent.
    private fun computeResolution(): Resolution {
        // Counts CONNECTED remotes in the shared participant collection, not in the endpoint map.
        // For example, three connected remotes select 480p and five select 360p.
        return roomContext.participantCollection.remoteParticipants
            .filter { it.state == ParticipantState.CONNECTED }
            .size
            .let {
                when (it) {
                    0, 1 -> Resolution.get720p()
                    2 -> Resolution.get540p()
                    3 -> Resolution.get480p()
                    else -> Resolution.get360p()
                }
            }
    }

    override fun onLocalParticipantEntered(participant: LocalParticipant) {
        Logger.verbose("[$TAG] onLocalParticipantEntered(participant: $participant)")

        // The action is set before the duplicate check, so a repeated event still sets it.
        participant.setAction(this)
        if (endpoints.containsKey(participant.participantId)) {
            Logger.verbose("[$TAG] onLocalParticipantEntered() ignore the event because endpoint already exists.")
            return
        }

        // Using SEND_ONLY for audio makes this the endpoint that sendEndpoint returns.
        Direction.SEND_ONLY.let { direction ->
            Endpoint(
                roomContext,
                audioDirection = direction,
                videoDirection = direction,
                isLocal = true,
                audioEnabled = !participant.isAudioMuted,
                videoEnabled = !participant.isVideoMuted
            ).also {
                // The endpoint is stored before connect is called, so sendEndpoint can already
                // find it when its callbacks run.
                endpoints[participant.participantId] = it
                it.onConnected = {
                    it.peerConnectionClient.setVideoResolution(computeResolution())
                }
                it.onDisconnected = {
                    Logger.warning("[$TAG] local participant's stream is reconnecting.")
                }
                it.onReconnected = {
                    Logger.info("[$TAG] local participant's stream was reconnected.")
                }
                // Without a listener, audio device changes from this endpoint are not forwarded.
                listener?.let { listener ->
                    it.onAudioDeviceChanged = listener::onAudioDeviceChanged
                }
            }.connect()
        }
    }

    override fun onRemoteParticipantExited(participant: RemoteParticipant) {
        Logger.verbose("[$TAG] onRemoteParticipantExited(participant: $participant)")

        participant.setAction(null)
        // An id with no endpoint is skipped. Afterwards the sender's resolution is refreshed to
        // match the remaining connected remotes.
        endpoints.remove(participant.participantId)?.disconnect(true)

        sendEndpoint?.peerConnectionClient?.setVideoResolution(computeResolution())
    }

    override fun onRemoteParticipantEntered(participant: RemoteParticipant) {
        Logger.verbose("[$TAG] onRemoteParticipantEntered(participant: $participant)")
        participant.setAction(this)
    }

    override fun updateVideoView(participantId: String?, isLocal: Boolean, videoView: SendBirdVideoView?) {
        Logger.verbose("[$TAG] setVideoView(participantId: $participantId, isLocal: $isLocal, videoView: $videoView)")
        // A null id, or one with no registered endpoint, logs an error and returns without
        // touching any view.
        val endpoint = participantId?.let { findEndpoint(it) } ?: run {
            Logger.error("[$TAG] setVideoView() failed to find pcc.")
            return
        }
        // The view is set on the UI thread. isLocal chooses between the local preview and the
        // remote render target.
        SendBirdCall.runOnUiThread {
            if (isLocal) {
                endpoint.peerConnectionClient.setLocalVideoView(videoView)
            } else {
                endpoint.peerConnectionClient.setRemoteVideoView(videoView)
            }
        }
    }

    override fun onRemoteParticipantConnected(participant: RemoteParticipant) {
        Logger.verbose("[$TAG] onRemoteParticipantConnected(participant: $participant)")

        participant.setAction(this)
        if (endpoints.containsKey(participant.participantId)) {
            Logger.verbose("[$TAG] onRemoteParticipantConnected() ignore the event because endpoint already exists.")
            return
        }

        Endpoint(
            roomContext,
            audioDirection = Direction.RECV_ONLY,
            videoDirection = Direction.RECV_ONLY,
            isLocal = false,
            audioEnabled = !participant.isAudioMuted,
            videoEnabled = !participant.isVideoMuted
        ).also {
            endpoints[participant.participantId] = it
            // Once connected, the sender's resolution is refreshed first. Then the endpoint is
            // attached to the participant id, and the listener hears of the change only if the
            // attach succeeds.
            it.onConnected = {
                sendEndpoint?.peerConnectionClient?.setVideoResolution(computeResolution())
                it.attach(participant.participantId) { success ->
                    Logger.info("[$TAG] attach(participantId: ${participant.participantId}, endpointId: ${it.endpointId}). result: $success")
                    if (success) {
                        listener?.onRemoteParticipantChanged(participant)
                    } else {
                        Logger.error("[$TAG] attach(participantId: ${participant.participantId}, endpointId: ${it.endpointId}) failed.")
                    }
                }
            }
            it.onDisconnected = {
                Logger.warning("[$TAG] remote participant[${participant.participantId}]'s stream is reconnecting.")
            }
            // On reconnect the resolution is refreshed again. Attach is retried only when the
            // endpoint's participant id is null or empty.
            it.onReconnected = {
                sendEndpoint?.peerConnectionClient?.setVideoResolution(computeResolution())
                if (it.participantId.isNullOrEmpty()) {
                    it.attach(participant.participantId) { success ->
                        Logger.info("[$TAG] attach(participantId: ${participant.participantId}, endpointId: ${it.endpointId}). result: $success")
                        if (success) {
                            listener?.onRemoteParticipantChanged(participant)
                        } else {
                            Logger.error("[$TAG] attach(participantId: ${participant.participantId}, endpointId: ${it.endpointId}) failed.")
                        }
                    }
                }
                Logger.info("[$TAG] remote participant[${participant.participantId}]'s stream was reconnected.")
            }
        }.connect()
    }

    override fun onLocalParticipantExited(participant: LocalParticipant) {
        Logger.verbose("[$TAG] onLocalParticipantExited(participant: $participant)")

        participant.setAction(null)
        // The collection is reset before the endpoints are dropped, so later resolution counts
        // start from the reset collection.
        roomContext.participantCollection.reset()

        // Every endpoint, including the sender, is disconnected with false, whereas a single
        // remote exit passes true.
        endpoints.entries.forEach { (_, endpoint) -> endpoint.disconnect(false) }
        endpoints.clear()
    }

    fun findEndpoint(participantId: String): Endpoint? {
        // Returns null when no endpoint is stored under that id.
        return endpoints.entries.firstOrNull { it.key == participantId }?.value
    }

    /**
     * Only the local endpoint is created with SEND_ONLY here, so this is null before the local
     * participant enters and after it exits.
     */
    val sendEndpoint: Endpoint?
        get() = endpoints.values
            .firstOrNull { it.audioDirection == Direction.SEND_ONLY }
            .also { Logger.verbose("[$TAG] getSendEndpoint() result: $it") }

    private class SwitchCameraTask(private val handler: CompletionHandler?) : () -> Unit {
        override fun invoke() {
            handler?.let {
                // Whenever this runs, the handler, if there is one, receives an error created from
                // 1800401.
                it.onResult(SendBirdException.create(1800401))
            }
        }
    }

    private class SelectAudioDeviceTask(private val manager: FullMeshParticipantManager,
                                        private val device: AudioDevice,
                                        private val handler: CompletionHandler?) : () -> Unit {
        override fun invoke() {
            // A missing endpoint or client counts as failure, the same as a false result.
            val success = manager.sendEndpoint?.peerConnectionClient?.selectAudioDevice(device) == true
            val error = if (success) null else SendBirdException.create(1800402)
            // The handler is called through dispatch, with null on success and the 1800402 error
            // otherwise.
            SendBirdCall.dispatch {
                handler?.onResult(error)
            }
        }
    }

    private class StartVideoCallback(private val manager: FullMeshParticipantManager) : (Command?, SendBirdException?) -> Unit {
        fun handleVideoChanged(command: Command?, ignored: SendBirdException?) {
            // Only this response type updates the local participant from its me field. Other or
            // null commands, and the error, are ignored.
            if (command is ParticipantVideoChangedResponse) {
                manager.roomContext.localParticipant.update(command.me)
            }
        }

        override fun invoke(command: Command?, error: SendBirdException?) = handleVideoChanged(command, error)
    }

    private class StopVideoCallback(private val manager: FullMeshParticipantManager) : (Command?, SendBirdException?) -> Unit {
        /**
         * Does the same update as StartVideoCallback, for the stop response.
         */
        fun handleVideoChanged(command: Command?, ignored: SendBirdException?) {
            if (command is ParticipantVideoChangedResponse) {
                manager.roomContext.localParticipant.update(command.me)
            }
        }

        override fun invoke(command: Command?, error: SendBirdException?) = handleVideoChanged(command, error)
    }
}
