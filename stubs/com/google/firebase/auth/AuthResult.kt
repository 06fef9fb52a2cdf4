// Stand-in for Firebase Authentication's AuthResult (firebase-auth is not served here): the result
// type of FirebaseAuth.signInWithCustomToken. The app reads nothing from it.
package com.google.firebase.auth

interface AuthResult
