/*
 * Holds the endpoint's current state and runs state work on one single-thread executor, so
 * transitions happen one after another. connect and close are posted as tasks. After a failure the
 * context resets to idle, renews the peer connection client, and after a delay re-offers with
 * isReconnecting set to true. Once close runs, the executor is shut down and post drops any later
 * task.
 */
package com.sendbird.calls.internal.room.endpoint.state

import com.sendbird.calls.internal.room.RoomContext
import com.sendbird.calls.internal.room.endpoint.Endpoint
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.runWithDelay
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class EndpointStateContext(val endpoint: Endpoint, val roomContext: RoomContext) {
    /**
     * Every endpoint starts idle, and only changeState replaces this value.
     */
    private var currentState: EndpointState = EndpointIdleState(this)
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun close(shouldDeleteEndpoint: Boolean) {
        post {
            currentState.close(shouldDeleteEndpoint)
            // After shutdown, post silently drops tasks, including a retry offer that is still
            // waiting on its delay.
            executor.shutdown()
        }
    }

    fun connect() {
        post { currentState.offer(false) }
    }

    fun post(runnable: Runnable) {
        if (!executor.isShutdown) {
            executor.execute(runnable)
        }
    }

    fun getCurrentState(): EndpointState {
        return currentState
    }

    fun isConnected(): Boolean {
        return currentState is EndpointConnectedState
    }

    fun onConnectionFailed() {
        Logger.e("[EndpointStateContext] onConnectionFailed() currentState: ${currentState.stateName}")
        post {
            // changeState runs the new idle state's onCreate synchronously on this executor
            // thread.
            changeState(EndpointIdleState(this))
            endpoint.renewPeerConnectionClient()
            // Retry after a fixed delay plus a random jitter
            runWithDelay((CONNECTION_FAILED_RETRY_DELAY_MS + (0..CONNECTION_FAILED_RETRY_JITTER_MS).random()).toLong()) {
                endpoint.onDisconnected?.invoke(endpoint)
                // The offer is posted back onto the executor so it runs in order with other state
                // work, and it goes to whatever state is current at that moment.
                post { currentState.offer(true) }
            }
        }
    }

    fun changeState(value: EndpointState) {
        Logger.v("[EndpointStateContext] change state ${currentState.stateName} >> ${value.stateName}")
        currentState = value
        // currentState is assigned before onCreate, so isConnected and getCurrentState already
        // report the new state while onCreate runs, and a state that changes state in onCreate is
        // not overwritten afterwards.
        value.onCreate()
    }

    companion object {
        private const val CONNECTION_FAILED_RETRY_DELAY_MS: Long = 5000
        private const val CONNECTION_FAILED_RETRY_JITTER_MS = 1000
    }
}
