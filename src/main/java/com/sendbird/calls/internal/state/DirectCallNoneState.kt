/*
 * Does no work on entry or exit and overrides no events, so every event goes to DirectCallState's
 * defaults.
 */
package com.sendbird.calls.internal.state

internal class DirectCallNoneState : DirectCallState() {
    override val stateName: String
        get() = DirectCallNoneState::class.java.simpleName

    override fun enter(context: DirectCallStateManager) {
    }

    override fun exit(context: DirectCallStateManager) {
    }
}
