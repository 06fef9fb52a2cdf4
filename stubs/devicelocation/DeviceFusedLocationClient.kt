// Stand-in for Google Play services' fused location provider (the device service behind
// play-services-location's FusedLocationProviderClient, which the host lacks). It answers from the
// device's own LocationManager (GPS, else network), the way the fused provider reports its best fix;
// under Robolectric that is the location the host's LocationManager shadow holds.
package devicelocation

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/**
 * Each answer is the newest last-known fix, read again on every call. The request objects,
 * priorities and cancellation tokens are all ignored, so getCurrentLocation returns that last fix
 * instead of working out a fresh one as the library does.
 */
@SuppressLint("MissingPermission")
class DeviceFusedLocationClient(context: Context) : FusedLocationProviderClient {

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** None without the location permission, as the fused provider reports nothing then. */
    private fun fix(): Location? = try {
        manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    } catch (e: SecurityException) { null }

    override fun getLastLocation(): Task<Location> = Tasks.forResult(fix())
    override fun getLastLocation(request: LastLocationRequest): Task<Location> = lastLocation
    override fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> = lastLocation
    override fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location> = lastLocation
    override fun getLocationAvailability(): Task<LocationAvailability> =
        Tasks.forException(UnsupportedOperationException("no location availability without Play services"))

    /** Hands the current fix to the callback once, on the given looper (the main one if none). */
    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        fix()?.let { location ->
            android.os.Handler(looper ?: Looper.getMainLooper()).post { callback.onLocationResult(LocationResult.create(listOf(location))) }
        }
        return Tasks.forResult(null)
    }
    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, callback: LocationCallback): Task<Void> {
        fix()?.let { location -> executor.execute { callback.onLocationResult(LocationResult.create(listOf(location))) } }
        return Tasks.forResult(null)
    }
    override fun requestLocationUpdates(request: LocationRequest, listener: LocationListener, looper: Looper?): Task<Void> {
        fix()?.let { location -> android.os.Handler(looper ?: Looper.getMainLooper()).post { listener.onLocationChanged(location) } }
        return Tasks.forResult(null)
    }
    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, listener: LocationListener): Task<Void> {
        fix()?.let { location -> executor.execute { listener.onLocationChanged(location) } }
        return Tasks.forResult(null)
    }
    /**
     * This call and those below do nothing beyond succeeding. A PendingIntent request never
     * receives a fix, and setMockMode and setMockLocation leave fix() unchanged, whereas the
     * library sends updates to the intent and, in mock mode, reports the mock location.
     */
    override fun requestLocationUpdates(request: LocationRequest, intent: PendingIntent): Task<Void> = Tasks.forResult(null)
    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> = Tasks.forResult(null)
    override fun removeLocationUpdates(listener: LocationListener): Task<Void> = Tasks.forResult(null)
    override fun removeLocationUpdates(intent: PendingIntent): Task<Void> = Tasks.forResult(null)
    override fun flushLocations(): Task<Void> = Tasks.forResult(null)
    override fun setMockMode(mockMode: Boolean): Task<Void> = Tasks.forResult(null)
    override fun setMockLocation(location: Location): Task<Void> = Tasks.forResult(null)
    override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> =
        throw UnsupportedOperationException("no Play services API key")
}
