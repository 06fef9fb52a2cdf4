package com.sendbird.calls.internal.command

/**
 * Pairs a key with a number so commands under the same key can be put in order.
 */
internal interface Sequential {
    fun getSequenceKey(): String
    fun getSequenceNumber(): Int
}
