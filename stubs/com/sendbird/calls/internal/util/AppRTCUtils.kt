// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// caller AppRTCAudioManager (logDeviceInfo, assertIsTrue).
package com.sendbird.calls.internal.util

import android.os.Build

object AppRTCUtils {
    @JvmStatic
    fun assertIsTrue(condition: Boolean) {
        if (!condition) throw AssertionError("Expected condition to be true")
    }

    @JvmStatic
    fun logDeviceInfo(tag: String) {
        Logger.debug("[$tag] Android SDK: ${Build.VERSION.SDK_INT}, Release: ${Build.VERSION.RELEASE}, " +
            "Brand: ${Build.BRAND}, Device: ${Build.DEVICE}, Hardware: ${Build.HARDWARE}, " +
            "Manufacturer: ${Build.MANUFACTURER}, Model: ${Build.MODEL}, Product: ${Build.PRODUCT}")
    }
}
