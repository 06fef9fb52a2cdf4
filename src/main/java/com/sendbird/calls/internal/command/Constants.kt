/*
 * Holds, in one companion object, the strings used for call signalling: four command prefixes, the
 * command names for direct calls, rooms and invitations, three quoted format strings, and two
 * process-wide counters. Every name is a plain val rather than a const, so each read goes through
 * the companion instead of being inlined at compile time. The upper-case block at the end
 * re-exposes the same values through getters. Each upper-case name therefore always returns
 * exactly the string of its lower-case partner, and changing one lower-case value changes both
 * spellings.
 */
package com.sendbird.calls.internal.command

import java.util.concurrent.atomic.AtomicInteger

internal class Constants {
    companion object {
        /**
         * Edit this value rather than ROOM_TYPE, since the getter below only forwards to it.
         */
        val roomType = "room"

        // Command prefix
        val callPrefix = "CALL"
        val signalPrefix = "SGNL"
        val commPrefix = "COMM"
        val utilPrefix = "UTIL"

        /**
         * Where a command has an acknowledgement here, the acknowledgement name is the command
         * name plus the suffix _ack, for example dial becomes dial_ack.
         */
        val aliveCommand = "alive"
        val aliveAckCommand = "alive_ack"
        /**
         * These four signalling names have no _ack partner in this object.
         */
        val answerCommand = "answer"
        val offerCommand = "offer"
        val candidateCommand = "candidate"
        val removeCandidateCommand = "remove_candidate"
        val customItemsUpdateCommand = "custom_items_update"
        val customItemsDeleteCommand = "custom_items_delete"

        val dialCommand = "dial"
        val dialAckCommand = "dial_ack"

        /**
         * dial_rcv has no _ack name, while every command from accept down to unknown_end is paired
         * with one.
         */
        val dialRcvCommand = "dial_rcv"
        val acceptCommand = "accept"
        val acceptAckCommand = "accept_ack"
        val cancelCommand = "cancel"
        val cancelAckCommand = "cancel_ack"
        val connectionLostCommand = "connection_lost"
        val connectionLostAckCommand = "connection_lost_ack"
        val declineCommand = "decline"
        val declineAckCommand = "decline_ack"
        val endCommand = "end"
        val endAckCommand = "end_ack"
        val noAnswerCommand = "no_answer"
        val noAnswerAckCommand = "no_answer_ack"
        val timeoutCommand = "timeout"
        val timeoutAckCommand = "timeout_ack"
        val unknownEndCommand = "unknown_end"
        val unknownEndAckCommand = "unknown_end_ack"

        /**
         * Of this group only hold has an _ack partner; the others, down to log, stand alone.
         */
        val otherDeviceAcceptedCommand = "other_device_accepted"
        val connectedCommand = "connected"
        val turnChangedCommand = "turn_changed"
        val audioCommand = "audio"
        val videoCommand = "video"
        val recordingCommand = "recording"
        val holdCommand = "hold"
        val holdAckCommand = "hold_ack"
        val logCommand = "log"

        // Room
        val participantEnteredCommand = "participant_entered"
        /**
         * None of the room or invitation names has an _ack partner in this object.
         */
        val participantConnectedCommand = "participant_connected"
        val participantExitedCommand = "participant_exited"
        val participantAudioStatusChangedCommand = "participant_audio_status_changed"
        val participantVideoStatusChangedCommand = "participant_video_status_changed"
        val participantDisconnectedCommand = "participant_disconnected"
        val roomDeletedCommand = "room_deleted"

        val invitationSentCommand = "invitation_sent"
        val invitationReceivedCommand = "invitation_received"
        val invitationCanceledCommand = "invitation_canceled"
        val invitationAcceptedCommand = "invitation_accepted"
        val invitationDeclinedCommand = "invitation_declined"

        /**
         * Because it lives in the companion, there is one counter for the loaded class, shared by
         * every caller, starting at 0. With incrementAndGet, concurrent callers each get a
         * distinct value, and the first call returns 1.
         */
        val requestCounter = AtomicInteger(0)
        /**
         * Shared in the same way as requestCounter. Nothing in this file resets either counter, so
         * values persist for the life of the process.
         */
        val peerConnectionCount = AtomicInteger(0)

        /**
         * The quotes are part of the output: String.format(sdpFormat, "abc") yields "sdp:abc" with
         * the double quotes included.
         */
        val sdpFormat = "\"sdp:%s\""
        /**
         * Same pattern as sdpFormat, with the prefix push_token: inside the quotes.
         */
        val pushTokenFormat = "\"push_token:%s\""
        /**
         * Same pattern as sdpFormat, with the prefix ice_candidate: inside the quotes.
         */
        val iceCandidateFormat = "\"ice_candidate:%s\""

        // Upper-case names that CommandFactory reads.
        val ACCEPT_ACK get() = acceptAckCommand
        val ACCEPT_COMMAND get() = acceptCommand
        val ALIVE_ACK get() = aliveAckCommand
        val ANSWER_COMMAND get() = answerCommand
        val AUDIO_COMMAND get() = audioCommand
        val CALL_PREFIX get() = callPrefix
        val CANCEL_ACK get() = cancelAckCommand
        val CANCEL_COMMAND get() = cancelCommand
        val CANDIDATE_COMMAND get() = candidateCommand
        val COMM_PREFIX get() = commPrefix
        val CONNECTION_LOST_ACK get() = connectionLostAckCommand
        val CONNECTION_LOST_COMMAND get() = connectionLostCommand
        val CUSTOM_ITEMS_DELETE_COMMAND get() = customItemsDeleteCommand
        val CUSTOM_ITEMS_UPDATE_COMMAND get() = customItemsUpdateCommand
        val DECLINE_ACK get() = declineAckCommand
        val DECLINE_COMMAND get() = declineCommand
        val DIAL_ACK get() = dialAckCommand
        val DIAL_COMMAND get() = dialCommand
        val DIAL_RCV_COMMAND get() = dialRcvCommand
        val END_ACK get() = endAckCommand
        val END_COMMAND get() = endCommand
        val HOLD_ACK get() = holdAckCommand
        val HOLD_COMMAND get() = holdCommand
        val INVITATION_ACCEPTED_COMMAND get() = invitationAcceptedCommand
        val INVITATION_CANCELED_COMMAND get() = invitationCanceledCommand
        val INVITATION_DECLINED_COMMAND get() = invitationDeclinedCommand
        val INVITATION_RECEIVED_COMMAND get() = invitationReceivedCommand
        val INVITATION_SENT_COMMAND get() = invitationSentCommand
        val LOG_COMMAND get() = logCommand
        val NO_ANSWER_ACK get() = noAnswerAckCommand
        val NO_ANSWER_COMMAND get() = noAnswerCommand
        val OFFER_COMMAND get() = offerCommand
        val OTHER_DEVICE_ACCEPTED_COMMAND get() = otherDeviceAcceptedCommand
        val PARTICIPANT_AUDIO_STATUS_CHANGED_COMMAND get() = participantAudioStatusChangedCommand
        val PARTICIPANT_CONNECTED_COMMAND get() = participantConnectedCommand
        val PARTICIPANT_DISCONNECTED_COMMAND get() = participantDisconnectedCommand
        val PARTICIPANT_ENTERED_COMMAND get() = participantEnteredCommand
        val PARTICIPANT_EXITED_COMMAND get() = participantExitedCommand
        val PARTICIPANT_VIDEO_STATUS_CHANGED_COMMAND get() = participantVideoStatusChangedCommand
        val RECORDING_COMMAND get() = recordingCommand
        val REMOVE_CANDIDATE_COMMAND get() = removeCandidateCommand
        val ROOM_DELETED_COMMAND get() = roomDeletedCommand
        val ROOM_TYPE get() = roomType
        val SIGNAL_PREFIX get() = signalPrefix
        val TIMEOUT_ACK get() = timeoutAckCommand
        val TIMEOUT_COMMAND get() = timeoutCommand
        val TURN_CHANGED_COMMAND get() = turnChangedCommand
        val UNKNOWN_END_ACK get() = unknownEndAckCommand
        val UNKNOWN_END_COMMAND get() = unknownEndCommand
        val UTIL_PREFIX get() = utilPrefix
        val VIDEO_COMMAND get() = videoCommand
    }
}
