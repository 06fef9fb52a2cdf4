/*
 * Keeps recent log entries in a bounded in-memory queue and uploads a filtered batch when asked.
 * Creating a LogCollector registers it as Logger's collector, so every Logger call feeds add.
 * flush selects entries by level, sends them through the CommandSender, then empties the queue and
 * clears the overflow flag. Both methods lock the instance, so the capacity check in add and the
 * clear-and-reset in flush each happen as a single step.
 */
package com.sendbird.calls.internal.util

import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.UploadLogsRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue

class LogCollector internal constructor(private val commandSender: CommandSender) {
    /**
     * message is mutable because flush rewrites it in place before upload.
     */
    class Log(val timestamp: Long, val level: Logger.LogLevel, var message: String) {
        override fun toString() =
            "[${SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS", Locale.getDefault()).format(Date(timestamp))}]" +
            "[${level}]$message"
    }

    private val logs = ConcurrentLinkedQueue<Log>()
    /**
     * Set when add drops an entry, sent along with the next upload, and reset by flush.
     */
    private var overflowed = false
    private var capacity: Int = 500

    init {
        Logger.collector = this
    }

    @Synchronized
    fun add(logLevel: Logger.LogLevel, message: String) {
        val log = Log(System.currentTimeMillis(), logLevel, message)
        // Drop the oldest entry once the queue is full and remember that logs were lost
        if (logs.size >= capacity) {
            overflowed = true
            logs.remove()
        }
        logs.add(log)
    }

    @Synchronized
    fun flush(logLevel: Logger.LogLevel): List<Log> {
        // Keeps entries whose ordinal is at most the requested one: flush(WARNING) keeps ERROR and
        // WARNING entries and drops INFO, DEBUG and VERBOSE ones.
        val filteredLogs: List<Log> = logs.filter { log ->
            log.level.ordinal <= logLevel.ordinal
        }.map { log ->
            log.message = prepareForUpload(log.message)
            log
        }
        if (filteredLogs.isNotEmpty()) {
            val uploadLogsRequest = UploadLogsRequest(filteredLogs, overflowed)
            // A send error is reported through Logger.error, which also adds that message to this
            // collector.
            commandSender.send(uploadLogsRequest) { _, e ->
                if (e != null) {
                    Logger.error("[LogCollector] flush($logLevel) => send(uploadLogsRequest) => e: ${e.message}")
                }
            }
        }
        // The whole queue is cleared, including entries the filter skipped, whatever the send
        // outcome.
        logs.clear()
        overflowed = false
        return filteredLogs
    }
}
