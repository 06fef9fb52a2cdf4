/*
 * Registers a provider named AndroidKeyStore that maps the keystore type to Store and AES key
 * generation to AesGenerator. Both share one map of alias to secret key held in the companion. A
 * key generated with a KeyGenParameterSpec naming an alias lands in that map, where a keystore
 * from this provider finds it. Nothing is written anywhere, so each process starts with no keys.
 */
package host

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The host's Android keystore: a plain in-memory "AndroidKeyStore" provider (secret keys only), installed
 * by the run and by tests the way a device has one. Robolectric has none.
 */
class PlainKeyStore : Provider("AndroidKeyStore", "1.0", "plain in-memory Android keystore of the host") {

    init {
        // The provider gets class names, not instances, and builds each service by reflection, so
        // both engines are nested classes with no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No dates are kept, so a stored key reports the time of the query.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        /**
         * Only secret keys are accepted; any other key type fails the cast with
         * ClassCastException.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so a later change to the map does not affect it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * Key size in bits; it stays 256 unless the spec gives a positive size or init(keysize)
         * sets one.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any parameter spec other than KeyGenParameterSpec fails this cast.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) size = spec.keySize
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun engineGenerateKey(): SecretKey {
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            // A generator set up by size alone has no alias, so its key is returned but never
            // stored.
            alias?.let { keys[it] = key }
            return key
        }
    }

    companion object {
        private val keys = ConcurrentHashMap<String, SecretKey>()

        /** Installs the provider; a Robolectric sandbox has its own class loader, so its own provider. */
        @JvmStatic
        fun install() {
            // Compares classes, not names: another class loader's PlainKeyStore counts as foreign
            // and is replaced. Removing first makes lookups by the name reach this one.
            if (Security.getProvider("AndroidKeyStore")?.javaClass == PlainKeyStore::class.java) return
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(PlainKeyStore())
        }
    }
}
