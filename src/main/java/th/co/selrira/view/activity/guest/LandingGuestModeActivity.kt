/*
 * Shows the guest landing screen and finds the user's location so the presenter can load content
 * for it. onCreate binds the nested views, attaches the presenter, wires clicks and app bar
 * scrolling, then starts location work. After a permission check and a location-settings check,
 * fused updates run until the first result, which asks the presenter to refresh. If the provider
 * reports location unavailable, a reactive stream takes over, and its first fix goes to
 * presenter.loadPlace. The HomeView callbacks switch the screen between the sections fragment, a
 * system-error state, an out-of-service state and a blank state, all sharing one swipe-refresh
 * control.
 */
package th.co.selrira.view.activity.guest

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.telephony.CellLocation
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsEvent
import app.campaign.view.HomeView
import app.deliverypoint.LandingListDisplay
import app.deliverypoint.LocationDisplay
import app.display3.AuthenticationConfigDisplay
import app.listener.RefreshListener
import app.listeners.RefreshListener as RobinRefreshListener
import app.logging.Logger2
import app.model.address.SavedAddress
import app.consent.model2.FloatingWidgetType
import app.consent.model2.SearchItemType
import app.consent.model2.UserMode
import app.ui.model.ToolbarType
import util.invokeIf
import navigation.replaceFragmentNow
import app.ui.binding.GuestLandingBinding
import app.ui.binding.CustomSearchBinding
import app.ui.binding.LandingSavePlacesBinding
import app.ui.binding.LandingToolbarBinding
import app.ui.binding.SearchLayoutBinding
import app.landing2.LandingPresenter2
import landing.LandingFragment2
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.landing.LandingSearchResultActivity
import th.co.selrira.view.activity.selectdeliverypoint.SelectDeliveryPointActivity
import th.`in`.robinhood.R
import res.ids.hide
import res.ids.onClick
import res.ids.show
import app.common.enums.BannerType
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider

/**
 * Implements both RefreshListener interfaces: the error-state widget and the swipe-refresh control
 * are given this activity as their listener. setRefreshing and onLoadStarted2 forward explicitly
 * to the RefreshListener defaults.
 */
class LandingGuestModeActivity : BaseActivity(),
    HomeView, RefreshListener, RobinRefreshListener {

    companion object {
        /**
         * Shared by all the permission requests. Any other request code reaching
         * onRequestPermissionsResult is treated as a denial.
         */
        const val RC_ALLOW_LOCATION = 1

        /**
         * Builds an explicit intent with no extras, and onCreate reads nothing from the intent.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, LandingGuestModeActivity::class.java)
        }
    }

    /**
     * Must be set before onCreate reaches attachView, or the lateinit access throws.
     */
    @Inject
    lateinit var presenter: LandingPresenter2

    /**
     * All five bindings come from one inflated layout. The later ones bind to views inside it, so
     * they must be assigned in the order onCreate uses.
     */
    private lateinit var binding: GuestLandingBinding
    private lateinit var toolbarLandingBinding: LandingToolbarBinding
    private lateinit var collapsingToolbarBinding: LandingSavePlacesBinding
    private lateinit var customSearchOnToolbarLandingBinding: SearchLayoutBinding
    private lateinit var customSearchBinding: CustomSearchBinding

    /**
     * A new fragment is created on each showSections call. setRefreshing2 checks isInitialized to
     * tell whether sections have been shown at least once.
     */
    private lateinit var landingGuestModeFragment: LandingFragment2
    private var fragmentCallback: RefreshListener? = null

    //callbacks
    private var guestCallback: RefreshListener? = null

    /**
     * Assigned only once initLocation gets past its permission check, so onDestroy and
     * fetchCurrentLocation test isInitialized before using it.
     */
    private lateinit var locationCallback: LocationCallback

    /**
     * Assigned at the top of initLocation, before the permission check, so it exists even when the
     * callback does not.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient
    /**
     * Built once in initLocation and shared by the settings check, the fused client and the
     * reactive provider.
     */
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationSettingsRequest: LocationSettingsRequest

    /**
     * Handed to every fragment that showSections creates.
     */
    private var authType: FloatingWidgetType = FloatingWidgetType.NOTHING

    /**
     * Recomputed on every app bar offset change, and gates the click on binding.searchLayout.
     */
    private var actionBarTransparent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GuestLandingBinding.inflate(layoutInflater)
        // Sub-bindings attach to views inside the inflated root. The search layout binds inside
        // the collapsing toolbar, and the custom search binds inside that layout's search view.
        toolbarLandingBinding = LandingToolbarBinding.bind(binding.rootView)
        collapsingToolbarBinding = LandingSavePlacesBinding.bind(binding.rootView)
        customSearchOnToolbarLandingBinding =
            SearchLayoutBinding.bind(collapsingToolbarBinding.root)
        customSearchBinding =
            CustomSearchBinding.bind(customSearchOnToolbarLandingBinding.searchView)

        setContentView(binding.rootView)

        // Attached before setupViews and initLocation, because the app bar listener and the
        // location callbacks call the presenter.
        presenter.attachView(this)

        setupViews()
        initLocation()
    }

    override fun onDestroy() {
        // Without permission, initLocation returns before creating the callback. Touching the
        // lateinit field unchecked would then throw here.
        if (::locationCallback.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        // Disposes a reactive subscription still waiting for its first fix; the null case means
        // none was started.
        locationDisposable?.dispose()
        presenter.detachView()
        super.onDestroy()
    }

    private var locationDisplay: LocationDisplay? = null
    private var locationDisposable: Disposable? = null
    /**
     * Initialised with the activity, so it exists before subscribeLocationUpdates can subscribe
     * with it.
     */
    private val locationConsumer = Consumer<Location> {
        updateLocation(it)
    }

    /**
     * Copies the fix into presenter.currentLocation as floats, points locationDisplay at it, and
     * asks the presenter to load the place in the current language.
     */
    private fun updateLocation(value: Location?) {
        value?.let {
            presenter.currentLocation.latitude = it.latitude.toFloat()
            presenter.currentLocation.longitude = it.longitude.toFloat()
            locationDisplay = presenter.currentLocation
            presenter.loadPlace(
                it.latitude.toFloat(),
                it.longitude.toFloat(),
                true,
                getCurrentLanguage()
            )
            // Disposing after the first non-null fix makes the reactive stream one-shot; a null
            // value leaves it running.
            locationDisposable?.dispose()
        }
    }

    /**
     * Reads only the first result, which matches the single permission requested. An empty array,
     * as when the request is interrupted, counts as denied.
     */
    private fun isPermissionGranted(grantResults: IntArray) =
        grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

    /**
     * The completion listener is empty, so removal is not awaited or checked.
     */
    private fun removeLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
            .addOnCompleteListener(this) {
            }
    }

    /**
     * Opens search as a separate activity in guest mode; no result comes back here.
     */
    private fun openLandingSearch() {
        with(LandingSearchResultActivity.createIntent(
            context = this,
            type = SearchItemType.LANDING_SEARCH_BOX_TYPE,
            userMode = UserMode.GUEST
        )) {
            startActivity(this)
        }
    }

    /**
     * Ignores its argument. Both toolbars get back buttons that call onBackPressed and are passed
     * to the base setup, the collapsing toolbar last.
     */
    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR_LANDING)

        with(toolbarLandingBinding.backLayout) {
            show(this)
            onClick {
                onBackPressed()
            }
        }

        with(collapsingToolbarBinding.llCollapsingBack) {
            show(this)
            onClick {
                onBackPressed()
            }
        }
        super.setupActionBar(toolbarLandingBinding.landingToolbar)
        super.setupActionBar(collapsingToolbarBinding.toolbarLandingCollapsing)
    }

    private fun launchDeliveryPointSelection() {
        // The event is logged before launching; the picked address arrives in
        // deliveryPointLauncher.
        sendFirebaseEvent(AnalyticsEvent("robinhood_landing_searching_location"))
        deliveryPointLauncher.launch(BannerType.FOOD.name)
    }

    /**
     * Sets up the clients, checks permission, builds the request, then checks device location
     * settings before asking for fused updates. It may run again from fetchCurrentLocation when no
     * cached fix exists and the callback was never created.
     */
    private fun initLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        settingsClient = LocationServices.getSettingsClient(this)
        // Prompts only when neither fine nor coarse location is granted, so coarse alone is enough
        // to continue. The prompt asks for fine only, and the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                RC_ALLOW_LOCATION
            )
            return
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // The fix itself is not read here: the presenter refreshes, and updates stop after
                // the first result.
                presenter.refresh(false)
                removeLocationUpdates()
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                // When the provider reports no location, fused updates are dropped and the
                // reactive stream in subscribeLocationUpdates takes over.
                if (!locationAvailability.isLocationAvailable) {
                    removeLocationUpdates()
                    subscribeLocationUpdates()
                }
            }
        }
        // High accuracy, nominally every 10 s and at most every 5 s, though the callback stops
        // updates after its first result.
        locationRequest = LocationRequest().apply {
            interval = 10_000
            fastestInterval = 5_000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder().apply {
            addLocationRequest(locationRequest)
        }
        locationSettingsRequest = builder.build()

        // The loading indicator is hidden here only on the failure path.
        showLoading()
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener(this) {
                // Updates are delivered on the calling thread's looper, which is the main thread
                // when this runs from onCreate.
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
            }
            .addOnFailureListener(this) {
                hideLoading()
                val statusCode = (it as ApiException).statusCode
                // Only a resolvable settings problem shows the GPS popup; any other failure just
                // ends the loading state.
                if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    showPopupForceAllowGps()
                }
            }
    }

    /**
     * Same permission gate as initLocation, then a reactive subscription that feeds
     * locationConsumer until updateLocation disposes it.
     */
    private fun subscribeLocationUpdates() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                RC_ALLOW_LOCATION
            )
            return
        }
        val locationProvider = ReactiveLocationProvider(this)
        // An error is logged and ends the stream; each fix goes to locationConsumer.
        locationDisposable =
            locationProvider.getUpdatedLocation(locationRequest)
                .subscribe(locationConsumer, Consumer { error -> Logger2.logError(error) })
    }

    /**
     * The swipe-refresh control starts hidden, and the error-state methods show it later.
     */
    private fun setupViews() {
        setupActionBar(collapsingToolbarBinding.toolbarLandingCollapsing)
        setupAppBarBehavior()
        with(binding.errorSwipeRefresh) {
            hide(this)
            setOnRefreshListener(this@LandingGuestModeActivity)
        }

        with(customSearchOnToolbarLandingBinding.searchContainer) {
            onClick {
                openLandingSearch()
            }
        }

        // The text field is disabled so it takes no input; search opens through the container's
        // click handler.
        with(customSearchBinding.tvAutoComplete) {
            isEnabled = false
        }

        with(binding.searchLayout) {
            onClick {
                // Reacts only while actionBarTransparent is true.
                invokeIf(actionBarTransparent) {
                    openLandingSearch()
                }
            }
        }

        with(toolbarLandingBinding.myPlaceLayout) {
            onClick { launchDeliveryPointSelection() }
        }
    }

    private fun setupAppBarBehavior() {
        with(collapsingToolbarBinding.appBarLayout) {
            // On each scroll offset, the base helper decides whether the action bar is
            // transparent. Fragment refreshing is set to the opposite value, and the presenter's
            // progress follows the flag.
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                actionBarTransparent = setTransparentActionBarWhenScroll(
                    binding.searchLayout,
                    appBarLayout,
                    verticalOffset,
                    WeakReference(toolbarLandingBinding.landingToolbar)
                )
                fragmentCallback?.setRefreshing(!actionBarTransparent)
                presenter.toggleProgress(actionBarTransparent)
            })

            // If the cast fails, for example when the app bar is not a CoordinatorLayout child,
            // the error is logged and the existing behavior stays.
            runCatching {
                // Replace the app bar behavior with one that cannot be dragged
                val params = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                    behavior = AppBarLayout.Behavior()
                }
                (params.behavior as AppBarLayout.Behavior).apply {
                    setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                            return false
                        }
                    })
                }
            }.onFailure { Logger2.error(it) }
        }
    }

    /**
     * Shows the system-error state. The search layout, collapsing toolbar and fragment container
     * are hidden, and pull-to-refresh is enabled so the user can retry.
     */
    override fun hideLoading2() {
        presenter.setAuthRequired(true)
        setContainerVisibility(View.GONE)
        with(collapsingToolbarBinding) {
            hide(collapseToolbarLayout)
        }

        //error state
        with(binding.errorSwipeRefresh) {
            setEnable(true)
            invokeIf(isRefreshing()) {
                finishRefresh()
            }
            show(this)
        }

        //set no touch
        binding.errorScrollView.setOnTouchListener { _, _ -> true }

        hide(binding.landingGuestContainer)
        binding.mainLandingContainer.setBackgroundColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.white
            )
        )

        with(binding.errorState) {
            show(this)
            setListener(this@LandingGuestModeActivity)
            setImage(R.drawable.ic_system_error)
            setTitleText(getString(R.string.landing_system_error_title))
            setDescriptionText(getString(R.string.landing_system_error_detial))
            setVisibleButton(false)
        }
    }

    /**
     * The qualifier selects the RefreshListener default among the supertypes.
     */
    override fun setRefreshing(enable: Boolean) {
        super<RefreshListener>.setRefreshing(enable)
    }

    /**
     * true shows the refresh control as the error states do. false notifies guestCallback when
     * sections exist; otherwise it shows the blank landing state.
     */
    override fun setRefreshing2(enable: Boolean) {
        if (enable) {
            with(binding.errorSwipeRefresh) {
                setEnable(true)
                invokeIf(isRefreshing()) {
                    finishRefresh()
                }
                show(this)
            }
        } else {
            // showLandingContent runs only when this invokeIf expression yields null.
            if (invokeIf(::landingGuestModeFragment.isInitialized) {
                    guestCallback?.onLoadStarted2()
                } == null) {
                showLandingContent()
            }
        }
    }

    /**
     * Like hideLoading2, but with empty texts and no image. It leaves the search layout,
     * collapsing toolbar and background as they are.
     */
    private fun showLandingContent() {
        presenter.setAuthRequired(true)
        with(binding.errorSwipeRefresh) {
            setEnable(true)
            invokeIf(isRefreshing()) {
                finishRefresh()
            }
            show(this)
        }

        //set no touch
        binding.errorScrollView.setOnTouchListener { _, _ -> true }

        hide(binding.landingGuestContainer)


        with(binding.errorState) {
            show(this)
            setListener(this@LandingGuestModeActivity)
            setTitleText("")
            setDescriptionText("")
            setVisibleButton(false)
        }
    }

    /**
     * Same permission gate as initLocation. With permission, the cached last location is used
     * directly, and a fresh fix is requested only when that cache is empty.
     */
    fun fetchCurrentLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                RC_ALLOW_LOCATION
            )
            return
        }
        // lastLocation gives null when no cached fix exists. The null branch then requests fused
        // location updates.
        fusedLocationClient.lastLocation
            ?.addOnSuccessListener(this) { location: Location? ->
                if (location != null) {
                    presenter.currentLocation.latitude = location.latitude.toFloat()
                    presenter.currentLocation.longitude = location.longitude.toFloat()
                    locationDisplay = presenter.currentLocation
                    // Unlike updateLocation, this path leaves locationDisposable alone.
                    presenter.loadPlace(
                        location.latitude.toFloat(),
                        location.longitude.toFloat(),
                        true,
                        getCurrentLanguage()
                    )
                } else {
                    // Reuses the existing callback when set up, otherwise sets up location first.
                    if (::locationCallback.isInitialized) {
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
                    } else {
                        initLocation()
                    }
                }
            }
    }

    /**
     * Only binding.searchLayout changes; callers pass View.VISIBLE or View.GONE.
     */
    private fun setContainerVisibility(visible: Int) {
        binding.searchLayout.visibility = visible
    }

    /**
     * Switches to content: the presenter flags are reset, the search layout, toolbar and container
     * are shown, and the error UI and refresh control are hidden and disabled.
     */
    override fun showSections(
        landingListData: ArrayList<LandingListDisplay>,
        authenticationConfigDisplay: AuthenticationConfigDisplay
    ) {
        presenter.setAuthRequired(false)
        presenter.setNavigationEnabled(false)
        hideLoading()
        setContainerVisibility(View.VISIBLE)
        with(collapsingToolbarBinding) {
            show(collapseToolbarLayout)
        }


        show(binding.landingGuestContainer)

        with(binding.errorState) {
            hide(this)
        }

        with(binding.errorSwipeRefresh) {
            setEnable(false)
            hide(this)
            finishRefresh()
        }

        // Replaces any earlier fragment. locationDisplay is null when no fix, pick or showPopup
        // call has arrived yet.
        landingGuestModeFragment = LandingFragment2.newInstance(
            landingListData,
            authType,
            authenticationConfigDisplay,
            locationDisplay
        )
        replaceFragmentNow(this, landingGuestModeFragment, binding.landingGuestContainer.id)
    }

    /**
     * Only stores the location, which the next showSections passes to its fragment.
     */
    override fun showPopup(locationDisplay: LocationDisplay) {
        this.locationDisplay = locationDisplay
    }

    /**
     * Shows the out-of-service state. The refresh is finished before the control is disabled, so
     * no spinner stays behind while pull-to-refresh is off.
     */
    override fun showEmpty() {
        presenter.setNavigationEnabled(true)
        setContainerVisibility(View.GONE)
        with(collapsingToolbarBinding) {
            hide(collapseToolbarLayout)
        }

        with(binding.errorSwipeRefresh) {
            invokeIf(isRefreshing()) {
                finishRefresh()
            }
            setEnable(false)
            show(this)
        }

        //set no touch
        binding.errorScrollView.setOnTouchListener { _, _ -> true }

        hide(binding.landingGuestContainer)
        binding.mainLandingContainer.setBackgroundColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.white
            )
        )

        with(binding.errorState) {
            show(this)
            setImage(R.drawable.ic_common_out_of_service_v2)
            setTitleText(getString(R.string.landing_out_of_service_title))
            setDescriptionText(getString(R.string.landing_out_of_service_detail))
            setVisibleButton(false)
        }
    }

    /**
     * Only toggles the search layout: hidden here, shown by showLoadingMore.
     */
    override fun showContent() {
        setContainerVisibility(View.GONE)
    }

    override fun showLoadingMore() {
        setContainerVisibility(View.VISIBLE)
    }

    /**
     * Writes the message into both toolbar titles; a null message clears them.
     */
    override fun showError(msg: String?) {
        toolbarLandingBinding.toolbarTitle.text = msg
        collapsingToolbarBinding.tvToolbarTitle.text = msg
    }

    /**
     * Uses the base helper with the shared request code, then fetches location through the lambda.
     */
    override fun requestCurrentLocation() {
        getCurrentLocationFromGoogleMap(RC_ALLOW_LOCATION) {
            fetchCurrentLocation()
        }
    }

    /**
     * Only sets the search view's hint to the given label.
     */
    override fun openUrl(searchLabel: String) {
        customSearchOnToolbarLandingBinding.searchView.setHint(searchLabel)
    }

    override fun onLoadStarted2() {
        super<RefreshListener>.onLoadStarted2()
    }

    /**
     * With device location off, the GPS popup is shown instead of refreshing.
     */
    override fun onRefresh() {
        invokeIf(isLocationEnabled()) {
            presenter.refresh(true)
        } ?: showPopupForceAllowGps()
    }

    /**
     * Resets the description to the loading text for the next pull and disables presenter loading.
     */
    override fun onRefreshComplete() {
        with(binding.errorSwipeRefresh) {
            setDescription(getString(R.string.common_loading))
        }

        presenter.setLoadingEnabled(false)
    }

    /**
     * Sets the loading text, then follows the same path as a manual pull.
     */
    override fun onRefreshing() {
        binding.errorSwipeRefresh.setDescription(getString(R.string.common_loading))
        onRefresh()
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. The result is a pair of result code and intent.
     */
    private val deliveryPointLauncher =
        registerForActivityResult(SelectDeliveryPointActivity.SelectDeliveryPointContract()) { result ->
            val resultCode = result.first
            val data = result.second
            invokeIf(resultCode == Activity.RESULT_OK) {
                val address = data?.getParcelableExtra<SavedAddress>(
                    "DELIVERY_POINT_DATA"
                )

                // A missing address gives 0.0F for both coordinates. For example, with no extra,
                // locationDisplay becomes (0.0, 0.0) and showDeliveryFields receives null.
                val latitude = address?.latitude?.toFloat() ?: 0.0F
                val longitude = address?.longitude?.toFloat() ?: 0.0F
                locationDisplay = LocationDisplay(
                    latitude = latitude,
                    longitude = longitude
                )
                presenter.showDeliveryFields(address)
            }
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant leads to fetchCurrentLocation when device location is on, and to the GPS popup
        // otherwise. A denial, or any other request code, shows the permission popup.
        when (requestCode) {
            RC_ALLOW_LOCATION -> {
                if (isPermissionGranted(grantResults)) {
                    invokeIf(isLocationEnabled()) {
                        fetchCurrentLocation()
                        sendFirebaseEvent(AnalyticsEvent("guest_landing_allow_location"))
                    } ?: showPopupForceAllowGps()
                } else {
                    showPopupForceAllowLocation()
                    sendFirebaseEvent(AnalyticsEvent("guest_landing_not_allow_location"))
                }
            }
            else -> {
                showPopupForceAllowLocation()
                sendFirebaseEvent(AnalyticsEvent("guest_landing_not_allow_location"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not just the first.
        sendFirebaseEvent(AnalyticsEvent("guest_robinhood_landing"))
        // A stored location denial sends the user back to the splash screen, clearing this task.
        invokeIf(isDenyLocation) {
            navigateToSplashScreenWithClearTask()
        }

    }
}
