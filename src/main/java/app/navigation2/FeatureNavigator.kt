/*
 * Declares a navigation contract that builds an Intent or a Fragment from a key, plus a companion
 * factory that picks the implementation at runtime. createComponent hands the library's
 * loadServiceLoaderComponent a sequence of implementations registered through ServiceLoader, so
 * callers depend only on this interface.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface FeatureNavigator {
    fun createIntent(requiredSession: Boolean, key: String): Intent
    fun createFragment(type: Int, key: String): Fragment

    companion object FeatureNavigatorComponent : ComponentFactory<FeatureNavigator>() {
        /**
         * Returns the companion itself, typed as the plain ComponentFactory.
         */
        val factory: ComponentFactory<FeatureNavigator> get() = this
        override fun createComponent(context: Context): FeatureNavigator {
            return loadServiceLoaderComponent(
                context,
                ServiceCandidates()
            )
        }

        // Implementations registered through java.util.ServiceLoader
        private class ServiceCandidates : Sequence<FeatureNavigator> {
            /**
             * Every call runs a new ServiceLoader lookup with the interface's own class loader, so
             * the sequence can be iterated more than once.
             */
            override fun iterator(): Iterator<FeatureNavigator> {
                return ServiceLoader.load(
                    FeatureNavigator::class.java,
                    FeatureNavigator::class.java.classLoader
                ).iterator()
            }
        }
    }
}
