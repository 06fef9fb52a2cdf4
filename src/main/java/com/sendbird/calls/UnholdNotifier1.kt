/*
 * Invoking reports an exception built from a fixed code to the assigned handler, if any.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class UnholdNotifier1 : () -> Unit {

    var handler: CompletionHandler? = null

    override fun invoke() {
        handler?.onResult(SendBirdException.fromCode(1800802))
    }
}
