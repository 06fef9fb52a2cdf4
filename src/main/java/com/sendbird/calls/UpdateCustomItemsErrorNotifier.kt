/*
 * Deferred callback that reports null items and an exception built from a fixed code to any
 * handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class UpdateCustomItemsErrorNotifier(
    private val handler: CustomItemsHandler?
) : () -> Unit {

    override fun invoke() {
        handler?.onResult(null, null, SendBirdException.fromCode(1800208))
    }
}
