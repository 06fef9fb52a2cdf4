// Stand-in for androidx.security:security-crypto's EncryptedSharedPreferences (not served here), which
// the app imports as crypto.EncryptedPreferences. create() returns SharedPreferences kept in the named
// file, with names encrypted deterministically and values with a random IV, both AES-GCM under the
// master key from the Android keystore (MasterKeyProvider). Written for the app's calls (getString,
// edit().putString().apply()); the other SharedPreferences members store their values the same way.
package crypto

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.KeyStore
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Each entry is stored as a pair of Base64 strings in the plain file. Name and value are each an
 * IV followed by AES-GCM ciphertext. The value's plaintext is a type tag, a colon and the text,
 * which the getters strip with substringAfter. Both scheme arguments of create are ignored, and
 * names are not AES-SIV encrypted as they are in the library, so files written by it and by the
 * library cannot be read by each other.
 */
class EncryptedPreferences private constructor(
    private val prefs: SharedPreferences,
    private val key: SecretKey
) : SharedPreferences {

    enum class KeyScheme { AES256_SIV }

    enum class ValueScheme { AES256_GCM }

    companion object {
        @JvmStatic
        fun create(
            fileName: String,
            masterKeyAlias: String,
            context: Context,
            keyScheme: KeyScheme,
            valueScheme: ValueScheme
        ): SharedPreferences {
            val keyStore = KeyStore.getInstance(MasterKeyProvider.ANDROID_KEYSTORE).apply { load(null) }
            val key = keyStore.getKey(masterKeyAlias, null) as SecretKey
            return EncryptedPreferences(context.getSharedPreferences(fileName, Context.MODE_PRIVATE), key)
        }
    }

    private fun seal(plain: String, iv: ByteArray?): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        if (iv == null) cipher.init(Cipher.ENCRYPT_MODE, key) else cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        return Base64.encodeToString(cipher.iv + cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }

    private fun open(sealed: String): String {
        val bytes = Base64.decode(sealed, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12))
    }

    /** The same name always encrypts the same way (its IV comes from the name), so it can be looked up. */
    private fun name(name: String) = seal(name, MessageDigest.getInstance("SHA-256").digest(name.toByteArray()).copyOf(12))

    private fun read(name: String): String? = prefs.getString(name(name), null)?.let { open(it) }

    /**
     * Every value comes back as the text it was stored as, so ints, longs, floats and booleans
     * arrive as String here, unlike the library, whose getAll gives each value its own type.
     */
    override fun getAll(): MutableMap<String, *> =
        prefs.all.entries.associate { (k, v) -> open(k) to (v as? String)?.let { open(it).substringAfter(':') } }.toMutableMap()

    override fun getString(key: String, defValue: String?): String? = read(key)?.substringAfter(':') ?: defValue

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? =
        read(key)?.substringAfter(':')?.let { s -> if (s.isEmpty()) mutableSetOf() else s.split('\u0000').toMutableSet() } ?: defValues

    override fun getInt(key: String, defValue: Int): Int = read(key)?.substringAfter(':')?.toInt() ?: defValue

    override fun getLong(key: String, defValue: Long): Long = read(key)?.substringAfter(':')?.toLong() ?: defValue

    override fun getFloat(key: String, defValue: Float): Float = read(key)?.substringAfter(':')?.toFloat() ?: defValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean = read(key)?.substringAfter(':')?.toBoolean() ?: defValue

    override fun contains(key: String): Boolean = prefs.contains(name(key))

    override fun edit(): SharedPreferences.Editor = Editor(prefs.edit())

    /**
     * Listeners are handed the encrypted names from the underlying file, unlike the library, which
     * reports the plain names.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        private fun put(key: String, type: String, value: Any?) = apply {
            if (value == null) editor.remove(name(key)) else editor.putString(name(key), seal("$type:$value", null))
        }

        override fun putString(key: String, value: String?) = put(key, "s", value)
        override fun putStringSet(key: String, values: MutableSet<String>?) = put(key, "set", values?.joinToString("\u0000"))
        override fun putInt(key: String, value: Int) = put(key, "i", value)
        override fun putLong(key: String, value: Long) = put(key, "l", value)
        override fun putFloat(key: String, value: Float) = put(key, "f", value)
        override fun putBoolean(key: String, value: Boolean) = put(key, "b", value)
        override fun remove(key: String) = apply { editor.remove(name(key)) }
        override fun clear() = apply { editor.clear() }
        override fun commit(): Boolean = editor.commit()
        override fun apply() = editor.apply()
    }
}
