/*
 * Tracks every direct call on this device and routes server push commands to the right call
 * object. Outgoing calls start in tempCalls under a random key until the dial acknowledgement
 * gives them a server call id; then they move to calls. Incoming dial and cancel pushes create
 * call objects directly in calls. Each call reports back through one shared internal listener,
 * which fans events out to the registered call and recording listeners on the dispatch thread. The
 * ongoing-call count also serves as the WebSocket keep-alive signal.
 */
package com.sendbird.calls.internal.directcall

import android.content.Context
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.DialParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.User
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.handler.RecordingListener
import com.sendbird.calls.handler.SendBirdCallListener
import com.sendbird.calls.internal.DirectCallInternal
import com.sendbird.calls.internal.SoundManager
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.client.WebSocketClient
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.internal.command.DirectCallSnapshotCommand
import com.sendbird.calls.internal.command.UploadLogsPushCommand
import com.sendbird.calls.internal.command.WebSocketConnectedCommand
import com.sendbird.calls.internal.command.directcall.CancelPushCommand
import com.sendbird.calls.internal.command.directcall.DialPushCommand
import com.sendbird.calls.internal.command.directcall.OtherDeviceDeclinedPushCommand
import com.sendbird.calls.internal.util.Logger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class CallManager(
    private val context: Context,
    private val commandSender: CommandSender
) : WebSocketClient.AliveDelegate {
    init {
        Logger.v("[CallManager] CallManager()")
    }

    /**
     * Passed unchanged to every call this manager creates.
     */
    private val callMode = 1
    private val soundManager = SoundManager(context)
    /**
     * Read only when a call is created, so a change through setMaxConcurrentCalls affects later
     * calls, not existing ones.
     */
    private var maxConcurrentCalls: Int = 3
    /**
     * Keyed by server call id; only calls that already have an id are stored here.
     */
    private val calls: MutableMap<String, DirectCallInternal> = ConcurrentHashMap()
    /**
     * Outgoing calls still waiting for their dial acknowledgement, keyed by a random UUID because
     * they have no call id yet.
     */
    private val tempCalls: MutableMap<String, DirectCallInternal> = ConcurrentHashMap()
    private val listeners: MutableMap<String, SendBirdCallListener> = ConcurrentHashMap()
    private val recordingListeners: MutableMap<String, RecordingListener> = ConcurrentHashMap()

    /**
     * Counts ongoing calls in both maps, so an outgoing call that is still unacknowledged is
     * included.
     */
    val activeCallCount get() = (calls.values + tempCalls.values).count { it.isOngoing() }

    val activeCalls get() = (calls.values + tempCalls.values).filter { it.isOngoing() }

    /**
     * A null callId is used for outgoing dials, whose id is assigned by the server later.
     */
    private fun createDirectCall(callId: String?): DirectCallImpl {
        return DirectCallImpl.create(
            context,
            commandSender,
            soundManager,
            callId,
            callMode,
            maxConcurrentCalls
        ).apply {
            setInternalListener(callInternalListener)
            // Counts ongoing calls whose role is not CALLER; for example, with one ongoing
            // dialed-out call and one ongoing received call, the provider returns 1.
            setActiveCallCountProvider { activeCalls.count { it.role != com.sendbird.calls.DirectCallUserRole.CALLER } }
        }
    }

    private fun onDialAckReceived(
        tempCallId: String,
        handler: DialHandler?,
        call: DirectCall?,
        e: SendBirdException?
    ) {
        Logger.i("[CallManager] onDialAckReceived(e: $e)")
        // The temp entry is removed on success and on failure, so a failed dial does not stay in
        // tempCalls.
        removeTempCall(tempCallId)
        // On success the call is re-registered under its server id; if the result is not a
        // DirectCallInternal, the handler gets null and the exception, which may itself be null.
        if (call is DirectCallInternal) {
            putCall(call)
            SendBirdCall.dispatch {
                handler?.onResult(call, null)
            }
        } else {
            SendBirdCall.dispatch {
                handler?.onResult(null, e)
            }
        }
    }

    private fun onCancelReceivedWithoutCall(command: CancelPushCommand) {
        Logger.v("[CallManager] onCancelReceivedWithoutCall()")
        // Creates a call for a cancel whose dial was never seen, so the cancel is still recorded
        // and later commands for that id find a call.
        createDirectCall(command.callId).apply {
            putCall(this)
            onCancelReceivedWithoutCall(command)
        }
    }

    private fun onDialReceived(command: DialPushCommand) {
        Logger.v("[CallManager] onDialReceived(callId: ${command.callId})")
        // A repeated dial push for an id that is already known is ignored, so no second call
        // object is created.
        if (getCall(command.callId) == null) {
            createDirectCall(command.callId).apply {
                putCall(this)
                onDialReceived(command)
            }
        }
    }

    /**
     * Dial pushes are matched first, so they never reach the per-call forwarding branch below.
     */
    private val commandHandler: (Command) -> Unit = { command ->
        when (command) {
            is DialPushCommand -> {
                Logger.v("[CallManager] onEvent(command: DialPushCommand)")
                onDialReceived(command)
            }
            is DirectCallPushCommand -> {
                val callId = command.callId
                val call = getCall(callId)
                // Only a cancel creates a call for an unknown id; any other per-call push for an
                // unknown id is dropped.
                if (call == null && command is CancelPushCommand) {
                    Logger.v("[CallManager] onEvent(command: CancelPushCommand, callId: $callId)")
                    onCancelReceivedWithoutCall(command)
                } else {
                    Logger.v("[CallManager] onEvent(command: ${command::class.java.simpleName}, callId: $callId)")
                    call?.sendCommand(command)
                }
            }
            is DirectCallSnapshotCommand -> {
                val callId = command.callId
                val snapshot = command.snapshot
                getCall(callId)?.applySnapshot(snapshot)
            }
            is WebSocketConnectedCommand -> {
                Logger.v("[CallManager] ${command::class.java.simpleName} received.")
                // After each reconnect, ongoing calls ask the server for the commands they may
                // have missed.
                syncCallsToServer()
            }
            is OtherDeviceDeclinedPushCommand -> {
                val callId = command.declineMessage
                getCall(callId)?.sendCommand(command)
            }
            is UploadLogsPushCommand -> {
                Logger.flushAtLevel(command.logLevel)
            }
            else -> {
                // Do nothing
            }
        }
    }

    private fun putCall(call: DirectCallInternal) {
        Logger.v("[CallManager] putCall(callId: ${call.callId})")
        // A call without an id is not stored.
        call.callId?.also {
            calls[it] = call
        }
    }

    private fun putTempCall(tempCallId: String, call: DirectCallInternal) {
        Logger.v("[CallManager] putTempCall(tempCallId: $tempCallId)")
        // Stored only while the call has no server id.
        if (call.callId == null) {
            tempCalls[tempCallId] = call
        }
    }

    private fun removeTempCall(tempCallId: String) {
        Logger.v("[CallManager] removeTempCall(tempCallId: $tempCallId)")
        tempCalls.remove(tempCallId)
    }

    fun syncCallsToServer() {
        val callIds = mutableListOf<String>()
        // Only ongoing calls with an id are sent; with none, an empty list is still passed to
        // retrieveCommands.
        calls.values.forEach { call ->
            if (call.isOngoing()) {
                call.callId?.also {
                    callIds.add(it)
                }
            }
        }
        commandSender.retrieveCommands(callIds)
    }

    fun setMaxConcurrentCalls(maxConcurrentCalls: Int) {
        this.maxConcurrentCalls = maxConcurrentCalls
    }

    /**
     * Exposes the live listener map, not a copy.
     */
    val listenerMap get() = listeners

    val callEventHandler get() = commandHandler

    /**
     * Keeps the connection alive while at least one call, outgoing or incoming, is ongoing.
     */
    override fun isAlive(): Boolean = activeCallCount > 0

    private val callInternalListener: DirectCallInternalListener =
        object : DirectCallInternalListener {
            override fun onMuteStateChanged(call: DirectCall, isMuted: Boolean) {
                activeCalls.filter { it !== call }.forEach {
                    if (isMuted) {
                        it.hold(null)
                    } else {
                        it.end()
                    }
                }
            }

            override fun onRecordingStopped(
                call: DirectCall,
                recordingId: String,
                recordingOption: RecordingOptions,
                path: String?,
                e: SendBirdException?
            ) {
                // An exception takes precedence: listeners get the error even if a path was also
                // supplied.
                when {
                    e != null -> {
                        Logger.i("[CallManager] onRecordingFailed. recordingId: $recordingId")
                        SendBirdCall.dispatch {
                            recordingListeners.entries.forEach {
                                it.value.onRecordingError(call, recordingId, e)
                            }
                        }
                    }
                    path != null -> {
                        Logger.i("[CallManager] onRecordingSucceeded. recordingId: $recordingId")
                        SendBirdCall.dispatch {
                            recordingListeners.entries.forEach {
                                it.value.onRecordingStarted(call, recordingId, recordingOption, path)
                            }
                        }
                    }
                    else -> {
                        Logger.v("[CallManager] Weird behavior. SendBirdException is null but there is no file path")
                    }
                }
            }

            override fun onCallReady(call: DirectCall) {
                // Each listener gets its own dispatched block.
                listeners.entries.forEach {
                    SendBirdCall.dispatch {
                        Logger.i("[CallManager] onRinging(callId: ${call.callId})")
                        it.value.onDirectCallReceived(call)
                    }
                }
            }

            override fun onAudioDeviceChanged(
                call: DirectCall,
                currentAudioDevice: AudioDevice?,
                availableAudioDevices: Set<AudioDevice>
            ) {
                Logger.v("[CallManager] onAudioDeviceChanged(currentAudioDevice: $currentAudioDevice, availableAudioDevices: $availableAudioDevices)")
                // Only calls with a server id are updated, including the call that reported the
                // change if it is ongoing.
                calls.values.forEach {
                    if (it.isOngoing()) {
                        it.updateAudioDevice(currentAudioDevice, availableAudioDevices)
                    }
                }
            }
        }

    fun addRecordingListener(identifier: String, listener: RecordingListener) {
        Logger.v("[CallManager] addRecordingListener($identifier, $listener)")
        // Registering again with the same identifier replaces the earlier listener.
        recordingListeners[identifier] = listener
    }

    fun addListener(identifier: String, listener: SendBirdCallListener) {
        Logger.v("[CallManager] addListener(identifier: $identifier)")
        listeners[identifier] = listener
    }

    fun dial(currentUser: User, params: DialParams, handler: DialHandler?): DirectCallInternal {
        Logger.v("[CallManager] dial(calleeId: ${params.calleeId})")
        // The call is returned at once, before the acknowledgement; the handler receives the
        // result later.
        return createDirectCall(null).apply {
            // The tempCallId is captured by the lambda, so the acknowledgement removes exactly
            // this entry.
            val tempCallId = UUID.randomUUID().toString()
            putTempCall(tempCallId, this)
            dialOutgoing(currentUser, params) { call, e -> onDialAckReceived(tempCallId, handler, call, e) }
        }
    }

    fun endAllCalls() {
        Logger.v("[CallManager] endAllCalls() calls = ${calls.size}")
        // The map is copied and then cleared, so getCall misses these calls while they are ending.
        val targets = calls.values.toList()
        // One count per call: ongoing calls count down through the block given to runOnCall, and
        // the others count down at once.
        val latch = CountDownLatch(targets.size)
        calls.clear()
        targets.forEach {
            if (it.isOngoing()) {
                it.runOnCall { latch.countDown() }
                it.end()
            } else {
                latch.countDown()
            }
        }
        try {
            // Blocks the calling thread for up to 10 seconds and then returns even if some calls
            // have not counted down; an interrupt is only printed.
            latch.await(10L, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun getCall(callId: String?): DirectCallInternal? {
        // A null id returns null without a lookup or a log line.
        return if (callId != null) {
            calls[callId].also {
                Logger.v("[CallManager] getCall(callId: $callId) => ${it != null}")
            }
        } else {
            null
        }
    }

    fun clearRecordingListeners() {
        recordingListeners.clear()
    }

    fun removeAllListeners() {
        Logger.v("[CallManager] removeAllListeners()")
        // Iterates over a copy of the keys, not over the map it is removing from.
        ArrayList(listeners.keys).forEach {
            removeListener(it)
        }
    }

    fun removeListener(identifier: String): SendBirdCallListener? {
        Logger.v("[CallManager] removeListener(identifier: $identifier)")
        // Returns the removed listener, or null if none was registered under the identifier.
        return listeners.remove(identifier)
    }
}
