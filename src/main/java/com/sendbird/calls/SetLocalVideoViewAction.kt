/*
 * Hands view to the active client as its local video view; assign impl and view before invoking.
 */
package com.sendbird.calls

internal class SetLocalVideoViewAction : () -> Unit {
    lateinit var impl: DirectCallImpl
    lateinit var view: SendBirdVideoView

    override fun invoke() {
        impl.activePeerConnectionClient?.let {
            it.setLocalVideoView(view)
        }
    }
}
