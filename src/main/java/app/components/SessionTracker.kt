package app.components

import android.content.Context
import app.firestore.callback.FirestoreQueryListener
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

/**
 * An interface for tracking session events and managing session-related operations.
 */
interface SessionTracker {

    fun sendEvent(userId: String, collectionName: String, documentField: String, documentIdList: List<String>)

    fun sendBatch(userId: String, collectionName: String, documentIdList: List<String>)

    fun sendAlert(sessionToken: String, collectionName: String, documentList: List<String>)

    /** Stops the live queries of [listener] (of the newest registration when none is named). */
    fun reset(listener: FirestoreQueryListener? = null)

    fun register(listener: FirestoreQueryListener)

    fun sendEventWithTags(userId: String, collectionName: String, documentField: String, documentIdList: List<String>)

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
