/*
 * Declares how an activity Intent is built: from an id, from a Parcelable, or with no input. The
 * companion factory finds the implementation at runtime through java.util.ServiceLoader.
 */
package app.intent6

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface ActivityIntentProvider {

    fun createIntentFromId(id: String?): Intent

    fun createIntentFromParcel(parcel: Parcelable?): Intent

    fun createDefaultIntent(): Intent

    companion object ComponentLoader : ComponentFactory<ActivityIntentProvider>() {
        /**
         * Returns the companion object itself, typed as its factory.
         */
        val component: ComponentFactory<ActivityIntentProvider> get() = this

        /**
         * Passes the lookup sequence to loadServiceLoaderComponent, which builds the component
         * from the providers it yields.
         */
        override fun createComponent(ctx: Context): ActivityIntentProvider {
            return loadServiceLoaderComponent(ctx, ServiceLoaderSequence())
        }

        class ServiceLoaderSequence : Sequence<ActivityIntentProvider> {
            /**
             * Calls ServiceLoader.load on each call, so every iteration runs a fresh lookup with
             * the interface's own class loader.
             */
            override fun iterator(): Iterator<ActivityIntentProvider> {
                return ServiceLoader.load(
                    ActivityIntentProvider::class.java, ActivityIntentProvider::class.java.classLoader
                )
                    .iterator()
            }
        }
    }
}
