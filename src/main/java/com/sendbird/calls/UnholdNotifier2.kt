/*
 * Invoking reports an exception built from a fixed code to the assigned handler, if any.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class UnholdNotifier2 : () -> Unit {

    var handler: CompletionHandler? = null

    override fun invoke() {
        handler?.onResult(SendBirdException.fromCode(1800803))
    }
}
