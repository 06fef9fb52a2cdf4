/*
 * Keeps one WebSocket connection to the calls server open for a session token and turns incoming
 * text frames into Command objects for an event listener. connect() builds the URL from the host,
 * app id, token and client id and opens the socket, and the listener then moves connectionState
 * through CONNECTING, CONNECTED, CLOSING and CLOSED. Unless disconnect() set explicitDisconnect,
 * any close or failure of the current socket calls reconnect(), which closes, waits a second and
 * connects again. While the socket is open, a repeating timer polls the registered AliveDelegates
 * and disconnects when none of them returns true. connect(), closeSocket() and isStale() are
 * synchronized on the instance, and received text is parsed on one executor thread.
 */
package com.sendbird.calls.internal.client

import com.sendbird.calls.BuildConfig
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.ErrorResponse
import com.sendbird.calls.internal.command.LoginPushCommand
import com.sendbird.calls.internal.command.WebSocketRequest
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.shadow.okhttp3.OkHttpClient
import com.sendbird.calls.shadow.okhttp3.Request
import com.sendbird.calls.shadow.okhttp3.Response
import com.sendbird.calls.shadow.okhttp3.WebSocket
import com.sendbird.calls.shadow.okhttp3.WebSocketListener
import com.sendbird.calls.shadow.okio.ByteString
import java.util.Timer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class WebSocketClient(
    private val webSocketHost: String,
    private val clientId: String
) {
    /**
     * onConnected comes from the socket's open event, onExplicitDisconnect only from closeSocket()
     * after disconnect(), and onCommandReceived from the executor thread.
     */
    interface WebSocketEventListener {
        fun onConnected()
        fun onExplicitDisconnect()
        fun onCommandReceived(command: Command)
    }

    /**
     * Polled on every ping timer tick; one delegate returning true is enough to keep the
     * connection.
     */
    interface AliveDelegate {
        fun isAlive(): Boolean
    }

    enum class ConnectionState {
        CLOSED, CLOSING, CONNECTING, CONNECTED
    }

    /**
     * Must be set before connect(); while it is null, connect() logs an error and returns without
     * changing state.
     */
    var sessionToken: String? = null
    var eventListener: WebSocketEventListener? = null
    private var webSocket: WebSocket? = null
    /**
     * Set only by disconnect() and cleared by each connect() that passes its checks; it decides
     * whether a lost socket is reconnected or left closed.
     */
    private var explicitDisconnect: Boolean = false
    private var pingTimer: Timer? = null
    var connectionState: ConnectionState = ConnectionState.CLOSED
    /**
     * A single thread handles received messages one at a time, in the order the socket delivered
     * them.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val aliveDelegates: MutableList<AliveDelegate> = mutableListOf()

    init {
        Logger.v("[WebSocketClient] init(webSocketHost: $webSocketHost, clientId: $clientId)")
    }

    fun addAliveDelegate(aliveDelegate: AliveDelegate) {
        Logger.v("[WebSocketClient] addAliveDelegate(delegate: $aliveDelegate)")
        aliveDelegates.add(aliveDelegate)
    }

    @Synchronized
    fun connect() {
        Logger.v("[WebSocketClient] connect(). currentState = $connectionState")
        // Repeated calls do nothing while a socket is pending or open.
        if (connectionState == ConnectionState.CONNECTED || connectionState == ConnectionState.CONNECTING) {
            return
        }

        if (sessionToken == null) {
            Logger.e("[WebSocketClient] connect(). sessionToken is null.")
            return
        }

        explicitDisconnect = false

        val builder1 = StringBuilder(webSocketHost)
        builder1.append("/?sendbird_app_id=")
            .append(SendBirdCall.applicationId)
            .append("&sbcall_session_token=")
            .append(sessionToken)
            .append("&sbcall_client_id=")
            .append(clientId)
        // With host H, app id A, token T and client id C this gives
        // H/?sendbird_app_id=A&sbcall_session_token=T&sbcall_client_id=C, with the values appended
        // as they are.
        val requestUrl = builder1.toString()

        val request = Request.Builder()
            .d("User-Agent", "calls-android/1.10.1")
            .d("Request-Sent-Timestamp", System.currentTimeMillis().toString())
            .k(requestUrl)
            .build()
        // The session token is masked so that it does not end up in the logs.
        Logger.v("[WebSocketClient] WS request: ${requestUrl.replace("sbcall_session_token=$sessionToken", "sbcall_session_token=***")}")

        val client: OkHttpClient = OkHttpClient.Builder()
            .e(0, TimeUnit.MILLISECONDS)
            .c(5000, TimeUnit.MILLISECONDS)
            .build()
        // The state is set before the socket is created, so callbacks from it find CONNECTING and
        // can move it on.
        connectionState = ConnectionState.CONNECTING
        // This reference is what isStale() compares every callback's socket against.
        webSocket = client.newWebSocket(request, socketListener)
        client.l().b().shutdown()
    }

    @Synchronized
    private fun closeSocket() {
        Logger.v("[WebSocketClient] quit() explicitDisconnect: $explicitDisconnect")
        // On a non-explicit close the socket is cancelled before close is tried; close's result is
        // only logged and any exception is swallowed, so the state reset below always runs.
        if (!explicitDisconnect) {
            webSocket?.cancel()
        }
        try {
            val isClosedGracefully = webSocket?.close(1000, "")
            Logger.v("[WebSocketClient] isClosedGracefully: $isClosedGracefully")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        connectionState = ConnectionState.CLOSED
        // Clearing the reference makes every later event from this socket stale.
        webSocket = null
        if (explicitDisconnect) {
            eventListener?.onExplicitDisconnect()
        }
    }

    /**
     * Runs on the thread that delivered the close or failure event, which the one-second sleep
     * blocks; connect() goes ahead because closeSocket() left the state CLOSED.
     */
    private fun reconnect() {
        closeSocket()
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        connect()
    }

    fun isActive(): Boolean {
        // The state is read once so both comparisons see the same value.
        val state = connectionState
        return state === ConnectionState.CONNECTING || state === ConnectionState.CONNECTED
    }

    fun disconnect() {
        // The flag is set first so closeSocket() skips cancel and calls onExplicitDisconnect, and
        // so later events do not reconnect.
        explicitDisconnect = true
        closeSocket()
    }

    fun sendRequest(
        request: WebSocketRequest,
        onCompletionListener: ((response: ErrorResponse?, exception: SendBirdException?) -> Unit)?
    ) {
        if (connectionState == ConnectionState.CONNECTED) {
            Logger.v("[WebSocketClient] Send message: ${request.javaClass.simpleName} ${request.body}")
            // Each request body is sent as one text frame ending in a newline.
            webSocket?.send(request.body + "\n")
        } else {
            // When not connected, the callback gets both an ErrorResponse with the request's id
            // and an exception carrying the same code and message.
            onCompletionListener?.invoke(
                ErrorResponse(
                    request.getRequestId(),
                    1800204,
                    "Connection closed."
                ),
                SendBirdException.fromErrorCodeAndMessage(1800204, "Connection closed.")
            )
        }
    }

    private fun dispatchCommand(command: Command) {
        Logger.v("[WebSocketClient] dispatchCommand(command: ${command.javaClass.simpleName})")
        eventListener?.onCommandReceived(command)
    }

    /**
     * Every close or failure event of the current socket ends in onConnectionLost(), which
     * reconnects unless disconnect() was called; events from a replaced socket are ignored.
     */
    private val socketListener = object : WebSocketListener() {
        override fun a(webSocket: WebSocket, code: Int, reason: String) {
            Logger.v("[WebSocketClient] onClosed(code: $code, reason: $reason)")
            if (isStale(webSocket)) return
            connectionState = ConnectionState.CLOSED
            onConnectionLost()
        }

        override fun b(webSocket: WebSocket, code: Int, reason: String) {
            Logger.v("[WebSocketClient] onClosing(code: $code, reason: $reason)")
            if (isStale(webSocket)) return
            // CLOSING lasts only until onConnectionLost() closes the socket, which sets CLOSED.
            connectionState = ConnectionState.CLOSING
            onConnectionLost()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Logger.v("[WebSocketClient] onFailure(t: ${t.message})")
            if (isStale(webSocket)) return
            connectionState = ConnectionState.CLOSED
            onConnectionLost()
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            Logger.v("[WebSocketClient] onMessage(). bytes = $bytes")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Logger.v("[WebSocketClient][$clientId] onMessage(). Received text: \n$text")
            // Parsing and dispatch leave the socket thread and run in arrival order on the
            // executor.
            executor.execute { handleReceivedText(text) }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            Logger.v("[WebSocketClient] onOpen().")
            connectionState = ConnectionState.CONNECTED
            eventListener?.onConnected()
            // Any timer from an earlier connection is cancelled and replaced.
            startPingTimer()
        }
    }

    private fun onConnectionLost() {
        if (!explicitDisconnect) {
            reconnect()
        } else {
            // After disconnect() nothing reconnects; only the ping timer is stopped.
            stopPingTimer()
        }
    }

    @Synchronized
    private fun isStale(socket: WebSocket): Boolean {
        // Identity comparison: only the socket created by the latest connect() counts as current.
        if (socket === webSocket) return false
        // closeSocket() does not stop the timer, so stale events after disconnect() do it here.
        if (explicitDisconnect) stopPingTimer()
        return true
    }

    private fun handleReceivedText(message: String) {
        val command = CommandFactory.fromJson(message)
        if (command != null) {
            // Login push commands are dropped and never reach the event listener.
            if (command is LoginPushCommand) {
                return
            }
            dispatchCommand(command)
        } else {
            Logger.e("[WebSocketClient] Failed to parse received text into Command.")
        }
    }

    companion object {
        /**
         * Read once when the companion is initialized: 600_000 ms, ten minutes, when the
         * initialized flag is true, otherwise 5_000 ms, five seconds.
         */
        private val pingIntervalMillis = if (BuildConfig.initialized.get()) 600_000L else 5_000L
    }

    private fun startPingTimer() {
        Logger.v("[WebSocketClient] startInternalPingTimer()")
        pingTimer?.cancel()
        // The first check runs one interval after the socket opens and repeats every interval on a
        // non-daemon timer thread.
        val disconnectTimer = kotlin.concurrent.timer(null, false, pingIntervalMillis, pingIntervalMillis) {
            var isAlive = true
            // isAlive stays true only when no delegate returns true; with an empty list, the first
            // tick disconnects.
            for (aliveDelegate in aliveDelegates) {
                if (aliveDelegate.isAlive()) {
                    isAlive = false
                    break
                }
            }
            if (isAlive) {
                Logger.v("[WebSocketClient] disconnectTimer fired.")
                // Going through disconnect() sets explicitDisconnect, so this close is not
                // followed by a reconnect.
                disconnect()
            }
        }
        pingTimer = disconnectTimer
    }

    private fun stopPingTimer() {
        Logger.v("[WebSocketClient] stopInternalPingTimer()")
        pingTimer?.cancel()
        pingTimer = null
    }
}
