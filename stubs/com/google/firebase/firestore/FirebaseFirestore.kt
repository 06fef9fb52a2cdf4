// Stand-in for Cloud Firestore's query API (com.google.firebase:firebase-firestore is not served here), under the
// minified member names app.firestore.FirestoreRepository calls: a(collection) = collection(), u = whereEqualTo,
// v = whereIn, b = addSnapshotListener; a document's a() = exists(), b() = getData(), d() = getId(). No Firestore
// service is reached. The documents are the backend's: a listened query asks the backend stand-in (the system property
// backend.api, GET firestore/<collection>?<field>=<id>,...) for the matching documents, answers with them on the main
// thread, asks again every second and answers again when they changed, the way Firestore pushes a document's changes.
// With no backend set it answers once with an empty snapshot (the app's "no live document" path).
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper

class FirebaseFirestore private constructor() {
    fun a(collection: String): Query = Query(collection)

    companion object {
        private val instance = FirebaseFirestore()
        @JvmStatic fun getInstance(): FirebaseFirestore = instance
    }
}

class Query internal constructor(private val collection: String) {
    private var field = ""
    private var values: List<Any?> = emptyList()

    fun u(field: String, value: Any?): Query = this
    fun v(field: String, values: List<Any?>): Query = apply { this.field = field; this.values = values }

    fun b(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var removed = false
        var last: String? = null
        val handler = Handler(Looper.getMainLooper())
        val backend = System.getProperty("backend.api")
        handler.post(object : Runnable {
            override fun run() {
                if (removed) return
                if (backend != null) handler.postDelayed(this, 1000)
                val text = backend?.let { fetch(it) } ?: "[]"
                if (text != last) {
                    last = text
                    val docs = com.google.gson.JsonParser.parseString(text).asJsonArray.map {
                        val doc = it.asJsonObject
                        @Suppress("UNCHECKED_CAST")
                        QueryDocumentSnapshot(doc.get("id").asString,
                            com.google.gson.Gson().fromJson(doc.get("data"), Map::class.java) as Map<String, Any>)
                    }
                    listener.onEvent(QuerySnapshot(docs), null)
                }
            }
        })
        return ListenerRegistration { removed = true }
    }

    private fun fetch(base: String): String? = try {
        val ids = java.net.URLEncoder.encode(values.joinToString(","), "UTF-8")
        (java.net.URL("${base}firestore/$collection?$field=$ids").openConnection() as java.net.HttpURLConnection)
            .run { connectTimeout = 2000; readTimeout = 2000; inputStream.bufferedReader().use { it.readText() } }
    } catch (e: java.io.IOException) {
        null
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
