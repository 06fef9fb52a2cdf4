// Stand-in for Crashlytics' Kotlin entry point (com.google.firebase:firebase-crashlytics-ktx is not served here, and the
// served firebase-crashlytics can't load without firebase-sessions, which is not served either): the members that
// app.firestore.CrashlyticsLogger calls. Crash reporting is a service that is not rebuilt: the reports stay in memory.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: CrashReports
    get() = CrashReports

object CrashReports {
    var user: String? = null
    val keys = mutableMapOf<String, String>()
    val recorded = mutableListOf<Throwable>()

    fun setUserId(id: String) { user = id }
    fun setCustomKey(key: String, value: String) { keys[key] = value }
    fun recordException(throwable: Throwable) { recorded += throwable }
}

fun CrashReports.setCustomKeys(init: KeyValueBuilder.() -> Unit) = KeyValueBuilder(this).init()

class KeyValueBuilder(private val reports: CrashReports) {
    fun key(key: String, value: String) = reports.setCustomKey(key, value)
}
