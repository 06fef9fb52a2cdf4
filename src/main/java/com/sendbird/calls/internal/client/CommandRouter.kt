/*
 * Routes Calls commands between the SDK and its transports: direct-call requests go over the
 * WebSocket when it is connected and otherwise over the API client, and every reply, socket event
 * or FCM push comes back through handleReceivedCommand. Commands that carry a sequence key are
 * held per key in a SequenceManager and released in order before reaching route; the rest go to
 * route directly. route hands push and internal commands to the EventReceiver and passes responses
 * to the waiting handler, matching WebSocket replies to their AckHandler by request id. Receiver
 * and handler calls all run on one single-thread executor, in the order they were queued.
 */
package com.sendbird.calls.internal.client

import android.text.TextUtils
import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.DirectCallRequest
import com.sendbird.calls.internal.command.DirectCallSnapshotCommand
import com.sendbird.calls.internal.command.ErrorResponse
import com.sendbird.calls.internal.command.FcmPushCommand
import com.sendbird.calls.internal.command.InternalCommand
import com.sendbird.calls.internal.command.PushCommand
import com.sendbird.calls.internal.command.Request
import com.sendbird.calls.internal.command.Response
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.internal.command.WebSocketConnectedCommand
import com.sendbird.calls.internal.command.WebSocketRequest
import com.sendbird.calls.internal.command.WebSocketResponse
import com.sendbird.calls.internal.command.directcall.CommandListRequest
import com.sendbird.calls.internal.command.directcall.CommandListResponse
import com.sendbird.calls.internal.command.directcall.OtherDeviceAcceptedPushCommand
import com.sendbird.calls.internal.command.directcall.OtherDeviceDeclinedPushCommand
import com.sendbird.calls.internal.model.CommandList
import com.sendbird.calls.internal.util.Logger
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal open class CommandRouter : CommandSender {
    private var apiClient: ApiClient? = null
    private var webSocketClient: WebSocketClient? = null
    /**
     * Subclasses can read it, but only init sets it.
     */
    protected var eventReceiver: EventReceiver? = null
        private set

    /**
     * When true, direct-call requests take the API path even while the WebSocket is connected.
     */
    private var apiOnly: Boolean = false
    /**
     * One-shot callback that runs on the next WebSocket connection and is then cleared.
     */
    private var onConnected: (() -> Unit)? = null

    /**
     * A single thread, so receiver and handler callbacks run one at a time in the order they were
     * queued.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * One SequenceManager per sequence key, created on first use in handleReceivedCommand.
     */
    private val sequenceManagers = ConcurrentHashMap<String, SequenceManager>()
    /**
     * Pending acknowledgements by request id; an entry leaves when its response reaches route or
     * when its 60-second timer fires, whichever comes first.
     */
    private val ackHandlers = ConcurrentHashMap<String, AckHandler>()
    /**
     * Read fresh from apiClient on every access, so it is null before init.
     */
    private val myClientId get() = apiClient?.clientId

    private val webSocketListener = object : WebSocketClient.WebSocketEventListener {
        // Clears the callback after running it, so it fires for one connection only.
        override fun onConnected() {
            onConnected?.invoke()
            onConnected = null

            // Afterwards the connection is announced through route like any other received
            // command.
            route(WebSocketConnectedCommand(), null, null)
        }

        override fun onExplicitDisconnect() {
        }

        // Commands pushed over the socket take the same path as replies, including sequencing.
        override fun onCommandReceived(command: Command) {
            handleReceivedCommand(command, null, null)
        }
    }

    /**
     * Must run before any send, because every client field starts null and calls on them are
     * skipped until then; it also installs this router as the socket's event listener.
     */
    fun init(apiClient: ApiClient, webSocketClient: WebSocketClient, eventReceiver: EventReceiver) {
        Logger.v("[CommandRouter] init()")
        this.apiClient = apiClient
        setWebSocketClient(webSocketClient)
        this.eventReceiver = eventReceiver
    }

    private fun setWebSocketClient(webSocketClient: WebSocketClient?) {
        this.webSocketClient = webSocketClient
        this.webSocketClient?.eventListener = webSocketListener
    }

    /**
     * Both transports get the token so that either path can authenticate.
     */
    override fun setSessionToken(sessionToken: String) {
        Logger.v("[CommandRouter] setSessionToken()")
        apiClient?.setSessionToken(sessionToken)
        webSocketClient?.sessionToken = sessionToken
    }

    /**
     * Asks the server for stored command lists for the given calls and replays them through the
     * normal receive path, after filtering out lists that belong to another device or turning them
     * into other-device events.
     */
    override fun retrieveCommands(callIds: List<String>) {
        Logger.v("[CommandRouter] retrieveCommands(callIds: $callIds)")
        send(CommandListRequest(callIds)) { command, _ ->
            (command as? CommandListResponse)?.commandList?.let { commandListResponse ->
                val commandList = mutableListOf<CommandList>()
                // Copied so that entries can be removed while the original list is iterated.
                commandList.addAll(commandListResponse)
                // Caller-side lists are only handled by the device that made the call.
                commandListResponse.forEach { list ->
                    if (list.userRole == DirectCallUserRole.CALLER) {
                        // A CALLER list is kept only when its callerClientId matches this device's
                        // client id; a null client id matches only a null callerClientId.
                        if (myClientId != list.callerClientId) {
                            commandList.remove(list)
                        }
                    }
                }
                commandList.forEach { list ->
                    Logger.v("[CommandRouter] myClientId: $myClientId, commandList: $list")
                    if (list.userRole == DirectCallUserRole.CALLEE) {
                        // TextUtils.equals treats two nulls as equal; a CALLEE list answered on
                        // another device becomes an other-device event.
                        if (!TextUtils.equals(myClientId, list.calleeClientId)) {
                            val acceptedResponse = list.acceptResponse
                            if (acceptedResponse != null) {
                                // Accepted elsewhere: returning from this iteration skips the
                                // list's commands and snapshot.
                                handleReceivedCommand(OtherDeviceAcceptedPushCommand(acceptedResponse.callId), null, null)
                                return@forEach
                            } else {
                                val declinedResponse = list.declineResponse
                                if (declinedResponse != null) {
                                    // Declined elsewhere: unlike the accepted case, execution
                                    // falls through, so the list's commands and snapshot are still
                                    // replayed.
                                    route(OtherDeviceDeclinedPushCommand(declinedResponse), null, null)
                                }
                            }
                        }
                    }
                    val callId = list.callId
                    val signalSnapshot = list.signalSnapshot
                    // Each stored command is replayed as if it had arrived live, so Sequential
                    // ones are ordered by their SequenceManager.
                    list.commands.forEach { command ->
                        handleReceivedCommand(command, null, null)
                    }
                    // The snapshot is routed after the list's commands and bypasses sequencing.
                    route(DirectCallSnapshotCommand(callId, signalSnapshot), null, null)
                }
            }
        }
    }

    /**
     * Other command types are ignored.
     */
    override fun routeFcmPush(command: Command) {
        if (command is FcmPushCommand) {
            handleReceivedCommand(command, null, null)
        }
    }

    /**
     * Direct-call requests prefer the WebSocket and API requests always use the API client; any
     * other Request type is not sent, and its handler never runs.
     */
    override fun send(request: Request, responseHandler: ((command: Command?, e: SendBirdException?) -> Unit)?) {
        when (request) {
            is DirectCallRequest -> {
                val requestId = request.getRequestId()
                if (responseHandler != null) {
                    // Registered before sending, so even a quick reply finds it; creating the
                    // AckHandler also starts its 60-second timeout.
                    ackHandlers[requestId] = AckHandler(requestId, responseHandler)
                }
                // A missing socket client counts as CLOSED.
                if ((webSocketClient?.connectionState ?: WebSocketClient.ConnectionState.CLOSED) == WebSocketClient.ConnectionState.CONNECTED && !apiOnly) {
                    webSocketClient?.sendRequest(request as WebSocketRequest) { command, e ->
                        handleReceivedCommand(command, e, responseHandler)
                    }
                } else {
                    // The API fallback also starts a reconnect when the socket is not already
                    // active, so later requests can use it.
                    webSocketClient?.let { webSocketClient ->
                        if (!webSocketClient.isActive()) {
                            webSocketClient.connect()
                        }
                    }
                    apiClient?.send(request) { command, e ->
                        handleReceivedCommand(command, e, responseHandler)
                    }
                }
            }
            is ApiRequest -> {
                apiClient?.send(request) { command, e ->
                    handleReceivedCommand(command, e, responseHandler)
                }
            }
            else -> {}
        }
    }

    /**
     * Sequential commands are ordered per key before reaching route; anything else, including a
     * null command that carries only an error, is routed at once. Open so subclasses can intercept
     * received commands.
     */
    open fun handleReceivedCommand(command: Command?, e: SendBirdException?, responseHandler: ((command: Command?, e: SendBirdException?) -> Unit)?) {
        if (command is Sequential) {
            val sequenceKey = command.getSequenceKey()
            val sequenceManager = sequenceManagers[sequenceKey]
            if (sequenceManager != null) {
                sequenceManager.insert(command)
            } else {
                SequenceManager().let { sequenceManager ->
                    sequenceManager.sequenceHandler = { sortedCommand ->
                        route(sortedCommand, null, null)
                    }
                    // putIfAbsent returns the manager another thread stored first, if any, so both
                    // threads then insert into the same one.
                    sequenceManagers.putIfAbsent(sequenceKey, sequenceManager) ?: sequenceManager
                }.also { sequenceManager ->
                    sequenceManager.insert(command)
                }
            }
        } else {
            route(command, e, responseHandler)
        }
    }

    /**
     * Push and internal commands go to the EventReceiver and never reach responseHandler; for
     * responses, the error and the handler may be replaced before the handler is queued.
     */
    private fun route(command: Command?, e: SendBirdException?, responseHandler: ((command: Command?, e: SendBirdException?) -> Unit)?) {
        Logger.v("[CommandRouter] route(command: $command, e: $e)")
        var se = e
        var sh = responseHandler

        when (command) {
            is PushCommand -> {
                execute { eventReceiver?.onPushCommand(command) }
                return
            }

            is InternalCommand -> {
                execute { eventReceiver?.dispatchInternal(command) }
                return
            }

            is Response -> {
                if (command is ErrorResponse) {
                    // An error response becomes an exception, while the command itself is still
                    // passed along.
                    se = SendBirdException.fromErrorCodeAndMessage(command.code, command.message)
                }
                if (command is WebSocketResponse) {
                    val requestId = command.getRequestId()
                    if (!TextUtils.isEmpty(requestId)) {
                        // remove hands the entry to one side only; if the timeout already took it,
                        // this reply finds null and keeps the handler that was passed in.
                        val ackHandler = ackHandlers.remove(requestId)
                        ackHandler?.cancelTimeout()
                        ackHandler?.let { handler ->
                            handler.cancelTimeout()
                            // The registered handler replaces the one passed in.
                            sh = handler.responseHandler
                        }
                    }
                }
            }

            null -> {}
        }

        // Queued on the executor, so the handler runs off the calling thread; with a null handler
        // nothing happens.
        execute { sh?.invoke(command, se) }
    }

    /**
     * Disconnects the socket and passes an empty session token to both clients; the executor is
     * left running.
     */
    override fun destroy() {
        Logger.v("[CommandRouter] destroy()")
        webSocketClient?.disconnect()
        setSessionToken("")
    }

    private fun execute(runnable: Runnable) {
        // After shutdown the runnable is discarded without running.
        if (!executor.isShutdown) {
            executor.execute(runnable)
        }
    }

    /**
     * Tracks one request that is waiting for its reply and fails it with an Ack Timeout error if
     * no reply arrives within 60 seconds.
     */
    internal inner class AckHandler internal constructor(
        val requestId: String,
        val responseHandler: (command: Command?, e: SendBirdException?) -> Unit
    ) {
        private val timer = Timer()

        init {
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The two-argument remove succeeds only while this handler is still
                    // registered, so a reply that route handled first prevents a second callback.
                    if (!ackHandlers.remove(requestId, this@AckHandler)) return
                    // The timeout arrives as a null command with an error and takes the same
                    // receive path as a real reply.
                    handleReceivedCommand(
                        null,
                        SendBirdException.fromErrorCodeAndMessage(1800203, "Ack Timeout. requestId: $requestId"),
                        responseHandler
                    )
                }
            }, 60 * 1000L)
        }

        /**
         * Stops the pending timer; route calls it when the reply arrives.
         */
        fun cancelTimeout() {
            timer.cancel()
        }
    }
}
