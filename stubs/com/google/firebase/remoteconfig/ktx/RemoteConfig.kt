// Part of the Remote Config stand-in (see ../FirebaseRemoteConfig.kt): the served Kotlin extension the app reads the
// default instance through (Firebase.remoteConfig).
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
