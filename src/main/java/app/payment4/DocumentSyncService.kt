package app.payment4

import android.content.Context
import app.components.SessionTracker
import app.firestore.FirestoreRepository
import app.firestore.callback.FirestoreQueryListener
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2

/**
 * AutoService generates the ServiceLoader entry that lets this class be found as a SessionTracker.
 */
@AutoService(SessionTracker::class)
class DocumentSyncService : SessionTracker, f_2 {

    private lateinit var context: Context
    private lateinit var listener: FirestoreQueryListener

    /**
     * Stays null until register, so reset and every send before then do nothing.
     */
    private var worker: FirestoreRepository? = null

    override fun reset() {
        worker?.stopListening()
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
        // A later register replaces the repository, so reset then stops only the newest one.
        this.worker = FirestoreRepository(listener)
    }

    override fun sendEventWithTags(userId: String, collectionName: String, documentField: String, documentIdList: List<String>) {
        worker?.fetchDocumentsByField(userId, collectionName, documentField, documentIdList)
    }

    override fun init(context: Context) {
        this.context = context
    }
}
