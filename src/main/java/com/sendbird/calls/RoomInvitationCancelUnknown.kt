/*
 * Builds an exception from code 1800208 and completes the handler with it, if a handler is
 * present.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class RoomInvitationCancelUnknown(
    private val handler: CompletionHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(SendBirdException.build(1800208))
    }
}
