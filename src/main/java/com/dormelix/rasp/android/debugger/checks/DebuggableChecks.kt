package com.dormelix.rasp.android.debugger.checks

import android.content.Context

/**
 * Native bodies; any call before the library loads throws UnsatisfiedLinkError.
 */
internal object DebuggableChecks {

    // The native library binds its implementations to these JVM names.
    @JvmName("a")
    external fun isDebugFlagSet(context: Context): Boolean
    @JvmName("b")
    external fun hasDebugSignature(context: Context): Boolean
    @JvmName("d")
    external fun isDebuggerAttached(): Boolean
    @JvmName("k")
    external fun isNativeDebuggerDetected(): Boolean
}
