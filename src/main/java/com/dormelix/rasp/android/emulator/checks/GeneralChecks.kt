package com.dormelix.rasp.android.emulator.checks

/**
 * Each JvmName equals its function name, yet only the JvmName string must match native code.
 */
internal object GeneralChecks {

    // The native library binds its implementations to these JVM names.
    @JvmName("e")
    external fun e(): Boolean
    @JvmName("h")
    external fun h(): Boolean
    @JvmName("j")
    external fun j(): Boolean
    @JvmName("s")
    external fun s(): Boolean
    @JvmName("t")
    external fun t(): Boolean
    @JvmName("v")
    external fun v(): Boolean
    @JvmName("w")
    external fun w(): Boolean
    @JvmName("z")
    external fun z(): Boolean
}
