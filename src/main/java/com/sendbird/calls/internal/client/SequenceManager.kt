/*
 * Reorders the sequential commands of one key so that the handler sees them in numeric order
 * starting at 0. Out-of-order commands wait in a map until every lower number has been delivered,
 * and a number of -1 skips ordering.
 */
package com.sendbird.calls.internal.client

import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.ConcurrentHashMap

internal class SequenceManager {
    private val pendingCommands = ConcurrentHashMap<Int, Sequential>()
    /**
     * The last delivered number; -1 means nothing has been delivered yet, so 0 is expected first.
     */
    private var lastSequence = -1

    @Synchronized
    fun insert(sequential: Sequential) {
        Logger.v("[SequenceManager] id: ${sequential.getSequenceKey()}, insert: ${sequential.javaClass.simpleName}, seq: ${sequential.sequenceNumber}, lastSeq: $lastSequence")

        // Unsequenced commands go straight to the handler and leave lastSequence unchanged.
        if (sequential.sequenceNumber == -1) {
            sequenceHandler?.invoke(sequential)
            return
        }

        // A repeated number replaces the command already waiting under it.
        pendingCommands[sequential.sequenceNumber] = sequential
        flush()
    }

    /**
     * Keeps delivering while the next number is waiting; for example, with lastSequence -1 and 1
     * waiting, inserting 0 delivers 0 and then 1, leaving lastSequence at 1.
     */
    private fun flush() {
        do {
            val next = nextSequential()
            if (next != null) {
                Logger.v("[SequenceManager] flush() next: ${next.javaClass.simpleName}, seq: ${next.sequenceNumber}")
                sequenceHandler?.invoke(next)
            }
        } while (next != null)
    }

    @Synchronized
    private fun nextSequential(): Sequential? {
        // Advances on trial and rolls back if the next number has not arrived.
        lastSequence++
        return if (pendingCommands.containsKey(lastSequence)) {
            pendingCommands.remove(lastSequence)
        } else {
            lastSequence--
            null
        }
    }

    /**
     * If it is null, waiting commands are still removed and counted, but they reach nothing.
     */
    var sequenceHandler: ((command: Sequential) -> Unit)? = null
}
