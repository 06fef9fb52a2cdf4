/*
 * Delivers a finished audio-device selection to its handler: a null exception means success, and
 * anything else reports the failure.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

internal class SelectAudioDeviceResultTask(
    private val handler: CompletionHandler?,
    private val exception: SendBirdException?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(exception)
    }
}
