/*
 * Keeps session credentials and the push token as string entries in an encrypted preferences file,
 * whose master key alias is fetched or created once per process. Each entry has a setter function
 * and a property; most entries also have a getter function. Reads turn a missing entry into an
 * empty string, and writes go through apply.
 */
package app.common.prefs

import android.content.Context
import android.content.SharedPreferences
import crypto.EncryptedPreferences
import crypto.MasterKeyProvider
import javax.inject.Inject

class SecureTokenStore @Inject constructor(context: Context) {
    /**
     * Built eagerly in the constructor, so creating a store opens the encrypted file using the
     * companion's key alias.
     */
    private val preferences: SharedPreferences = Companion.keyAlias.let { keyAlias ->
        EncryptedPreferences.create(
            "th.in.robinhood.encryptpreferences",
            keyAlias,
            context,
            EncryptedPreferences.KeyScheme.AES256_SIV,
            EncryptedPreferences.ValueScheme.AES256_GCM
        )
    }

    /**
     * The return type is inferred as String because the Elvis fallback removes the nullable
     * result.
     */
    fun getFcmToken() = preferences.getString("fcm_token", "") ?: ""

    fun getApiKey(): String = preferences.getString("api_key", "") ?: ""

    fun getUserId(): String = preferences.getString("user_id", "") ?: ""

    fun getAccessToken(): String = preferences.getString("access_token", "") ?: ""

    fun getIdToken(): String = preferences.getString("id_token", "") ?: ""

    fun setUserId(value: String) {
        // apply stores the value in memory at once and writes to disk in the background, so a
        // later getter already sees it.
        preferences.edit().putString("user_id", value).apply()
    }

    fun setApiKey(value: String) {
        preferences.edit().putString("api_key", value).apply()
    }

    fun setAccessToken(value: String) {
        preferences.edit().putString("access_token", value).apply()
    }

    fun setIdToken(value: String) {
        preferences.edit().putString("id_token", value).apply()
    }

    fun setRefreshToken(value: String) {
        preferences.edit().putString("refresh_token", value).apply()
    }

    fun setCustomToken(customToken: String) {
        preferences.edit().putString("custom_token", customToken).apply()
    }

    fun setFcmToken(fcmToken: String) {
        preferences.edit().putString("fcm_token", fcmToken).apply()
    }

    /**
     * The same entries as properties, for the callers that read and write them as such (the
     * getter and setter functions above keep their JVM names).
     */
    var userId: String
        /**
         * The JvmName keeps this accessor from clashing on the JVM with the getUserId function,
         * which has the same signature.
         */
        @JvmName("userIdProperty") get() = getUserId()
        @JvmName("userIdProperty") set(value) = setUserId(value)

    var accessToken: String
        @JvmName("accessTokenProperty") get() = getAccessToken()
        @JvmName("accessTokenProperty") set(value) = setAccessToken(value)

    var idToken: String
        @JvmName("idTokenProperty") get() = getIdToken()
        @JvmName("idTokenProperty") set(value) = setIdToken(value)

    var apiKey: String
        @JvmName("apiKeyProperty") get() = getApiKey()
        @JvmName("apiKeyProperty") set(value) = setApiKey(value)

    var fcmToken: String
        @JvmName("fcmTokenProperty") get() = getFcmToken()
        @JvmName("fcmTokenProperty") set(value) = setFcmToken(value)

    var refreshToken: String
        /**
         * No getter function exists for this entry, so the property reads the preference itself
         * with the same empty-string fallback.
         */
        @JvmName("refreshTokenProperty") get() = preferences.getString("refresh_token", "") ?: ""
        @JvmName("refreshTokenProperty") set(value) = setRefreshToken(value)

    var customToken: String
        @JvmName("customTokenProperty") get() = preferences.getString("custom_token", "") ?: ""
        @JvmName("customTokenProperty") set(value) = setCustomToken(value)

    companion object {
        // Initialised once, when the companion is first used, and shared by every instance.
        private val keyAlias = MasterKeyProvider.getOrCreate(MasterKeyProvider.DEFAULT_KEY_SPEC)
    }
}
