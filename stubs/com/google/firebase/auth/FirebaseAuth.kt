// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here). Sign-in
// is a service that is not rebuilt: this plain local stand-in keeps the signed-in custom token in
// memory. Only the members the app calls: getInstance, signOut, signInWithCustomToken. A custom token
// signs in when it is not blank (the app gets it from its backend); a blank one fails. Nothing more.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    private var token: String? = null

    fun signOut() {
        token = null
    }

    fun signInWithCustomToken(customToken: String): Task<AuthResult> {
        if (customToken.isBlank()) return Tasks.forException(IllegalArgumentException("Given custom token is blank"))
        token = customToken
        return Tasks.forResult(object : AuthResult {})
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
