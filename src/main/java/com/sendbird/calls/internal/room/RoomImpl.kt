/*
 * Holds the client-side state of one room and keeps it in step with the server. Server pushes
 * arrive through handleRoomPush and full snapshots through updateRoomObject; both update the
 * shared ParticipantCollection, forward changes to the current ParticipantManager and hand
 * listener callbacks to SendBirdCall.dispatch. The response handlers in this package call back
 * into it: a successful enter sets the local participant, creates the manager and starts the alive
 * timer, and the exit paths clear them again. Custom items carry a version, so an older response
 * or push never overwrites a newer one. onRoomDeleted ends the room at most once, guarded by the
 * DELETED state.
 */
package com.sendbird.calls.internal.room

import android.content.Context
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.Participant
import com.sendbird.calls.RemoteParticipant
import com.sendbird.calls.Room
import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.RoomListener
import com.sendbird.calls.RoomState
import com.sendbird.calls.RoomType
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.User
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.RoomPushCommand
import com.sendbird.calls.internal.command.room.RoomAliveRequest
import com.sendbird.calls.internal.command.room.RoomDeleteCustomItemsPushCommand
import com.sendbird.calls.internal.command.room.RoomReceivedInvitationRequest
import com.sendbird.calls.internal.command.room.RoomUpdateCustomItemsPushCommand
import com.sendbird.calls.internal.command.room.event.ParticipantAudioStatusChangedPushCommand
import com.sendbird.calls.internal.command.room.event.ParticipantConnectedPushCommand
import com.sendbird.calls.internal.command.room.event.ParticipantDisconnectedPushCommand
import com.sendbird.calls.internal.command.room.event.ParticipantEnteredPushCommand
import com.sendbird.calls.internal.command.room.event.ParticipantExitedPushCommand
import com.sendbird.calls.internal.command.room.event.ParticipantVideoStatusChangedPushCommand
import com.sendbird.calls.internal.command.room.event.RoomDeletedPushCommand
import com.sendbird.calls.internal.command.room.event.RoomInvitationAcceptedPushCommand
import com.sendbird.calls.internal.command.room.event.RoomInvitationCanceledPushCommand
import com.sendbird.calls.internal.command.room.event.RoomInvitationDeclinedPushCommand
import com.sendbird.calls.internal.command.room.event.RoomInvitationSentPushCommand
import com.sendbird.calls.internal.directcall.RoomInternalListener
import com.sendbird.calls.internal.model.room.RoomObject
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.removeMatching
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class RoomImpl(
    private val context: Context,
    private val commandSender: CommandSender,
    roomObject: RoomObject
) : RoomInternal {

    override val roomId: String = roomObject.roomId
    private val createdAt: Long = roomObject.createdAt
    private val creatorId: String = roomObject.createdBy
    /**
     * Readable from outside and writable within the module. onRoomDeleted uses the DELETED value
     * as its once-only guard.
     */
    override var state: RoomState = roomObject.state; internal set
    /**
     * Derived from the server's room type string; createParticipantManager branches on the result.
     */
    override val type: RoomType =
        RoomType.fromString(roomObject.roomType)

    private var updatedAt: Long = roomObject.updatedAt
    /**
     * Holds the deleter id from the room object; onRoomDeleted and updateRoomObject overwrite it.
     */
    private var eventToken: String = roomObject.deletedBy
    private var deletedAt: Long = roomObject.updatedAt

    private enum class ParticipantEventType {
        /**
         * Internal event kinds that dispatchParticipantEvent maps onto listener methods, one
         * method per kind.
         */
        ENTERED, EXITED, STREAM_STARTED, AUDIO, VIDEO
    }

    /**
     * A ConcurrentHashMap lets the dispatched callbacks iterate the values while entries change.
     */
    private val listeners: MutableMap<String, RoomListener> = ConcurrentHashMap()

    /**
     * Passed to each ParticipantManager through RoomContext, so the room and the manager work on
     * the same collection.
     */
    val participants = ParticipantCollection(roomObject.currentParticipants)
    /**
     * Cleared by EnterRoomResponseHandler at the start of every enter response.
     */
    internal val entering = AtomicBoolean(false)

    /**
     * Starts at Long.MIN_VALUE, so the first versioned update is always accepted whatever its
     * affectedAt.
     */
    private var customItemsVersion: Long = Long.MIN_VALUE
    /**
     * Copied with toMap, so later changes to the room object's map do not reach this field.
     */
    private var customItems: Map<String, String>? = roomObject.customItems?.toMap()

    /**
     * Set by EnterRoomResponseHandler and cleared when the local participant exits. While it is
     * set, isLive() is true.
     */
    var participantManager: ParticipantManager? = null

    private val invitations = ConcurrentHashMap<String, RoomInvitation>()
    private var entered: Boolean = false

    /**
     * Exposes the same map instance, so invitations recorded by createRoomInvitation are visible
     * through it.
     */
    override val roomInvitationMap: ConcurrentHashMap<String, RoomInvitation>
        get() = invitations

    override val localParticipant: LocalParticipant?
        get() = participants.localParticipant
    /**
     * Gates participant events and custom-item pushes: until this turns true, listeners hear
     * nothing about participants or items.
     */
    override fun isLive(): Boolean = participantManager != null || entered

    internal var internalListener: RoomInternalListener? = null

    /**
     * Bridges callbacks from the participant manager to this room's listeners. It is created once
     * and passed to every manager this room builds.
     */
    private val participantManagerListener = object : ParticipantManagerListener {
        override fun onRemoteParticipantChanged(participant: RemoteParticipant) {
            dispatchParticipantEvent(eventType = ParticipantEventType.STREAM_STARTED, participant)
        }

        override fun onAudioDeviceChanged(device: AudioDevice?, availableAudioDevices: Set<AudioDevice>) {
            SendBirdCall.dispatch {
                listeners.values.forEach {
                    it.onAudioDeviceChanged(device, availableAudioDevices)
                }
            }
        }
    }

    /**
     * Tears down the local side in a fixed order. The manager hears of the exit while it still
     * exists; then the manager and the local participant are dropped and the keep-alive stops. The
     * method returns at once when no local participant is set, so a second call does nothing and
     * reports no second error.
     */
    private fun handleLocalParticipantExited(notifyError: Boolean) {
        Logger.verbose("[${describeRoom()}] onLocalParticipantExited() localParticipant: $localParticipant")
        val localParticipant = participants.localParticipant
            ?: return

        participantManager?.onLocalParticipantExited(localParticipant)
        participantManager = null
        participants.localParticipant = null
        stopAliveTimer()
        // Exits caused by the server or by failed keep-alives pass true and raise error 1800706
        // with the exiting participant. Room deletion passes false.
        if (notifyError) {
            val localParticipantExitedException = SendBirdException.fromErrorCode(1800706)
            dispatchErrorEvent(localParticipantExitedException, localParticipant)
        }
    }

    /**
     * The manager is told before listeners are notified. The EXITED event is still dropped while
     * the room is not live.
     */
    private fun handleRemoteParticipantExited(participant: RemoteParticipant) {
        Logger.verbose("[${describeRoom()}] onRemoteParticipantExited(participant: $participant)")
        participantManager?.onRemoteParticipantExited(participant)
        dispatchParticipantEvent(eventType = ParticipantEventType.EXITED, participant = participant)
    }

    @Synchronized
    internal fun onRoomDeleted(deletedBy: String = "", deletedAt: Long = 0L) {
        if (state == RoomState.DELETED) {
            Logger.verbose("[${describeRoom()}] onRoomDeleted() room has already been deleted.")
            return
        }

        Logger.verbose("[${describeRoom()}] onRoomDeleted()")

        // Captured before handleLocalParticipantExited clears participantManager. That clearing
        // can turn isLive() false, which would otherwise suppress onRoomEnded.
        val wasLive = isLive()
        state = RoomState.DELETED
        eventToken = deletedBy
        this.deletedAt = deletedAt
        // A deletedAt of 0, as the keep-alive path passes through the defaults, leaves updatedAt
        // unchanged. For example, an updatedAt of 1700 stays 1700, while a deletedAt of 2000 makes
        // it 2000.
        updatedAt = if (deletedAt > 0) {
            deletedAt
        } else {
            updatedAt
        }

        // Passes false because deletion is reported through onRoomEnded, not as a
        // local-participant error.
        handleLocalParticipantExited(false)

        // Runs after the local exit, so that exit still finds the local participant.
        participants.reset()

        if (wasLive) {
            SendBirdCall.dispatch {
                listeners.values.forEach {
                    it.onRoomEnded()
                }
            }
        }
    }

    /**
     * Acknowledges a received invitation to the server. The null callback means the result is not
     * observed.
     */
    private fun handleReceivedInvitation(roomId: String, inviterId: String) {
        Logger.e("${describeRoom()}receivedInvitation(inviterId: $inviterId)")

        val roomReceivedInvitationRequest = RoomReceivedInvitationRequest(
            roomId,
            inviterId
        )
        commandSender.send(roomReceivedInvitationRequest, null)
    }

    /**
     * Replaces the stored items unless the stored version is strictly higher, and returns whether
     * it replaced them. For example, with 100 stored, an incoming 90 returns false, while an
     * incoming 100 or 150 replaces the items and returns true. A null map clears the items but
     * still records the version.
     */
    internal fun updateCustomItemsIfNewer(customItems: Map<String, String>?, version: Long): Boolean {
        if (this.customItemsVersion > version) {
            return false
        }

        this.customItems = customItems?.toMap()
        this.customItemsVersion = version
        return true
    }

    private var aliveTimer: Timer? = null

    // Sends a keep-alive request every 5 seconds; the local participant is dropped after 8 consecutive failures.
    internal fun startAliveTimer(roomId: String, participantId: String) {
        Logger.verbose("[${describeRoom()}] startAliveTimer(roomId: $roomId, participantId: $participantId)")
        // Local to this call and captured by the task, so each new timer starts counting from
        // zero.
        var failureCount = 0
        // The previous timer is cancelled so only one keep-alive loop runs per room.
        aliveTimer?.cancel()

        // The false argument makes the timer thread non-daemon. The task runs immediately and then
        // every 5000 ms until the timer is cancelled.
        aliveTimer = Timer("AliveTimer", false).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Error 1400126 ends the room, and error 1400121 drops the local participant
                    // at once. Other errors only count toward the limit.
                    commandSender.send(RoomAliveRequest(roomId, participantId)) { _, e ->
                        if (e != null) {
                            failureCount += 1
                            when {
                                // onRoomDeleted already stops the timer through
                                // handleLocalParticipantExited when a local participant exists.
                                // The explicit stop covers the case where none does.
                                e.errorCode == 1400126 -> {
                                    onRoomDeleted()
                                    stopAliveTimer()
                                }
                                // For example, seven failures followed by an eighth error with any
                                // other code reach 8 and exit. A success in between resets the
                                // count to 0.
                                e.errorCode == 1400121 || failureCount >= 8 -> {
                                    handleLocalParticipantExited(true)
                                    stopAliveTimer()
                                }
                            }
                        } else {
                            failureCount = 0
                        }
                    }
                }
            }, 0, 5000L)
        }
    }

    /**
     * A null timer is skipped, and the field is cleared so a later start creates a fresh timer.
     */
    internal fun stopAliveTimer() {
        Logger.verbose("[${describeRoom()}] stopAliveTimer()")
        aliveTimer?.cancel()
        aliveTimer = null
    }

    /**
     * Prefix for log lines: the class name plus this object's toString.
     */
    internal fun describeRoom(): String {
        return "${RoomImpl::class.simpleName}, $this"
    }

    /**
     * Picks the manager for the room type. The when has no else branch, so every RoomType must
     * have a branch here for the code to compile.
     */
    internal fun createParticipantManager(
        localParticipant: LocalParticipant,
        roomType: RoomType
    ): ParticipantManager {
        val context = RoomContext(
            context = context,
            commandSender = commandSender,
            roomId = roomId,
            localParticipant = localParticipant,
            participantCollection = participants
        )

        return when (roomType) {
            RoomType.LARGE_ROOM_FOR_AUDIO_ONLY -> {
                AudioMcuParticipantManager(context, participantManagerListener)
            }
            RoomType.SMALL_ROOM_FOR_VIDEO -> {
                FullMeshParticipantManager(context, participantManagerListener)
            }
        }
    }

    /**
     * Builds an invitation with a random id and records it in the room's invitation map. If the
     * map already holds that id, the existing invitation is returned instead.
     */
    internal fun createRoomInvitation(
        inviter: User,
        invitee: User,
        room: Room
    ): RoomInvitation {
        val invitationId = UUID.randomUUID().toString()
        val roomInvitation = RoomInvitation(
            roomInvitationId = invitationId,
            inviter = inviter,
            invitee = invitee,
            room = room,
            commandSender = commandSender
        )

        // putIfAbsent returns the previous value or null, so the result is whichever invitation
        // ends up stored under the id.
        return (roomInvitationMap[invitationId] ?: roomInvitationMap.putIfAbsent(invitationId, roomInvitation)) ?: roomInvitation
    }

    private fun dispatchErrorEvent(e: SendBirdException, participant: Participant?) {
        Logger.verbose("[${describeRoom()}] dispatchErrorEvent(e: $e, participant: ${participant?.participantId})")
        SendBirdCall.dispatch {
            listeners.values.forEach {
                it.onError(e, participant)
            }
        }
    }

    /**
     * Drops the event when the room is not live; otherwise the listener loop runs inside
     * SendBirdCall.dispatch.
     */
    private fun dispatchParticipantEvent(
        eventType: ParticipantEventType,
        participant: RemoteParticipant
    ) {
        Logger.verbose("[${describeRoom()}] dispatchParticipantEvent(eventType: $eventType, participant: ${participant.participantId})")
        if (!isLive()) {
            Logger.verbose("[${describeRoom()}] dispatchParticipantEvent(). Not entered yet.")
            return
        }

        SendBirdCall.dispatch {
            when (eventType) {
                ParticipantEventType.ENTERED -> {
                    listeners.values.forEach {
                        it.onParticipantEntered(participant)
                    }
                }
                ParticipantEventType.EXITED -> {
                    listeners.values.forEach {
                        it.onParticipantExited(participant)
                    }
                }
                ParticipantEventType.STREAM_STARTED -> {
                    listeners.values.forEach {
                        it.onParticipantConnected(participant)
                    }
                }
                ParticipantEventType.AUDIO -> {
                    listeners.values.forEach {
                        it.onParticipantReconnected(participant)
                    }
                }
                ParticipantEventType.VIDEO -> {
                    listeners.values.forEach {
                        it.onParticipantVideoChanged(participant)
                    }
                }
            }
        }
    }

    /**
     * Applies one server push. It updates participants or items first, then informs the manager,
     * then hands listener callbacks to SendBirdCall.dispatch. Command types not listed fall
     * through the when without effect.
     */
    override fun handleRoomPush(command: RoomPushCommand) {
        Logger.verbose("[${describeRoom()}] onEvent(command: ${command::class.java.simpleName})")
        when (command) {
            is ParticipantEnteredPushCommand -> {
                // insertRemoteParticipant yields a participant only when it was new. A repeated
                // enter push just refreshes the known participant and raises no event.
                participants.insertRemoteParticipant(command.participant)?.also { insertedParticipant ->
                    participantManager?.onRemoteParticipantEntered(insertedParticipant)
                    dispatchParticipantEvent(eventType = ParticipantEventType.ENTERED, participant = insertedParticipant)
                } ?: run {
                    participants.updateRemoteParticipant(command.participant)
                }
            }
            is ParticipantExitedPushCommand -> {
                // Only a participant that was actually present produces an exit event; unknown
                // participants are ignored.
                participants.removeRemoteParticipant(command.participant)?.also { exitedParticipant ->
                    handleRemoteParticipantExited(exitedParticipant)
                }
            }
            is ParticipantConnectedPushCommand -> {
                // A connection only reaches the manager. Listeners hear about it when the manager
                // reports back through onRemoteParticipantChanged.
                participants.updateRemoteParticipant(command.participant)?.also { updatedParticipant ->
                    participantManager?.onRemoteParticipantConnected(updatedParticipant)
                }
            }
            is ParticipantAudioStatusChangedPushCommand -> {
                participants.updateRemoteParticipant(command.participant)?.also { updatedParticipant ->
                    dispatchParticipantEvent(
                        eventType = ParticipantEventType.AUDIO,
                        participant = updatedParticipant
                    )
                } ?: run {
                    Logger.verbose("[${describeRoom()}] Failed to update remote participant because it doesn't exist.")
                }
            }
            is ParticipantVideoStatusChangedPushCommand -> {
                participants.updateRemoteParticipant(command.participant)?.also { updatedParticipant ->
                    dispatchParticipantEvent(
                        eventType = ParticipantEventType.VIDEO,
                        participant = updatedParticipant
                    )
                } ?: run {
                    Logger.verbose("[${describeRoom()}] Failed to update remote participant because it doesn't exist.")
                }
            }
            is ParticipantDisconnectedPushCommand -> {
                // A disconnect of this device's own participant is treated as a local exit with
                // error 1800706. Anyone else is removed as a remote exit.
                if (command.participant.participantId == participants.localParticipant?.participantId) {
                    participants.localParticipant?.update(command.participant)
                    handleLocalParticipantExited(true)
                    stopAliveTimer()
                } else {
                    participants.removeRemoteParticipant(command.participant)?.also { removedParticipant ->
                        handleRemoteParticipantExited(removedParticipant)
                    }
                }
            }
            is RoomUpdateCustomItemsPushCommand -> {
                // Ignored before entering. A push without a key list returns before the items are
                // stored.
                if (!isLive()) return
                val affectedTo = command.updated?.toList() ?: return
                // Listeners are told only if the push was not older than the stored items. For
                // example, with 200 stored, an affectedAt of 180 changes nothing.
                if (updateCustomItemsIfNewer(command.customItems, command.affectedAt)) {
                    SendBirdCall.dispatch {
                        listeners.values.forEach {
                            it.onUsersMuted(affectedTo)
                        }
                    }
                }
            }
            is RoomDeleteCustomItemsPushCommand -> {
                if (!isLive()) return
                val affectedTo = command.deleted?.toList() ?: return
                if(updateCustomItemsIfNewer(command.customItems, command.affectedAt)) {
                    SendBirdCall.dispatch {
                        listeners.values.forEach {
                            it.onUsersUnmuted(affectedTo)
                        }
                    }
                }
            }
            is RoomDeletedPushCommand -> {
                // Uses the server's deletedBy and deletedAt, unlike the keep-alive path, which
                // relies on the defaults.
                onRoomDeleted(deletedBy = command.deletedBy, deletedAt = command.deletedAt)
            }
            is RoomInvitationSentPushCommand -> {
                // The acknowledgement is sent before the room object is applied. The invitation
                // then goes to internalListener directly, not through SendBirdCall.dispatch.
                val roomId = command.roomId
                val inviterId = command.inviter.userId
                handleReceivedInvitation(roomId, inviterId)
                updateRoomObject(command.room)
                val roomInvitation = createRoomInvitation(command.inviter, command.invitee, this)

                internalListener?.onInvitationReceived(roomInvitation)
            }
            is RoomInvitationCanceledPushCommand -> {
                // Each invitation push refreshes the room from its snapshot before building the
                // invitation object.
                updateRoomObject(command.room)
                val roomInvitation = createRoomInvitation(command.inviter, command.invitee, this)
                SendBirdCall.dispatch {
                    listeners.values.forEach {
                        it.onInvitationDeclined(roomInvitation)
                    }
                }
            }
            is RoomInvitationAcceptedPushCommand -> {
                updateRoomObject(command.room)
                val roomInvitation = createRoomInvitation(command.inviter, command.invitee, this)
                SendBirdCall.dispatch {
                    listeners.values.forEach {
                        it.onInvitationCancelled(roomInvitation)
                    }
                }
            }
            is RoomInvitationDeclinedPushCommand -> {
                updateRoomObject(command.room)
                val roomInvitation = createRoomInvitation(command.inviter, command.invitee, this)
                SendBirdCall.dispatch {
                    listeners.values.forEach {
                        it.onInvitationReceived(roomInvitation)
                    }
                }
            }
        }
    }

    /**
     * Applies a full server snapshot. Timestamps and state come first; then participants are
     * reconciled, and remote ones missing from the snapshot are treated as exits.
     */
    override fun updateRoomObject(roomObject: RoomObject) {
        Logger.verbose("[${describeRoom()}] update() roomId: $roomId")

        updatedAt = roomObject.updatedAt
        // Checked before state is overwritten. If the new DELETED state were stored first,
        // onRoomDeleted would return at its guard and onRoomEnded would never fire.
        if (state == RoomState.OPEN && roomObject.state == RoomState.DELETED) {
            onRoomDeleted(deletedBy = roomObject.deletedBy, deletedAt = roomObject.updatedAt)
        }
        state = roomObject.state
        eventToken = roomObject.deletedBy
        if (state == RoomState.DELETED) {
            deletedAt = roomObject.updatedAt
        }

        // Starts as every known remote participant. Participants confirmed by the snapshot are
        // taken out, leaving those the server no longer lists.
        val removeParticipants = participants.remoteParticipants.toMutableList()
        roomObject.currentParticipants.forEach { participantObject ->
            if (participantObject.participantId == participants.localParticipant?.participantId) {
                participants.localParticipant?.update(participantObject)
            } else {
                // A new participant raises ENTERED, which is dropped unless the room is live. It
                // was not in the starting list, so it is never removed below.
                participants.insertRemoteParticipant(participantObject)?.also { insertedParticipant ->
                    dispatchParticipantEvent(ParticipantEventType.ENTERED, insertedParticipant)
                } ?: run {
                    participants.updateRemoteParticipant(participantObject)?.also { updateParticipant ->
                        removeMatching(removeParticipants) { it.participantId == updateParticipant.participantId }
                    }
                }
            }
        }
        // Whatever remains was absent from the snapshot and goes through the same exit path as an
        // exit push.
        removeParticipants.forEach { participant ->
            participants.removeRemoteParticipant(participant)?.also { removedParticipant ->
                handleRemoteParticipantExited(removedParticipant)
            }
        }
    }
}
