/*
 * Serves every SharedPreferences call from an encrypted store through delegation, while a plain
 * file of the same name is kept for migration. Construction hands that plain file to the migrator
 * only when it holds an entry.
 */
package app.common.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Preferences backed by the encrypted store; values still present in the plain file
 * are handed to [migration] on creation.
 */
class MigratingPreferences(
    private val plainPrefs: SharedPreferences,
    private val encryptedPrefs: SharedPreferences,
    private val migration: PrefsMigrator = PrefsMigrator(plainPrefs, encryptedPrefs)
) : SharedPreferences by encryptedPrefs {

    /**
     * Runs during construction, before any delegated call.
     */
    init {
        migrateIfNeeded()
    }

    private fun migrateIfNeeded() {
        val plainContent = plainPrefs.all
        // An empty plain file skips migration.
        if (plainContent.isNotEmpty()) {
            migration.migrate()
        }
    }

    companion object {
        fun open(context: Context, fileName: String): MigratingPreferences {
            val plain = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            // The encrypted file takes the plain name plus "_encrypted", with AES-256-SIV keys and
            // AES-256-GCM values under the default master key.
            val encrypted = crypto.EncryptedPreferences.create(
                fileName + "_encrypted",
                crypto.MasterKeyProvider.getOrCreate(crypto.MasterKeyProvider.DEFAULT_KEY_SPEC),
                context,
                crypto.EncryptedPreferences.KeyScheme.AES256_SIV,
                crypto.EncryptedPreferences.ValueScheme.AES256_GCM
            )
            return MigratingPreferences(plain, encrypted)
        }
    }
}
