/*
 * Calls the assigned handler with an exception from code 1800401; if no handler is set, no call
 * happens.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class SelectVideoDeviceUnsupported : () -> Unit {
    var handler: CompletionHandler? = null

    override fun invoke() {
        handler?.onResult(SendBirdException.fromErrorCode(1800401))
    }
}
