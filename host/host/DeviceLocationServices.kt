// The device's location services: on a device Google Play services answers LocationServices' fused provider and
// settings check; the host has no Play services, so this shadow hands the screens that ask LocationServices
// directly the same stand-ins app.di2.AppModule provides (stubs/devicelocation), which answer from the host's
// LocationManager (AppHost's deviceLocation()). They take the application's context, as AppModule's do: an activity's
// LocationManager is its own instance, without the location the host put into the application's.
package host

import android.app.Activity
import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import devicelocation.DeviceFusedLocationClient
import devicelocation.DeviceSettingsClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "com.google.android.gms.location.LocationServices", isInAndroidSdk = false)
class DeviceLocationServices {
    companion object {
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = DeviceFusedLocationClient(activity.applicationContext)
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = DeviceFusedLocationClient(context.applicationContext)
        @JvmStatic @Implementation
        fun getSettingsClient(activity: Activity): SettingsClient = DeviceSettingsClient(activity.applicationContext)
        @JvmStatic @Implementation
        fun getSettingsClient(context: Context): SettingsClient = DeviceSettingsClient(context.applicationContext)
    }
}
