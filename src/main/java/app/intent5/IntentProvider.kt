/*
 * Declares a component that builds Intents, either a default one or one for a given name, along
 * with a DEFAULT factory that creates the implementation for a Context.
 */
package app.intent5

import android.content.Context
import android.content.Intent
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface IntentProvider {

    fun createIntent(): Intent

    fun createIntentFor(name: String): Intent

    // The implementation is looked up through ServiceLoader.
    companion object DEFAULT : ComponentFactory<IntentProvider>() {

        override fun createComponent(context: Context) =
            loadServiceLoaderComponent(context, ProviderSequence())

        /**
         * Each call to iterator() creates a new ServiceLoader with IntentProvider's own class
         * loader, so every iteration scans the providers again.
         */
        class ProviderSequence : Sequence<IntentProvider> {
            override fun iterator() =
                ServiceLoader.load(IntentProvider::class.java, IntentProvider::class.java.classLoader).iterator()
        }
    }

}
