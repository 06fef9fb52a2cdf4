/*
 * Loading this object first loads the native library, then initialize() runs its JNI setup.
 */
package com.dormelix.rasp.android.native_

object SecureApp {

    init {
        System.loadLibrary("native")
    }

    fun initialize() = initJni()

    private external fun initJni()
}
