/*
 * Supplies deep-link and home intents through an IntentProvider implementation. The implementation
 * is discovered with Java's ServiceLoader and created through the lich ComponentFactory holder.
 */
package app.intent

import android.content.Context
import android.content.Intent
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface IntentProvider {

    fun createDeepLinkIntent(link: String): Intent
    fun createHomeIntent(fromRetry: Boolean): Intent

    /**
     * The private constructor leaves the companion `instance` as the only holder object, and the
     * outer `holder` field exposes it.
     */
    class IntentProviderHolder private constructor() :
        ComponentFactory<IntentProvider>() {

        companion object {
            @JvmStatic
            val instance = IntentProviderHolder()
        }

        /**
         * Hands the candidate sequence to the factory's ServiceLoader helper, which picks the
         * implementation to return.
         */
        override fun createComponent(context: Context): IntentProvider {
            return loadServiceLoaderComponent(context, ServiceCandidates())
        }

        /**
         * Each call to iterator() runs a fresh ServiceLoader lookup with the interface's own class
         * loader, so the sequence can be iterated more than once.
         */
        class ServiceCandidates : Sequence<IntentProvider> {

            override fun iterator(): Iterator<IntentProvider> {
                return ServiceLoader.load(
                    IntentProvider::class.java,
                    IntentProvider::class.java.classLoader
                ).iterator()
            }
        }
    }

    companion object {

        @JvmField
        val holder = IntentProviderHolder.instance
    }
}
