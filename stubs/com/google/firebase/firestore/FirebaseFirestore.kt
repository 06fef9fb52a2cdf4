// Stand-in for Cloud Firestore's query API (com.google.firebase:firebase-firestore is not served here), under the
// minified member names app.firestore.FirestoreRepository calls: a(collection) = collection(), u = whereEqualTo,
// v = whereIn, b = addSnapshotListener; a document's a() = exists(), b() = getData(), d() = getId(). No Firestore
// service is reached: the store holds no documents, so a listened query answers once, on the main thread, with an
// empty snapshot (the app's "no live document" path).
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper

class FirebaseFirestore private constructor() {
    fun a(collection: String): Query = Query()

    companion object {
        private val instance = FirebaseFirestore()
        @JvmStatic fun getInstance(): FirebaseFirestore = instance
    }
}

class Query internal constructor() {
    fun u(field: String, value: Any?): Query = this
    fun v(field: String, values: List<Any?>): Query = this

    fun b(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var removed = false
        Handler(Looper.getMainLooper()).post { if (!removed) listener.onEvent(QuerySnapshot(emptyList()), null) }
        return ListenerRegistration { removed = true }
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class QuerySnapshot(private val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.iterator()
}

class QueryDocumentSnapshot(private val id: String, private val data: Map<String, Any>) {
    fun a(): Boolean = true
    fun b(): Map<String, Any> = data
    fun d(): String = id
}
