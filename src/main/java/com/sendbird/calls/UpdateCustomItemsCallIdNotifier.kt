/*
 * Callback with an assignable handler that reports null items and an invalid-parameter exception
 * naming callId.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class UpdateCustomItemsCallIdNotifier : () -> Unit {

    var handler: CustomItemsHandler? = null

    override fun invoke() {
        handler?.onResult(null, null, SendBirdException.forInvalidParameter("callId"))
    }
}
