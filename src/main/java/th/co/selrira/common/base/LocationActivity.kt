/*
 * Provides a base activity that checks location permission and whether a device location provider
 * is on, then asks the fused location client for a high-accuracy fix and hands the outcome to
 * abstract hooks that subclasses implement. Subclasses start with checkLocationService or
 * getCurrentLocation, and each ends in exactly one hook for not granted, not enabled, request
 * permission or success. The subclass must pass the permission outcome into
 * onLocationRequestPermissionsResult. One active callback is tracked so that a new request or
 * onDestroy unregisters the previous one. A delivered fix is also copied into sessionPersistCache
 * and sent to analytics while that cache has no delivery point name or description.
 */
package th.co.selrira.common.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import analytics.AnalyticsKeyValueParam
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util3.ifTrueGet
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.google.android.gms.location.FusedLocationProviderClient as FusedLocationClient
import com.google.android.gms.location.LocationCallback
import javax.inject.Inject

abstract class LocationActivity : BaseActivity() {

    @Inject
    lateinit var fusedLocationClient: FusedLocationClient

    /**
     * Holds the callback from the latest getCurrentLocation call so that it can be removed before
     * a new one is registered and in onDestroy. It is null when nothing has been registered. The
     * field is not cleared when the callback removes itself after a fix.
     */
    private var activeLocationCallback: LocationCallback? = null

    /**
     * True only when both fine and coarse location are granted. A user who grants only approximate
     * location counts as not granted.
     */
    private val isLocationGranted: Boolean
        get() = (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)

    abstract fun doOnLocationNotGranted()
    abstract fun doOnLocationNotEnabled()
    abstract fun doRequestPermission()
    abstract fun doAfterGrantedPermission()
    abstract fun doOnGetCurrentLocation(currentLocation: Location)
    abstract fun doAfterCheckLocationService()

    /**
     * The block passed to ifTrueGet is guarded by both cache fields being null or empty. Since a
     * Double never prints as an empty string, the first fix fills them, and later fixes change
     * neither the cache nor analytics.
     */
    private fun sendFirebaseDefaultCurrentLatLong(latitude: String, longitude: String) {
        val deliveryPointDraft = sessionPersistCache

        ifTrueGet(
            deliveryPointDraft.deliveryPointName.isNullOrEmpty()
                && deliveryPointDraft.deliveryPointDesc.isNullOrEmpty()
        ) {
            deliveryPointDraft.deliveryPointName = latitude
            deliveryPointDraft.deliveryPointDesc = longitude

            sendFirebaseDefaultEvent("latitude", latitude)
            sendFirebaseDefaultEvent("longitude", longitude)
        }
    }

    fun sendFirebaseDefaultEvent(title: String, value: String) {
        analyticTracker.trackParam(AnalyticsKeyValueParam(title, value))
    }

    /**
     * Asks for fine and coarse location. The answer comes back through
     * onLocationRequestPermissionsResult with request code 1.
     */
    fun requestLocationPermission() {
        // When both permissions are already held, nothing is requested, so no result will reach
        // onLocationRequestPermissionsResult.
        if (isLocationGranted.not()) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    @SuppressLint("VisibleForTests", "MissingPermission")
    fun getCurrentLocation() {
        // Asks for high accuracy every 10000 ms and accepts updates as often as every 5000 ms. It
        // does not wait for an accurate fix, so the first location may be coarse.
        val mLocationRequest: LocationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            SECOND_INTERVAL
        )
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(FAST_SECOND_INTERVAL)
            .build()

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Every non-null location in a batch reaches doOnGetCurrentLocation, and removal
                // is requested after each one. A batch of three locations calls the hook three
                // times.
                for (location in locationResult.locations) {
                    if (location != null) {
                        doOnGetCurrentLocation(location)
                        fusedLocationClient.removeLocationUpdates(this)

                        sendFirebaseDefaultCurrentLatLong(
                            location.latitude.toString(),
                            location.longitude.toString()
                        )
                    }
                }
            }
        }

        // Permission is checked before the providers, so a user with no permission and location
        // off gets doOnLocationNotGranted. Updates start only when both checks pass.
        if (isLocationGranted.not()) {
            doOnLocationNotGranted()
        } else if (isLocationEnabled().not()) {
            doOnLocationNotEnabled()
        } else {
            // The result of the coarse permission check is not used
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
            // Unregisters the previous callback so that repeated calls do not leave several
            // callbacks delivering fixes. A null Looper uses the calling thread's looper, so this
            // call needs a thread that has one, such as the main thread.
            activeLocationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
            activeLocationCallback = locationCallback
            fusedLocationClient.requestLocationUpdates(
                mLocationRequest,
                locationCallback,
                null /* Looper */
            )
        }
    }

    override fun onDestroy() {
        // Removes a callback that is still registered, so no fix is delivered to a destroyed
        // activity.
        activeLocationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        activeLocationCallback = null
        super.onDestroy()
    }

    fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either GPS or the network provider is enough. For example, a device with GPS off but
        // network location on returns true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun checkLocationService() {
        // Granted and enabled goes to doAfterCheckLocationService, and granted but disabled goes
        // to doOnLocationNotEnabled. When permission is missing, the result is doRequestPermission
        // whatever the provider state.
        if (isLocationGranted && isLocationEnabled()) {
            doAfterCheckLocationService()
        } else if (isLocationGranted && isLocationEnabled().not()) {
            doOnLocationNotEnabled()
        } else {
            doRequestPermission()
        }
    }

    private fun verifyRequestPermissionResult(grantResults: IntArray): Boolean {
        // Empty results, as when the request is cancelled, count as denied. Only the first entry
        // is read; it holds the fine location result.
        return grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Provider state is checked before the grant result, so a granted answer with location off
     * still ends in doOnLocationNotEnabled. Any other request code is treated as not granted.
     */
    fun onLocationRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                if (isLocationEnabled().not()) {
                    doOnLocationNotEnabled()
                } else if (verifyRequestPermissionResult(grantResults)) {
                    doAfterGrantedPermission()
                } else {
                    doOnLocationNotGranted()
                }
            }
            else -> {
                doOnLocationNotGranted()
            }
        }
    }

    companion object {
        /**
         * The code 1 matches the code used by requestLocationPermission. The intervals are in
         * milliseconds, giving 10000 for normal updates and 5000 for the fastest.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
        private const val SECOND_INTERVAL = 10000L
        private const val FAST_SECOND_INTERVAL = SECOND_INTERVAL / 2
    }

}
