/*
 * Moves entries from one SharedPreferences store into a second one and then empties the first,
 * reporting success or the caught error as a Result instead of throwing.
 */
package app.common.prefs

import android.content.SharedPreferences

class PrefsMigrator(
    private val plainPrefs: SharedPreferences,
    private val encryptedPrefs: SharedPreferences
) {
    // Copies every supported entry into the encrypted store, then clears the plain store.
    fun migrate(): Result<Unit> {
        return try {
            val editor = encryptedPrefs.edit()

            // Only the five listed value types are copied, each with its matching typed put; a
            // value of any other type matches no branch and is not written.
            plainPrefs.all.forEach { (key, value) ->
                when (value) {
                    is String -> editor.putString(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Int -> editor.putInt(key, value)
                    is Long -> editor.putLong(key, value)
                    is Float -> editor.putFloat(key, value)
                }
            }

            editor.apply()

            // The clear runs only after the copy edits are queued, so a throw anywhere above
            // leaves the plain store untouched.
            plainPrefs.edit().clear().apply()

            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
