/*
 * Provides a base fragment that checks location permission and provider state through its attached
 * context, asks the fused location client for one high-accuracy fix, and reports the outcome
 * through abstract hooks. Subclasses start with checkLocationService or getCurrentLocation, and
 * asking for permission is left to the doRequestPermission hook. A single tracked callback is
 * replaced on each request and removed in onDetach. A delivered fix is written into
 * sessionPersistCache and analytics while that cache has no delivery point name or description.
 */
package th.co.selrira.common.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import analytics.AnalyticsKeyValueParam
import androidx.core.content.ContextCompat
import app.util3.ifTrueGet
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.google.android.gms.location.FusedLocationProviderClient as FusedLocationClient
import com.google.android.gms.location.LocationCallback
import javax.inject.Inject

abstract class LocationFragment : BaseFragment() {

    @Inject
    lateinit var fusedLocationClient: FusedLocationClient

    /**
     * Holds the callback from the latest request so that it can be removed on the next request or
     * in onDetach. It is null when nothing has been registered.
     */
    private var activeLocationCallback: LocationCallback? = null

    /**
     * Returns false when the fragment has no context. A detached fragment therefore reports not
     * granted: getCurrentLocation goes to doOnLocationNotGranted, and checkLocationService goes to
     * doRequestPermission.
     */
    private val isLocationGranted: Boolean
        get() {
            context?.run {
                return (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
            }
            return false
        }

    abstract fun doOnLocationNotGranted()
    abstract fun doOnLocationNotEnabled()
    abstract fun doRequestPermission()
    abstract fun doAfterGrantedPermission()
    abstract fun doOnGetCurrentLocation(currentLocation: Location)
    abstract fun doAfterCheckLocationService()

    /**
     * Fills the cache only while both fields are null or empty. Because a Double never prints as
     * an empty string, only the first fix is stored and tracked.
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

    private fun sendFirebaseDefaultEvent(title: String, value: String) {
        analyticTracker.trackParam(AnalyticsKeyValueParam(title, value))
    }

    @SuppressLint("VisibleForTests", "MissingPermission")
    fun getCurrentLocation() {
        // Asks for high accuracy every 10000 ms, with updates accepted as often as every 5000 ms.
        val mLocationRequest: LocationRequest =
            LocationRequest.create().setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .setInterval(SECOND_INTERVAL)
                .setFastestInterval(FAST_SECOND_INTERVAL)

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Each non-null location in a batch calls doOnGetCurrentLocation and requests
                // removal, so a batch of several locations calls the hook several times.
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

        if (isLocationGranted.not()) {
            doOnLocationNotGranted()
        } else if (isLocationEnabled().not()) {
            doOnLocationNotEnabled()
        } else {
            context?.run {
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
            }
            // Replaces any earlier callback so that only one is registered. A null Looper makes
            // delivery use the calling thread's looper.
            activeLocationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
            activeLocationCallback = locationCallback
            fusedLocationClient.requestLocationUpdates(
                mLocationRequest,
                locationCallback,
                null /* Looper */
            )
        }
    }

    /**
     * Removes updates when the fragment detaches, because the context-based checks and hooks
     * depend on being attached.
     */
    override fun onDetach() {
        activeLocationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        activeLocationCallback = null
        super.onDetach()
    }

    fun isLocationEnabled(): Boolean {
        // Needs an attached fragment, because the cast requires a non-null LocationManager. The
        // result is true if GPS or network location is on.
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    fun checkLocationService() {
        // Not granted leads to doRequestPermission even when location is off. Only the granted
        // case looks at provider state.
        if (isLocationGranted && isLocationEnabled()) {
            doAfterCheckLocationService()
        } else if (isLocationGranted && isLocationEnabled().not()) {
            doOnLocationNotEnabled()
        } else {
            doRequestPermission()
        }
    }

    companion object {
        /**
         * Both values are in milliseconds: 10000 for the normal interval and 5000 for the fastest.
         */
        private const val SECOND_INTERVAL = 10000L
        private const val FAST_SECOND_INTERVAL = SECOND_INTERVAL / 2
    }
}
