package com.sendbird.calls

/**
 * Referenced by RoomInvitation; this interface declares no members.
 */
interface Room
