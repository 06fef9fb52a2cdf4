// Stand-in for androidx.security:security-crypto's MasterKeys (not served here), which the app imports
// as crypto.MasterKeyProvider. Only what the app calls: DEFAULT_KEY_SPEC (an AES-256 GCM key spec) and
// getOrCreate(spec), which makes that key in the device's Android keystore unless it is there, and
// returns its alias.
package crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator

object MasterKeyProvider {

    const val ANDROID_KEYSTORE = "AndroidKeyStore"

    @JvmField
    val DEFAULT_KEY_SPEC: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
        "_androidx_security_master_key_",
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    )
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setKeySize(256)
        .build()

    @JvmStatic
    fun getOrCreate(spec: KeyGenParameterSpec): String {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        if (!keyStore.containsAlias(spec.keystoreAlias)) {
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE).apply { init(spec) }.generateKey()
        }
        return spec.keystoreAlias
    }
}
