/*
 * Session tracker, registered for ServiceLoader through AutoService, that routes Firestore fetch
 * requests to a FirestoreRepository built per registered listener. Every send goes to the most
 * recently registered repository and does nothing before any register. Both batch and alert fetch
 * by ids, while both event forms fetch by field.
 */
package app.payment4

import android.content.Context
import app.components.SessionTracker
import app.firestore.FirestoreRepository
import app.firestore.callback.FirestoreQueryListener
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2

@AutoService(SessionTracker::class)
class DocumentSyncService : SessionTracker, f_2 {

    private lateinit var context: Context
    private lateinit var listener: FirestoreQueryListener

    /**
     * Current repository: set by the latest register and cleared when its own listener is reset.
     */
    private var worker: FirestoreRepository? = null

    /** Each registered listener's repository: screens share this service, so one screen's reset leaves another's queries live. */
    private val workers = HashMap<FirestoreQueryListener, FirestoreRepository>()

    /**
     * With null, the current repository stops but stays current and mapped. With a listener, only
     * its mapped repository stops, and if that one was current, sends do nothing until the next
     * register.
     */
    override fun reset(listener: FirestoreQueryListener?) {
        (if (listener != null) workers.remove(listener)?.also { if (it === worker) worker = null } else worker)?.stopListening()
    }

    override fun sendEvent(userId: String, collectionName: String, documentField: String, documentIdList: List<String>) {
        worker?.fetchDocumentsByField(userId, collectionName, documentField, documentIdList)
    }

    override fun sendBatch(userId: String, collectionName: String, documentIdList: List<String>) {
        worker?.fetchDocumentsByIds(userId, collectionName, documentIdList)
    }

    override fun sendAlert(userId: String, collectionName: String, documentIdList: List<String>) {
        worker?.fetchDocumentsByIds(userId, collectionName, documentIdList)
    }

    override fun register(listener: FirestoreQueryListener) {
        this.listener = listener
        // A later register makes its repository the one the sends use; the listener's earlier one stops.
        this.worker = FirestoreRepository(listener).also { workers.put(listener, it)?.stopListening() }
    }

    override fun sendEventWithTags(userId: String, collectionName: String, documentField: String, documentIdList: List<String>) {
        worker?.fetchDocumentsByField(userId, collectionName, documentField, documentIdList)
    }

    override fun init(context: Context) {
        this.context = context
    }
}
