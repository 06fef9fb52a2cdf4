/*
 * Builds the two event handlers a `DirectCallImpl` attaches to its peer connection clients. The
 * active handler maps connection events onto the call's state manager. The preparing handler stays
 * mostly passive until its connected path fires. It then promotes the preparing client to active:
 * it moves video views, local audio and video state and recorder sinks over from the old client,
 * and restarts statistics under a new call summary.
 */
package com.sendbird.calls.internal.directcall

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.internal.pc.PeerConnectionClientStatus
import com.sendbird.calls.internal.util.Logger

internal fun DirectCallImpl.createActivePeerConnectionClientEvent(): PeerConnectionClientEventImpl {
    return object : PeerConnectionClientEventImpl(this) {
        override val eventType: String
            get() = "ACTIVE_PCE"

        /**
         * Only this handler's `onConnected` resyncs local video status; the preparing one only
         * logs.
         */
        override fun onConnected() {
            Logger.d("${directCall.getLogPrefix()}[$eventType] onLocalVideoSettingsChanged()")
            directCall.syncLocalVideoStatus()
        }

        override fun onDisconnected() {
            Logger.d("${directCall.getLogPrefix()}[$eventType] onPeerConnectionClosed()")
            directCall.getStateManager().postPeerConnectionClosed()
        }

        /**
         * The description is only logged; any error ends the call through the state manager's
         * unknown-end path.
         */
        override fun onError(description: String) {
            Logger.d("${directCall.getLogPrefix()}[$eventType] onPeerConnectionError(description: $description)")
            directCall.getStateManager().postUnknownEnd()
        }

        /**
         * The optional state callback gets true before the connected state is posted; the
         * preparing handler uses the opposite order.
         */
        override fun onPeerClosed() {
            Logger.d("${directCall.getLogPrefix()}[$eventType] onPeerConnectionConnected()")
            directCall.getStateCallback()?.invoke(true)
            directCall.getStateManager().postPeerConnectionConnected()
        }

        override fun onIceConnected() {
            Logger.d("${directCall.getLogPrefix()}[$eventType] onPeerConnectionReconnecting()")
            directCall.getStateManager().postPeerConnectionReconnecting()
        }

        override val connectionId: String?
            get() {
                // This is null when no active client exists; the base class tags outgoing
                // candidate and SDP requests with it.
                return directCall.getActivePeerConnectionClient()?.callId
            }
    }
}

// Listener for the peer connection client in PREPARING status.
internal fun DirectCallImpl.createPreparingPeerConnectionClientEvent(): PeerConnectionClientEventImpl {
    return object : PeerConnectionClientEventImpl(this) {
        override val eventType: String
            get() = "PREPARING_PCE"

        override fun onConnected() {
            Logger.d("${directCall.getLogPrefix()}[$eventType] onLocalVideoSettingsChanged()")
        }

        override fun onDisconnected() {
            Logger.d("${directCall.getLogPrefix()}[$eventType] onPeerConnectionClosed()")
            // This reports false through the state callback without posting any state change, so a
            // failed preparing connection leaves the active one untouched.
            directCall.getStateCallback()?.invoke(false)
        }

        override fun onPeerClosed() {
            Logger.d("${directCall.getLogPrefix()}[$eventType] onPeerConnectionConnected()")

            // The old active client is captured before promotion so its views can be handed over
            // and it can be closed.
            val prevPeerConnectionClient = directCall.getActivePeerConnectionClient()
            // Detaching its listener stops the old client's later events from driving the call's
            // state.
            prevPeerConnectionClient?.listener = null
            // If no client is still PREPARING, the handoff is skipped, but the stats restart and
            // connected notifications below still run.
            directCall.findPeerConnectionClientByStatus(PeerConnectionClientStatus.PREPARING)
                ?.let { newPeerConnectionClient ->
                    newPeerConnectionClient.listener = directCall.createActivePeerConnectionClientEvent()

                    SendBirdCall.runOnUiThread {
                        // Set and destroy prev video view
                        newPeerConnectionClient.setLocalVideoView(prevPeerConnectionClient?.localView)
                        newPeerConnectionClient.setRemoteVideoView(prevPeerConnectionClient?.remoteView)
                        prevPeerConnectionClient?.localView = null
                        prevPeerConnectionClient?.remoteView = null
                        prevPeerConnectionClient?.close()
                    }

                    // The new client takes the call's current local audio and video enabled flags,
                    // so mute state carries over the switch.
                    newPeerConnectionClient.setAudioEnabled(directCall.isLocalAudioEnabled())
                    newPeerConnectionClient.updateVideoState(directCall.isLocalVideoEnabled(), false)
                    // After this the client no longer matches PREPARING, so this handler's
                    // `connectionId` stops resolving to it.
                    newPeerConnectionClient.status = PeerConnectionClientStatus.ACTIVE

                    // Rebind recorders
                    directCall.getRecordingRecorder()?.let { recorder ->
                        newPeerConnectionClient.attachRecorderSinks(recorder)
                    }
                }

            // Start new statsManager settings
            directCall.getStatsManager().startCallSummary()
            // A fresh `CallSummary` is opened so statistics from the new connection are kept apart
            // from the old one.
            directCall.startStatsTimer(false)

            directCall.getStateManager().postPeerConnectionConnected()
            directCall.getStateCallback()?.invoke(true)
        }

        override fun onIceConnected() {
            Logger.d("${directCall.getLogPrefix()}[$eventType] onPeerConnectionReconnecting()")
        }

        override fun onError(description: String) {
            Logger.d("${directCall.getLogPrefix()}[$eventType] onPeerConnectionError()")
        }

        override val connectionId: String?
            get() {
                // This resolves through status, so it returns null once the client has been
                // promoted to ACTIVE.
                return directCall.findPeerConnectionClientByStatus(PeerConnectionClientStatus.PREPARING)?.callId
            }
    }
}
