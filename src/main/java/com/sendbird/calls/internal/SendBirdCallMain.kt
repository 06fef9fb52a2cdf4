/*
 * Holds one signed-in user's session and wires the command sender, socket client, event dispatcher
 * and the call and room managers that the public calls go through. Construction runs configure,
 * which builds hosts from the app id, creates a fresh client id and a command router, and
 * registers both managers as event listeners and socket alive delegates; every later method relies
 * on those lateinit fields being set. Authentication sends a request through the sender, then
 * stores the session token and user and syncs calls. Switching users clears the old session on a
 * background thread and reconfigures before retrying. Deauthentication may unregister a push token
 * before clearing, and push payloads are parsed and routed back into the sender.
 */
package com.sendbird.calls.internal

import android.content.Context
import com.sendbird.calls.AuthenticateParams
import com.sendbird.calls.DialParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.User
import com.sendbird.calls.handler.AuthenticateHandler
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.handler.RecordingListener
import com.sendbird.calls.handler.SendBirdCallListener
import com.sendbird.calls.internal.client.ApiClient
import com.sendbird.calls.internal.client.CommandRouter
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.client.EventDispatcher
import com.sendbird.calls.internal.client.EventReceiver
import com.sendbird.calls.internal.client.WebSocketClient
import com.sendbird.calls.internal.command.AuthenticateRequest
import com.sendbird.calls.internal.command.AuthenticateResponse
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.UnregisterPushTokenRequest
import com.sendbird.calls.internal.directcall.CallManager
import com.sendbird.calls.internal.room.RoomManager
import com.sendbird.calls.internal.util.LogCollector
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.shadow.com.google.gson.JsonParser
import java.util.UUID

/**
 * The app id is a var because configure overwrites it, and reconfigure reuses the stored value.
 */
internal class SendBirdCallMain(private val context: Context, private var appId: String) : UserContainer {
    enum class Server {
        DEV,
        STAGING,
        PRODUCTION
    }

    /**
     * These lateinit fields are first assigned by init during construction and are replaced on
     * every configure, so code that caches one of them keeps an old instance after a reconfigure.
     */
    private lateinit var callManager: CallManager
    private lateinit var roomManager: RoomManager
    private lateinit var commandSender: CommandSender
    private lateinit var eventReceiver: EventReceiver
    private lateinit var clientId: String
    /**
     * Null means no session, and unregisterPushToken, deauthenticate and dial each report the
     * 1800303 error code in that case; authenticate sets it, and clearSession resets it to null.
     */
    private var currentUser: User? = null
    private lateinit var logCollector: LogCollector

    companion object {
        /**
         * Read by both URL builders when configure runs, so a different value only takes effect at
         * the next configure.
         */
        private var server = Server.PRODUCTION

        private fun notifyPushTokenError(handler: CompletionHandler) {
            handler.onResult(SendBirdException.byName("Push Token"))
        }

        private fun getCallManager(main: SendBirdCallMain): CallManager = main.callManager

        private fun getCommandSender(main: SendBirdCallMain): CommandSender = main.commandSender

        private fun setCurrentUser(main: SendBirdCallMain, user: User?) {
            main.currentUser = user
        }

        /**
         * Reads main.commandSender when called, not when the runnable was built, so a retry after
         * reconfigure sends through the new sender.
         */
        private fun sendAuthenticateRequest(appId: String, params: AuthenticateParams, main: SendBirdCallMain, handler: AuthenticateHandler?) {
            val commandSender = main.commandSender
            val request = AuthenticateRequest(appId, params.userId, params.token)

            // The handler is reached only through SendBirdCall.dispatch, both on error and on
            // success.
            commandSender.send(request) { response, e ->
                if (e != null) {
                    SendBirdCall.dispatch {
                        handler?.onResult(null, e)
                    }
                    return@send
                }

                when (response) {
                    is AuthenticateResponse -> {
                        // The token is stored before the user is set and before syncing, so the
                        // sync call and later commands carry the new session.
                        response.sessionToken?.let {
                            getCommandSender(main).setSessionToken(it)
                        }

                        setCurrentUser(main, response.user)

                        response.statsInterval?.let {
                            getCallManager(main).setMaxConcurrentCalls(it.toInt())
                        }

                        getCallManager(main).syncCallsToServer()

                        // Passes main.getCurrentUser() rather than response.user, which is the
                        // same value just stored unless another thread has changed it.
                        SendBirdCall.dispatch {
                            handler?.onResult(main.getCurrentUser(), null)
                        }
                    }
                }
            }
        }

        /**
         * clearSession destroyed the old command sender, so reconfigure builds a new sender and
         * managers before the queued authenticate runs.
         */
        private fun retryAuthenticate(main: SendBirdCallMain, runnable: Runnable, e: SendBirdException?) {
            main.reconfigure()
            runnable.run()
        }

        /**
         * Called after unregistering the push token: on success the session is cleared, and on
         * failure the caller gets the error and the session stays.
         */
        private fun finishDeauthenticate(main: SendBirdCallMain, handler: CompletionHandler?, e: SendBirdException?) {
            if (e == null) {
                main.clearSessionInBackground(handler)
            } else {
                SendBirdCall.dispatch {
                    handler?.onResult(e)
                }
            }
        }

        /**
         * Order matters: calls end while the sender still exists, the sender is destroyed, and
         * only then is the user dropped and the handler told, with a null error.
         */
        private fun clearSession(main: SendBirdCallMain, handler: CompletionHandler?) {
            getCallManager(main).endAllCalls()
            getCommandSender(main).destroy()
            main.currentUser = null

            SendBirdCall.dispatch {
                handler?.onResult(null)
            }
        }
    }

    /**
     * Runs after the property initializers, so currentUser is already null and every lateinit
     * field is assigned before any public method can run.
     */
    init {
        configure(context, appId)
    }

    private fun buildApiUrl(appId: String): String {
        return when (server) {
            Server.DEV -> {
                "https://api-$appId.calls-dev.devcloud.example"
            }
            Server.STAGING -> {
                "https://api-$appId.calls-stg.devcloud.example"
            }
            Server.PRODUCTION -> {
                // Only the production API host honours the backend.calls system property, with any
                // trailing '/' characters trimmed; the socket property below is used as given.
                System.getProperty("backend.calls")?.trimEnd('/') ?: "https://api-$appId.calls.callcloud.example"
            }
        }
    }

    private fun buildWsUrl(appId: String): String {
        return when (server) {
            Server.DEV -> {
                "wss://ws-$appId.calls-dev.devcloud.example"
            }
            Server.STAGING -> {
                "wss://ws-$appId.calls-stg.devcloud.example"
            }
            Server.PRODUCTION -> {
                System.getProperty("backend.callsSocket") ?: "wss://ws-$appId.calls.callcloud.example"
            }
        }
    }

    /**
     * Only a CommandRouter is given the API client, socket client and event receiver; any other
     * CommandSender is used as passed.
     */
    private fun init(
        context: Context,
        apiHost: String,
        wsHost: String,
        sender: CommandSender
    ) {
        Logger.verbose("[SendBirdCallMain] init(context: $context, apiHost: $apiHost, wsHost: $wsHost, commandSender: $sender)")
        // A new random id each time; it is shared by the API and socket clients and compared with
        // client_id in handleFcmCommand, so pushes aimed at the old id count as sibling traffic
        // after a reconfigure.
        clientId = UUID.randomUUID().toString()

        val dispatcher = EventDispatcher()
        eventReceiver = EventReceiver(context, dispatcher)
        val client = WebSocketClient(wsHost, clientId)

        if (sender is CommandRouter) {
            sender.init(ApiClient(apiHost, clientId), client, eventReceiver)
        }
        commandSender = sender

        // Each manager is added both as a dispatcher listener, for server events, and as an alive
        // delegate of the socket client.
        callManager = CallManager(context, sender)
        dispatcher.addListener(callManager.callEventHandler)
        client.addAliveDelegate(callManager)

        roomManager = RoomManager(context, sender)
        dispatcher.addListener(roomManager.createEventListener())

        client.addAliveDelegate(roomManager)

        logCollector = LogCollector(sender)
    }

    fun configure(context: Context, appId: String) {
        this.appId = appId
        val apiHost = buildApiUrl(appId)
        val wsHost = buildWsUrl(appId)
        val commandSender = CommandRouter()
        init(context, apiHost, wsHost, commandSender)
    }

    /**
     * Detaches the listeners only; the managers, sender and session stay in place.
     */
    fun stopServices() {
        callManager.removeAllListeners()
        roomManager.removeAllListeners()
    }

    fun disposeCalls() {
        callManager.clearRecordingListeners()
    }

    /**
     * A null token fails through notifyPushTokenError on SendBirdCall.runOnThread, and nothing
     * runs when the handler is also null.
     */
    fun unregisterPushToken(token: String?, handler: CompletionHandler?) {
        if (token == null) {
            if (handler != null) {
                SendBirdCall.runOnThread { notifyPushTokenError(handler) }
            }
            return
        }

        currentUser?.let {
            val request = UnregisterPushTokenRequest(it.userId, token)
            // The response is ignored; the handler only gets the error, which is null on success.
            commandSender.send(request) { response, e ->
                SendBirdCall.dispatch {
                    handler?.onResult(e)
                }
            }
        } ?: SendBirdCall.dispatch {
            handler?.onResult(SendBirdException.byCode(1800303))
        }
    }

    /**
     * An empty identifier is silently ignored; otherwise the same listener is registered with both
     * the call manager and the room manager under that key.
     */
    fun addCallListener(identifier: String, listener: SendBirdCallListener) {
        if (identifier.isNotEmpty()) {
            callManager.addListener(identifier, listener)
            roomManager.addListener(identifier, listener)
        }
    }

    fun addRecordingListener(identifier: String, listener: RecordingListener) {
        callManager.addRecordingListener(identifier, listener)
    }

    /**
     * An empty app id or user id is rejected before any network work, and authenticating the same
     * user again only returns the stored user.
     */
    fun authenticate(appId: String, params: AuthenticateParams, handler: AuthenticateHandler?) {
        Logger.verbose("[SendBirdCallMain] authenticate(appId: $appId)")

        if (appId.isEmpty()) {
            SendBirdCall.dispatch {
                handler?.onResult(null, SendBirdException.byName("APP ID"))
            }
            return
        }

        if (params.userId.isEmpty()) {
            SendBirdCall.dispatch {
                handler?.onResult(null, SendBirdException.byName("User ID"))
            }
            return
        }

        // Wrapped in a Runnable so the same request can run at once or after the previous session
        // is cleared.
        val runnable = Runnable { sendAuthenticateRequest(appId, params, this, handler) }

        if (currentUser == null) {
            runnable.run()
        } else {
            if (params.userId != currentUser!!.userId) {
                // Another user is signed in: clear that session first, then authenticate again
                clearSessionInBackground(CompletionHandler { e -> retryAuthenticate(this, runnable, e) })
            } else {
                SendBirdCall.dispatch {
                    handler?.onResult(getCurrentUser(), null)
                }
            }
        }
    }

    /**
     * Clearing ends calls and destroys the sender, so it runs on its own thread at maximum
     * priority instead of the caller's thread.
     */
    fun clearSessionInBackground(handler: CompletionHandler?) {
        val thread = Thread { clearSession(this, handler) }
        thread.priority = Thread.MAX_PRIORITY
        thread.start()
    }

    fun deauthenticate(token: String?, handler: CompletionHandler?) {
        if (currentUser == null) {
            SendBirdCall.dispatch {
                handler?.onResult(SendBirdException.byCode(1800303))
            }
            return
        }

        // A null or empty token skips unregistering; otherwise the session is cleared only if
        // unregistering succeeds.
        if (token == null || token.isEmpty()) {
            clearSessionInBackground(handler)
        } else {
            unregisterPushToken(token, CompletionHandler { e -> finishDeauthenticate(this, handler, e) })
        }
    }

    /**
     * The return inside let leaves dial directly, so a null result means either calling oneself,
     * which gives error 1800101, or having no user; otherwise the call manager's result is
     * returned.
     */
    fun dial(params: DialParams, handler: DialHandler?): DirectCall? {
        currentUser?.let { currentUser ->
            if (params.calleeId == currentUser.userId) {
                SendBirdCall.dispatch {
                    handler?.onResult(null, SendBirdException.byCode(1800101))
                }
                return null
            }
            return callManager.dial(currentUser, params, handler)
        } ?: SendBirdCall.dispatch {
            handler?.onResult(null, SendBirdException.byCode(1800303))
        }
        return null
    }

    fun getCall(callId: String?): DirectCall? {
        Logger.verbose("[SendBirdCallMain] getCall(callId: $callId)")
        return callManager.getCall(callId)
    }

    override fun getCurrentUser(): User? = currentUser

    fun getCalls(): Map<String, SendBirdCallListener> = callManager.listenerMap

    /**
     * Returns false only when the sendbird_call entry is missing or the command cannot be parsed;
     * any other payload, even one not routed or one whose parsing threw, returns true.
     */
    fun handleFcmCommand(data: Map<String, Any?>): Boolean {
        val scJson = data["sendbird_call"] as String? ?: return false
        try {
            val json = JsonParser.parseString(scJson).asJsonObject
            val commandJson = if (json.has("command")) json.get("command").asJsonObject else null
            // Missing fields become empty strings, so a payload without receiver_type is never
            // routed.
            val clientId = if (json.has("client_id")) json.get("client_id").asString else ""
            val receiverType = if (json.has("receiver_type")) json.get("receiver_type").asString else ""
            // Only handle pushes addressed to this user, this client, or a sibling client
            val shouldRoute = when (receiverType) {
                "user" -> true
                "client" -> this.clientId == clientId
                "sibling" -> this.clientId != clientId
                else -> false
            }
            // For example, receiver_type "client" with a client_id equal to this.clientId is
            // routed, and "sibling" with a different id is also routed.
            if (shouldRoute && commandJson != null) {
                val request = CommandFactory.fromJsonObject(commandJson)

                if (request == null) {
                    Logger.error("[SendBirdCallMain] failed to parse FCM command.")
                    return false
                }

                commandSender.routeFcmPush(request)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Rebuilds everything from the stored app id and context, including a new client id and
     * command router.
     */
    fun reconfigure() {
        configure(context, appId)
    }
}
