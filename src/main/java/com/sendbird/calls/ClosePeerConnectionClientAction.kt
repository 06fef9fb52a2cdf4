/*
 * Stops the given client's audio manager on invoke; nothing else on the client is touched here.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class ClosePeerConnectionClientAction(private val client: PeerConnectionClient) : () -> Unit {
    override fun invoke() {
        client.stopAudioManager()
    }
}
