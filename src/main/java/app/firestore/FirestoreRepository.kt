/*
 * Runs Firestore queries filtered by user and by a list of values, and reports the results to an
 * optional listener. The two public fetch methods check the input, drop blank values, and hand off
 * to the private query methods, which register a listener for each collection. Each result or
 * error comes back through handleQuerySnapshot and dispatchDocuments to the callback, and a
 * CollectionQueryListener callback also gets the collection name. Registrations build up in the
 * listeners map until stopListening removes them.
 */
package app.firestore

import app.firestore.callback.CollectionQueryListener
import app.firestore.callback.FirestoreQueryListener
import app.util3.ifTrueGet
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot

/**
 * A null callback turns every result and error into a no-op, but queries still run and stay
 * registered.
 */
class FirestoreRepository(
    private val callback: FirestoreQueryListener?
) {

    /**
     * Holds each collection's latest query registration. A new query on a collection removes its
     * earlier one, and stopListening removes them all.
     */
    private val listeners = HashMap<String, ListenerRegistration>()
    /**
     * Obtained once for each repository instance and shared by both query methods.
     */
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Collects it.b() from each document for which the block given to ifTrueGet runs, then
     * dispatches that list. A null result with no error dispatches nothing, so the callback hears
     * nothing for that result.
     */
    private fun handleQuerySnapshot(result: QuerySnapshot?, collection: String) {
        val docs = mutableListOf<Map<String, Any>>()
        val ids = mutableListOf<String>()

        if (result != null) {
            result.forEach {
                ifTrueGet(it.a()) {
                    ids.add(it.d())
                    docs.add(it.b())
                }
            }

            dispatchDocuments(docs, collection)
        }
    }

    /**
     * An empty list is reported as not found rather than as empty data. This also covers a result
     * whose documents were all skipped.
     */
    private fun dispatchDocuments(docs: List<Map<String, Any>>, collection: String) {
        if (docs.isNotEmpty()) {
            callback?.processFirestoreDocumentRawData(docs)
        } else {
            callback?.processFirestoreDocumentNotExists()
            (callback as? CollectionQueryListener)?.processFirestoreDocumentNotExistsWithCollectionName(collection)
        }
    }

    /**
     * Uses the same listeners key as queryByField, so querying a collection through either method
     * removes the other method's earlier registration on that collection.
     */
    private fun queryOrders(userId: String, collection: String, ids: List<String>) {
        ifTrueGet(ids.isNotEmpty()) {
            firestore.a(collection)
                .u(FIELD_USER_ID, userId)
                .v(FIELD_ORDER_ID, ids)
                .b { result, e ->

                    if (e != null) {
                        // Handle query exception
                        callback?.processFirestoreQueryException(e)
                        (callback as? CollectionQueryListener)?.processFirestoreQueryExceptionWithCollectionName(e, collection)
                    } else {
                        // Reached only when no error is given, and result may still be null here.
                        handleQuerySnapshot(result, collection)
                    }
                }.also { listeners.put(collection, it)?.remove() }
        }
    }

    /**
     * Same flow as queryOrders, but matches the ids against a field the caller chooses instead of
     * FIELD_ORDER_ID.
     */
    private fun queryByField(userId: String, collection: String, field: String, ids: List<String>) {
        ifTrueGet(ids.isNotEmpty()) {
            firestore.a(collection)
                .u(FIELD_USER_ID, userId)
                .v(field, ids)
                .b { result, e ->

                    if (e != null) {
                        // Handle query exception
                        callback?.processFirestoreQueryException(e)
                        (callback as? CollectionQueryListener)?.processFirestoreQueryExceptionWithCollectionName(e, collection)
                    } else {
                        handleQuerySnapshot(result, collection)
                    }
                }.also { listeners.put(collection, it)?.remove() }
        }
    }

    /**
     * Each registration is removed before the map is cleared, so none is dropped from the map
     * while still active. A later fetch then starts a fresh registration.
     */
    fun stopListening() {
        listeners.values.forEach { it.remove() }
        listeners.clear()
    }

    fun fetchDocumentsByIds(userId: String, collectionName: String, documentIds: List<String>) {
        // Blank ids are dropped before querying. So ["", ""] counts as not found, while ["", "a"]
        // queries only "a".
        if (collectionName.isEmpty() || documentIds.none { it.isNotEmpty() }) {
            // Handle document not exists with optional collection name callback
            callback?.processFirestoreDocumentNotExists()
            (callback as? CollectionQueryListener)?.processFirestoreDocumentNotExistsWithCollectionName(collectionName)
            return
        }
        queryOrders(userId, collectionName, documentIds.filter { it.isNotEmpty() })
    }

    fun fetchDocumentsByField(userId: String, collectionName: String, documentField: String, documentIds: List<String>) {
        // Same guard as fetchDocumentsByIds. An empty collection name, or a list with only blank
        // values, reports not found without querying, and blank values are filtered out before
        // queryByField.
        if (collectionName.isEmpty() || documentIds.none { it.isNotEmpty() }) {
            // Handle document not exists with optional collection name callback
            callback?.processFirestoreDocumentNotExists()
            (callback as? CollectionQueryListener)?.processFirestoreDocumentNotExistsWithCollectionName(collectionName)
            return
        }
        queryByField(userId, collectionName, documentField, documentIds.filter { it.isNotEmpty() })
    }

    companion object {
        // Constants
        private const val FIELD_USER_ID = "userId"
        /**
         * Used only by queryOrders; fetchDocumentsByField supplies its own field name.
         */
        private const val FIELD_ORDER_ID = "orderId"
    }
}
