/*
 * Forwards debug, error and warning messages to android.util.Log only while DebugFlags.enabled is
 * true. Otherwise each call does nothing.
 */
package utils

import android.util.Log
import config.DebugFlags

object DebugLogger {
    fun logDebug(tag: String?, msg: String) {
        if (DebugFlags.enabled) Log.d(tag, msg)
    }

    fun logError(tag: String?, msg: String) {
        if (DebugFlags.enabled) Log.e(tag, msg)
    }

    fun logWarning(tag: String?, msg: String) {
        if (DebugFlags.enabled) Log.w(tag, msg)
    }
}
