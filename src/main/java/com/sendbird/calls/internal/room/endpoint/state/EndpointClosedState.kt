/*
 * Terminal state: entering it fires the endpoint's onClosed callback, and no other transitions are
 * defined here.
 */
package com.sendbird.calls.internal.room.endpoint.state

internal class EndpointClosedState(
    private val stateContext: EndpointStateContext,
) : EndpointState {
    override val stateName: String = EndpointClosedState::class.java.simpleName

    override fun onCreate() {
        super.onCreate()
        stateContext.endpoint.onClosed?.invoke(stateContext.endpoint)
    }
}
