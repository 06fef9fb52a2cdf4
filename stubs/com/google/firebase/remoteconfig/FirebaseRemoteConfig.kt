// Stand-in for Firebase Remote Config's client (com.google.firebase:firebase-config, no longer in the pom): the served
// client fetches only from Google's service, at an address fixed in it that no setting changes, and that service can't
// be reached here. Only the members the app calls (remoteconfig/RemoteConfigKt.kt, the splash, the sign-in screens,
// MainLandingFragment), under the served names. It does the client's work against the address the system property
// backend.remoteConfig names (the backend stand-in sets it; stubs/backend/RemoteConfig.kt answers):
// - fetchAndActivate() sends the service's fetch (POST v1/projects/<project>/namespaces/firebase:fetch, the default
//   Firebase app's project, API key and app id) on a background thread, keeps the values the answer brings as the
//   fetched ones and makes them the active ones; its task is true when that changed the active values. With no address
//   set, or no answer, the task fails (FirebaseRemoteConfigException) and the active values stay.
// - getString / getBoolean / getValue read the active values; a key the template lacks reads "" / false, the served
//   client's static values (the app sets no defaults). A boolean is true for 1, true, t, yes, y, on (any case).
// - addOnConfigUpdateListener stands for the served client's real-time updates: while registered, it asks the service
//   again every 5 s (on the main thread, as the Firestore stand-in listens) and, when the template changed, keeps its
//   values as the fetched ones (not activated, as the served client leaves that to the app) and tells the listener the
//   keys whose values differ from the active ones. A failed ask is left for the next one.
package com.google.firebase.remoteconfig

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor() {

    private var fetched: Map<String, String> = emptyMap()
    private var active: Map<String, String> = emptyMap()

    fun fetchAndActivate(): Task<Boolean> {
        val result = TaskCompletionSource<Boolean>()
        EXECUTOR.execute {
            try {
                val values = fetch()
                result.setResult(synchronized(this) {
                    fetched = values
                    (active != fetched).also { active = fetched }
                })
            } catch (e: IOException) {
                result.setException(FirebaseRemoteConfigException("The remote configuration was not fetched: ${e.message}", e))
            }
        }
        return result.task
    }

    fun getString(key: String): String = synchronized(this) { active[key] } ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE

    fun getValue(key: String): FirebaseRemoteConfigValue {
        val value = getString(key)
        return object : FirebaseRemoteConfigValue {
            override fun asString(): String = value
        }
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        var removed = false
        var seen = synchronized(this) { fetched }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (removed || System.getProperty(SERVICE) == null) return
                handler.postDelayed(this, POLL_MILLIS)
                val values = try { fetch() } catch (e: IOException) { return }
                if (values == seen) return
                seen = values
                val changed = synchronized(this@FirebaseRemoteConfig) {
                    fetched = values
                    (values.keys + active.keys).filterTo(mutableSetOf()) { values[it] != active[it] }
                }
                if (changed.isNotEmpty()) listener.onUpdate(ConfigUpdate.create(changed))
            }
        }, POLL_MILLIS)
        return ConfigUpdateListenerRegistration { removed = true }
    }

    /** The service's fetch: the template's values, by key; the ones fetched last when it says nothing changed. */
    private fun fetch(): Map<String, String> {
        val base = System.getProperty(SERVICE) ?: throw IOException("no remote configuration service is set ($SERVICE)")
        val app = FirebaseApp.getInstance()
        val body = JsonObject().apply {
            addProperty("appId", app.options.applicationId)
            addProperty("packageName", app.applicationContext.packageName)
        }
        val connection = URL("${base}v1/projects/${app.options.projectId}/namespaces/$NAMESPACE:fetch").openConnection() as HttpURLConnection
        val text = connection.run {
            connectTimeout = 2000; readTimeout = 2000; requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("X-Goog-Api-Key", app.options.apiKey)
            setRequestProperty("X-Android-Package", app.applicationContext.packageName)
            outputStream.use { it.write(body.toString().toByteArray()) }
            if (responseCode != HttpURLConnection.HTTP_OK) throw IOException("the service answered $responseCode")
            inputStream.bufferedReader().use { it.readText() }
        }
        val answer = JsonParser.parseString(text).asJsonObject
        return when (answer.get("state")?.asString) {
            "NO_CHANGE" -> synchronized(this) { fetched }
            "NO_TEMPLATE", "EMPTY_CONFIG" -> emptyMap()
            else -> answer.getAsJsonObject("entries")?.entrySet()?.associate { (key, value) -> key to value.asString }.orEmpty()
        }
    }

    companion object {
        private const val SERVICE = "backend.remoteConfig"
        private const val NAMESPACE = "firebase"
        private const val POLL_MILLIS = 5000L
        private val TRUE = setOf("1", "true", "t", "yes", "y", "on")
        private val EXECUTOR = Executors.newSingleThreadExecutor { Thread(it, "remote-config").apply { isDaemon = true } }
        private val instance = FirebaseRemoteConfig()

        @JvmStatic fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/** A value as read: the app reads it as a string. */
interface FirebaseRemoteConfigValue {
    fun asString(): String
}

/** The keys a real-time update changed. */
abstract class ConfigUpdate {
    abstract val updatedKeys: Set<String>

    companion object {
        @JvmStatic fun create(updatedKeys: Set<String>): ConfigUpdate = object : ConfigUpdate() {
            override val updatedKeys = updatedKeys
        }
    }
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

open class FirebaseRemoteConfigException : FirebaseException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}

/** The fetch settings remoteconfig/RemoteConfigKt.kt builds (nothing the app calls sets any, so it holds none). */
class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
