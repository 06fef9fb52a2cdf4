/*
 * Defines how to build an Intent from a banner type and a Parcelable. The companion object is the
 * lich ComponentFactory that supplies the implementation. createComponent passes a sequence of
 * candidates found through java.util.ServiceLoader to loadServiceLoaderComponent.
 */
package sharing

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface IntentFactory {
    fun createIntent(bannerType: String, ratingLandingDisplay: Parcelable): Intent

    companion object : ComponentFactory<IntentFactory>() {
        /**
         * Returns the companion itself, exposed under its ComponentFactory type.
         */
        val provider: ComponentFactory<IntentFactory> get() = this

        override fun createComponent(context: Context): IntentFactory {
            return loadServiceLoaderComponent(context, ServiceSequence())
        }

        // Candidate implementations registered through java.util.ServiceLoader
        class ServiceSequence : Sequence<IntentFactory> {
            /**
             * Each iterator call starts a fresh ServiceLoader lookup with the interface's own
             * class loader, so the sequence can be walked more than once.
             */
            override fun iterator(): Iterator<IntentFactory> {
                return ServiceLoader.load(
                    IntentFactory::class.java,
                    IntentFactory::class.java.classLoader
                )
                    .iterator()
            }
        }
    }

}
