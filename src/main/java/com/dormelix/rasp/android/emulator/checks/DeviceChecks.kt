package com.dormelix.rasp.android.emulator.checks

import android.content.Context

/**
 * Kotlin names can change freely; the JvmName strings must match native symbols.
 */
internal object DeviceChecks {
    // The native library binds its implementations to these JVM names.
    @JvmName("c")
    external fun checkDeviceFiles(context: Context): Boolean
    @JvmName("u")
    external fun checkDeviceBuild(): Boolean
}
