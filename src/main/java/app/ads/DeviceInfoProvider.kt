/*
 * Collects device and app details into an AboutPhoneDisplay: Android ID, brand, model, OS release,
 * a root check and the app version, all read again each time createDeviceInfo runs.
 */
package app.ads

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.display3.AboutPhoneDisplay

class DeviceInfoProvider {
    companion object {
        fun createDeviceInfo(context: Context): AboutPhoneDisplay {
            return AboutPhoneDisplay(
                getAndroidId(context),
                getBrand(),
                getModel(),
                getOsVersion(),
                hasRootAccess(context),
                getAppVersion()
            )
        }

        private fun getBrand(): String = Build.BRAND
        private fun getAndroidId(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        private fun hasRootAccess(context: Context): Boolean =
            kf.b_2(context).n()

        private fun getModel(): String = Build.MODEL

        private fun getOsVersion(): String = Build.VERSION.RELEASE

        /**
         * Strips any parenthesized suffix, so a name such as "3.36.5(120)" would yield "3.36.5";
         * the current constant has no parenthesis and is returned whole.
         */
        fun getAppVersion(): String {
            val versionName: String = "3.36.5"
            return if (versionName.contains("("))
                versionName.split("(")[0]
            else versionName
        }
    }
}
