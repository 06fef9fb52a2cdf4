package com.dormelix.rasp.android.emulator.checks

/**
 * Callable only once the native library has been loaded.
 */
internal object PropertyChecks {

    // The native library binds its implementation to this JVM name.
    @JvmName("l")
    external fun hasEmulatorProperties(): Boolean
}
