/*
 * Declares a dispatcher that hands a Parcelable result to a CollectionEventListener. Its companion
 * ComponentFactory builds the implementation from candidates that ServiceLoader finds.
 */
package app.components

import android.content.Context
import android.os.Parcelable
import app.firestore.callback.CollectionEventListener
import com.linecorp.lich.component.ComponentFactory
import java.util.ServiceLoader

interface ResultDispatcher {

    fun dispatch(result: Parcelable, event: CollectionEventListener)

    companion object ResultDispatcherLoader : ComponentFactory<ResultDispatcher>() {

        override fun createComponent(context: Context): ResultDispatcher {

            return loadServiceLoaderComponent(context, ResultDispatcherCandidates())
        }

        // Each iterator() call starts a new ServiceLoader lookup with the interface's own class
        // loader, so the sequence can be walked more than once.
        class ResultDispatcherCandidates : Sequence<ResultDispatcher> {
            override fun iterator(): Iterator<ResultDispatcher> {
                return ServiceLoader.load(ResultDispatcher::class.java, ResultDispatcher::class.java.classLoader).iterator()
            }
        }
    }
}
