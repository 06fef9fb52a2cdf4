/*
 * Gives the handler null items, null deleted keys and an exception from code 1800208.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class DeleteCustomItemsFailure(private val handler: CustomItemsHandler?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, null, SendBirdException.fromErrorCode(1800208))
    }
}
