/*
 * Passes each command to every registered listener, in the order they were added, on the calling
 * thread.
 */
package com.sendbird.calls.internal.client

import com.sendbird.calls.internal.command.Command

internal class EventDispatcher {
    private val listeners = mutableListOf<(Command) -> Unit>()

    fun dispatch(command: Command) {
        // The lock is held while listeners run, so an addListener call from another thread waits
        // until dispatch finishes.
        synchronized(listeners) {
            listeners.forEach { listener ->
                listener.invoke(command)
            }
        }
    }

    fun addListener(listener: (Command) -> Unit) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }
}
