/*
 * Implements a single one-to-one call. It holds the call's identity, users, media flags, custom
 * items, timing and end result, and links public call actions, incoming server commands and WebRTC
 * peer connections. dialOutgoing, onDialReceived and onCancelReceivedWithoutCall each set up the
 * call's side and then replace the DirectCallStateManager with a new starting state. Actions such
 * as end and accept are posted to that manager, while mute, hold, recording and status changes are
 * sent straight to the server through commandSender. Incoming commands enter through sendCommand:
 * media, hold, TURN and custom-item pushes are handled here, and the rest go to the state manager.
 * Peer connection clients are kept per remote endpoint, and listener events leave through
 * dispatchEvent.
 */
package com.sendbird.calls

import android.content.Context
import android.text.TextUtils
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.handler.DirectCallListener
import com.sendbird.calls.handler.RecordingStartedHandler
import com.sendbird.calls.internal.DirectCallInternal
import com.sendbird.calls.internal.SoundManager
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.AcceptRequest
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.AliveRequest
import com.sendbird.calls.internal.command.directcall.AnswerRequest
import com.sendbird.calls.internal.command.directcall.AudioStatusPushCommand
import com.sendbird.calls.internal.command.directcall.AudioStatusRequest
import com.sendbird.calls.internal.command.directcall.BaseEndRequest
import com.sendbird.calls.internal.command.directcall.CancelPushCommand
import com.sendbird.calls.internal.command.directcall.CandidateRequest
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsPushCommand
import com.sendbird.calls.internal.command.directcall.DialPushCommand
import com.sendbird.calls.internal.command.directcall.DialReceivedPushCommand
import com.sendbird.calls.internal.command.directcall.DialReceivedRequest
import com.sendbird.calls.internal.command.directcall.DialRequest
import com.sendbird.calls.internal.command.directcall.DialResponse
import com.sendbird.calls.internal.command.directcall.HoldPushCommand
import com.sendbird.calls.internal.command.directcall.HoldRequest
import com.sendbird.calls.internal.command.directcall.OfferRequest
import com.sendbird.calls.internal.command.directcall.OtherDeviceDeclinedPushCommand
import com.sendbird.calls.internal.command.directcall.RecordingStatusPushCommand
import com.sendbird.calls.internal.command.directcall.RecordingStatusRequest
import com.sendbird.calls.internal.command.directcall.RemoveCandidatesRequest
import com.sendbird.calls.internal.command.directcall.TurnChangedPushCommand
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsPushCommand
import com.sendbird.calls.internal.command.directcall.VideoStatusPushCommand
import com.sendbird.calls.internal.command.directcall.VideoStatusRequest
import com.sendbird.calls.internal.directcall.DirectCallInternalListener
import com.sendbird.calls.internal.directcall.StatsManager
import com.sendbird.calls.internal.directcall.createActivePeerConnectionClientEvent
import com.sendbird.calls.internal.directcall.createPreparingPeerConnectionClientEvent
import com.sendbird.calls.internal.model.Candidate
import com.sendbird.calls.internal.model.Capability
import com.sendbird.calls.internal.model.Constraints
import com.sendbird.calls.internal.model.CustomItemSnapshot
import com.sendbird.calls.internal.model.DeliveryInfo
import com.sendbird.calls.internal.model.DirectCallSnapshot
import com.sendbird.calls.internal.model.TransportPolicy
import com.sendbird.calls.internal.model.TurnCredential
import com.sendbird.calls.internal.pc.PeerConnectionClient
import com.sendbird.calls.internal.pc.PeerConnectionClientStatus
import com.sendbird.calls.internal.pc.Recorder
import com.sendbird.calls.internal.state.DirectCallCanceledState
import com.sendbird.calls.internal.state.DirectCallDialingState
import com.sendbird.calls.internal.state.DirectCallIdleState
import com.sendbird.calls.internal.state.DirectCallNoneState
import com.sendbird.calls.internal.state.DirectCallRingingState
import com.sendbird.calls.internal.state.DirectCallStateManager
import com.sendbird.calls.internal.util.Logger
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max

/**
 * The constructor is private, so instances come only from create in the companion. callId may be
 * null at first; while it is null, most sends are skipped and hold() defers its request.
 */
internal class DirectCallImpl private constructor(
    private val context: Context,
    private var commandSender: CommandSender,
    private val soundManager: SoundManager,
    callId: String?,
    private val statsIntervalSec: Int,
    logIntervalMs: Int
) : DirectCallInternal {
    /**
     * Holds the call's metadata map. updateCustomItemsState replaces it as a whole under a version
     * check, and getMetadata hands out copies of it.
     */
    private var customItems: Map<String, String>? = null
    private var isVideoCall: Boolean = false
    override var role: DirectCallUserRole? = null
        private set
    override var callId: String? = null
        private set

    private var caller: DirectCallUser? = null
    override var callee: DirectCallUser? = null
        private set
    override var endedBy: DirectCallUser? = null
        private set
    /**
     * Milliseconds. A value of 0 means no final length has been stored yet, and getDuration then
     * computes a live value from startedAt.
     */
    private var duration: Long = 0
    private var startedAt: Long = 0
    private var callLog: DirectCallLog? = null
    private var screenShareEnabled = false
    private var sdpRequiresCandidates: Boolean = false
    private var stateCallback: ((Boolean) -> Unit)? = null

    /**
     * Decides which of caller and callee counts as local and which as remote. dialOutgoing sets it
     * to false; onDialReceived and onCancelReceivedWithoutCall set it to true. It also decides
     * whether this side creates offers.
     */
    private var isCallee: Boolean = false
    private var callOptions: CallOptions? = null
    private var chatOptions: SendBirdChatOptions? = null
    /**
     * Timestamp (affectedAt) of the last custom-item state that was applied.
     * updateCustomItemsState drops updates older than this, and applyCustomItemSnapshot drops
     * snapshots at or before it.
     */
    private var customItemsVersion: Long = 0
    private var turnCredential: TurnCredential? = null

    private var endedAt: Long = 0
    private var listener: DirectCallListener? = null
    private var canShareScreen: Boolean = false
    private var statsTimer: Timer? = null
    /**
     * The relayed flag from the last HoldPushCommand. Every HoldRequest sends it back to the
     * server.
     */
    private var isRemoteOnHold: Boolean = false
    /**
     * A hold request that is waiting because hold() was called while callId was still null.
     * sendStatusRequests runs it with the known callId. unhold runs it with true, which completes
     * the earlier hold with success and sends nothing.
     */
    private var holdCallback: ((Boolean, String) -> Unit)? = null
    private var internalListener: DirectCallInternalListener? = null
    private var endedCallback: ((DirectCallInternal) -> Unit)? = null

    /**
     * Sent in dial and accept requests. TURN switching and relay-only ICE servers are used only
     * when the remote side also lists TURN_CHANGED.
     */
    private val localCapabilities: List<Capability> = listOf(Capability.TURN_CHANGED)
    private var remoteCapabilities: List<Capability> = listOf()

    /**
     * One client per remote endpoint, matched through the client's callId field. Clients that are
     * closed or set INACTIVE stay in the list, and the lookup helpers still search them.
     */
    private val peerConnectionClients: MutableList<PeerConnectionClient> = ArrayList()
    /**
     * A cancelled Timer cannot be scheduled again, so startAliveTimer creates a fresh one each
     * time.
     */
    private var aliveTimer: Timer = Timer()
    private val recorders: MutableList<Recorder> = ArrayList()
    /**
     * IDs of the users who currently hold the call, from either side. A non-empty set means the
     * call is on hold. The set form means the same ID cannot appear twice.
     */
    private val holdedBy: MutableSet<String> = LinkedHashSet()
    private var activeCallCountProvider: () -> Int = { 0 }
    /**
     * The StatsManager is built on first use, which is the markSetupStart call in init. It uses
     * the constructor's interval values.
     */
    private val statsManagerLazy = lazy {
        StatsManager(context, commandSender, getStatsIntervalSec(), logIntervalMs)
    }

    /**
     * NONE means the call is ongoing. Any other value makes isEnded true and gates custom-item and
     * media-setting events in dispatchEvent.
     */
    override var endResult: DirectCallEndResult = DirectCallEndResult.NONE
        private set
    private var localVideoEnabled: Boolean = true
    private var remoteVideoEnabled: Boolean = true
    private var localAudioEnabled: Boolean = true
    private var remoteAudioEnabled: Boolean = true
    private var localRecordingStatus: RecordingStatus = RecordingStatus.NONE
    /**
     * Starts out equal to localRecordingStatus, which is NONE.
     */
    private var remoteRecordingStatus: RecordingStatus = localRecordingStatus
    /**
     * Assigned in init. dialOutgoing, onDialReceived and onCancelReceivedWithoutCall later replace
     * it with a manager that starts in a different state.
     */
    private var stateManager: DirectCallStateManager

    /**
     * Each value maps to one listener callback in dispatchEvent. The exception is RINGING, which
     * goes only to the internal listener's onCallReady.
     */
    enum class DirectCallEventType {
        ESTABLISHED,
        CONNECTED,
        RECONNECTING,
        RECONNECTED,
        ENDED,
        RINGING,
        UPDATE_CUSTOM_ITEMS,
        DELETE_CUSTOM_ITEMS,
        REMOTE_VIDEO_SETTINGS_CHANGED,
        LOCAL_VIDEO_SETTINGS_CHANGED,
        REMOTE_AUDIO_SETTINGS_CHANGED,
        REMOTE_RECORDING_STATUS_CHANGED
    }

    /**
     * The order matters. setCallId writes into the stats manager, and markSetupStart creates that
     * manager first. The state manager is built last, so the None state is entered with the call
     * already set up.
     */
    init {
        Logger.g("[DirectCall] DirectCall(callId: $callId)")
        initSoundManager()
        getStatsManager().markSetupStart()
        setCallId(callId)
        stateManager = DirectCallStateManager(this, DirectCallNoneState())
        stateManager.enterCurrentState()
    }

    override fun isVideoCall() = isVideoCall

    fun getRemoteRecordingStatus(): RecordingStatus {
        Logger.g(getLogPrefix() + "getRemoteRecordingStatus() => $remoteRecordingStatus")
        return remoteRecordingStatus
    }

    /**
     * The event fires only when the value actually changes. Setting the same status again only
     * logs.
     */
    fun setRemoteRecordingStatus(status: RecordingStatus) {
        if (remoteRecordingStatus != status) {
            remoteRecordingStatus = status
            Logger.g(getLogPrefix() + "setRemoteRecordingStatus(remoteRecordingStatus: $status) => REMOTE_RECORDING_STATUS_CHANGED")
            dispatchEventType(DirectCallEventType.REMOTE_RECORDING_STATUS_CHANGED)
        } else {
            Logger.g(getLogPrefix() + "setRemoteRecordingStatus(remoteRecordingStatus: $status)")
        }
    }

    /**
     * Events sent this way carry no changed-key list.
     */
    fun dispatchEventType(type: DirectCallEventType) {
        dispatchEvent(type, null)
    }

    private fun initSoundManager() {
        soundManager.init()
    }

    fun isLocalVideoEnabled() = localVideoEnabled
    fun isRemoteVideoEnabled() = remoteVideoEnabled
    fun isRemoteAudioEnabled() = remoteAudioEnabled
    fun isScreenShareEnabled() = screenShareEnabled

    private fun setScreenShareEnabled(isEnabled: Boolean) {
        Logger.g(getLogPrefix() + "setIsLocalScreenShareEnabled($isEnabled)")
        this.screenShareEnabled = isEnabled
    }

    private fun setLocalVideoEnabled(isEnabled: Boolean) {
        Logger.g(getLogPrefix() + "setLocalVideoEnabled(isEnabled: $isEnabled)")
        // On an audio-only call, local video is forced to false whatever value is requested.
        localVideoEnabled = if (!isVideoCall()) false else isEnabled
    }

    private fun setRemoteVideoEnabled(isEnabled: Boolean) {
        Logger.g(getLogPrefix() + "setRemoteVideoEnabled(isEnabled: $isEnabled)")
        // REMOTE_VIDEO_SETTINGS_CHANGED fires only on a real change. For example, going from true
        // to true stores the value and sends no event.
        val stateChanged = remoteVideoEnabled != isEnabled
        remoteVideoEnabled = isEnabled
        if (stateChanged) {
            dispatchEventType(DirectCallEventType.REMOTE_VIDEO_SETTINGS_CHANGED)
        }
    }

    private fun setLocalAudioEnabled(isEnabled: Boolean) {
        Logger.g(getLogPrefix() + "setLocalAudioEnabled(isEnabled: $isEnabled)")
        localAudioEnabled = isEnabled
    }

    private fun setRemoteAudioEnabled(isEnabled: Boolean) {
        Logger.g(getLogPrefix() + "setRemoteAudioEnabled(isEnabled: $isEnabled)")
        val stateChanged = remoteAudioEnabled != isEnabled
        remoteAudioEnabled = isEnabled
        if (stateChanged) {
            dispatchEventType(DirectCallEventType.REMOTE_AUDIO_SETTINGS_CHANGED)
        }
    }

    /**
     * A null snapshot is ignored. Otherwise remote audio, remote video, custom items and recording
     * are applied in that order, and each step may send its own event.
     */
    override fun applySnapshot(snapshot: DirectCallSnapshot?) {
        if (snapshot != null) {
            setRemoteAudioEnabled(snapshot.isAudioEnabled)
            setRemoteVideoEnabled(snapshot.isVideoEnabled)
            applyCustomItemSnapshot(snapshot.customItems)
            // Any non-null recording entry counts as RECORDING; only null gives NONE.
            setRemoteRecordingStatus(if (snapshot.recording != null) RecordingStatus.RECORDING else RecordingStatus.NONE)
        }
    }

    override fun getMetadata(): Map<String, String> {
        // Returns a copy, so callers cannot change the stored map. It returns an empty map when no
        // items are set.
        return customItems?.toMap() ?: emptyMap()
    }

    override fun isLocalAudioEnabled(): Boolean = localAudioEnabled

    override fun isEnded(): Boolean = endResult != DirectCallEndResult.NONE

    override fun isOngoing(): Boolean = !isEnded()

    /**
     * True whenever any user, local or remote, holds the call.
     */
    override fun isOnHold(): Boolean = holdedBy.isNotEmpty()

    override fun getCaller(): DirectCallUser? = caller

    /**
     * The local user is the callee when isCallee is true, and the caller otherwise. getRemoteUser
     * returns the other one.
     */
    fun getLocalUser(): DirectCallUser? = if (isCallee) callee else getCaller()

    fun getRemoteUser(): DirectCallUser? = if (isCallee) getCaller() else callee

    fun getRemoteCapabilities() = remoteCapabilities

    fun setRemoteCapabilities(remoteCapabilities: List<Capability>) {
        this.remoteCapabilities = remoteCapabilities
    }

    /**
     * A null ID clears this field but leaves the stats manager's callId as it was.
     */
    fun setCallId(callId: String?) {
        if (callId != null) {
            getStatsManager().callId = callId
        }
        this.callId = callId
    }

    fun getStartedAt() = startedAt

    override fun setListener(listener: DirectCallListener?) {
        Logger.d(getLogPrefix() + "setListener(listener: $listener)")
        this.listener = listener
    }

    /**
     * Like setCallId: a null role clears the field but leaves the stats manager's role unchanged.
     */
    private fun setRole(role: DirectCallUserRole?) {
        if (role != null) {
            getStatsManager().updateUserRole(role)
        }
        this.role = role
    }

    fun setUseVideo(useVideo: Boolean) {
        getStatsManager().videoEnabled = useVideo
        isVideoCall = useVideo
    }

    fun getStatsManager(): StatsManager = statsManagerLazy.value

    /**
     * The caller's ID goes to the stats manager's localUserId and the callee's ID to its peerId,
     * whichever side this device is on.
     */
    fun setUsers(caller: DirectCallUser?, callee: DirectCallUser?) {
        setCaller(caller)
        setCallee(callee)
    }

    private fun setCallee(callee: DirectCallUser?) {
        if (callee != null) {
            getStatsManager().peerId = callee.userId
        }
        this.callee = callee
    }

    private fun setCaller(caller: DirectCallUser?) {
        if (caller != null) {
            getStatsManager().localUserId = caller.userId
        }
        this.caller = caller
    }

    /**
     * Only strictly older updates are dropped; an equal timestamp is applied. For example, with
     * version 100, an update at 90 is ignored, while updates at 100 or 120 replace the map. A null
     * map clears the items.
     */
    private fun updateCustomItemsState(newCustomItems: Map<String, String>?, updatedAt: Long) {
        if (customItemsVersion > updatedAt) {
            return
        }
        customItems = newCustomItems?.toMutableMap()
        customItemsVersion = updatedAt
    }

    /**
     * Compares the snapshot with the current items to find which keys changed. It skips snapshots
     * whose affectedAt is at or below customItemsVersion (note >= here, against > in
     * updateCustomItemsState). Example: local {a:1,b:2} and remote {a:1,b:3,c:4} give updated
     * [b,c] and deleted []. Remote {a:1} gives deleted [b].
     */
    private fun applyCustomItemSnapshot(snapshot: CustomItemSnapshot?) {
        if (snapshot == null) {
            return
        }
        Logger.g("[DirectCall] applyCustomItemSnapshot() current custom item: " + customItems + ", snapshot: " + snapshot.customItems)
        if (customItemsVersion >= snapshot.affectedAt) {
            Logger.g("[DirectCall] applyCustomItemSnapshot() current custom item is up to date.")
            return
        }
        // A null remote map counts as empty, so every local key ends up in deletedKeys.
        val remoteCustomItems = snapshot.customItems ?: mapOf()
        val localCustomItems = getMetadata()
        val updatedKeys: MutableList<String> = ArrayList()
        val remainingKeys: MutableSet<String> = localCustomItems.keys.toMutableSet()

        for (remoteKey in remoteCustomItems.keys) {
            if (remainingKeys.contains(remoteKey)) {
                // TextUtils.equals handles null on both sides, so a key whose value is null on
                // both sides does not count as updated.
                if (!TextUtils.equals(remoteCustomItems[remoteKey], localCustomItems[remoteKey])) {
                    // In this case, it is an updated key.
                    updatedKeys.add(remoteKey)
                }
                remainingKeys.remove(remoteKey)
            } else {
                updatedKeys.add(remoteKey)
            }
        }
        // Whatever keys remain exist locally but are missing from the snapshot.
        val deletedKeys: List<String> = ArrayList(remainingKeys)

        // The new state is stored before either event is sent, so listeners reading metadata see
        // the snapshot's values.
        updateCustomItemsState(remoteCustomItems, snapshot.affectedAt)
        if (updatedKeys.isNotEmpty()) {
            dispatchEvent(DirectCallEventType.UPDATE_CUSTOM_ITEMS, updatedKeys)
        }

        if (deletedKeys.isNotEmpty()) {
            dispatchEvent(DirectCallEventType.DELETE_CUSTOM_ITEMS, deletedKeys)
        }
    }

    /**
     * The remote recording status is reset first, while endResult still holds its old value. The
     * reset sends REMOTE_RECORDING_STATUS_CHANGED only if the call was being recorded.
     */
    private fun setEndResult(endResult: DirectCallEndResult) {
        setRemoteRecordingStatus(RecordingStatus.NONE)
        this.endResult = endResult
    }

    /**
     * Only posts the request. Teardown and end-result handling happen in the state manager.
     */
    override fun end() {
        Logger.d(getLogPrefix() + "end()")
        stateManager.postEnd()
    }

    override fun muteMicrophone(): Boolean {
        Logger.d(getLogPrefix() + "muteMicrophone()")
        val activePeerConnectionClient = getActivePeerConnectionClient()
        // && binds tighter than ||. While the call is held (isOnHold()), the client's P() is skipped and
        // the result is true. Without hold or an active client the result is false and nothing
        // changes.
        val ret = isOnHold() || activePeerConnectionClient != null && activePeerConnectionClient.setAudioEnabled(false)
        // On success the local flag is updated even when callId is null; in that case no
        // AudioStatusRequest is sent.
        if (ret) {
            setLocalAudioEnabled(false)
            callId?.let { callId ->
                commandSender.send(AudioStatusRequest(callId, false), null)
            }
        }
        return ret
    }

    /**
     * Mirrors muteMicrophone with true: held calls report success, and otherwise the active
     * client's result decides.
     */
    override fun unmuteMicrophone(): Boolean {
        Logger.d(getLogPrefix() + "unmuteMicrophone()")
        val activePeerConnectionClient = getActivePeerConnectionClient()
        val ret = isOnHold() || activePeerConnectionClient != null && activePeerConnectionClient.setAudioEnabled(true)
        if (ret) {
            setLocalAudioEnabled(true)
            callId?.let { callId ->
                commandSender.send(AudioStatusRequest(callId, true), null)
            }
        }
        return ret
    }

    /**
     * Despite its name, this routes an incoming command. Media, recording, custom-item, TURN,
     * dial-received and hold pushes are handled here; everything else goes to
     * stateManager.handleCommand.
     */
    override fun sendCommand(command: Command) {
        Logger.g(getLogPrefix() + "onEvent(command: ${command.javaClass.simpleName})")
        when (command) {
            is VideoStatusPushCommand -> {
                setRemoteVideoEnabled(command.getEnabled())
            }
            is AudioStatusPushCommand -> {
                setRemoteAudioEnabled(command.isEnabled())
            }
            is RecordingStatusPushCommand -> {
                setRemoteRecordingStatus(command.recordingStatus)
            }
            is UpdateCustomItemsPushCommand -> {
                // Both the full item map and a non-empty changed-key list are required. The map
                // replaces the state under the version rule, and the changed keys, with nulls
                // removed, are sent to the listener whether or not the version check accepted the
                // map.
                if (command.customItems != null && !command.updatedItems.isNullOrEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    updateCustomItemsState(command.customItems as Map<String, String>?, command.affectedAt)
                    dispatchEvent(DirectCallEventType.UPDATE_CUSTOM_ITEMS, command.updatedItems?.filterNotNull())
                }
            }
            is DeleteCustomItemsPushCommand -> {
                // Same as the update branch: the full remaining map replaces the state, and the
                // listener receives the list of deleted keys.
                if (command.customItems != null && !command.deleted.isNullOrEmpty()) {
                    updateCustomItemsState(command.customItems, command.affectedAt)
                    dispatchEvent(DirectCallEventType.DELETE_CUSTOM_ITEMS, command.deleted)
                }
            }
            is OtherDeviceDeclinedPushCommand -> stateManager.handleCommand(command.declineResponse)
            is TurnChangedPushCommand -> onTurnChangedReceived(command.getTurnCredential(), command.getEventId())
            is DialReceivedPushCommand -> {
                getStatsManager().recordPdd()
            }
            is HoldPushCommand -> {
                // When the push is relayed, the local set is edited with the remote user's ID:
                // added if the peer is on hold, removed if not. Otherwise the server's holdedBy
                // list is used as given.
                isRemoteOnHold = command.isRelayed()
                val holdedBy: Collection<String> = if (command.isRelayed()) {
                    if (command.isPeerOnHold()) {
                        getRemoteUser()?.userId?.let { this.holdedBy.add(it) }
                    } else {
                        getRemoteUser()?.userId?.let { this.holdedBy.remove(it) }
                    }
                    this.holdedBy
                } else {
                    command.holdedBy
                }
                // toSet() copies the set. Without the copy, the clear() call in onHoldEvent would
                // empty the very set it then adds from when this.holdedBy is passed.
                onHoldEvent(false, command.isPeerOnHold(), holdedBy.toSet())
            }
            else -> stateManager.handleCommand(command)
        }
    }

    /**
     * Sets this device up as the callee of an incoming dial. Video mode, role, users, items,
     * remote media constraints and capabilities are all filled in before the Ringing state is
     * entered with the push's TURN credential. The receipt is sent to the server only when both
     * deliveryInfo and shortLivedToken are present.
     */
    fun onDialReceived(command: DialPushCommand) {
        Logger.g("[DirectCall] onDialReceived()")
        setUseVideo(command.isVideoCall())
        isCallee = true
        setRole(DirectCallUserRole.CALLEE)
        setCaller(command.caller)
        setCallee(command.callee)
        val customItems = command.customItems
        this.customItems = if (customItems == null) null else customItems.toMutableMap()
        applyConstraints(command.constraints)
        remoteCapabilities = command.capabilities
        stateManager =
            DirectCallStateManager(this, DirectCallRingingState(command.turnCredential))
        stateManager.enterCurrentState()
        val deliveryInfo = command.deliveryInfo
        val shortLivedToken = command.shortLivedToken
        if (deliveryInfo != null && shortLivedToken != null) {
            sendDialReceivedRequest(deliveryInfo, shortLivedToken)
        }
    }

    /**
     * Nothing is sent while callId is null.
     */
    fun sendDialReceivedRequest(deliveryInfo: DeliveryInfo, shortLivedToken: String) {
        callId?.let { callId ->
            commandSender.send(
                DialReceivedRequest(
                    callId,
                    deliveryInfo,
                    shortLivedToken
                ), null
            )
        }
    }

    /**
     * Builds an already-cancelled callee call from the push's call log. setEndedCall sets the
     * users again from the same log, so a null log leaves caller and callee null. The Canceled
     * state is entered last, with the end data already in place.
     */
    fun onCancelReceivedWithoutCall(command: CancelPushCommand) {
        Logger.g("[DirectCall] onCancelReceivedWithoutCall()")
        val callLog = command.endedCall
        if (callLog != null) {
            setUseVideo(callLog.isVideoCall())
            setCaller(callLog.getCaller())
            setCallee(callLog.getCallee())
        }
        setEndedCall(DirectCallEndResult.CANCELED, command.endedCall)
        isCallee = true
        setRole(DirectCallUserRole.CALLEE)
        stateManager = DirectCallStateManager(this, DirectCallCanceledState())
        stateManager.enterCurrentState()
    }

    /**
     * The local end state is recorded before the client and recorders are closed, so isEnded is
     * already true during teardown.
     */
    fun onDialFailed() {
        Logger.g(getLogPrefix() + "onDialFailed()")
        setLocalEndedCall(DirectCallEndResult.DIAL_FAILED)
        closeRecorders()
    }

    fun setInternalListener(internalListener: DirectCallInternalListener?) {
        this.internalListener = internalListener
    }

    fun getInternalListener() = internalListener

    /**
     * The stored callback runs synchronously inside dispatchEvent(ENDED), before the listener's
     * onEnded is queued.
     */
    override fun runOnCall(endedCallback: ((DirectCallInternal) -> Unit)?) {
        this.endedCallback = endedCallback
    }

    fun getEndedCallback(): ((DirectCallInternal) -> Unit)? = endedCallback

    fun getStateCallback(): ((Boolean) -> Unit)? = stateCallback

    fun getStateManager() = stateManager

    fun setActiveCallCountProvider(activeCallCountProvider: () -> Int) {
        this.activeCallCountProvider = activeCallCountProvider
    }

    /**
     * setLocalEndedCall runs before the send, so the call counts as ended at once whatever the
     * server replies. A successful reply is only logged; a failure is ignored.
     */
    fun sendBaseEndRequest(request: BaseEndRequest) {
        Logger.g(getLogPrefix() + "sendBaseEndRequest() ${request.javaClass.simpleName}")
        setLocalEndedCall(request.endResult)
        commandSender.send(request) { _: Command?, exception: SendBirdException? ->
            if (exception == null) {
                Logger.a(getLogPrefix() + "onBaseEndResponse")
            }
        }
    }

    /**
     * Does nothing unless dialOutgoing has stored callOptions. A reply goes to the state manager.
     * On failure an empty DialResponse is passed together with the exception, so the current state
     * can handle the error.
     */
    fun sendDialRequest(calleeId: String) {
        Logger.g(getLogPrefix() + "sendDialRequest(calleeId: $calleeId)")
        val callOptions = callOptions ?: return
        val request = DialRequest(
            calleeId,
            isVideoCall(),
            callOptions.isAudioEnabled,
            callOptions.isVideoEnabled,
            customItems,
            localCapabilities,
            chatOptions
        )
        this.commandSender.send(request) { command: Command?, exception: SendBirdException? ->
            if (command != null && exception == null) {
                stateManager.handleCommand(command)
            } else {
                this.stateManager.handleCommandWithError(DialResponse(), exception)
            }
        }
    }

    /**
     * When sdpRequiresCandidates is set, an offer with a null or empty endpoint is dropped.
     * Without a callId nothing is sent either.
     */
    fun sendOfferRequest(sdp: String, remoteEndpoint: String?) {
        Logger.g(getLogPrefix() + "sendOfferRequest()")
        if (sdpRequiresCandidates && (remoteEndpoint == null || remoteEndpoint.isEmpty())) {
            Logger.b(getLogPrefix() + " offer ignored")
            return
        }
        callId?.let { callId ->
            val request = OfferRequest(callId, sdp, remoteEndpoint)
            commandSender.send(request, null)
        }
    }

    /**
     * Uses the same endpoint and callId rules as sendOfferRequest.
     */
    fun sendAnswerRequest(sdp: String, remoteEndpoint: String?) {
        Logger.g(getLogPrefix() + "sendAnswerRequest()")
        if (sdpRequiresCandidates && (remoteEndpoint == null || remoteEndpoint.isEmpty())) {
            Logger.b(getLogPrefix() + " answer ignored")
            return
        }

        callId?.let { callId ->
            val request =
                AnswerRequest(callId, sdp, remoteEndpoint)
            commandSender.send(request, null)
        }
    }

    /**
     * Needs both the callOptions stored by accept() and a known callId; without either it returns
     * silently. Replies and errors go to the state manager, as in sendDialRequest.
     */
    fun sendAcceptRequest() {
        Logger.g(getLogPrefix() + "sendAcceptRequest()")
        val callOptions = callOptions ?: return
        callId?.let { callId ->
            val request = AcceptRequest(
                callId,
                callOptions.isAudioEnabled,
                callOptions.isVideoEnabled,
                localCapabilities
            )
            commandSender.send(request) { command: Command?, exception: SendBirdException? ->
                if (command != null && exception == null) {
                    stateManager.handleCommand(command)
                } else {
                    stateManager.handleCommandWithError(AcceptResponse(), exception)
                }
            }
        }
    }

    /**
     * The WebRTC candidate's sdp, mline index and mid are copied into the server's Candidate
     * model.
     */
    fun sendCandidateRequest(candidate: IceCandidate, remoteEndpoint: String?) {
        Logger.g(getLogPrefix() + "sendCandidateRequest()")
        callId?.let { callId ->
            val request = CandidateRequest(
                callId,
                Candidate(candidate.sdp, candidate.sdpMLineIndex, candidate.sdpMid), remoteEndpoint
            )
            commandSender.send(request, null)
        }
    }

    /**
     * Every candidate is converted, in order, and all of them go out in a single request.
     */
    fun sendRemoveCandidatesRequest(
        removeCandidates: Array<IceCandidate>,
        remoteEndpoint: String?
    ) {
        Logger.g(getLogPrefix() + "sendRemoveCandidatesRequest()")
        val candidates: MutableList<Candidate> = ArrayList()
        for (iceCandidate in removeCandidates) {
            candidates.add(
                Candidate(
                    iceCandidate.sdp,
                    iceCandidate.sdpMLineIndex,
                    iceCandidate.sdpMid
                )
            )
        }
        callId?.let { callId ->
            commandSender.send(
                RemoveCandidatesRequest(callId, candidates, remoteEndpoint),
                null
            )
        }
    }

    /**
     * Sends a status only where the current local flag differs from what callOptions told the
     * server at dial or accept time. For example, dialing with audio on and muting before this
     * runs sends AudioStatusRequest(false). It then releases any deferred hold with the now-known
     * callId.
     */
    fun sendStatusRequests() {
        val callOptions = callOptions ?: return
        val callId = callId ?: return
        if (callOptions.isAudioEnabled != isLocalAudioEnabled()) {
            commandSender.send(AudioStatusRequest(callId, isLocalAudioEnabled()), null)
        }
        if (callOptions.isVideoEnabled != isLocalVideoEnabled()) {
            commandSender.send(VideoStatusRequest(callId, isLocalVideoEnabled()), null)
        }
        holdCallback?.invoke(false, callId)
        holdCallback = null
    }

    /**
     * Hold transitions are judged by comparing the old set with the new one. Going from {} to {u1}
     * puts the call on hold: screen share stops and the active client is disposed. Going from {u1}
     * to {} releases the hold and applies the local audio and video flags again. Going from {u1}
     * to {u1,u2} triggers neither. The listener is told in every case.
     */
    fun onHoldEvent(
        isLocalUser: Boolean,
        isUserOnHold: Boolean,
        holdedBy: Set<String>
    ) {
        Logger.a(getLogPrefix() + "onHoldEvent(isLocalUser: $isLocalUser, isUserOnHold: $isUserOnHold, holdedBy: $holdedBy)")
        val wasCallOnHold = this.holdedBy.isEmpty() && holdedBy.isNotEmpty()
        val wasCallUnholded = this.holdedBy.isNotEmpty() && holdedBy.isEmpty()
        this.holdedBy.clear()
        this.holdedBy.addAll(holdedBy)
        if (wasCallOnHold) {
            stopScreenShare(null)
            getActivePeerConnectionClient()?.dispose()
        }

        if (wasCallUnholded) {
            getActivePeerConnectionClient()?.setMediaEnabled(isLocalAudioEnabled(), isLocalVideoEnabled())
        }
        SendBirdCall.dispatch {
            listener?.onHoldChanged(
                this,
                isLocalUser,
                isUserOnHold
            )
        }
    }

    /**
     * If the local user already holds the call, the handler receives success and no request is
     * sent.
     */
    override fun hold(handler: CompletionHandler?) {
        Logger.d(getLogPrefix() + "hold(handler: $handler) callId: " + callId)
        if (holdedBy.contains(getLocalUser()?.userId)) {
            SendBirdCall.dispatch { handler?.onResult(null) }
            return
        }

        // Captures handler, so the request can be sent either now or later through holdCallback.
        val lazyHoldRequest = fun(callId: String) {
            val request = HoldRequest(callId, true, isRemoteOnHold)
            commandSender.send(
                request
            ) { _: Command?, exception: SendBirdException? ->
                SendBirdCall.dispatch {
                    handler?.onResult(
                        exception
                    )
                }
            }
        }

        // Without a callId the request is parked in holdCallback, replacing any earlier pending
        // one.
        val callId = callId
        if (callId != null) {
            lazyHoldRequest(callId)
        } else {
            holdCallback = { isUnholded, pendingCallId ->
                Logger.a(getLogPrefix() + "lazyHoldRequest(isUnholded: $isUnholded, callId: $pendingCallId)")
                if (isUnholded) {
                    SendBirdCall.dispatch { handler?.onResult(null) }
                } else {
                    lazyHoldRequest(pendingCallId)
                }
            }
        }
    }

    /**
     * Without a callId there is nothing to release on the server. A pending hold is completed as
     * success through its callback with true, where the empty ID is not used, and this handler
     * also receives success.
     */
    override fun unhold(handler: CompletionHandler?) {
        Logger.d(getLogPrefix() + "unhold(handler: $handler) callId: " + callId)
        val callId = callId
        if (callId == null) {
            holdCallback?.invoke(true, "")
            holdCallback = null
            SendBirdCall.dispatch { handler?.onResult(null) }
            return
        }
        commandSender.send(HoldRequest(callId, false, isRemoteOnHold)) { _: Command?, exception: SendBirdException? ->
            SendBirdCall.dispatch { handler?.onResult(exception) }
        }
    }

    /**
     * Runs only when both sides list TURN_CHANGED. The credential is stored even when it is null.
     * A non-null credential gets a client keyed by eventId; this is PREPARING if an active client
     * exists and ACTIVE otherwise, and it is configured with the new ICE servers and transport
     * policy.
     */
    fun onTurnChangedReceived(turnCredential: TurnCredential?, eventId: String) {
        Logger.a(getLogPrefix() + "onTurnChangedReceived(turnUrl: ${turnCredential?.urls}, eventId: $eventId)")
        if (!(localCapabilities.contains(Capability.TURN_CHANGED) && remoteCapabilities.contains(
                Capability.TURN_CHANGED
            ))
        ) {
            Logger.a(getLogPrefix() + "turn_changed is not supported. local capabilities: $localCapabilities, remote capabilities: $remoteCapabilities")
            return
        }
        this.turnCredential = turnCredential
        turnCredential?.let {
            val client = createPeerConnectionClient(eventId)
            client.setConfiguration(createIceServers(), it.transportPolicy)
            // Only the caller side calls endResult, the same step createOffer takes.
            if (!isCallee()) {
                client.createOffer()
            }
        }
    }

    /**
     * The policy comes from the credential and defaults to ALL when there is none; the companion's
     * forceTurnRelay overrides it to RELAY. Only the active client is reconfigured, and without
     * one only the stored credential changes.
     */
    fun setTurnCredential(turnCredential: TurnCredential?) {
        this.turnCredential = turnCredential
        var policy = turnCredential?.transportPolicy ?: TransportPolicy.ALL
        if (forceTurnRelay) {
            policy = TransportPolicy.RELAY
        }
        getActivePeerConnectionClient()?.setConfiguration(createIceServers(), policy)
    }

    /**
     * Checks run in this order, each failing with its own fixed error code: canShareScreen must be
     * true, no recorder may already be recording, and a video recording type needs a video call. A
     * recording type counts as video when its enum name contains "VIDEO".
     */
    override fun startRecording(
        options: RecordingOptions,
        handler: RecordingStartedHandler?
    ) {
        Logger.d(getLogPrefix() + "startRecording(options: $options, handler: $handler)")
        if (!canShareScreen) {
            SendBirdCall.dispatch {
                handler?.onResult(
                    null,
                    SendBirdException.fromErrorCode(1800616)
                )
            }
            return
        }
        if (recorders.any { it.state == Recorder.State.RECORDING }) {
            SendBirdCall.dispatch {
                handler?.onResult(
                    null,
                    SendBirdException.fromErrorCode(1800612)
                )
            }
            return
        }
        if (options.recordingType.name.contains("VIDEO") && !isVideoCall()) {
            SendBirdCall.dispatch {
                handler?.onResult(
                    null,
                    SendBirdException.fromErrorCode(1800611)
                )
            }
            return
        }

        // Set once success or a thrown exception has been reported. When callId is null, there is
        // no active client, or no recorder comes back, the generic error below is sent instead.
        var isHandlerCalled = false

        callId?.let {
            try {
                // The stop callback tells the internal listener the recording stopped, passing an
                // empty string when recordingId is null.
                getActivePeerConnectionClient()?.startRecording(
                    it,
                    options
                ) { _, recordingId, url, exception ->
                    getInternalListener()?.onRecordingStopped(
                        this,
                        recordingId ?: "",
                        options,
                        url,
                        exception
                    )
                }
                    ?.let { recorder ->
                        recorders.add(recorder)
                        // The server is told the recording started before the handler receives the
                        // new recorder's ID.
                        commandSender.send(
                            RecordingStatusRequest(
                                it,
                                recorder.getRecordingId(),
                                recorder.recordingOptions.recordingType,
                                RecordingStatus.RECORDING
                            ), null
                        )
                        SendBirdCall.dispatch { handler?.onResult(recorder.getRecordingId(), null) }
                        isHandlerCalled = true
                    }
            } catch (e: SendBirdException) {
                SendBirdCall.dispatch { handler?.onResult(null, e) }
                isHandlerCalled = true
            }
        }

        if (!isHandlerCalled) {
            SendBirdCall.dispatch {
                handler?.onResult(
                    null,
                    SendBirdException.fromErrorCode(1800610)
                )
            }
        }
    }

    /**
     * The recorder stopped is the first one found in RECORDING state. The return value is true
     * only when such a recorder existed, and the server is then told NONE.
     */
    override fun stopRecording(recordingId: String): Boolean {
        Logger.d(getLogPrefix() + "stopRecording(recordingId: $recordingId)")
        // The active client's recording sinks are cleared even when nothing is recording.
        getActivePeerConnectionClient()?.clearRecordingSinks()
        getRecordingRecorder()?.let { recorder ->
            recorder.stop()
            commandSender.send(
                RecordingStatusRequest(
                    recorder.callId,
                    recorder.getRecordingId(),
                    recorder.recordingOptions.recordingType,
                    RecordingStatus.NONE
                ), null
            )
            return true
        }
        return false
    }

    fun getRecordingRecorder() =
        recorders.firstOrNull { it.state == Recorder.State.RECORDING }

    /**
     * A null params and null options fall back to defaults. The local flags are set first, so
     * video is forced off on audio calls, and the options are stored for sendAcceptRequest and
     * sendStatusRequests before the accept is posted. markSetupStart is called again here.
     */
    override fun accept(params: AcceptParams?) {
        Logger.d(getLogPrefix() + "accept(params: $params)")
        val params = params ?: AcceptParams()
        val callOptions = params.options ?: CallOptions()
        setLocalVideoEnabled(callOptions.isVideoEnabled)
        setLocalAudioEnabled(callOptions.isAudioEnabled)
        this.callOptions = callOptions
        internalListener?.onMuteStateChanged(this, params.isEnabled)
        stateManager.postAccept()
        getStatsManager().markSetupStart()
    }

    /**
     * The device is changed on the UI thread. With no active client the result counts as failure,
     * and the handler then gets a fixed error code.
     */
    override fun selectAudioDevice(
        audioDevice: AudioDevice,
        handler: CompletionHandler?
    ) {
        Logger.d(getLogPrefix() + "selectAudioDevice(audioDevice: $audioDevice, handler: $handler)")
        SendBirdCall.runOnUiThread {
            val isSuccessful: Boolean = getActivePeerConnectionClient()?.selectAudioDevice(audioDevice) ?: false
            Logger.g(getLogPrefix() + "selectAudioDevice result $isSuccessful")
            val error =
                if (isSuccessful) null else SendBirdException.fromErrorCode(1800402)
            SendBirdCall.dispatch { handler?.onResult(error) }
        }
    }

    /**
     * Does nothing without an active client. Device changes are forwarded to the listener. The
     * dialing sound starts only if the state is still Dialing when the UI thread runs this.
     */
    fun startAudioManager() {
        SendBirdCall.runOnUiThread {
            getActivePeerConnectionClient()?.let { activePeerConnectionClient ->
                activePeerConnectionClient.startAudioManager(isVideoCall()) { currentAudioDevice, availableAudioDevices ->
                    updateAudioDevice(currentAudioDevice, availableAudioDevices)
                }
                if (getStateManager().state is DirectCallDialingState) {
                    startSound(SendBirdCall.SoundType.DIALING)
                }
            }
        }
    }

    fun startSound(soundType: SendBirdCall.SoundType) {
        soundManager.playSound(soundType)
    }

    /**
     * Stops both the dialing and the ringing sound, whichever of them is playing.
     */
    fun stopSound() {
        soundManager.stopSound(SendBirdCall.SoundType.DIALING); soundManager.stopSound(SendBirdCall.SoundType.RINGING)
    }

    fun stopSound(soundType: SendBirdCall.SoundType) {
        soundManager.stopSound(soundType)
    }

    fun playSound(soundType: SendBirdCall.SoundType) {
        soundManager.playSound(soundType)
    }

    /**
     * The listener receives a mutable copy of the device set, not the set that was passed in.
     */
    override fun updateAudioDevice(
        currentAudioDevice: AudioDevice?,
        availableAudioDevices: Set<AudioDevice>
    ) {
        SendBirdCall.dispatch {
            Logger.d(getLogPrefix() + "onAudioDeviceChanged(currentAudioDevice: ${currentAudioDevice.toString()}, availableAudioDevices: ${availableAudioDevices.toString()})")
            listener?.onAudioDeviceChanged(
                this,
                currentAudioDevice,
                availableAudioDevices.toMutableSet()
            )
        }
    }

    /**
     * Returns an empty set when there is no active client.
     */
    override fun getAvailableAudioDevices(): Set<AudioDevice> {
        val activePeerConnectionClient = getActivePeerConnectionClient()
        val availableAudioDevices: Set<AudioDevice> =
            activePeerConnectionClient?.getAudioDevices() ?: setOf()
        Logger.g(getLogPrefix() + "getAvailableAudioDevices() => $availableAudioDevices")
        return availableAudioDevices
    }

    override fun getCurrentAudioDevice(): AudioDevice? {
        val activePeerConnectionClient = getActivePeerConnectionClient()
        val currentAudioDevice = activePeerConnectionClient?.getSelectedAudioDevice()
        Logger.g(getLogPrefix() + "getCurrentAudioDevice() => $currentAudioDevice")
        return currentAudioDevice
    }

    /**
     * While the call runs and no final duration is stored, the value is computed live. Example:
     * startedAt=1000 and now=6000 give 5000. max keeps a backwards clock step from giving a
     * negative value. Before a start, it returns the stored value, which is 0.
     */
    override fun getDuration(): Long {
        if (duration == 0L && getStartedAt() > 0) {
            return max(System.currentTimeMillis() - getStartedAt(), 0)
        }
        return duration
    }

    /**
     * Takes the end data from the server's log. A null log leaves endedBy null, duration 0, and
     * clears both caller and callee.
     */
    fun setEndedCall(endResult: DirectCallEndResult, log: DirectCallLog?) {
        Logger.g(getLogPrefix() + "setEndedCall(endResult: $endResult, duration: ${log?.getDuration()})")
        callLog = log
        setEndResult(endResult)
        endedBy = log?.getEndedByUser()
        duration = log?.getDuration() ?: 0L
        setCaller(log?.getCaller())
        setCallee(log?.getCallee())
    }

    /**
     * Ends the call from the local side. A call that never started gets startedAt = endedAt = now
     * and a duration of 0. A log is built only when none exists. This check works because
     * setEndResult has already made isEnded true; an earlier server log from setEndedCall is kept.
     */
    fun setLocalEndedCall(endResult: DirectCallEndResult) {
        Logger.g(getLogPrefix() + "setLocalEndedCall(endResult: $endResult)")
        setEndResult(endResult)

        endedBy = getLocalUser()
        if (getStartedAt() == 0L) {
            updateStartedAt()
            endedAt = getStartedAt()
            duration = 0L
        }

        if (getEndedCallLog() == null) {
            val users: MutableList<DirectCallUser> = ArrayList()
            callee?.let {
                users.add(it)
            }
            getCaller()?.let {
                users.add(it)
            }
            // Users are listed callee first, then caller. endedBy is empty when the local user is
            // unknown, and the log carries the stored custom items.
            callLog = DirectCallLog(
                callId,
                getStartedAt(),
                endedAt,
                getDuration(),
                role,
                endedBy?.userId ?: "",
                users,
                endResult,
                isVideoCall(),
                customItems,
                false
            )
        }
    }

    /**
     * duration is set only for a call that started, clamped at 0. Otherwise duration stays as it
     * was.
     */
    fun updateEndedAt() {
        endedAt = System.currentTimeMillis()
        if (getStartedAt() > 0) {
            duration = max(endedAt - getStartedAt(), 0)
        }
        Logger.g(getLogPrefix() + "updateEndedAt() => duration: " + getDuration())
    }

    fun updateStartedAt() {
        Logger.g(getLogPrefix() + "updateStartedAt()")
        startedAt = System.currentTimeMillis()
    }

    /**
     * The first run happens at once and then every 10 000 ms. A tick sends AliveRequest only while
     * callId is known.
     */
    fun startAliveTimer() {
        Logger.g(getLogPrefix() + "startAliveTimer(10000)")
        aliveTimer = Timer()
        aliveTimer.schedule(object : TimerTask() {
            override fun run() {
                callId?.let {
                    commandSender.send(AliveRequest(it), null)
                }
            }
        }, 0, (10 * 1000).toLong())
    }

    /**
     * After cancel, this Timer can no longer be used; startAliveTimer creates a new one.
     */
    fun stopAliveTimer() {
        Logger.g(getLogPrefix() + "stopAliveTimer()")
        aliveTimer.cancel()
    }

    /**
     * Any previous stats timer is stopped first, so only one polls at a time. Polling starts at
     * once and repeats every statsIntervalSec seconds, which must be positive because
     * Timer.schedule rejects a period of 0. Ticks with no active client do nothing.
     */
    fun startStatsTimer(isReset: Boolean) {
        stopStatsTimer()
        getStatsManager().isReconnecting = isReset
        statsTimer = Timer()
        statsTimer?.schedule(object : TimerTask() {
            override fun run() {
                getActivePeerConnectionClient()?.let {
                    it.peerConnection.getStats(getStatsManager())
                }
            }
        }, 0, statsIntervalSec.toLong() * 1000)
    }

    fun getStatsIntervalSec() = statsIntervalSec

    fun stopStatsTimer() {
        statsTimer?.cancel()
        statsTimer = null
    }

    /**
     * Checks run in order: the call must be a video call, screen share must be on, and there must
     * be an active client with canShareScreen. Each failure reports its own fixed error code. On
     * success capture is restarted and the flag cleared.
     */
    fun stopScreenShare(handler: CompletionHandler?) {
        Logger.g(getLogPrefix() + "stopScreenShare()")
        if (!isVideoCall()) {
            val error = SendBirdException.fromErrorCode(1800620)
            SendBirdCall.dispatch { handler?.onResult(error) }
            return
        }

        if (!isScreenShareEnabled()) {
            val error = SendBirdException.fromErrorCode(1800623)
            SendBirdCall.dispatch { handler?.onResult(error) }
            return
        }
        val activePeerConnectionClient = getActivePeerConnectionClient()
        if (activePeerConnectionClient != null && canShareScreen) {
            activePeerConnectionClient.restartCapture()
            setScreenShareEnabled(false)
            SendBirdCall.dispatch { handler?.onResult(null) }
        } else {
            val error = SendBirdException.fromErrorCode(1800610)
            SendBirdCall.dispatch { handler?.onResult(error) }
        }
    }

    fun setCanShareScreen(canShareScreen: Boolean) {
        this.canShareScreen = canShareScreen
    }

    /**
     * Returns null while the call is ongoing, even if callLog is set.
     */
    fun getEndedCallLog() = if (isEnded()) callLog else null

    /**
     * Only the caller side creates offers. isIceRestart is only logged.
     */
    fun createOffer(isIceRestart: Boolean) {
        Logger.g(getLogPrefix() + "createOffer(isIceRestart: $isIceRestart)")
        if (!isCallee) {
            getActivePeerConnectionClient()?.createOffer()
        }
    }

    /**
     * The peer connection is closed first. Then every recorder still RECORDING is stopped and the
     * server is told NONE for each one.
     */
    fun closeRecorders() {
        Logger.g(getLogPrefix() + "close()")
        closePeerConnectionClient()
        val filtered = recorders.filter { it.state == Recorder.State.RECORDING }
        filtered.forEach {
            it.stop()
            commandSender.send(
                RecordingStatusRequest(
                    it.callId,
                    it.getRecordingId(),
                    it.recordingOptions.recordingType,
                    RecordingStatus.NONE
                ), null
            )
        }
    }

    /**
     * The audio manager is stopped on the UI thread after close.
     */
    private fun closePeerConnectionClient() {
        val peerConnectionClient = getActivePeerConnectionClient()
        // With no active client, or when I() is true, control passes to stateManager.postPeerConnectionClosed() instead
        // of closing.
        if (peerConnectionClient != null && !peerConnectionClient.isClosed()) {
            Logger.g(getLogPrefix() + "closePeerConnectionClient()")
            peerConnectionClient.close()
            SendBirdCall.runOnUiThread { peerConnectionClient.stopAudioManager() }
        } else {
            stateManager.postPeerConnectionClosed()
        }
    }

    /**
     * Does nothing without an active client. Otherwise it reads the peer connection's video flag,
     * stores it through setLocalVideoEnabled, sends it when callId is known, and sends
     * LOCAL_VIDEO_SETTINGS_CHANGED.
     */
    fun syncLocalVideoStatus() {
        getActivePeerConnectionClient()?.let {
            val isVideoEnabled = it.peerConnection.isVideoEnabled
            setLocalVideoEnabled(isVideoEnabled)
            callId?.let { callId ->
                commandSender.send(VideoStatusRequest(callId, isVideoEnabled), null)
            }
            dispatchEventType(DirectCallEventType.LOCAL_VIDEO_SETTINGS_CHANGED)
        }
    }

    /**
     * Builds TURN servers only from the stored credential. No credential, or an empty URL list,
     * gives an empty list. When both sides support TURN_CHANGED, only the first URL is used;
     * otherwise every URL becomes a server. For example, [u1,u2] gives one server in the first
     * case and two in the second.
     */
    private fun createIceServers(): List<PeerConnection.IceServer> {
        val peerConnectionIceServers: MutableList<PeerConnection.IceServer> = ArrayList()
        val turnCredential = turnCredential
        if (turnCredential != null) {
            val username = turnCredential.username
            val password = turnCredential.password
            val turnUrls = turnCredential.urls
            val isRelayOnly =
                localCapabilities.contains(Capability.TURN_CHANGED) && getRemoteCapabilities().contains(
                    Capability.TURN_CHANGED
                )
            if (turnUrls.isNotEmpty()) {
                if (isRelayOnly) {
                    peerConnectionIceServers.add(
                        PeerConnection.IceServer.builder(turnUrls[0]).setUsername(username)
                            .setPassword(password).createIceServer()
                    )
                } else {
                    for (turnUrl in turnUrls) {
                        peerConnectionIceServers.add(
                            PeerConnection.IceServer.builder(turnUrl).setUsername(username)
                                .setPassword(password).createIceServer()
                        )
                    }
                }
            }
        }

        return peerConnectionIceServers
    }

    /**
     * A null value is ignored. Otherwise the remote flags are set, and each one sends its own
     * change event if it differs.
     */
    fun applyConstraints(constraints: Constraints?) {
        constraints?.let {
            setRemoteAudioEnabled(it.audio)
            setRemoteVideoEnabled(it.video)
        }
    }

    /**
     * Same as onDialFailed, but the end result is CANCELED.
     */
    fun abort() {
        Logger.g(getLogPrefix() + "abort()")
        setLocalEndedCall(DirectCallEndResult.CANCELED)
        closeRecorders()
    }

    fun isCallee() = isCallee

    /**
     * RINGING goes only to the internal listener and returns early. ENDED runs endedCallback
     * synchronously before onEnded is queued. Custom-item and video/audio setting events reach the
     * listener only while the call is ongoing; connection, end and remote-recording events are
     * always sent. The listener field is read when the queued block runs, not at queue time.
     */
    private fun dispatchEvent(type: DirectCallEventType, changedKeys: List<String>?) {
        Logger.g(getLogPrefix() + "dispatchEvent(type: $type), mListener = $listener")
        if (type == DirectCallEventType.RINGING) {
            internalListener?.onCallReady(this)
            return
        }

        if (type == DirectCallEventType.ENDED) {
            getEndedCallback()?.invoke(this)
        }
        when (type) {
            DirectCallEventType.ESTABLISHED -> {
                Logger.d("${getLogPrefix()}onEstablished()")
                SendBirdCall.dispatch { listener?.onEstablished(this) }
            }
            DirectCallEventType.CONNECTED -> {
                Logger.d("${getLogPrefix()}onConnected()")
                SendBirdCall.dispatch { listener?.onConnected(this) }
            }
            DirectCallEventType.RECONNECTING -> {
                Logger.d("${getLogPrefix()}onReconnecting()")
                SendBirdCall.dispatch { listener?.onReconnecting(this) }
            }
            DirectCallEventType.RECONNECTED -> {
                Logger.d("${getLogPrefix()}onReconnected()")
                SendBirdCall.dispatch { listener?.onReconnected(this) }
            }
            DirectCallEventType.ENDED -> {
                // Only the log level depends on the end result; the listener is told in every
                // case.
                when (endResult) {
                    DirectCallEndResult.CONNECTION_LOST, DirectCallEndResult.UNKNOWN, DirectCallEndResult.DIAL_FAILED, DirectCallEndResult.ACCEPT_FAILED -> {
                        Logger.b("${getLogPrefix()}onEnded() => ${endResult.toString().uppercase(Locale.getDefault())}")
                    }
                    DirectCallEndResult.TIMED_OUT -> {
                        Logger.h("${getLogPrefix()}onEnded() => ${endResult.toString().uppercase(Locale.getDefault())}")
                    }
                    else -> {
                        Logger.d("${getLogPrefix()}onEnded() => ${endResult.toString().uppercase(Locale.getDefault())}")
                    }
                }
                SendBirdCall.dispatch { listener?.onEnded(this) }
            }
            DirectCallEventType.UPDATE_CUSTOM_ITEMS -> {
                Logger.d("${getLogPrefix()}onCustomItemsUpdated()")
                if (isOngoing()) {
                    SendBirdCall.dispatch { listener?.onCustomItemsUpdated(this, changedKeys ?: listOf()) }
                }
            }
            DirectCallEventType.DELETE_CUSTOM_ITEMS -> {
                Logger.d("${getLogPrefix()}onCustomItemsDeleted()")
                if (isOngoing()) {
                    SendBirdCall.dispatch { listener?.onCustomItemsDeleted(this, changedKeys ?: listOf()) }
                }
            }
            DirectCallEventType.REMOTE_VIDEO_SETTINGS_CHANGED -> {
                Logger.d("${getLogPrefix()}onRemoteVideoSettingsChanged(isEnabled: ${isRemoteVideoEnabled()})")
                if (isOngoing()) {
                    SendBirdCall.dispatch { listener?.onRemoteVideoSettingsChanged(this) }
                }
            }
            DirectCallEventType.LOCAL_VIDEO_SETTINGS_CHANGED -> {
                Logger.d("${getLogPrefix()}onLocalVideoSettingsChanged(isEnabled: ${isLocalVideoEnabled()})")
                if (isOngoing()) {
                    SendBirdCall.dispatch { listener?.onLocalVideoSettingsChanged(this) }
                }
            }
            DirectCallEventType.REMOTE_AUDIO_SETTINGS_CHANGED -> {
                Logger.d("${getLogPrefix()}onRemoteAudioSettingsChanged(isEnabled: ${isRemoteAudioEnabled()})")
                if (isOngoing()) {
                    SendBirdCall.dispatch { listener?.onRemoteAudioSettingsChanged(this) }
                }
            }
            DirectCallEventType.REMOTE_RECORDING_STATUS_CHANGED -> {
                Logger.d("${getLogPrefix()}onRemoteRecordingStatusChanged(remoteRecordingStatus: ${getRemoteRecordingStatus()})")
                SendBirdCall.dispatch { listener?.onRemoteRecordingStatusChanged(this) }
            }
            else -> {
            }
        }
    }

    /**
     * On the callee side the prefix shows the local user's ID; on the caller side it shows callId,
     * which is printed as null before one is set.
     */
    fun getLogPrefix(): String {
        val stringBuilder = StringBuilder()
        if (isCallee) {
            stringBuilder.append("[DirectCall][Callee][")
                .append(getLocalUser()?.userId)
                .append("] ")
        } else {
            stringBuilder.append("[DirectCall][Caller][")
                .append(callId)
                .append("] ")
        }
        return stringBuilder.toString()
    }

    /**
     * Runs on the UI thread, so the client gets the local flags as they are at that moment, not as
     * they were when this was called.
     */
    fun setCallOptions(client: PeerConnectionClient) {
        SendBirdCall.runOnUiThread {
            client.setMediaEnabled(isLocalAudioEnabled(), isLocalVideoEnabled())
        }
    }

    /**
     * Removed candidates go to the client for that endpoint, which is created if missing.
     */
    fun removeRemoteCandidates(iceCandidates: Array<IceCandidate>, remoteEndpoint: String?) {
        val peerConnectionClient = findPeerConnectionClient(remoteEndpoint)
        (peerConnectionClient ?: createPeerConnectionClient(remoteEndpoint)).removeRemoteIceCandidates(iceCandidates)
    }

    /**
     * A candidate for an unknown endpoint creates its client first, so candidates can arrive
     * before the description.
     */
    fun addRemoteCandidate(candidate: IceCandidate, remoteEndpoint: String?) {
        val peerConnectionClient = findPeerConnectionClient(remoteEndpoint)
        (peerConnectionClient ?: createPeerConnectionClient(remoteEndpoint)).addRemoteIceCandidate(candidate)
    }

    fun setRemoteDescription(type: SessionDescription.Type, sdp: String?, remoteEndpoint: String?) {
        Logger.a(getLogPrefix() + "setRemoteDescription(type: ${type.canonicalForm()})")
        // A null or empty sdp is ignored completely, and no client is created for it.
        if (sdp != null && sdp.isNotEmpty()) {
            val description = SessionDescription(type, sdp)
            val peerConnectionClient = findPeerConnectionClient(remoteEndpoint)
            (peerConnectionClient ?: createPeerConnectionClient(remoteEndpoint)).setRemoteDescription(description)
        }
    }

    fun getActivePeerConnectionClient(): PeerConnectionClient? {
        return findPeerConnectionClientByStatus(PeerConnectionClientStatus.ACTIVE)
    }

    /**
     * Returns the first client in list order with that status, or null.
     */
    fun findPeerConnectionClientByStatus(status: PeerConnectionClientStatus): PeerConnectionClient? {
        return peerConnectionClients.find { it.status == status }
    }

    /**
     * A null or empty endpoint matches a client whose ID is null or empty; otherwise the match
     * must be exact. Example: endpoint "" matches a client with ID null. The search includes
     * INACTIVE clients.
     */
    fun findPeerConnectionClient(remoteEndpoint: String?): PeerConnectionClient? {
        return peerConnectionClients.find {
            (remoteEndpoint.isNullOrEmpty() && it.callId.isNullOrEmpty()) || remoteEndpoint == it.callId
        }
    }

    /**
     * Returns an existing client for the endpoint if there is one. A new client is ACTIVE only
     * when no client is active; otherwise it is PREPARING and shares the active client's eglBase.
     * Example: with A active and B preparing for another endpoint, creating C detaches and closes
     * B, marks it INACTIVE, and makes C PREPARING. Only ACTIVE clients receive the media flags.
     */
    fun createPeerConnectionClient(remoteEndpoint: String?): PeerConnectionClient {
        Logger.a(getLogPrefix() + "createPeerConnectionClient(id: $remoteEndpoint)")
        val peerConnectionClient = findPeerConnectionClient(remoteEndpoint)
        if (peerConnectionClient != null) {
            return peerConnectionClient
        }
        val activeClient = getActivePeerConnectionClient()
        val status = if (activeClient != null) PeerConnectionClientStatus.PREPARING else PeerConnectionClientStatus.ACTIVE
        val newClient = PeerConnectionClient(
            context,
            isVideoCall(),
            !isCallee,
            status,
            remoteEndpoint,
            activeClient?.eglBase
        )
        if (activeClient != null) {
            // Drop other clients still preparing for a different endpoint.
            for (client in peerConnectionClients) {
                if (client.status == PeerConnectionClientStatus.PREPARING && client.callId != remoteEndpoint) {
                    client.listener = null
                    client.close()
                    client.status = (PeerConnectionClientStatus.INACTIVE)
                }
            }
            newClient.listener = createPreparingPeerConnectionClientEvent()
        } else {
            newClient.listener = createActivePeerConnectionClientEvent()
        }
        peerConnectionClients.add(newClient)
        if (newClient.status == PeerConnectionClientStatus.ACTIVE) {
            setCallOptions(newClient)
        }
        return newClient
    }

    /**
     * Sets this device up as the caller. The callee is built from its ID alone. The local flags
     * come from callOptions, and video is forced off on audio calls. The Idle state is entered
     * with the callee ID and handler, and the pdd start is marked after that state is entered.
     */
    fun dialOutgoing(currentUser: User, params: DialParams, handler: DialHandler?) {
        Logger.g("[DirectCall] dial()")
        setUseVideo(params.isVideoEnabled)
        isCallee = false
        val callerRole = DirectCallUserRole.CALLER
        setRole(callerRole)
        callOptions = params.callOptions
        chatOptions = params.sendBirdChatOptions
        val customItems = params.metadata
        this.customItems = if (customItems == null) null else customItems.toMutableMap()
        setCaller(DirectCallUser(currentUser, callerRole))
        setCallee(
            DirectCallUser(
                User(params.calleeId, null, null, null, false),
                DirectCallUserRole.CALLEE
            )
        )
        setLocalVideoEnabled(params.callOptions.isVideoEnabled)
        setLocalAudioEnabled(params.callOptions.isAudioEnabled)
        internalListener?.onMuteStateChanged(this, params.isRecordingEnabled)
        stateManager =
            DirectCallStateManager(this, DirectCallIdleState(params.calleeId, handler))
        stateManager.enterCurrentState()
        getStatsManager().markPddStart()
    }

    companion object {
        /**
         * Shared by every instance in the process. When true, setTurnCredential uses RELAY
         * whatever policy the credential carries.
         */
        private var forceTurnRelay: Boolean = false

        /**
         * The only way to build an instance; it passes every argument to the private constructor
         * unchanged.
         */
        fun create(
            context: Context,
            commandSender: CommandSender,
            soundManager: SoundManager,
            directCallId: String?,
            statsIntervalSec: Int,
            logIntervalMs: Int
        ): DirectCallImpl {
            return DirectCallImpl(context, commandSender, soundManager, directCallId, statsIntervalSec, logIntervalMs)
        }
    }
}
