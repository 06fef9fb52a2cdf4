package app.components

import android.content.Context
import app.firestore.callback.FirestoreQueryListener
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

/**
 * An interface for tracking session events and managing session-related operations.
 */
interface SessionTracker {

    fun sendPage(category: String, base: String, index: String, contexts: List<String>)

    fun sendLaunch(name: String, method: String, path: List<String>)

    fun sendTransaction(index: String, kind: String, title: List<String>)

    fun reset()

    fun register(listener: FirestoreQueryListener)

    fun sendMetrics(log: String, group: String, manager: String, map: List<String>)

    /**
     * Singleton factory to load the SessionTracker.
     */
    companion object SessionTrackerLoader : ComponentFactory<SessionTracker>() {
        val loader: ComponentFactory<SessionTracker> get() = this

        /**
         * Creates an [SessionTracker] instance based on the specified [context].
         *
         * @param context The context in which the [SessionTracker] is created.
         * @return An instance of the appropriate [SessionTracker] implementation.
         */
        override fun createComponent(context: Context): SessionTracker {

            // Only providers registered through ServiceLoader for SessionTracker are candidates;
            // with no META-INF/services entry the sequence is empty.
            return loadServiceLoaderComponent(context, SessionTrackerCandidates())
        }

        /**
         * A sequence of [SessionTracker] candidates.
         */
        class SessionTrackerCandidates : Sequence<SessionTracker> {

            /**
             * Returns an iterator that iterates over all the implementations of [SessionTracker] available.
             *
             * @return An iterator over [SessionTracker] implementations.
             */
            override fun iterator(): Iterator<SessionTracker> {

                // Lookup is repeated on every iteration and bound to SessionTracker's class
                // loader, so providers visible only to other loaders are not found.
                return ServiceLoader.load(SessionTracker::class.java, SessionTracker::class.java.classLoader).iterator()
            }
        }
    }
}
