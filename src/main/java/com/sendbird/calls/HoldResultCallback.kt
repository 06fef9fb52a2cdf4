/*
 * Delivers the stored error to the handler on invoke; a null error reaches it as null.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class HoldResultCallback(
        private val handler: CompletionHandler?,
        private val error: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(error)
    }
}
