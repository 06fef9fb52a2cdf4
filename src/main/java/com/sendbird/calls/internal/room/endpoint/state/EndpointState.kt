/*
 * Defines the contract shared by all endpoint states. Each default only logs, so a state reacts to
 * close, offer or its own creation only by overriding these methods.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.util.Logger

internal interface EndpointState {
    val stateName: String

    fun close(shouldDeleteEndpoint: Boolean) {
        Logger.v("[$stateName] close(shouldDeleteEndpoint: $shouldDeleteEndpoint)")
    }

    fun offer(isReconnecting: Boolean) {
        Logger.v("[$stateName] connect(isReconnecting: $isReconnecting)")
    }

    fun onCreate() {
        Logger.v("[$stateName] onCreate()")
    }
}
