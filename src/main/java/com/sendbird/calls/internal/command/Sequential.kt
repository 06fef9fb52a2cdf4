/*
 * Command that exposes a sequence key string and an integer sequence number.
 */
package com.sendbird.calls.internal.command

internal interface Sequential : Command {
    fun getSequenceKey(): String
    val sequenceNumber: Int
}
