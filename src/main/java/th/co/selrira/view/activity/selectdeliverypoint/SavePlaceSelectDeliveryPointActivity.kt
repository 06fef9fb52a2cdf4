/*
 * Lets the user pick a map point and save it as a named address, either adding a new one or
 * editing one passed in through the launch intent. onCreate binds the views, attaches the
 * presenter, reads the extras and asks for the map. Once the map is ready, the presenter gets the
 * action and any saved address, and it answers through the view callbacks, which place the marker,
 * fill the fields and enable or disable saving. Each time the camera stops, a one-second countdown
 * restarts; when it finishes, it asks the presenter for the place nearest the last known location.
 * Saving sends a request built from the stored coordinates, the place text and the field contents,
 * and clearMap closes the screen with RESULT_OK, which SavePlaceSelectContract hands back to the
 * caller.
 */
package th.co.selrira.view.activity.selectdeliverypoint

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.binding.ToolbarWithHeadingBinding
import app.common.enums.BannerType
import app.consent.model2.PlaceAction
import app.deliverypoint.selection.SavedPlacePresenter
import logging.Logger
import app.model.address.SavedAddress
import app.ui.binding.ActivitySaveDeliveryPointBinding
import app.ui.binding.EditTextLayoutBinding
import util.nullIfBlank
import app.dialog.ConfirmDialog
import app.error2.ErrorDisplay
import app.places.PlaceDetailsView
import app.listener.ActionListener
import request2.SaveAddressRequest
import th.co.selrira.view.activity.LocationActivity
import res.ids.applyGradientColors
import res.ids.onDebounceClick
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.SupportMapFragment
import javax.inject.Inject
import java.util.Calendar
import th.`in`.robinhood.R
import app.ui.model.ToolbarType

/**
 * Serves as the map-ready callback, as the view the presenter drives, and as the listener passed
 * to the nickname field through setListener.
 */
class SavePlaceSelectDeliveryPointActivity :
    LocationActivity(),
    OnMapReadyCallback,
    PlaceDetailsView,
    ActionListener {

    /**
     * attachView in onCreate and detachView in onDestroy bracket every use of the presenter from
     * this screen.
     */
    @Inject
    lateinit var presenter: SavedPlacePresenter

    private lateinit var binding: ActivitySaveDeliveryPointBinding
    private lateinit var addressBinding: EditTextLayoutBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding
    /**
     * Set by showPlaceDetails and setLocationFields. These stored values, not the current camera
     * target, are what the save request sends.
     */
    private var latitude: Float? = null
    private var longitude: Float? = null
    /**
     * Passed as the action to the presenter on save and on replay. EDIT_PLACE also preloads the
     * default-address checkbox.
     */
    private var savePlaceType: PlaceAction? = null
    private var savedAddrDetail: SavedAddress? = null
    /**
     * Becomes true once the search screen returns a point, so later onMapReady runs do not replay
     * the saved address over the user's pick.
     */
    private var locationSelected = false
    /**
     * Id of the current default address. When it differs from the address being edited, ticking
     * the default box asks for confirmation first.
     */
    private var defaultAddrId: String? = null
    /**
     * Chooses between the food and mart analytics events. The checks are not symmetric: some
     * branches test for FOOD and send the mart event otherwise, while others test for MART and
     * send the food event otherwise.
     */
    private var serviceType: String = BannerType.FOOD.name
    /**
     * Place name and detail from the last showPlaceDetails call, empty when those were null; they
     * are sent as savedAddrName and savedAddrDesc.
     */
    private var name: String = ""
    private var description: String = ""
    /**
     * Opens the search screen; its result arrives as a pair of result code and intent and goes
     * straight to onLocationPicked.
     */
    private val launcher = registerForActivityResult(SavePlaceSearchDeliveryPointActivity.SelectDeliveryPointContract()) {
        onLocationPicked(it)
    }

    /**
     * The cast to PlaceAction needs the type extra to be present, and SavePlaceSelectContract
     * always writes it. When the service extra is absent, serviceType falls back to FOOD.
     */
    private fun readIntentExtras() {
        savePlaceType =
            intent.getSerializableExtra(SAVE_PLACE_TYPE_EXTRA) as PlaceAction
        savedAddrDetail =
            intent.extras?.getParcelable(SAVE_ADDR_DETAIL_EXTRA)
        defaultAddrId = intent.extras?.getString(DEFAULT_ADDR_ID_EXTRA)
        serviceType = intent.extras?.getString(SAVE_PLACE_SUPER_APP_SERVICE_EXTRA) ?: BannerType.FOOD.name
    }

    /**
     * At most one countdown is held here; each camera-idle event replaces it, and onDestroy
     * cancels it.
     */
    private var timer: CountDownTimer? = null

    /**
     * Called from onMapReady because the camera listener needs a map; while map is null, only the
     * touch listener gets registered.
     */
    private fun setupListeners() {
        // Returning false lets the touch carry on to the map after the keyboard is hidden.
        binding.csLayoutMap.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
        // Restart the countdown on every camera event so the lookup only runs once the map settles
        map?.setOnCameraIdleListener {
            timer?.cancel()
            timer = LocationCountDownTimer(this)
            timer?.start()
        }
    }

    /**
     * Wires the fields and buttons, then ends with clearInputs so the save button starts disabled.
     */
    private fun setupViews() {
        takeIf { serviceType == BannerType.MART.name }?.run {
            trackMartLanding()
        }
        binding.run {
            // Logs an event for the current service before opening the search screen.
            addressBinding.tvEdit.onDebounceClick {
                takeIf { serviceType == BannerType.FOOD.name }
                    ?.run { showError("robinhood_saved_address_edit_search") }
                    ?: showError("mart_saved_address_edit_search")
                // The search contract takes no input, so null is launched.
                launcher.launch(null)
            }
            // Only editing preloads the checkbox, and a missing flag leaves it unchecked. This
            // runs before the change listener is set below, so preloading never triggers the
            // replace-default dialog.
            takeIf { savePlaceType == PlaceAction.EDIT_PLACE }
                ?.let {
                    binding.cbSaveDefaultAddress.isChecked = savedAddrDetail?.setDefaultAddr ?: false
                }
            binding.edName.apply {
                setupNickname()
                setListener(this@SavePlaceSelectDeliveryPointActivity)
                setErrorText(getString(R.string.save_place_error_invalid_name))
                setContentDescription(ATTRIBUTE_DESC_EDT_SAVE_ADDR_NAME)
                setContentDescriptionError(ATTRIBUTE_DESC_TV_ERROR_SAVE_ADDR_NAME)
            }
            binding.edAddressDescription.apply {
                setContentDescription(ATTRIBUTE_DESC_EDT_SAVE_ADDR_DESC)
                setContentDescriptionError(ATTRIBUTE_DESC_TV_ERROR_SAVE_ADDR_DESC)
            }
            binding.cbSaveDefaultAddress.setOnCheckedChangeListener { _, isChecked ->
                onDefaultCheckedChanged(isChecked)
            }
            // Logs the tap and hands the request to the presenter without closing the screen; the
            // screen closes only when the presenter later calls clearMap.
            binding.btSaveAddress.onDebounceClick {
                takeIf { serviceType == BannerType.MART.name }?.run {
                    trackPageEvent("mart_deliverypointsavedadr_add_click", "Mart")
                } ?: trackPageEvent("food_deliverypointsavedadr_add_click", "Food")

                // savedAddrId comes from the passed-in address, so it is absent when adding and
                // present when editing. The nickname and note are taken trimmed from the fields at
                // tap time.
                presenter.performPlaceAction(
                    request = SaveAddressRequest(
                        latitude = latitude.toString(),
                        longitude = longitude.toString(),
                        savedAddrName = name,
                        savedAddrDesc = description,
                        savedAddrNickname = binding.edName.text.trim().toString(),
                        savedAddrNote = binding.edAddressDescription.getText().trim().toString().nullIfBlank(),
                        savedAddrId = savedAddrDetail?.savedAddrId.nullIfBlank(),
                        setDefaultAddr = binding.cbSaveDefaultAddress.isChecked,
                    ),
                    action = savePlaceType,
                    serviceType = serviceType,
                )

                // Only the FOOD service sends this additional super-app save event.
                takeIf { serviceType == BannerType.FOOD.name }?.run {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("superapp_myaddressadd_save_click"),
                        AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                        AnalyticsKeyValueParam("content_group", "SuperApp"),
                        AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_myaddressadd_screen)),
                    )
                }
            }
        }
        clearInputs()
    }

    /**
     * Empties both fields and resets their display states. Save stays disabled until
     * onInputChanged or showPlaceDetails turns it back on.
     */
    private fun clearInputs() {
        binding.run {
            edName.apply {
                setText("")
                updateErrorState()
            }
            edAddressDescription.apply {
                setText("")
                showNormalState()
            }
            btSaveAddress.isEnabled = false
        }
    }

    /**
     * Stores coordinates for the save request without touching the stored name and description.
     */
    private fun setLocationFields(lat: Float, lng: Float) {
        latitude = lat
        longitude = lng
    }

    /**
     * Restores the id from the intent after the confirm dialog has briefly nulled it.
     */
    private fun reloadDefaultAddrId() {
        defaultAddrId = intent.extras?.getString(DEFAULT_ADDR_ID_EXTRA)
    }

    /**
     * For example, if the default id is "A" and the address being edited is "B", ticking the box
     * unticks it and opens the dialog. Editing "A" itself, or having no default id, lets the tick
     * stand, and unticking never prompts.
     */
    private fun onDefaultCheckedChanged(isChecked: Boolean) {
        defaultAddrId?.takeIf {
            it != savedAddrDetail?.savedAddrId
        }?.takeIf {
            isChecked
        }?.run {
            // Unticking re-enters this listener with false, which stops at the isChecked check, so
            // no second dialog appears.
            binding.cbSaveDefaultAddress.isChecked = false
            showReplaceDefaultDialog()
        }
    }

    /**
     * Acts only on RESULT_OK with data. A result that has no LatLng extra still marks a location
     * as selected but changes nothing else.
     */
    private fun onLocationPicked(pair: Pair<Int, Intent?>) {
        takeIf {
            pair.first == RESULT_OK && pair.second != null
        }?.run {
            locationSelected = true
            pair.second?.getParcelableExtra<LatLng>("LOCATION_LAT_LNG_EXTRA")?.let {
                showLocationMarker(it.latitude.toFloat(), it.longitude.toFloat())
                // Passing true as isZoomed lets save be enabled, provided the nickname check and
                // the permission also pass.
                showPlaceDetails(
                    pair.second?.getStringExtra("LOCATION_NAME_EXTRA").orEmpty(),
                    pair.second?.getStringExtra("LOCATION_DETAIL_EXTRA").orEmpty(),
                    it.latitude.toFloat(),
                    it.longitude.toFloat(),
                    true,
                )
            }
        }
    }

    /**
     * Shared shape for the save-button events; only the event name and content group change.
     */
    private fun trackPageEvent(event: String, contentGroup: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(event),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", contentGroup),
            AnalyticsKeyValueParam("screen_name", getString(R.string.rbh_deliverypointsaveplace_screen)),
        )
    }

    /**
     * Sent once from setupViews for MART. The food and super-app landing events are sent from
     * onResume instead.
     */
    private fun trackMartLanding() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_deliverypointsavedadr_landing_view"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.rbh_deliverypointsaveplace_screen)),
        )
    }

    private fun trackFoodLanding() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("food_deliverypointsavedadr_landing_view"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.rbh_deliverypointsaveplace_screen)),
        )
    }

    private fun trackSuperAppLanding() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("superapp_myaddressadd_landing_view"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.superapp_myaddressadd_screen)),
        )
    }

    /**
     * Uses the last known fix when there is one. Otherwise it starts location updates with the
     * request and callback held by LocationActivity, and any error thrown there is logged instead
     * of propagating.
     */
    private fun fetchCurrentLocation() {
        fusedLocationClient.lastLocation.addOnSuccessListener(this) { location ->
            if (location != null) {
                animateCameraTo(location.latitude.toFloat(), location.longitude.toFloat())
                setLocationFields(location.latitude.toFloat(), location.longitude.toFloat())
            } else {
                runCatching {
                    fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        null,
                    )
                }.onFailure { Logger.logError(it) }
            }
        }
    }

    /**
     * getMapAsync leads to onMapReady. It is called from onCreate, from the location-updates
     * callback and after a permission grant, so onMapReady and its listener setup can run more
     * than once.
     */
    private fun initMap() {
        val fm = supportFragmentManager.findFragmentById(R.id.mapView)
        val mapFragment = fm as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    /**
     * Only reports the name as an analytics value; a null name sends nothing.
     */
    override fun showName(n: String?) {
        n?.run {
            takeIf { serviceType == BannerType.FOOD.name }
                ?.run {
                    sendFirebaseEventAndParam(
                        AnalyticsEvent("robinhood_saved_address_edit"),
                        AnalyticsKeyValueParam("value", this),
                    )
                } ?: sendFirebaseEventAndParam(
                AnalyticsEvent("mart_my_saved_address_edit"),
                AnalyticsKeyValueParam("value", this),
            )
        }
    }

    /**
     * Save requires the nickname check and the location permission; this check does not look at
     * whether a point has been chosen.
     */
    override fun onInputChanged() {
        binding.btSaveAddress.isEnabled = binding.edName.isLastNameFlag() && hasLocationPermission()
    }

    /**
     * The landing events fire on every resume for FOOD. A denied location clears the task back to
     * the splash screen after loading places, and disabled location services bring up the settings
     * dialog.
     */
    override fun onResume() {
        serviceType.takeIf { it == BannerType.FOOD.name }?.run {
            trackFoodLanding()
            trackSuperAppLanding()
        }
        takeIf { isDenyLocation }?.run {
            presenter.loadSavedPlaces()
            navigateToSplashScreenWithClearTask()
        }
        if (!isLocationEnabled()) {
            showLocationSettingsDialog()
        }
        super.onResume()
    }

    /**
     * Shows a white status bar and toolbar with the save-place heading and a back button.
     */
    override fun setupActionBar(toolbar: Toolbar?) {
        super.setupActionBar(toolbar)
        setStatusBarColor(R.color.white)
        setToolbarBackGroundColor(R.color.white, toolbar)
        setToolbarType(ToolbarType.TOOLBAR)
        toolBarBinding.run {
            headingText.text = getString(R.string.save_place_title_toolbar)
        }
        showBackButton()
    }

    /**
     * Used when the countdown finishes, to return the address title from the gradient look to
     * plain gray.
     */
    private fun resetAddressTitleStyle() {
        addressBinding.tvTitle.paint.shader = null
        addressBinding.tvTitle.setTextColor(ContextCompat.getColor(this@SavePlaceSelectDeliveryPointActivity, R.color.gray_dark))
        addressBinding.csEditTextLayout.background = ContextCompat.getDrawable(this@SavePlaceSelectDeliveryPointActivity, R.drawable.bg_border_gray)
    }

    /**
     * Used on every countdown tick, so the title is highlighted while the map is settling.
     */
    private fun applyGradientTitleStyle() {
        addressBinding.tvTitle.applyGradientColors()
        addressBinding.csEditTextLayout.background = ContextCompat.getDrawable(this@SavePlaceSelectDeliveryPointActivity, R.drawable.bg_border_gradient_purple)
    }

    /**
     * Runs for 1000 ms and ticks every 500 ms. Every camera stop restarts it, so the lookup
     * happens only after the camera has been idle for a full second, and save stays disabled until
     * then.
     */
    class LocationCountDownTimer(private val activity: SavePlaceSelectDeliveryPointActivity) : CountDownTimer(1000, 500) {
        override fun onFinish() {
            with(activity) {
                resetAddressTitleStyle()
                // With no last location, only the title style is reset and save stays disabled
                // until another callback enables it.
                lastLocation?.let { location ->
                    if (hasLocationPermission() && !isLocationEnabled()) {
                        showLocationSettingsDialog()
                    } else {
                        syncLocationWithCamera {
                            presenter.findNearestPlace(
                                latitude = location.latitude.toFloat(),
                                longitude = location.longitude.toFloat(),
                            )
                        }
                    }
                }
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            with(activity) {
                applyGradientTitleStyle()
                binding.btSaveAddress.isEnabled = false
            }
        }
    }

    /**
     * Turns off the map's own location button, zoom and compass; the screen's own button below
     * animates to lastLatLng at zoom 16.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.run {
            setMyLocationEnabled(false)
            uiSettings?.run {
                isMyLocationButtonEnabled = false
                isZoomControlsEnabled = false
                isCompassEnabled = false
            }
            setupListeners()
        }
        binding.ivCurrentLocation.onDebounceClick {
            lastLatLng?.let { latLng ->
                map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16F))
            }
        }
        // Replays the passed-in address only if the user has not already picked a point from
        // search; the current time goes along with it.
        takeIf { !locationSelected }?.run {
            presenter.onPlaceResult(
                action = savePlaceType,
                result = savedAddrDetail,
                currentTime = Calendar.getInstance().timeInMillis,
            )
        }
    }

    /**
     * Logs a back event for the current service, then goes back without setting a result.
     */
    override fun onBackPressed() {
        takeIf { serviceType == BannerType.FOOD.name }
            ?.run { showError("robinhood_saved_address_back") }
            ?: showError("mart_my_saved_address_back")
        super.onBackPressed()
    }

    /**
     * With both coordinates present, a Location built from them becomes lastLocation, so the
     * countdown's nearest-place lookup starts from the saved point.
     */
    override fun displaySavedAddress(savedAddrDetailDisplay: SavedAddress) {
        val lat = savedAddrDetailDisplay.latitude
        val lng = savedAddrDetailDisplay.longitude
        if (lat != null && lng != null) {
            val location = Location("")
            location.latitude = lat.toDouble()
            location.longitude = lng.toDouble()
            lastLocation = location
            showLocationMarker(lat.toFloat(), lng.toFloat())
            showPlaceDetails(
                savedAddrDetailDisplay.savedAddrName,
                savedAddrDetailDisplay.savedAddrDesc,
                lat.toFloat(),
                lng.toFloat(),
                true,
                savedAddrDetailDisplay.savedAddrNickname,
                savedAddrDetailDisplay.savedAddrNote,
            )
        } else {
            // Runs when the saved address has no coordinates, so the map still centres on the
            // device.
            fetchCurrentLocation()
        }
    }

    /**
     * Stores the coordinates and place text for saving and refreshes the address views. Nickname
     * and note overwrite the fields only when they are non-null, so a lookup without them keeps
     * whatever the user typed. If isZoomed is false, save is disabled regardless of the other
     * checks.
     */
    override fun showPlaceDetails(
        addressName: String?,
        addressDetail: String?,
        lat: Float,
        lng: Float,
        isZoomed: Boolean,
        nickname: String?,
        addressDesc: String?,
    ) {
        latitude = lat
        longitude = lng
        this.name = addressName.orEmpty()
        this.description = addressDetail.orEmpty()
        binding.btSaveAddress.isEnabled = isZoomed && binding.edName.isLastNameFlag() && hasLocationPermission()
        addressDesc?.let {
            binding.edAddressDescription.apply {
                setText(it)
                showNormalState()
            }
        }
        nickname?.let {
            binding.edName.apply {
                setText(it)
                updateErrorState()
            }
        }
        addressBinding.tvAddress.text = addressName
        addressBinding.tvAddressDetail.text = addressDetail
    }

    /**
     * Does not move the camera itself; it asks the presenter to search places at the point,
     * passing the current time and language.
     */
    override fun moveCamera(lat: Float, lng: Float) {
        presenter.searchPlaces(lat, lng, Calendar.getInstance().timeInMillis, getCurrentLanguage())
    }

    /**
     * Ends the screen with RESULT_OK, the code that SavePlaceSelectContract returns to its caller.
     */
    override fun clearMap() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Resets the inputs, then recentres on the device's last fix and looks up the nearest place.
     * With no fix, it starts location updates instead.
     */
    override fun hideMap() {
        clearInputs()
        fusedLocationClient.lastLocation
            .addOnSuccessListener(this) { location ->
                location?.let {
                    lastLocation = it
                    animateCameraTo(it.latitude.toFloat(), it.longitude.toFloat())
                    setLocationFields(it.latitude.toFloat(), it.longitude.toFloat())
                    showLocationMarker(it.latitude.toFloat(), it.longitude.toFloat())
                    presenter.findNearestPlace(it.latitude.toFloat(), it.longitude.toFloat())
                } ?: run {
                    runCatching {
                        fusedLocationClient.requestLocationUpdates(
                            locationRequest,
                            locationCallback,
                            null,
                        )
                    }.onFailure { Logger.logError(it) }
                }
            }
    }

    /**
     * Shows an error-styled snackbar with a fixed message.
     */
    override fun showLoadingDetails() {
        showSnackBar(
            getString(R.string.save_place_error_plan_jane),
            R.drawable.bg_snackbar_error,
            R.drawable.ic_error_white,
        )
    }

    /**
     * Builds the dialog from the error's title and message, using empty text where they are null.
     * OK logs a duplicate-address event, and any error raised while building or showing the dialog
     * is logged.
     */
    override fun showPlace(error: ErrorDisplay) {
        if (isRunning || !isFinishing) {
            runCatching {
                ConfirmDialog(this).newTransparentDialog()
                    .setTitleText(error.title.orEmpty())
                    .setDescription(error.message.orEmpty())
                    .setPrimaryButton(getString(R.string.common_dialog_ok)) { dialog, _ ->
                        takeIf { serviceType == BannerType.FOOD.name }
                            ?.run { showError("robinhood_saved_address_addr_dup") }
                            ?: showError("mart_saved_address_addr_dup")
                        dialog.dismiss()
                    }
                    .show()
            }.onFailure { Logger.logError(it) }
        }
    }

    /**
     * Only sends an analytics event with the given name; this screen uses it for event logging
     * throughout.
     */
    override fun showError(eventName: String) {
        sendFirebaseEvent(AnalyticsEvent(eventName))
    }

    /**
     * Cancel leaves the box unticked.
     */
    private fun showReplaceDefaultDialog() {
        ConfirmDialog(this).newTransparentDialog()
            .setTitleText(getString(R.string.save_place_dialog_replace_default_address_title))
            .setDescription(getString(R.string.save_place_dialog_replace_default_address_msg))
            .setSecondaryButton(getString(R.string.common_cancel)) { dialog, _ ->
                dialog.dismiss()
            }.setPrimaryButton(getString(R.string.common_confirm)) { dialog, _ ->
                defaultAddrId = null
                // This re-enters onDefaultCheckedChanged while defaultAddrId is null, so the tick
                // stands without another dialog; the id is reloaded afterwards.
                binding.cbSaveDefaultAddress.isChecked = true
                reloadDefaultAddrId()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * readIntentExtras has to come before setupViews, which reads serviceType, savePlaceType and
     * savedAddrDetail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveDeliveryPointBinding.inflate(layoutInflater)
        // Both bindings attach to included layouts inside the same inflated root.
        addressBinding = EditTextLayoutBinding.bind(binding.getRoot())
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.getRoot())
        setContentView(binding.root)
        presenter.attachView(this)
        checkPermissionEnable()
        setupActionBar(toolBarBinding.toolbar)
        initMap()
        readIntentExtras()
        setupViews()
        startLocationUpdates {
            initMap()
        }
    }

    /**
     * Cancelling the timer keeps onFinish from touching views or calling the presenter after the
     * screen is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The toolbar home button goes through onBackPressed, so its back event is logged too.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }

    /**
     * Only request code 1 with a first grant re-initialises the map, resets the field states and
     * replays the address; a denial or any other code opens the app settings dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initMap()
                binding.edName.updateErrorState()
                binding.edAddressDescription.showNormalState()
                presenter.onPlaceResult(
                    action = savePlaceType,
                    result = savedAddrDetail,
                    currentTime = Calendar.getInstance().timeInMillis,
                )
            } else {
                showAppSettingsDialog()
            }
        } else {
            showAppSettingsDialog()
        }
    }

    /**
     * Returns only the raw result code: RESULT_OK after clearMap, or whatever a back press or
     * finish left as the result.
     */
    class SavePlaceSelectContract : ActivityResultContract<SavePlaceSelectContract.ContractInput, Int>() {

        /**
         * The extra keys are the companion constants that readIntentExtras reads back.
         */
        override fun createIntent(context: Context, input: ContractInput): Intent {
            val intent = Intent(context, SavePlaceSelectDeliveryPointActivity::class.java)
            intent.putExtra(SAVE_PLACE_TYPE_EXTRA, input.savePlaceType)
            intent.putExtra(SAVE_ADDR_DETAIL_EXTRA, input.savedAddrDetail)
            intent.putExtra(DEFAULT_ADDR_ID_EXTRA, input.defaultAddrId)
            intent.putExtra(DEFAULT_ADDR_ID_EXTRA, input.defaultAddrId)
            intent.putExtra(SAVE_PLACE_SUPER_APP_SERVICE_EXTRA, input.serviceType)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            return resultCode
        }

        /**
         * Only the action is required; adding a place needs no id or address, and the service
         * defaults to FOOD.
         */
        class ContractInput(
            val savePlaceType: PlaceAction,
            val defaultAddrId: String? = null,
            val savedAddrDetail: SavedAddress? = null,
            val serviceType: String = BannerType.FOOD.name,
        )
    }

    /**
     * Holds the extra keys shared by createIntent and readIntentExtras, plus the
     * content-description tags set on the name and description fields.
     */
    companion object {
        private const val SAVE_PLACE_TYPE_EXTRA = "SAVE_PLACE_TYPE_EXTRA"
        private const val SAVE_ADDR_DETAIL_EXTRA = "SAVE_ADDR_DETAIL_EXTRA"
        private const val DEFAULT_ADDR_ID_EXTRA = "DEFAULT_ADDR_ID_EXTRA"
        private const val SAVE_PLACE_SUPER_APP_SERVICE_EXTRA = "SUPER_APP_SERVICE_TYPE_EXTRA"
        private const val ATTRIBUTE_DESC_EDT_SAVE_ADDR_NAME = "edt-save-address-name"
        private const val ATTRIBUTE_DESC_TV_ERROR_SAVE_ADDR_NAME = "tv-error-save-address-name"
        private const val ATTRIBUTE_DESC_EDT_SAVE_ADDR_DESC = "edt-save-address-description"
        private const val ATTRIBUTE_DESC_TV_ERROR_SAVE_ADDR_DESC = "tv-error-save-address-description"
    }
}
