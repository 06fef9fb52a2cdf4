/*
 * Routes every SDK log message to two places: Android's logcat when the gating checks pass, and
 * the registered LogCollector whenever one is set. verbose and debug print only when enabled is
 * true, while info, warning and error also print when level falls in a range compared by enum
 * ordinal. With the initial NONE level and enabled set to false, nothing reaches logcat, but the
 * collector still receives every message.
 */
package com.sendbird.calls.internal.util

import android.util.Log
import java.util.Locale

object Logger {
    private const val TAG = "SendBirdCalls"
    private var level: LogLevel = LogLevel.NONE
    private var enabled: Boolean = false

    /**
     * Assigned by LogCollector's init block, so the most recently created collector receives
     * messages.
     */
    var collector: LogCollector? = null

    @JvmStatic
    fun verbose(message: String) {
        if (enabled) {
            Log.v(TAG, message)
        }
        collector?.add(LogLevel.VERBOSE, message)
    }

    @JvmStatic
    fun debug(message: String) {
        if (enabled) {
            Log.d(TAG, message)
        }
        collector?.add(LogLevel.DEBUG, message)
    }

    @JvmStatic
    fun info(message: String) {
        if (level == LogLevel.INFO || enabled) {
            Log.i(TAG, message)
        }
        collector?.add(LogLevel.INFO, message)
    }

    @JvmStatic
    fun warning(message: String) {
        // && binds tighter than ||, so a level of WARNING (2) or INFO (3) prints, DEBUG (4) does
        // not unless enabled is true.
        if (level >= LogLevel.WARNING && level <= LogLevel.INFO || enabled) {
            Log.w(TAG, message)
        }
        collector?.add(LogLevel.WARNING, message)
    }

    @JvmStatic
    fun error(message: String) {
        // Prints for levels ERROR through INFO (ordinals 1 to 3), or when enabled is true.
        if (level >= LogLevel.ERROR && level <= LogLevel.INFO || enabled) {
            Log.e(TAG, message)
        }
        collector?.add(LogLevel.ERROR, message)
    }

    @JvmStatic
    fun flushAtLevel(logLevel: String?) {
        logLevel?.let {
            // A null name does nothing. Otherwise the name is uppercased to match a constant, so
            // "warning" becomes WARNING; an unknown name makes valueOf throw
            // IllegalArgumentException. The list that flush returns is discarded.
            collector?.flush(LogLevel.valueOf(logLevel.uppercase(Locale.getDefault())))
        }
    }

    // Short names that the SDK's other files call.
    @JvmStatic fun v(message: String) = verbose(message)
    @JvmStatic fun g(message: String) = verbose(message)
    @JvmStatic fun d(message: String) = debug(message)
    @JvmStatic fun a(message: String) = debug(message)
    @JvmStatic fun log(message: String) = debug(message)
    @JvmStatic fun i(message: String) = info(message)
    @JvmStatic fun h(message: String) = info(message)
    @JvmStatic fun w(message: String) = warning(message)
    @JvmStatic fun b(message: String) = warning(message)
    @JvmStatic fun e(message: String) = error(message)

    /**
     * Declaration order matters: Logger and LogCollector compare ordinals, so reordering these
     * constants changes what prints and what uploads.
     */
    enum class LogLevel {
        NONE,
        ERROR,
        WARNING,
        INFO,
        DEBUG,
        VERBOSE;

        // Lowercase names appear wherever a level is interpolated, as in "[warning]".
        override fun toString() = super.toString().lowercase(Locale.getDefault())
    }
}
