package com.dormelix.rasp.android.emulator.checks

import android.content.Context

/**
 * Callers must have a Context available when calling this.
 */
internal object SensorChecks {

    // The native library binds its implementation to this JVM name.
    @JvmName("g")
    external fun checkSensors(context: Context): Boolean
}
