/*
 * Pushes impl.callOptions to the peer connection client on invoke; a null client makes it a no-op.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class ApplyCallOptionsAction(
        private val client: PeerConnectionClient?,
        private val impl: DirectCallImpl
) : () -> Unit {
    override fun invoke() {
        client?.applyCallOptions(impl.callOptions)
    }
}
