package app.firestore.callback

/**
 * Raw data arrives as string-keyed maps with untyped values, so receivers must cast each field.
 */
interface FirestoreQueryListener {
    // handle the raw data from the firestore
    fun processFirestoreDocumentRawData(rawData: List<Map<String, Any>>)

    // handle when the document not exists
    fun processFirestoreDocumentNotExists()

    // handle when an exception occurs from the firestore
    fun processFirestoreQueryException(exception: Exception)
}
