/*
 * Callback with an assignable handler that always reports an exception built from a fixed code.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class SwitchCameraNotifier2 : () -> Unit {

    var handler: CompletionHandler? = null

    override fun invoke() {
        handler?.onResult(SendBirdException.fromCode(1800401))
    }
}
