/*
 * Gives the assigned handler null items, null deleted keys and an exception naming the parameter
 * callId.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class DeleteCustomItemsError : () -> Unit {
    var handler: CustomItemsHandler? = null

    override fun invoke() {
        handler?.onResult(null, null, SendBirdException.fromParameterName("callId"))
    }
}
