/*
 * Takes commands from the router: a push command is dropped if its message id was already seen,
 * while internal commands always reach the dispatcher.
 */
package com.sendbird.calls.internal.client

import android.content.Context
import com.sendbird.calls.internal.command.InternalCommand
import com.sendbird.calls.internal.command.PushCommand
import com.sendbird.calls.internal.util.Logger

internal class EventReceiver(context: Context, private val eventDispatcher: EventDispatcher) {
    private val deDuplicator: EventDeDuplicator = EventDeDuplicator(context)

    fun onPushCommand(command: PushCommand) {
        // isProcessed records the id itself, so the first delivery of an id passes and every later
        // one returns here.
        if (deDuplicator.isProcessed(command.messageId)) {
            Logger.v("[EventReceiver] onPushCommandReceived() => Ignored")
            return
        }

        eventDispatcher.dispatch(command)
    }

    fun dispatchInternal(command: InternalCommand) {
        eventDispatcher.dispatch(command)
    }
}
