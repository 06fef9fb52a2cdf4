/*
 * Builds an Intent from a name; the implementation is looked up at runtime through Java's
 * ServiceLoader.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface IntentFactory {

    fun createIntent(name: String): Intent

    companion object IntentFactoryComponent : ComponentFactory<IntentFactory>() {
        val component: ComponentFactory<IntentFactory> get() = this

        override fun createComponent(context: Context): IntentFactory {
            // Each time the candidates sequence is iterated, a new ServiceLoader lookup runs with
            // IntentFactory's class loader.
            return loadServiceLoaderComponent(context, ServiceCandidates())
        }

        class ServiceCandidates : Sequence<IntentFactory> {

            override fun iterator(): Iterator<IntentFactory> = ServiceLoader.load(
                IntentFactory::class.java,
                IntentFactory::class.java.classLoader
            ).iterator()
        }
    }
}
