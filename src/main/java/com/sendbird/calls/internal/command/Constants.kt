package com.sendbird.calls.internal.command

import java.util.concurrent.atomic.AtomicInteger

/**
 * Wire names for command prefixes and types. The server matches these strings exactly, so renaming
 * one changes the protocol.
 */
internal class Constants {
    companion object {
        val roomType = "room"

        // Command prefix
        val callPrefix = "CALL"
        val signalPrefix = "SGNL"
        val commPrefix = "COMM"
        val utilPrefix = "UTIL"

        /**
         * Each ack name is its command name plus "_ack". Keep the pairs in step when adding a
         * command.
         */
        val aliveCommand = "alive"
        val aliveAckCommand = "alive_ack"
        val answerCommand = "answer"
        val offerCommand = "offer"
        val candidateCommand = "candidate"
        val removeCandidateCommand = "remove_candidate"
        val customItemsUpdateCommand = "custom_items_update"
        val customItemsDeleteCommand = "custom_items_delete"

        val dialCommand = "dial"
        val dialAckCommand = "dial_ack"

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
         * One counter is shared by every caller in the process. AtomicInteger keeps increments
         * unique across threads without locking.
         */
        val requestCounter = AtomicInteger(0)

        /**
         * These formats wrap the value in literal quotes. For example, String.format(sdpFormat,
         * "v=0") yields "sdp:v=0" with the quote characters included.
         */
        val sdpFormat = "\"sdp:%s\""
        val pushTokenFormat = "\"push_token:%s\""
        val iceCandidateFormat = "\"ice_candidate:%s\""
    }
}
