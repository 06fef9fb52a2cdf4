/*
 * Defines a source of one Intent and a lich ComponentFactory that finds the implementation via
 * java.util.ServiceLoader; the only Loader is reached through IntentProvider.loader.
 */
package app.intent4

import android.content.Context
import android.content.Intent
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface IntentProvider {
    fun createIntent(): Intent

    /**
     * Private constructor keeps Loader.instance as the single factory.
     */
    class Loader private constructor() : ComponentFactory<IntentProvider>() {
        companion object {
            val instance = Loader()
        }

        override fun createComponent(context: Context): IntentProvider {
            return loadServiceLoaderComponent(context, ServiceSequence())
        }

        // Candidate implementations discovered through ServiceLoader.
        private class ServiceSequence : Sequence<IntentProvider> {
            /**
             * Each iterator() call starts a fresh ServiceLoader lookup with IntentProvider's class
             * loader.
             */
            override fun iterator(): Iterator<IntentProvider> =
                ServiceLoader.load(
                    IntentProvider::class.java,
                    IntentProvider::class.java.classLoader
                ).iterator()
        }
    }

    companion object {
        val loader: Loader = Loader.instance
    }
}
