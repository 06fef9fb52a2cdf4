/*
 * A state with no work on entry: offer moves to EndpointOfferingState carrying isReconnect, and
 * close moves to EndpointClosingState. Both call the interface's default first.
 */
package com.sendbird.calls.internal.room.endpoint.state

internal class EndpointIdleState(
    private val stateContext: EndpointStateContext,
) : EndpointState {
    override val stateName: String = EndpointIdleState::class.java.simpleName

    override fun onCreate() {
        super.onCreate()
    }

    override fun close(shouldDelete: Boolean) {
        super.close(shouldDelete)
        stateContext.changeState(EndpointClosingState(stateContext, shouldDelete))
    }

    override fun offer(isReconnect: Boolean) {
        super.offer(isReconnect)
        stateContext.changeState(EndpointOfferingState(stateContext, isReconnect))
    }
}
