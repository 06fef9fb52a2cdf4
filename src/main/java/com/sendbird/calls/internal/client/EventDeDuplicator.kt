/*
 * Remembers recently seen push message ids so that each one is processed once. When a Context is
 * given, it saves the set through PrefManager so the ids outlast this instance. The set keeps
 * insertion order and holds at most 100 ids, dropping the oldest first.
 */
package com.sendbird.calls.internal.client

import android.content.Context
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.PrefManager
import java.util.Collections

internal class EventDeDuplicator(context: Context?) {
    private val context: Context? = context
    /**
     * Starts from the saved ids when there are any; without a Context, ids are kept in memory
     * only.
     */
    private val mMessageIds: MutableSet<String> = if (context != null) {
        val savedMessageIds = PrefManager.getInstance(context).getMessageIds()
        if (savedMessageIds != null) {
            Collections.synchronizedSet(LinkedHashSet(savedMessageIds))
        } else {
            Collections.synchronizedSet(LinkedHashSet())
        }
    } else {
        Collections.synchronizedSet(LinkedHashSet())
    }

    /**
     * Returns false the first time an id is seen and records it; every later call with that id
     * returns true.
     */
    @Synchronized
    fun isProcessed(messageId: String): Boolean {
        Logger.v("[EventDeDuplicator] [Start] isProcessed() => mMessageIds(size: ${mMessageIds.size})")
        // Empty ids are never recorded, so they always count as new.
        if (messageId.isEmpty()) {
            return false
        }
        var isProcessed = true
        if (!mMessageIds.contains(messageId)) {
            val firstMessageId: String
            if (mMessageIds.size >= MAX_MESSAGE_IDS) {
                // Insertion order makes the first element the oldest; for example, with 100 ids
                // stored, a new id evicts the oldest and the size stays at 100.
                firstMessageId = mMessageIds.iterator().next()
                if (mMessageIds.remove(firstMessageId)) {
                    Logger.v("[EventDeDuplicator] isProcessed() => RemovedFirstMessageId: $firstMessageId")
                }
            }
            mMessageIds.add(messageId)
            Logger.v("[EventDeDuplicator] isProcessed() => AddedMessageId: $messageId")
            isProcessed = false
        }
        // The whole set is saved on every call, repeats included.
        context?.let { context ->
            PrefManager.getInstance(context).setMessageIds(mMessageIds)
        }
        Logger.v("[EventDeDuplicator] isProcessed() => $isProcessed")
        Logger.v("[EventDeDuplicator] [End] isProcessed() => mMessageIds(size: ${mMessageIds.size})")
        return isProcessed
    }

    companion object {
        private const val MAX_MESSAGE_IDS = 100
    }
}
