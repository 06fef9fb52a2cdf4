/*
 * Maps each invitation action to the lowercase string sent as the JSON action field.
 */
package com.sendbird.calls.internal.command.room

internal enum class RoomInvitationAction(val action: String) {
    RECEIVE("receive"),
    ACCEPT("accept"),
    DECLINE("decline")
}
