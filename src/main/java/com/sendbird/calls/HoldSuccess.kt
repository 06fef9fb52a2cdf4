/*
 * Calls the handler with a null exception; a null handler makes it a no-op.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class HoldSuccess(private val handler: CompletionHandler?) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null)
    }
}
