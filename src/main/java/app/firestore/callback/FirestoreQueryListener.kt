package app.firestore.callback

/**
 * Implementers must also handle the base callbacks, which carry no collection name.
 */
interface CollectionQueryListener : FirestoreQueryListener {
    // handle when the document not exists
    fun processFirestoreDocumentNotExistsWithCollectionName(collectionName: String)

    // handle when an exception occurs from the firestore
    fun processFirestoreQueryExceptionWithCollectionName(exception: Exception, collectionName: String)
}
