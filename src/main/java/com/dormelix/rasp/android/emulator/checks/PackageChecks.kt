package com.dormelix.rasp.android.emulator.checks

import android.content.Context

/**
 * The context is handed straight to the native implementation.
 */
internal object PackageChecks {

    // The native library binds its implementation to this JVM name.
    @JvmName("y")
    external fun hasEmulatorPackages(context: Context): Boolean
}
