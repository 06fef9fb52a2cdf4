/*
 * Hands view to the active client as its remote video view; assign impl and view before invoking.
 */
package com.sendbird.calls

internal class SetRemoteVideoViewAction : () -> Unit {
    lateinit var impl: DirectCallImpl
    lateinit var view: SendBirdVideoView

    override fun invoke() {
        impl.activePeerConnectionClient?.let {
            it.setRemoteVideoView(view)
        }
    }
}
