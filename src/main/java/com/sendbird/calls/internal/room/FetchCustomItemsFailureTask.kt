/*
 * Reports a custom-items fetch that got neither a matching response nor an error, as error code
 * 1800208.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CustomItemsHandler

internal class FetchCustomItemsFailureTask(
    private val handler: CustomItemsHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, null, SendBirdException.fromErrorCode(1800208))
    }
}
