/*
 * Declares callbacks for room events: the room ending, errors with the participant involved if
 * any, and audio device changes with the available set. It also covers remote participant video
 * and presence changes, mutes by user ID, and invitations received, cancelled or declined.
 */
package com.sendbird.calls

interface RoomListener {
    fun onRoomEnded()
    fun onError(exception: SendBirdException, participant: Participant?)
    fun onAudioDeviceChanged(audioDevice: AudioDevice?, availableDevices: Set<AudioDevice>)
    fun onParticipantVideoChanged(participant: RemoteParticipant)
    fun onParticipantEntered(participant: RemoteParticipant)
    fun onParticipantExited(participant: RemoteParticipant)
    fun onParticipantConnected(participant: RemoteParticipant)
    fun onParticipantReconnected(participant: RemoteParticipant)
    fun onUsersMuted(userIds: List<String>)
    fun onUsersUnmuted(userIds: List<String>)
    fun onInvitationReceived(invitation: RoomInvitation)
    fun onInvitationCancelled(invitation: RoomInvitation)
    fun onInvitationDeclined(invitation: RoomInvitation)
}
