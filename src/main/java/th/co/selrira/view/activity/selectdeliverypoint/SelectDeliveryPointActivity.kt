/*
 * Runs a map screen where the user picks a delivery point, passing camera positions, device fixes
 * and addresses from a search screen to an injected DeliveryPointPresenter, which answers through
 * the PlaceConfirmView callbacks. The service type read from the launching intent decides between
 * food and mart analytics and between searchPlaces and searchPlacesInRegion. In onCreate,
 * presenter.attachView runs before any presenter call, and onDestroy cancels the camera-idle timer
 * before detaching. When the camera settles, a short countdown disables the confirm button and
 * then asks for the nearest point to lastLocation, and confirming sends that location to the
 * presenter's landing navigation.
 */
package th.co.selrira.view.activity.selectdeliverypoint

import app.model.address.SavedAddress
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import app.ui.binding.CustomSearchBinding
import app.ui.binding.LocationConfirmBinding
import app.ui.binding.SelectDeliveryPointBinding
import app.ui.binding.ToolbarWithSearchBinding
import app.delivery.point.DeliveryPointDisplay
import app.deliverypoint.LocationDisplay
import app.common.enums.BannerType
import app.error2.ErrorButton
import ext.ifNullGet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import app.ui.model.ToolbarType
import app.places.PlaceConfirmView
import app.deliverypoint.selection.DeliveryPointPresenter
import javax.inject.Inject
import th.co.selrira.view.activity.LocationActivity
import th.`in`.robinhood.R
import ui.ConnectivityChecker
import res.ids.setSafeClickListener
import util.invokeIf
import java.util.Calendar

/**
 * Gets presenter results through PlaceConfirmView and device fixes through LocationListener. The
 * map, lastLocation, lastLatLng, fusedLocationClient, locationRequest and locationCallback are
 * inherited.
 */
class SelectDeliveryPointActivity : LocationActivity(), OnMapReadyCallback, LocationListener, PlaceConfirmView {
    @Inject
    lateinit var presenter: DeliveryPointPresenter

    private lateinit var binding: SelectDeliveryPointBinding
    private lateinit var toolBarWithSearchBinding: ToolbarWithSearchBinding
    private lateinit var bottomSheetDeliveryPointBinding: LocationConfirmBinding
    private lateinit var searchBinding: CustomSearchBinding
    /**
     * True when the screen should check location permission on restore. The search click clears it
     * before leaving, and any result from search sets it back together with a fresh permission
     * check. It is the only state saved across recreation.
     */
    private var isChecked: Boolean = true
    /**
     * Starts as FOOD and is compared by enum name, so any other string takes the mart branch for
     * back, confirm and camera handling but the food branch for the search click event.
     */
    private var serviceType: String = BannerType.FOOD.name
    /**
     * Holds the running camera-idle countdown so a new idle event or onDestroy can cancel it.
     */
    private var timer: CountDownTimer? = null

    /**
     * Registered as a field initialiser because the activity result API requires registration
     * before the activity starts; every result goes to handleActivityResult.
     */
    private val deliveryPointLauncher = registerForActivityResult(
            SearchDeliveryPointActivity.SearchDeliveryPointContract(),
            ::handleActivityResult,
    )

    /**
     * Opens this screen with an optional service type and hands back the raw result code and
     * intent; on OK the intent carries the chosen address under DELIVERY_POINT_DATA, set in
     * showPlaceDetailsItem.
     */
    class SelectDeliveryPointContract : ActivityResultContract<String?, Pair<Int, Intent?>>() {
        override fun createIntent(context: Context, input: String?): Intent {
            return Intent(context, SelectDeliveryPointActivity::class.java).apply {
                // A null input is stored as a null extra, which getExtraData reads as FOOD.
                putExtra("SUPER_APP_SERVICE_TYPE_EXTRA", input)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
            return resultCode to intent
        }
    }


    private fun handleActivityResult(result: Pair<Int, Intent?>) {
        val (resultCode, data) = result

        (resultCode == Activity.RESULT_OK).invokeIf {
            // An address with both coordinates leads one of two ways: with IS_NAVIGATE_TO_LANDING
            // the presenter gets the place name and goes straight to landing, otherwise permission
            // is rechecked and the address is shown on the map. A missing address or coordinate
            // does nothing more.
            data?.let {
                val isNavigateToLanding = it.getBooleanExtra("IS_NAVIGATE_TO_LANDING", false)
                val savedAddress = it.getParcelableExtra<SavedAddress>("SAVE_ADDRESS_DETAIL_EXTRA")
                savedAddress?.also { address ->
                    val latitude = address.latitude
                    val longitude = address.longitude
                    if (latitude != null && longitude != null) {
                        if (isNavigateToLanding) {
                            presenter.setPlace(address.savedAddrName, address.savedAddrDesc)
                            // Coordinates are narrowed from Double to Float for LocationDisplay,
                            // and the current epoch millis goes along as the request time.
                            presenter.navigateToLanding(LocationDisplay(latitude.toFloat(), longitude.toFloat()), Calendar.getInstance().time.time, address)
                        } else {
                            // Re-arms the flag the search click cleared, so a later recreation
                            // checks permission again.
                            isChecked = true
                            checkPermissionEnable()
                            presenter.showDeliveryPoint(address)
                        }
                    }
                }
            }
            // Returning data means the ifNullGet fallback below runs both for a non-OK code and
            // for OK with no intent.
            data
        }.ifNullGet {
            // A cancelled or empty search restores the flag and rechecks permission so the map is
            // usable again.
            isChecked = true
            checkPermissionEnable()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All four bindings wrap the same inflated root and must exist before attachView, because
        // presenter callbacks such as showConfirmation write into them.
        binding = SelectDeliveryPointBinding.inflate(layoutInflater)
        toolBarWithSearchBinding = ToolbarWithSearchBinding.bind(binding.root)
        searchBinding = CustomSearchBinding.bind(toolBarWithSearchBinding.searchView)
        bottomSheetDeliveryPointBinding = LocationConfirmBinding.bind(binding.root)
        setContentView(binding.root)
        presenter.attachView(this)
        // With no saved state this checks permission at once; with saved state, only when IS_CHECK
        // was true.
        restoreState(savedInstanceState)
        // Runs before setupViews so the mart landing event and search branches see the launched
        // service type.
        getExtraData()
        initMap()
        setupViews()
        // initMap runs here and again from this callback, and each call asks the fragment for the
        // map, so onMapReady can run more than once.
        startLocationUpdates {
            initMap()
        }
        presenter.showCurrentLocation(Calendar.getInstance().time.time)
    }

    override fun onResume() {
        (serviceType == BannerType.FOOD.name).invokeIf {
            // The food landing event fires on every resume, while the mart one fires only once, in
            // setupViews.
            sendFoodLandingEvent()
        }
        isDenyLocation.invokeIf {
            // Denied location clears the customer location in the presenter, then restarts from
            // the splash screen with a cleared task.
            presenter.loadCustomerLocation(null)
            navigateToSplashScreenWithClearTask()
        }

        if (!isLocationEnabled()) {
            showPopupForceAllowGps()
        }

        super.onResume()

        (!ConnectivityChecker.isNetworkAvailable(this@SelectDeliveryPointActivity)).invokeIf {
            showNetworkLostDialog(ErrorButton.ButtonAction.NAVIGATE_BACK)
        }
    }

    /**
     * Cancelling first stops a pending onFinish from calling the presenter after detachView.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        presenter.detachView()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // serviceType is not saved because onCreate reads it again from the intent.
        outState.putBoolean(IS_CHECK, isChecked)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        (serviceType == BannerType.FOOD.name).invokeIf {
            sendFirebaseEvent(AnalyticsEvent("robinhood_landing_deliverypoint_back"))
        }.ifNullGet {
            sendFirebaseEvent(AnalyticsEvent("mart_landing_deliverypoint_back"))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow goes through onBackPressed so it logs the same back event; other
        // items are left unhandled.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else false
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 with a granted first result reloads the map and current location. A
        // denial, an empty result array or any other code shows the force-allow popup.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initMap()
                presenter.showCurrentLocation(Calendar.getInstance().time.time)
            } else {
                showPopupForceAllowLocation()
            }
        } else {
            showPopupForceAllowLocation()
        }
    }

    /**
     * Hands the address back under DELIVERY_POINT_DATA, even when it is null, and closes the
     * screen.
     */
    override fun showPlaceDetailsItem(savedAddress: SavedAddress?) {
        val intent = Intent().apply {
            putExtra("DELIVERY_POINT_DATA", savedAddress)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Centres on the device's last known fix, stores it as lastLocation for the confirm button and
     * countdown, and asks the presenter for the nearest delivery point there.
     */
    override fun hideMap() {
        fusedLocationClient.lastLocation.addOnSuccessListener(this) { location: Location? ->
            if (location != null) {
                lastLocation = location
                lastLatLng = LatLng(location.latitude, location.longitude)

                showLocationMarker(location.latitude.toFloat(), location.longitude.toFloat())
                animateCameraTo(location.latitude.toFloat(), location.longitude.toFloat())
                presenter
                        .selectNearestDeliveryPoint(
                                location.latitude.toFloat(),
                                location.longitude.toFloat(),
                        )
            } else {
                // With no cached fix, starts updates on the inherited request and callback;
                // runCatching swallows any failure, such as a SecurityException when permission is
                // missing.
                runCatching {
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
                }
            }
        }
    }

    override fun showMapCenter(latitude: Float, longitude: Float) {
        animateCameraTo(latitude, longitude)
    }

    /**
     * The countdown also disables the button while running, so enable here only lasts until the
     * next camera move.
     */
    override fun showConfirmation(title: String?, detail: String?, enable: Boolean) {
        bottomSheetDeliveryPointBinding.confirmButton.isEnabled = enable
        bottomSheetDeliveryPointBinding.locationTitleText.text = title
        bottomSheetDeliveryPointBinding.locationDetailText.text = detail
    }

    /**
     * Provider and status changes are ignored; only position updates matter.
     */
    override fun onProviderEnabled(provider: String) = Unit

    override fun onProviderDisabled(provider: String) = Unit

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit

    /**
     * Updates lastLatLng for the current-location button and redraws the marker. lastLocation is
     * untouched, so confirming still uses the last chosen point.
     */
    override fun onLocationChanged(location: Location) {
        lastLatLng = LatLng(location.latitude, location.longitude)

        map?.let {
            // Clearing first leaves just the newest fix's marker on the map.
            it.clear()
            it.addMarker(
                    createLocationMarker(
                            location.latitude.toFloat(),
                            location.longitude.toFloat(),
                    ),
            )
        }
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR_WITH_SEARCH)
        super.setupActionBar(toolbar)
        showBackButton()
        setStatusBarColor(R.color.white)
    }

    /**
     * Turns off traffic and the built-in map controls, then wires the idle countdown;
     * setOnCameraIdleListener replaces any earlier listener when this runs again.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.apply {
            setTrafficEnabled(false)

            uiSettings?.apply {
                setZoomControlsEnabled(false)
                setMyLocationButtonEnabled(false)
                setMapToolbarEnabled(false)
            }
        }

        startCountdown()

        // Zooms to level 16 on the last device fix and does nothing until hideMap, showAddress or
        // onLocationChanged has set lastLatLng.
        binding.ivCurrentLocation.setSafeClickListener {
            lastLatLng?.let { latLng ->
                map?.let { googleMapWrapper ->
                    googleMapWrapper.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
                }
            }
        }
    }

    private fun sendFoodLandingEvent() {
        // The food landing view reports the search screen name, while the mart and other events
        // report the delivery point screen name.
        sendFirebaseEventAndParam(AnalyticsEvent("food_deliverypoint_landing_view"),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.rbh_deliverypointsearch_screen)))
    }

    private fun sendMartLandingEvent() {
        sendFirebaseEventAndParam(AnalyticsEvent("mart_deliverypoint_landing_view"),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Mart"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.rbh_deliverypoint_screen)))
    }

    private fun initMap() {
        // as? gives null when fmMap is absent or not a SupportMapFragment, and then no map is
        // requested.
        val supportMapFragment =
                supportFragmentManager.findFragmentById(R.id.fmMap) as? SupportMapFragment

        supportMapFragment?.getMapAsync(this)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) restoreFromBundle(savedInstanceState)
        else checkPermissionEnable()
    }

    private fun setupViews() {
        setupActionBar(this.toolBarWithSearchBinding.toolbar)

        (serviceType == BannerType.MART.name).invokeIf {
            sendMartLandingEvent()
        }

        searchBinding.tvAutoComplete.apply {
            // Non-clickable and non-focusable so no keyboard opens; the safe click listener below
            // launches the search screen instead.
            isClickable = false
            isFocusable = false
            this.setSafeClickListener {
                // Cleared so that if the activity is recreated while search is open,
                // restoreFromBundle skips the permission check.
                isChecked = false
                (serviceType == BannerType.MART.name).invokeIf {
                    sendSearchEvent("mart_deliverypoint_search_click", "Mart")
                }.ifNullGet {
                    sendSearchEvent("food_deliverypoint_search_click", "Food")
                }
                // The service type is forwarded to the search screen, whose result comes back to
                // handleActivityResult.
                deliveryPointLauncher.launch(serviceType)
            }
        }

        toolBarWithSearchBinding.searchView.setHint(getString(R.string.custom_search_hint))
        bottomSheetDeliveryPointBinding.confirmButton.setSafeClickListener {
            val intent = Intent()
            val latitude = lastLocation?.latitude
            val longitude = lastLocation?.longitude

            // Navigation needs both coordinates of lastLocation, but the analytics below are sent
            // either way, reading the title and detail texts last set by showConfirmation.
            if (latitude != null && longitude != null) {
                presenter.navigateToLanding(LocationDisplay(latitude.toFloat(), longitude.toFloat()), Calendar.getInstance().time.time)
            }

            (serviceType == BannerType.FOOD.name).invokeIf {
                sendFirebaseEventAndParam(AnalyticsEvent("robinhood_landing_deliverypoint_drag"),
                        AnalyticsKeyValueParam("value", bottomSheetDeliveryPointBinding.locationTitleText.text.toString()))
                sendDeliveryPointSelectEvent("food_deliverypoint_select_click",
                        bottomSheetDeliveryPointBinding.locationTitleText.text.toString(),
                        bottomSheetDeliveryPointBinding.locationDetailText.text.toString(), "Food")

            }.ifNullGet {
                sendFirebaseEventAndParam(AnalyticsEvent("mart_landing_deliverypoint_drag"),
                        AnalyticsKeyValueParam("value", bottomSheetDeliveryPointBinding.locationTitleText.text.toString()))
                sendDeliveryPointSelectEvent("mart_deliverypoint_select_click",
                        bottomSheetDeliveryPointBinding.locationTitleText.text.toString(),
                        bottomSheetDeliveryPointBinding.locationDetailText.text.toString(), "Mart")
            }
        }
    }

    /**
     * Makes the presenter's delivery point the new lastLocation and centres on it with an enabled
     * confirmation. The device's last fix only moves lastLatLng and the marker, so the marker can
     * sit apart from the camera centre.
     */
    override fun showAddress(currentLocation: DeliveryPointDisplay) {
        val latitude = currentLocation.latitude?.toFloat()
        val longitude = currentLocation.longitude?.toFloat()
        // A point missing either coordinate is ignored, leaving the current confirmation as it
        // was.
        if (latitude != null && longitude != null) {
            lastLocation = Location("").apply {
                this.latitude = latitude.toDouble()
                this.longitude = longitude.toDouble()
            }

            animateCameraTo(latitude, longitude)
            showConfirmation(
                    currentLocation.deliveryPointName,
                    currentLocation.deliveryPointDesc,
                    true,
            )
            fusedLocationClient.lastLocation.addOnSuccessListener(this) { location: Location? ->
                if (location != null) {
                    lastLatLng = LatLng(location.latitude, location.longitude)

                    showLocationMarker(location.latitude.toFloat(), location.longitude.toFloat())
                } else {
                    runCatching {
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
                    }
                }
            }
        }
    }

    override fun moveCamera(latitude: Float, longitude: Float) {
        (serviceType == BannerType.FOOD.name).invokeIf {
            presenter.searchPlaces(
                    latitude,
                    longitude,
                    Calendar.getInstance().time.time,
                    getCurrentLanguage(),
            )
        }.ifNullGet {
            presenter.searchPlacesInRegion(
                    latitude,
                    longitude,
                    Calendar.getInstance().time.time,
                    getCurrentLanguage(),
            )
        }
    }

    private fun getExtraData() {
        // Keeps the FOOD default when there are no extras or the extra is null.
        intent.extras?.let { bundle ->
            serviceType = bundle.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: serviceType
        }
    }

    private fun restoreFromBundle(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // getBoolean returns false for a missing key, so a bundle without IS_CHECK skips the
            // check.
            val isCheck = it.getBoolean(IS_CHECK)
            isCheck.invokeIf {
                checkPermissionEnable()
            }
        }
    }

    // Restarts a short timer whenever the camera settles; the confirm button stays disabled until it finishes.
    private fun startCountdown() {
        // The timer is kept in a field used by the idle listener, so each new camera idle cancels the
        // previous countdown. Only the last one, after one second without further movement,
        // reaches onFinish.
        map?.setOnCameraIdleListener {
            timer?.cancel()
            timer =
                    object : CountDownTimer(1000, 500) {
                        override fun onTick(millisUntilFinished: Long) {
                            bottomSheetDeliveryPointBinding.confirmButton.isEnabled = false
                        }

                        override fun onFinish() {
                            // With no lastLocation nothing runs, and the button stays disabled
                            // until showConfirmation enables it.
                            lastLocation?.also { location ->
                                if (hasLocationPermission() && !isLocationEnabled()) {
                                    showPopupForceAllowGps()
                                } else {
                                    // The query uses lastLocation as it stands when the timer
                                    // finishes, wrapped in syncLocationWithCamera.
                                    syncLocationWithCamera {
                                        presenter.selectNearestDeliveryPoint(
                                                location.latitude.toFloat(),
                                                location.longitude.toFloat(),
                                        )
                                    }
                                }
                            }
                        }
                    }.start()
        }
    }

    companion object {
        private const val IS_CHECK = "IS_CHECK"
    }

    /**
     * Both search events report the delivery point screen name, for food as well as mart.
     */
    private fun sendSearchEvent(event: String, content: String) {
        sendFirebaseEventAndParam(AnalyticsEvent(event),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", content),
                AnalyticsKeyValueParam("screen_name", getString(R.string.rbh_deliverypoint_screen)))
    }

    private fun sendDeliveryPointSelectEvent(event: String, name: String, address: String, content: String) {
        // Latitude and longitude become the text "null" when lastLocation is unset, since toString
        // on a null Double? gives that string.
        sendFirebaseEventAndParam(AnalyticsEvent(event),
                AnalyticsKeyValueParam("deliverypoint_name", name),
                AnalyticsKeyValueParam("deliverypoint_lat", lastLocation?.latitude.toString()),
                AnalyticsKeyValueParam("deliverypoint_lng", lastLocation?.longitude.toString()),
                AnalyticsKeyValueParam("address_name", address),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", content),
                AnalyticsKeyValueParam("screen_name", getString(R.string.rbh_deliverypoint_screen)))
    }
}
