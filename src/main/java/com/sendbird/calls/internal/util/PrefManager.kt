/*
 * Wraps a private SharedPreferences file holding one string set of message IDs. A single instance
 * is created lazily under a lock, and it keeps the Context from the first call. getMessageIds
 * returns null until a set has been stored. setMessageIds uses apply, so the new set is visible in
 * memory at once while the disk write completes later.
 */
package com.sendbird.calls.internal.util

import android.content.Context
import android.content.SharedPreferences

class PrefManager private constructor(context: Context) {

    companion object {
        private const val PREF_NAME = "sendbird_call_sdk"
        private const val KEY_MESSAGE_IDS = "message_ids"

        @Volatile
        private var instance: PrefManager? = null

        /**
         * Both locks are on the companion object; a Context passed after the first call is
         * ignored.
         */
        @Synchronized
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: PrefManager(context).also { instance = it }
            }
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getMessageIds(): Set<String>? = prefs.getStringSet(KEY_MESSAGE_IDS, null)

    fun setMessageIds(messageIds: Set<String>) {
        prefs.edit().putStringSet(KEY_MESSAGE_IDS, messageIds).apply()
    }
}
