package com.sendbird.calls.internal

import com.sendbird.calls.User

/**
 * Holds the signed-in user of the calls session.
 */
internal interface UserContainer {
    fun getCurrentUser(): User?
}
