package com.sendbird.calls.internal.directcall

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.internal.pc.PeerConnectionClientStatus
import com.sendbird.calls.internal.util.Logger

/**
 * Listener for the peer connection client in ACTIVE status. Its events drive the call's state
 * manager. connectionId is read on each access, so it follows whichever client is active at that
 * moment.
 */
internal fun DirectCallImpl.createActivePeerConnectionClientEvent(): PeerConnectionClientEventImpl {
    return object : PeerConnectionClientEventImpl(this) {
        override val eventType: String
            get() = "ACTIVE_PCE"

        override fun onConnected() {
            Logger.d("${directCall.logPrefix}[$eventType] onLocalVideoSettingsChanged()")
            directCall.syncLocalVideoStatus()
        }

        override fun onDisconnected() {
            Logger.d("${directCall.logPrefix}[$eventType] onPeerConnectionClosed()")
            directCall.getStateManager().onPeerConnectionClosed()
        }

        override fun onError2(description: String) {
            Logger.d("${directCall.logPrefix}[$eventType] onPeerConnectionError(description: $description)")
            directCall.getStateManager().onPeerConnectionError()
        }

        override fun onPeerClosed() {
            Logger.d("${directCall.logPrefix}[$eventType] onPeerConnectionConnected()")
            directCall.updateConnectedState(true)
            directCall.getStateManager().onPeerConnectionConnected()
        }

        override fun onIceConnected() {
            Logger.d("${directCall.logPrefix}[$eventType] onPeerConnectionReconnecting()")
            directCall.getStateManager().onPeerConnectionReconnecting()
        }

        override val connectionId: String?
            get() {
                return directCall.activePeerConnectionClient?.getCallId()
            }
    }
}

// Listener for the peer connection client in PREPARING status.
internal fun DirectCallImpl.createPreparingPeerConnectionClientEvent(): PeerConnectionClientEventImpl {
    return object : PeerConnectionClientEventImpl(this) {
        override val eventType: String
            get() = "PREPARING_PCE"

        override fun onConnected() {
            Logger.d("${directCall.logPrefix}[$eventType] onLocalVideoSettingsChanged()")
        }

        override fun onDisconnected() {
            Logger.d("${directCall.logPrefix}[$eventType] onPeerConnectionClosed()")
            directCall.getStateCallback()?.invoke(false)
        }

        /**
         * Promotes the preparing client to active. The old client's listener is removed first, so
         * its later events no longer reach this call.
         */
        override fun onPeerClosed() {
            Logger.d("${directCall.logPrefix}[$eventType] onPeerConnectionConnected()")

            val prevPeerConnectionClient = directCall.activePeerConnectionClient
            prevPeerConnectionClient?.setListener(null)
            // With no PREPARING client the swap is skipped, but the stats restart and the
            // connected notifications below still run.
            directCall.findPeerConnectionClientByStatus(PeerConnectionClientStatus.PREPARING)
                ?.let { newPeerConnectionClient ->
                    newPeerConnectionClient.listener = directCall.createActivePeerConnectionClientEvent()

                    // On the UI thread the new client takes over the old views before the old
                    // client lets go of them and closes.
                    SendBirdCall.runOnUiThread {
                        // Set and destroy prev video view
                        newPeerConnectionClient.setLocalVideoView2(prevPeerConnectionClient?.localView)
                        newPeerConnectionClient.setRemoteVideoView2(prevPeerConnectionClient?.remoteView)
                        prevPeerConnectionClient?.setLocalView(null)
                        prevPeerConnectionClient?.setRemoteView(null)
                        prevPeerConnectionClient?.close()
                    }

                    // Audio is enabled only once the call is established. Video follows the call's
                    // local video setting.
                    newPeerConnectionClient.setAudioEnabled(directCall.isEstablished)
                    newPeerConnectionClient.updateVideoState(isEnabled = directCall.isLocalVideoEnabled(), false)
                    newPeerConnectionClient.status = PeerConnectionClientStatus.ACTIVE

                    // Rebind recorders
                    directCall.recordingRecorder?.let { recorder ->
                        newPeerConnectionClient.attachRecorderSinks(recorder)
                    }
                }

            // Start new statsManager settings
            directCall.statsManager.startCallSummary()
            directCall.startStatsTimer(hasReconnected = false)

            // stateCallback reports true only after the state manager has been told of the
            // connection. onDisconnected reports false.
            directCall.getStateManager().onPeerConnectionConnected()
            directCall.getStateCallback()?.invoke(true)
        }

        override fun onIceConnected() {
            Logger.d("${directCall.logPrefix}[$eventType] onPeerConnectionReconnecting()")
        }

        override fun onError2(description: String) {
            Logger.d("${directCall.logPrefix}[$eventType] onPeerConnectionError()")
        }

        override val connectionId: String?
            get() {
                // Uses the PREPARING client's call id, so its candidates and descriptions are sent
                // for that connection rather than the active one.
                return directCall.findPeerConnectionClientByStatus(PeerConnectionClientStatus.PREPARING)?.callId
            }
    }
}
