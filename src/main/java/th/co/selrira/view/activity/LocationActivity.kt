/*
 * Gives map screens the shared location plumbing: permission and location-service checks, a
 * one-shot fused location callback, and drawing and moving the map to a point.
 * checkPermissionEnable decides between requesting permissions and sending the user to the
 * settings dialogs. startLocationUpdates builds the request and callback without registering them
 * with fusedLocationClient. The callback, the camera helpers and the marker helpers all work
 * through the shared map and lastLocation fields. Those helpers do nothing while map is still
 * null.
 */
package th.co.selrira.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject
import th.`in`.robinhood.R
import util.invokeIf

@Suppress("BlockingMethodInNonBlockingContext")
abstract class LocationActivity : TabEllipsizeBase() {

    @Inject lateinit var fusedLocationClient: FusedLocationProviderClient

    protected lateinit var locationRequest: LocationRequest
    protected lateinit var locationCallback: LocationCallback
    protected var lastLocation: Location? = null
    protected var lastLatLng: LatLng? = null
    protected var map: GoogleMap? = null

    /**
     * Copies the camera's current target into lastLocation, then runs action. If map or its camera
     * target is null, action is skipped. If lastLocation is null, action still runs but no
     * coordinates are stored.
     */
    protected fun syncLocationWithCamera(action: () -> Unit) {
        map?.cameraPosition?.target?.let {
            lastLocation?.longitude = it.longitude
            lastLocation?.latitude = it.latitude
            action.invoke()
        }
    }

    /**
     * Interval 10 s with fastest 5 s means updates may arrive every 5 s when another client asks
     * for them.
     */
    protected fun startLocationUpdates(action: () -> Unit) {
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10 * 1000L) //every 10 seconds
                .setFastestInterval(5 * 1000L)
        locationCallback = FusedLocationCallback(action, this)
    }

    protected fun showLocationSettingsDialog() {
        val title = getString(R.string.save_place_allow_permission_title)
        val message = getString(R.string.save_place_allow_permission_message)
        val ok = getString(R.string.save_place_allow_permission_button)
        displayCustomDialog(title, message, ok) { di, _ ->
            di.dismiss()
            // The flag is set before leaving for system settings, so the state survives the user
            // coming back.
            isDenyLocation = true
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    protected fun showAppSettingsDialog() {
        val title = getString(R.string.save_place_allow_permission_title)
        val message = getString(R.string.save_place_allow_permission_message)
        val ok = getString(R.string.save_place_allow_permission_button)
        displayCustomDialog(title, message, ok) { di, _ ->
            di.dismiss()
            isDenyLocation = true
            navigateToSettingApp()
        }
    }

    /**
     * Case trace: permission granted but GPS and network off leads to a settings dialog or the
     * force-allow popup. Permission missing leads to a request. Permission granted and location on
     * also reaches requestLocationPermission, which then asks for nothing because both checks
     * pass.
     */
    protected fun checkPermissionEnable(forceAllow: Boolean = false) {
        if (hasLocationPermission() && !isLocationEnabled()) {
            // permission granted but location services are off: prompt the user to turn them on
            if (invokeIf(forceAllow) { showLocationSettingsDialog() } == null) {
                showPopupForceAllowGps()
            }
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Either provider counts, so network-only location is treated as enabled.
     */
    override fun isLocationEnabled(): Boolean {
        return (getSystemService(Context.LOCATION_SERVICE) as LocationManager).run {
            isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }

    /**
     * Requires both coarse and fine; coarse alone still reads as no permission.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    protected fun createLocationMarker(lat: Float, lon: Float): MarkerOptions {
        return MarkerOptions()
            .position(LatLng(lat.toDouble(), lon.toDouble()))
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location))
    }

    protected fun showLocationMarker(lat: Float, lon: Float) {
        map?.run {
            // clear removes every existing marker and shape, so only the new marker remains.
            clear()
            addMarker(createLocationMarker(lat, lon))
        }
    }

    protected fun animateCameraTo(lat: Float, lon: Float) {
        lastLocation?.run {
            latitude = lat.toDouble()
            longitude = lon.toDouble()
        }
        // Zoom level 16 is applied on every call, whatever the current zoom.
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat.toDouble(), lon.toDouble()), 16f))
    }

    private fun requestLocationPermission() {
        val locationAccess: Boolean = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        val coarseLocationAccess: Boolean = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        // Asks when either fine or coarse is denied. It requests both, with request
        // code 1.
        if (locationAccess || coarseLocationAccess) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                1
            )
        }
    }

    /**
     * Updates stop either when the client reports location unavailable or after a location
     * arrives. action receives no coordinates and must read its data elsewhere.
     */
    class FusedLocationCallback(
        private val action: () -> Unit,
        private val activity: LocationActivity
    ) : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            invokeIf(!locationAvailability.isLocationAvailable) {
                activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
            }
        }
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                // For each non-null location, action runs and then the activity's own callback is
                // unregistered.
                if (location != null) {
                    action.invoke()
                    activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback)
                }
            }
        }
    }

    companion object
}
