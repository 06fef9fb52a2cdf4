/*
 * Declares one action that swaps a session's video view and flags whether the view is local.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdVideoView

internal interface ParticipantAction {
    fun updateVideoView(sessionId: String?, isMe: Boolean, newVideoView: SendBirdVideoView?)
}
