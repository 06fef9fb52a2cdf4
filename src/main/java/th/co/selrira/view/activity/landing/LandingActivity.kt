/*
 * Runs the food landing screen. It binds several view-binding layers over one inflated layout,
 * sends user actions to the injected presenter, and draws whatever state the presenter pushes back
 * through the HomeView callbacks. Location drives the data flow: setupLocation checks permission
 * and device settings, then a fused or reactive location fix, or the last cached one, feeds
 * coordinates into the presenter. After that, showItems swaps in a fresh LandingFragment, or one
 * of the error layouts takes over the screen. The presenter is attached in onCreate before any
 * setup runs, and is detached in onDestroy, where the location updates and the reactive
 * subscription are also released. Mutable state such as transparentActionBar, menuPaddingType and
 * the cached display objects is written by one callback and read by another, so callback order
 * decides what a new fragment or click sees.
 */
package th.co.selrira.view.activity.landing

import app.model.address.SavedAddress
import advertise.AdvertisementPopupDisplay
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.telephony.CellLocation
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import analytics.AppFlyerEvent
import app.display3.AuthenticationConfigDisplay
import app.basket2.BasketOrder
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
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
import com.linecorp.lich.component.lazyComponent
import app.ui.binding.CustomSearchBinding
import app.ui.binding.LandingBinding
import app.ui.binding.LandingSavePlacesBinding
import app.ui.binding.LandingToolbarBinding
import app.ui.binding.SearchLayoutBinding
import deal.IntentFactory
import app.deliverypoint.LandingListDisplay
import app.deliverypoint.LocationDisplay
import dialog.AdsPopupDialog
import app.common.enums.BannerType
import app.common.enums.LandingPage as BasketEntryPoint
import app.common.enums.FabType
import app.feature4.AddressFeature
import formatting.formatWithGrouping
import app.ui.views.HomeView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import app.listener.RefreshListener
import app.listener.UpdateListener
import app.listeners.AdsListener
import app.listeners.OrderingListener
import app.listeners.RefreshListener as PullRefreshListener
import app.listeners.ResultListener
import app.logging.Logger2
import app.navigation2.FeatureNavigator
import notification.landing.NotificationLandingDisplay
import app.ordering.OrderingProcessDisplay
import th.co.selrira.features.landing.fragment.MainLandingBottomOrderTrackingFragment as OrderTrackingFragment
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider
import ads.landing.LandingPresenter2
import app.navigation3.ScreenRouter
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.WebViewActivity
import th.co.selrira.view.activity.basket.BasketActivity
import th.co.selrira.view.activity.selectdeliverypoint.SelectDeliveryPointActivity
import th.co.selrira.view.custom.CustomLandingListMySavePlacesLayout
import th.co.selrira.view.fragment.landing.LandingFragment
import th.`in`.robinhood.R
import app.ui.model.ToolbarType
import app.consent.model2.CustomerStatus
import app.consent.model2.FloatingWidgetType
import app.consent.model2.SearchItemType
import util.ifNullGet
import util.ifTrueGet
import util.replaceFragmentNow
import util.setGone
import util.setOnClickDebounced
import util.setVisible

/**
 * One activity implements the view, ordering, refresh, ads-dialog, result, saved-places and
 * in-app-message listener interfaces, so the fragment, custom views, dialogs and message manager
 * all call back into this instance.
 */
class LandingActivity : BaseActivity(),
    HomeView,
    OrderingListener,
    RefreshListener,
    PullRefreshListener,
    AdsListener,
    ResultListener,
    CustomLandingListMySavePlacesLayout.Listener,
    IInAppMessageManagerListener {

    /**
     * Last state of the ads dialog radio button, false until toggled; it is sent with the popup id
     * whenever the dialog is clicked or closed.
     */
    private var radioButtonChecked: Boolean = false
    private var advertiseDialog: AdsPopupDialog? = null
    /**
     * Set only through setAdvertisementPopupDisplay; while it is null, clicking or closing the ads
     * dialog reports nothing about the popup to the presenter.
     */
    private var advertisementPopupDisplay: AdvertisementPopupDisplay? = null

    override fun getCampaignToken(urlString: String) {
        // Hands the URL to the presenter together with the cached user mode; the presenter decides
        // how it is opened.
        presenter.openUrl(urlString, getUserModeFromCache())
    }

    override fun onClickAdsCardDialog(deepLinkType: String, deepLinkURL: String) {
        // The deep link is handled first, and then the popup is reported along with the radio
        // button state.
        presenter.handleDeepLink(deepLinkType, deepLinkURL)

        advertisementPopupDisplay?.let { notNullPopup ->
            presenter.showPopup(
                notNullPopup.popupId,
                radioButtonChecked
            )
        }
    }

    override fun onClickCloseAdsDialog() {
        // Closing reports the same popup id and radio state as a click, but without following any
        // deep link.
        advertisementPopupDisplay?.let { notNullPopup ->
            presenter.showPopup(
                notNullPopup.popupId,
                radioButtonChecked
            )
        }
    }

    override fun onClickRadioButtonDialog(isChecked: Boolean) {
        radioButtonChecked = isChecked
    }

    private lateinit var binding: LandingBinding
    private lateinit var collapsingToolbarBinding: LandingSavePlacesBinding
    private lateinit var customSearchOnToolbarLandingBinding: SearchLayoutBinding
    private lateinit var customSearchBinding: CustomSearchBinding
    private lateinit var toolbarLandingBinding: LandingToolbarBinding

    // Landing fragment
    private lateinit var landingFragment: LandingFragment
    /**
     * Both this field and landingFragmentActions point at the same LandingFragment and are set in
     * onAttachFragment. They stay null until a LandingFragment attaches, so the safe calls through
     * them are skipped before then.
     */
    private var landingFragmentCallback: UpdateListener? = null
    private var landingFragmentActions: RefreshListener? = null
    /**
     * Recomputed on every app bar offset change. It decides whether a tap on the search layout
     * opens food search (true) or the delivery point editor (false).
     */
    private var transparentActionBar: Boolean = false
    /**
     * Subscription made by startLocationUpdates; it is disposed after the first non-null fix in
     * updateLocation, and again in onDestroy.
     */
    private var locationDisposable: Disposable? = null

    /**
     * Consumer for the reactive location stream; every emitted location goes through
     * updateLocation.
     */
    private val locationListener: Consumer<Location> = Consumer { updateLocation(it) }

    /**
     * Components are resolved lazily on first access: messageFacade is used by showRetry,
     * favoriteFacade by hideRefreshing and deliveryFacade by showRefreshing.
     */
    private val messageFacade: FeatureNavigator by lazyComponent(FeatureNavigator)
    private val favoriteFacade: AddressFeature by lazyComponent(AddressFeature)
    private val deliveryFacade: ScreenRouter by lazyComponent(ScreenRouter)
    private val dealFacade: IntentFactory by lazyComponent(IntentFactory)

    /**
     * Stays EXISTING unless the launch intent carries extras; readCustomerType replaces it, and
     * onCreate then passes it to the presenter.
     */
    private var customerType: CustomerStatus = CustomerStatus.EXISTING

    /**
     * Latest floating widget type from showFilter. It is handed to every new LandingFragment in
     * showItems, so a rebuilt fragment starts with the current padding type.
     */
    private var menuPaddingType: FloatingWidgetType = FloatingWidgetType.NOTHING

    /**
     * Stored by showCampaign and passed, possibly still null, into each LandingFragment built by
     * showItems.
     */
    private var locationDisplay: LocationDisplay? = null

    /**
     * Kept so that presenter.getBasketFoodCache can be called with it after the order tracking
     * fragment slides away.
     */
    private var listOrderMenuDisplay: BasketOrder? = null
    private var notificationLandingDisplay: NotificationLandingDisplay? = null

    @Inject
    lateinit var presenter: LandingPresenter2

    /**
     * The location members are assigned in setupLocation. The clients are set before the
     * permission check, while the callback and both requests are set only after permission is
     * held, which is why locationCallback is checked with isInitialized elsewhere.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private lateinit var settingsClient: SettingsClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationSettingsRequest: LocationSettingsRequest

    /**
     * Activity Methods
     * */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated once. The next four bindings bind onto views inside that same
        // tree, each from the root of the previous one, so they share views rather than creating
        // copies.
        binding = LandingBinding.inflate(layoutInflater)
        collapsingToolbarBinding = LandingSavePlacesBinding.bind(binding.rootView)
        customSearchOnToolbarLandingBinding = SearchLayoutBinding.bind(collapsingToolbarBinding.root)
        customSearchBinding = CustomSearchBinding.bind(customSearchOnToolbarLandingBinding.searchView)
        toolbarLandingBinding = LandingToolbarBinding.bind(binding.rootView)
        // The content view is set only after every binding exists, because setupSearchViews and
        // later callbacks reach views through all five of them.
        setContentView(binding.rootView)
        binding.navigationMenu.setListener(this)

        // Attached before the setup steps, because the app bar listener and location callbacks
        // created below call into the presenter.
        presenter.attachView(this)

        // Must run before changeCustomerType at the end of onCreate, otherwise the presenter would
        // always receive the default EXISTING.
        readCustomerType()
        setupSearchViews()
        // May request permission and return early without building the location callback; the flow
        // then continues in onRequestPermissionsResult.
        setupLocation()

        refreshPresenter()
        presenter.changeCustomerType(customerType)
    }

    /**
     * read customer type from the intent extras
     * */
    private fun readCustomerType() {
        intent.extras?.let {
            // Applied only when the intent has extras; an intent built without extras keeps the
            // EXISTING default.
            customerType = it.getSerializable("CUSTOMER_TYPE_EXTRA") as CustomerStatus
        }
    }

    override fun onDestroy() {
        // The presenter is detached first, so no view callback reaches this activity while the
        // location sources are being torn down.
        presenter.detachView()
        locationDisposable?.dispose()
        // Reading an uninitialized lateinit property throws, and setupLocation leaves
        // locationCallback unset when permission was missing, so removal is guarded.
        if (this::locationCallback.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent refreshes only the notification landing; the customer type is not read
        // again here.
        refreshPresenter()
    }

    override fun onPause() {
        super.onPause()
        // Stops in-app messages while paused; onResume starts them again with this activity as the
        // manager listener.
        brazeManager.stopInAppMessages(this)
    }

    override fun onAttachFragment(fragment: Fragment) {
        // Only LandingFragment instances are kept; the order tracking fragment and others attach
        // without touching these references.
        if (fragment is LandingFragment) {
            landingFragmentCallback = fragment
            landingFragmentActions = fragment
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Request code 1 is the one used by all three requestPermissions calls in this class.
        if (requestCode == 1) {
            // An empty result array, which Android returns when the request is interrupted, falls
            // into the denied branch.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission alone is not enough: if location services are off, the elvis branch
                // shows the GPS prompt instead of loading saved delivery points.
                isLocationEnabled().ifTrueGet {
                    presenter.loadSavedDeliveryPoints()
                    logFoodEvent("food_main_locationallow_click")
                } ?: showPopupForceAllowGps()
            } else {
                showPopupForceAllowLocation()
                logFoodEvent("food_main_locationnotallow_click")
            }
        } else {
            // Any other request code also shows the force-allow popup and logs the not-allowed
            // event.
            showPopupForceAllowLocation()
            logFoodEvent("food_main_locationnotallow_click")
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen-view and attribution events are sent on every resume, not only the first.
        sendFirebaseEventAndParam(
            AnalyticsEvent("food_main_landing_view"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.food_main_screen)),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Food")
        )
        sendAppsFlyerEventAndParam(
            AppFlyerEvent("af_landing_food")
        )
        // When the base activity reports a denied location, the delivery point is cleared and the
        // app returns to the splash screen with a cleared task; otherwise the presenter checks for
        // an order in progress.
        isDenyLocation.ifTrueGet {
            presenter.clearDeliveryPoint(null)
            navigateToSplashScreenWithClearTask()
        } ?: presenter.checkIfThereOrderProcess()

        // Recent addresses are requested on every resume, in both branches above.
        presenter.loadRecentAddresses()
        brazeManager.showInAppMessages(this, this)
    }

    /**
     * Base Callbacks
     * */

    override fun onLoadingChanged(isLoading: Boolean) {
        (!isLoading).ifTrueGet {
            hideCampaign()
        }
    }

    override fun hideBanner() {
        // setFloatingMenuVisibility toggles the search layout, so this hides the search bar.
        setFloatingMenuVisibility(View.GONE)
    }

    override fun showEmptyList() {
        setFloatingMenuVisibility(View.VISIBLE)
    }

    override fun openExternalBrowser(deepLinkUrl: String) {
        // Uses ACTION_VIEW, so the system picks the app that handles the URL.
        Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl)).also {
            startActivity(it)
        }
    }

    override fun openTopSpenderWebView(deeplinkUrl: String, jsScriptSource: String) {
        startActivity(WebViewActivity.createIntent(this, deeplinkUrl, jsScriptSource, true))
    }

    override fun openWebView(deepLinkUrl: String) {
        startActivity(WebViewActivity.createIntent(this, deepLinkUrl))
    }

    override fun finishScreen() {
        // Passes 1 and a callback to the base activity; the callback then runs showSignInPrompt,
        // which reads the device location.
        getCurrentLocationFromGoogleMap(1) {
            showSignInPrompt()
        }
    }

    private fun setupSearchViews() {
        setupActionBar()
        setupAppBarBehavior()
        // Both search entry points are debounced, so rapid taps start the search activity only
        // once.
        customSearchOnToolbarLandingBinding.searchContainer.setOnClickDebounced {
            openFoodSearch()
        }
        // The text field cannot take input; taps are handled by the container's click listener
        // instead.
        customSearchBinding.tvAutoComplete.isEnabled = false
        toolbarLandingBinding.myPlaceLayout.setOnClickDebounced {
            openDeliveryPointEdit()
        }
        binding.searchLayout.setOnClickDebounced {
            // The same tap means search when the toolbar is transparent, and means delivery-point
            // edit otherwise.
            if (transparentActionBar) {
                openFoodSearch()
            } else {
                openDeliveryPointEdit()
            }
        }
        // The error refresh layout starts hidden; its pull gesture reports to this activity's
        // refresh callbacks.
        binding.errorSwipeRefresh.run {
            setGone()
            setOnRefreshListener(this@LandingActivity)
        }
        // The message menu entry is shown or hidden according to a stored preference flag.
        binding.navigationMenu.setMessageMenuVisible(preferencesHelper.isFoodMessageFloatingToggle)
    }

    private fun setupAppBarBehavior() {
        val appBarLayout = collapsingToolbarBinding.appBarLayout
        // On each offset change the transparency flag is recomputed, fragment pull-to-refresh is
        // allowed only while the toolbar is not transparent, and the presenter is told the new
        // state.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            this.transparentActionBar = setTransparentActionBarWhenScroll(
                binding.searchLayout,
                layout,
                verticalOffset,
                WeakReference(toolbarLandingBinding.landingToolbar)
            )
            landingFragmentActions?.setRefreshing(!transparentActionBar)
            presenter.setTransparentActionBar(transparentActionBar)
        })

        // A fresh Behavior whose drag callback always returns false stops the user from dragging
        // the app bar directly. The cast fails if the app bar is not inside a CoordinatorLayout;
        // that error is only logged and the default behavior stays.
        try {
            val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // The behavior is assigned before it is read back, so the cast on the next line always
            // sees an AppBarLayout.Behavior.
            params.behavior = AppBarLayout.Behavior()
            val behaviour = params.behavior as AppBarLayout.Behavior
            behaviour.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })
        } catch (e: Throwable) {
            Logger2.logError(e)
        }
    }

    private fun setupLocation() {
        // The clients are created before the permission check, so removeLocationUpdates and
        // showSignInPrompt can use them even when this method returns early.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        settingsClient = LocationServices.getSettingsClient(this)
        // Permission is requested only when both fine and coarse location are missing; holding
        // coarse alone is enough to continue.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
            return
        }
        locationCallback = object : LocationCallback() {
            // When the fused provider reports location unavailable, its updates are removed and
            // the reactive provider stream takes over through startLocationUpdates.
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                if (locationAvailability.isLocationAvailable.not()) {
                    removeLocationUpdates()
                    startLocationUpdates()
                }
            }

            // The first result does not read the location itself. It triggers presenter.onStart
            // with the popup toggle and then removes the updates, so this callback acts once per
            // request.
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                presenter.onStart(status = preferencesHelper.authenticationConfig.popupToggle)
                removeLocationUpdates()
            }
        }

        // Updates arrive every 10 s, or as often as every 5 s, at high accuracy. The same request
        // object is used for the settings check and by startLocationUpdates.
        locationRequest = LocationRequest().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest).build()
        // Loading is hidden here only on failure; on success it stays up until showItems hides it
        // after data arrives.
        showLoading()
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener(this) {
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.myLooper()
                )
            }
            .addOnFailureListener(this) { exception ->
                hideLoading()
                val statusCode = (exception as ApiException).statusCode
                // location settings need to be changed by the user
                if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    showPopupForceAllowGps()
                }
            }
    }

    private fun updateLocation(location: Location?) {
        // A null location is ignored and the stream keeps running.
        location?.let {
            presenter.run {
                // Coordinates are narrowed to Float before being stored and sent, keeping about
                // seven significant digits, so a latitude of 13.123456789 goes out as roughly
                // 13.123457.
                getDefaultLocation().latitude = location.latitude.toFloat()
                getDefaultLocation().longitude = location.longitude.toFloat()
                loadLandingData(
                    location.latitude.toFloat().toString(),
                    location.longitude.toFloat().toString()
                )
            }
            // Disposed after the first usable fix, so the reactive stream delivers a single
            // location into loadLandingData.
            locationDisposable?.dispose()
        }
    }

    private fun removeLocationUpdates() {
        // The completion listener is empty; removal is not waited on.
        fusedLocationClient.removeLocationUpdates(locationCallback)
            .addOnCompleteListener(this) { }
    }

    /**
     * subscribe to location updates when the location is not available yet
     * */
    private fun startLocationUpdates() {
        // This method is reached only from the availability callback, which runs after
        // locationRequest is assigned. The permission guard repeats the same fine-or-coarse check
        // with request code 1.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
            return
        }
        val provider = ReactiveLocationProvider(this)
        // The stream uses the same locationRequest as the fused client; stream errors are only
        // logged, and no retry follows.
        locationDisposable = provider.getUpdatedLocation(locationRequest)
            .subscribe(locationListener, Consumer { error -> Logger2.logError(error) })
    }

    private fun refreshPresenter() {
        // Only the notification landing is fetched. This runs from onCreate, onNewIntent,
        // refreshOrderingProcess, onRefresh and after the order tracking fragment is dismissed.
        presenter.fetchNotificationLanding()
    }

    override fun refreshOrderingProcess() {
        refreshPresenter()
    }

    private fun logFoodEvent(event: String) {
        // Every food event carries the same user id, content group and screen name parameters.
        sendFirebaseEventAndParam(
            AnalyticsEvent(event),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.userId),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.food_main_screen))
        )
    }

    private fun setViewMargins(
        view: View,
        marginStart: Int,
        marginTop: Int,
        marginEnd: Int,
        marginBottom: Int
    ) {
        val layoutParams = view.layoutParams
        // Views whose layout params do not support margins are left unchanged.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMargins(
                marginStart,
                marginTop,
                marginEnd,
                marginBottom
            )
            // The layout is requested again because changing the margins alone does not re-measure
            // the view.
            view.requestLayout()
        }
    }

    private fun setBottomPadding(value: Int) {
        // Sets the bottom padding and zeroes the other three sides of the basket button.
        binding.basketButton.setPadding(0, 0, 0, value)
    }

    /**
     * override [BaseActivity] setupActionBar
     * */
    override fun setupActionBar(toolbar: Toolbar?) {
        // The toolbar argument is not used. Both the landing toolbar and the collapsing toolbar
        // get a visible back control that triggers onBackPressed.
        setToolbarType(ToolbarType.TOOLBAR_LANDING)
        toolbarLandingBinding.backLayout.run {
            setVisible()
            setOnClickDebounced {
                onBackPressed()
            }
        }
        collapsingToolbarBinding.llCollapsingBack.run {
            setVisible()
            setOnClickDebounced {
                onBackPressed()
            }
        }
        // The base setup runs twice, first for the landing toolbar and then for the collapsing
        // toolbar.
        super.setupActionBar(toolbarLandingBinding.landingToolbar)
        super.setupActionBar(collapsingToolbarBinding.toolbarLandingCollapsing)
    }

    /**
     * collapsing toolbar
     * */
    override fun showNoNetwork() {
        // Collapses the app bar at once, without animation, so an error layout is not pushed down
        // by the expanded header.
        collapsingToolbarBinding.appBarLayout.setExpanded(false, false)
    }

    /**
     * state utility
     * */

    private fun showLandingContent() {
        // Used by setLoading(false) before any LandingFragment exists: it shows the error state
        // with blank texts and no button as a placeholder.
        presenter.setMenuModifiersLoaded(true)
        setFloatingMenuVisibility(View.GONE)
        val errorSwipeRefreshLayout = binding.errorSwipeRefresh
        errorSwipeRefreshLayout.setEnable(true)
        // A refresh that is still running is finished before the layout is shown again.
        errorSwipeRefreshLayout.isRefreshing().ifTrueGet {
            errorSwipeRefreshLayout.finishRefresh()
        }
        errorSwipeRefreshLayout.setVisible()
        // Returning true consumes every touch, so the error scroll view itself never scrolls.
        binding.errorScrollView.setOnTouchListener { _, _ ->
            true
        }
        binding.landingContainer.setGone()
        with(binding.errorState) {
            setVisible()
            setListener(this@LandingActivity)
            setTitleText("")
            setDescriptionText("")
            setVisibleButton(false)
        }
    }

    private fun setFloatingMenuVisibility(visibility: Int) {
        // Despite the parameter meaning, this only changes the visibility of the search layout.
        binding.searchLayout.visibility = visibility
    }

    override fun showFilter(type: FloatingWidgetType) {
        // The type is stored before the fragment is told, so a LandingFragment built later by
        // showItems gets the same value.
        menuPaddingType = type
        landingFragmentCallback?.onUpdate(type)
        // Only BOTH gives the default_padding_116 bottom padding. For example, BASKET_BUTTON makes
        // ifTrueGet yield null, and the elvis on the next line turns that into 0.
        val bottomPadding = (type == FloatingWidgetType.BOTH).ifTrueGet {
            resources.getDimensionPixelOffset(R.dimen.default_padding_116)
        }
        setBottomPadding(bottomPadding ?: 0)
    }

    /**
     * basket button
     * */

    override fun setBadgeCount(badgeCount: Int) {
        // Resets the widget type to BASKET_BUTTON, which also sets the basket button bottom
        // padding to 0, before the button is shown.
        showFilter(FloatingWidgetType.BASKET_BUTTON)
        val basketButton = binding.basketButton
        basketButton.setVisible()
        // The count is formatted with grouping and placed into the basket order-amount string
        // resource.
        val textCount = getString(R.string.basket_review_order_amount, badgeCount.formatWithGrouping())
        basketButton.setTextCenter(textCount)
        basketButton.setOnClickDebounced {
            presenter.openBasket()
        }
    }

    override fun hideCampaign() {
        val basketButton = binding.basketButton
        // The side texts are cleared before hiding, so a later setBadgeCount shows only the
        // centered count.
        basketButton.setTextStart("")
        basketButton.setTextEnd("")
        basketButton.setGone()
    }

    override fun showLoadingSpinner() {
        // Opens the basket screen with the main landing entry point and the FOOD banner type.
        startActivity(
            BasketActivity.createIntent(
                this,
                BasketEntryPoint.MAIN_LANDING,
                BannerType.FOOD
            )
        )
    }

    override fun hideKeyboard5() {
        // Hides the bottom navigation menu; showOnboarding shows it again.
        binding.navigationMenu.setGone()
    }

    override fun showOnboarding() {
        binding.navigationMenu.setVisible()
    }

    override fun showMessage(deepLinkUrl: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl))
            // The extra marks the intent as coming from inside the app.
            intent.putExtra("IS_IN_APP_DEEP_LINK", true)
            startActivity(intent)
        } catch (exception: Throwable) {
            // If no app handles the link, the method calls itself once with a fixed fallback link;
            // any other throwable is dropped without logging.
            if (exception is ActivityNotFoundException) {
                showMessage("robinhoodth://DEEPLINK_NOT_FOUND")
            }
        }
    }

    override fun dismissDialog() {
        // Does nothing if no dialog has been created yet.
        advertiseDialog?.dismiss()
    }

    private fun showAdvertiseDialogSafely() {
        // Showing through a transaction can throw, for example an IllegalStateException once the
        // activity has saved its state; such errors are only logged and the dialog does not
        // appear.
        try {
            advertiseDialog?.let { adsDialog ->
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                adsDialog.show(transaction, "ADVERTISE_DIALOG_TAG")
            }
        } catch (exception: Throwable) {
            Logger2.logError(exception)
        }
    }

    override fun onSavePlaceSelected(savedAddrDetailDisplay: SavedAddress) {
        // A null nickname is sent as an empty string; the sort sequence goes in a separate event,
        // and only then is the address selected.
        sendFirebaseEventAndParam(
            AnalyticsEvent("robinhood_landing_saved_addr_nickname"),
            AnalyticsKeyValueParam(
                "value",
                savedAddrDetailDisplay.savedAddrNickname ?: ""
            )
        )
        sendFirebaseEventAndParam(
            AnalyticsEvent("robinhood_landing_saved_addr_position"),
            AnalyticsKeyValueParam(
                "seq",
                savedAddrDetailDisplay.sortSequence
            )
        )
        presenter.selectAddress(savedAddrDetailDisplay)
    }

    override fun onSeeMore() {
        sendFirebaseEvent(AnalyticsEvent("robinhood_landing_saved_addr_see_all"))
        // The launcher takes no input; its result is handled by manageSavePlacesLauncher.
        manageSavePlacesLauncher.launch(null)
    }

    override fun showTopSpenderPage(imageURL: String, deepLinkType: String, deepLinkUrl: String) {
        // A new dialog instance is created on every call and replaces the stored reference used by
        // dismissDialog.
        advertiseDialog = AdsPopupDialog.newInstance(imageURL, deepLinkType, deepLinkUrl)
        showAdvertiseDialogSafely()
    }

    override fun showNotifications(savedAddrList: ArrayList<SavedAddress>) {
        // The screen metrics are passed to both saved-place lists for sizing.
        val dm = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(dm)
        toolbarLandingBinding.run {
            // The saved places appear both in the expanded toolbar and in the collapsing layout,
            // with this activity as the listener for each.
            savePlacesLayout.apply {
                setVisible()
                setData(dm, savedAddrList)
                setListener(this@LandingActivity)
            }
        }
        customSearchOnToolbarLandingBinding.searchContainer.run {
            // With saved places shown, the search container's bottom padding is default_margin_10
            // and the search bar's top margin is default_margin_95; hideNotifications uses
            // default_margin_16 and default_margin_42.
            setPadding(0, 0, 0, resources.getDimension(R.dimen.default_margin_10).toInt())
        }
        collapsingToolbarBinding.layoutMySavePlaces.setVisible()

        collapsingToolbarBinding.customLandingListLocationLayout.apply {
            setData(dm, savedAddrList)
            setListener(this@LandingActivity)
        }
        collapsingToolbarBinding.llLayoutSearch.also {
            setViewMargins(it, 0, resources.getDimension(R.dimen.default_margin_95).toInt(), 0, 0)
        }
    }

    override fun setAdvertisementPopupDisplay(advertisementPopupDisplay: AdvertisementPopupDisplay) {
        // Stored for the ads dialog callbacks, which report its popupId to the presenter.
        this.advertisementPopupDisplay = advertisementPopupDisplay
    }

    override fun hideNotifications() {
        // Undoes showNotifications: both saved-place views are hidden and the search spacing
        // returns to the smaller margins.
        toolbarLandingBinding.savePlacesLayout.setGone()
        customSearchOnToolbarLandingBinding.searchContainer.run {
            setPadding(0, 0, 0, resources.getDimension(R.dimen.default_margin_16).toInt())
        }
        collapsingToolbarBinding.layoutMySavePlaces.setGone()
        collapsingToolbarBinding.llLayoutSearch.also {
            setViewMargins(it, 0, resources.getDimension(R.dimen.default_margin_42).toInt(), 0, 0)
        }
    }

    override fun showTitle(address: String?) {
        // The same address goes to both toolbars; null clears both texts.
        toolbarLandingBinding.toolbarLocation.text = address
        collapsingToolbarBinding.tvToolbarLocationCollapsing.text = address
    }

    override fun showWebLink(searchLabel: String) {
        customSearchOnToolbarLandingBinding.searchView.setHint(searchLabel)
    }

    override fun setRefreshEnabled(isEnabled: Boolean) {
        // The navigation menu's bottom padding is default_padding_116 when enabled and 0 when
        // disabled.
        binding.navigationMenu.setBottomPaddingHomeMenu(
            if (isEnabled) resources.getDimensionPixelOffset(R.dimen.default_padding_116)
            else 0
        )
    }

    /**
     * Base Callbacks
     * */

    override fun showProgress() {
        // System error state. Unlike showLandingContent, it also hides the collapsing toolbar,
        // collapses the app bar, paints the root white and fills the error image and texts.
        presenter.setMenuModifiersLoaded(true)
        setFloatingMenuVisibility(View.GONE)
        collapsingToolbarBinding.collapseToolbarLayout.setGone()
        // Called only for its collapse effect, keeping the error layout in view.
        showNoNetwork()
        val errorSwipeRefreshLayout = binding.errorSwipeRefresh
        errorSwipeRefreshLayout.setEnable(true)
        errorSwipeRefreshLayout.isRefreshing().ifTrueGet {
            errorSwipeRefreshLayout.finishRefresh()
        }
        errorSwipeRefreshLayout.setVisible()
        binding.errorScrollView.setOnTouchListener { _, _ ->
            true
        }
        binding.landingContainer.setGone()
        binding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(applicationContext, R.color.white)
        )
        with(binding.errorState) {
            setVisible()
            setListener(this@LandingActivity)
            setImage(R.drawable.ic_system_error)
            setTitleText(getString(R.string.landing_system_error_title))
            setDescriptionText(getString(R.string.landing_system_error_detial))
            setVisibleButton(false)
        }
    }

    override fun clearItems() {
        // Out-of-service state. It sets the presenter's basket visibility flag rather than the
        // menu-modifier flag, and does not attach this activity as the error state listener.
        presenter.setBasketVisible(true)
        setFloatingMenuVisibility(View.GONE)
        collapsingToolbarBinding.collapseToolbarLayout.setGone()
        showNoNetwork()
        val errorSwipeRefreshLayout = binding.errorSwipeRefresh
        errorSwipeRefreshLayout.isRefreshing().ifTrueGet {
            errorSwipeRefreshLayout.finishRefresh()
        }
        errorSwipeRefreshLayout.setEnable(true)
        errorSwipeRefreshLayout.setVisible()
        binding.errorScrollView.setOnTouchListener { _, _ ->
            true
        }
        binding.landingContainer.setGone()
        binding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(applicationContext, R.color.white)
        )
        with(binding.errorState) {
            setVisible()
            setImage(R.drawable.ic_common_out_of_service_v2)
            setTitleText(getString(R.string.landing_out_of_service_title))
            setDescriptionText(getString(R.string.landing_out_of_service_detail))
            setVisibleButton(false)
        }
    }

    override fun showSignInPrompt() {
        // The same fine-or-coarse guard with request code 1; the permission result then continues
        // in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
            return
        }
        // lastLocation yields null when no fix is cached. In that case fused location updates are
        // requested.
        fusedLocationClient.lastLocation?.addOnSuccessListener(this) { location ->
            if (location != null) {
                // A cached fix takes the same route as updateLocation: Float coordinates are
                // stored as the default location and the landing data is loaded.
                presenter.run {
                    getDefaultLocation().latitude = location.latitude.toFloat()
                    getDefaultLocation().longitude = location.longitude.toFloat()
                    loadLandingData(
                        location.latitude.toFloat().toString(),
                        location.longitude.toFloat().toString()
                    )
                }
            } else {
                // Reuses the callback when set up, otherwise sets up location first.
                if (this::locationCallback.isInitialized) {
                    // With an existing callback, one fused request is made and its first result
                    // triggers presenter.onStart; otherwise setupLocation runs the full permission
                    // and settings check.
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
                } else {
                    setupLocation()
                }
            }
        }
    }

    override fun showItems(
        landingListData: ArrayList<LandingListDisplay>,
        authenticationConfigDisplay: AuthenticationConfigDisplay
    ) {
        // Both presenter flags are cleared because the real content is about to replace every
        // error state.
        presenter.setMenuModifiersLoaded(false)
        presenter.setBasketVisible(false)
        hideLoading()
        setFloatingMenuVisibility(View.VISIBLE)
        collapsingToolbarBinding.collapseToolbarLayout.setVisible()
        binding.landingContainer.setVisible()
        binding.errorState.setGone()
        val errorSwipeLayout = binding.errorSwipeRefresh
        // The error refresh layout is disabled and hidden so that it does not take pull gestures
        // over the content.
        errorSwipeLayout.setEnable(false)
        errorSwipeLayout.setGone()
        errorSwipeLayout.finishRefresh()
        // A new fragment is built on every call with the current padding type, config and location
        // display; this also initializes landingFragment for setLoading.
        landingFragment = LandingFragment.newInstance(
            landingListData,
            menuPaddingType,
            authenticationConfigDisplay,
            locationDisplay
        )
        // Replacing the fragment in the container triggers onAttachFragment, which points the
        // callback fields at the new instance.
        replaceFragmentNow(landingFragment, binding.landingContainer.id)
    }

    override fun onLoadStarted() {
        // Each load start makes the presenter check again for an order in progress.
        presenter.checkIfThereOrderProcess()
    }

    override fun showSubscription(navigateTo: FabType, isMembership: Boolean) {
        // Forwards the floating button target and membership flag to the navigation menu.
        binding.navigationMenu.setFabVisible(navigateTo, isMembership)
    }

    override fun onResultLoaded(type: FabType) {
        // The chosen floating button type is passed straight to the presenter for navigation.
        presenter.navigateTo(type)
    }

    override fun showRefreshing() {
        // This method and the next two each start an activity from a different component, passing
        // true and the FOOD banner name.
        startActivity(deliveryFacade.intentForSession(true, BannerType.FOOD.name))
    }

    override fun hideRefreshing() {
        startActivity(favoriteFacade.createIntent(true, BannerType.FOOD.name))
    }

    override fun showRetry() {
        startActivity(messageFacade.createIntent(true, BannerType.FOOD.name))
    }

    override fun setLoading(isLoading: Boolean) {
        // While loading, the error refresh layout is shown and any running spinner is finished
        // first.
        if (isLoading) {
            val errorSwipeRefreshLayout = binding.errorSwipeRefresh
            errorSwipeRefreshLayout.setEnable(true)
            errorSwipeRefreshLayout.isRefreshing().ifTrueGet {
                errorSwipeRefreshLayout.finishRefresh()
            }
            errorSwipeRefreshLayout.setVisible()
        } else {
            // reload the landing fragment when it is already created
            this::landingFragment.isInitialized.ifTrueGet {
                landingFragmentActions?.onLoadStarted2()
            } ?: showLandingContent()
        }
    }

    override fun onRefresh() {
        // A refresh happens only while location services are on: the presenter restarts with the
        // refresh flag, the order check runs and notifications are fetched. Otherwise the GPS
        // prompt appears.
        isLocationEnabled().ifTrueGet {
            presenter.onStart(true, preferencesHelper.authenticationConfig.popupToggle)
            presenter.checkIfThereOrderProcess()
            refreshPresenter()
        } ?: showPopupForceAllowGps()
    }

    override fun onRefreshComplete() {
        binding.errorSwipeRefresh.setDescription(getString(R.string.refresh_loading))
        // After completion, the presenter is told to turn pull-to-refresh off.
        presenter.setRefreshEnabled(false)
    }

    override fun onRefreshing() {
        binding.errorSwipeRefresh.setDescription(getString(R.string.refresh_loading))
        // The loading text is set before the same refresh path as onRefresh runs.
        onRefresh()
    }

    override fun showSnackbar(listOrderMenuDisplay: BasketOrder) {
        // The three setters below only store values; later calls read them in
        // onFragmentVisibility, nowhere, and in showItems respectively.
        this.listOrderMenuDisplay = listOrderMenuDisplay
    }

    override fun showDetailScreen(notificationLandingDisplay: NotificationLandingDisplay) {
        this.notificationLandingDisplay = notificationLandingDisplay
    }

    override fun showCampaign(locationDisplay: LocationDisplay) {
        this.locationDisplay = locationDisplay
    }

    override fun showChartRange(
        latitude: Float,
        longitude: Float,
        isCurrentLocation: Boolean,
        isRefresh: Boolean
    ) {
        // The current time in milliseconds and the current language go with the coordinates to the
        // nearest-delivery-point lookup.
        presenter.findNearestDeliveryPoint(
            latitude,
            longitude,
            isCurrentLocation,
            isRefresh,
            Calendar.getInstance().timeInMillis,
            getCurrentLanguage()
        )
    }

    /**
     * Order tracking
     */

    override fun showBanner(orderingProcessDisplay: OrderingProcessDisplay) {
        // The tracking fragment slides in, replacing any earlier one in its container; the tag
        // lets it be looked up later. commit() runs the change asynchronously.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.bottom_up, R.anim.order_tracking_bottom_down)
            .replace(
                binding.orderTrackingContainer.id,
                OrderTrackingFragment.newInstance(orderingProcessDisplay),
                "ORDER_TRACKING_FRAGMENT_TAG"
            )
            .commit()
    }

    override fun onFragmentVisibility(fragment: Fragment, skipRefresh: Boolean) {
        // The exit animation runs first and the fragment is removed only when it ends. If the
        // fragment has no view, the animation never starts, so the fragment is not removed.
        val animation = AnimationUtils.loadAnimation(this, R.anim.order_tracking_bottom_down)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                removeFragment(fragment)
                showFilter(FloatingWidgetType.NOTHING)
                // showFilter(NOTHING) already zeroes the basket padding; this call sets it to 0
                // again.
                setBottomPadding(0)
                // The stored order list, possibly null, goes back to the presenter to restore the
                // basket.
                presenter.getBasketFoodCache(listOrderMenuDisplay)
                (!skipRefresh).ifTrueGet {
                    refreshPresenter()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {
                // The presenter learns the tracking view is hidden as soon as the slide-out
                // starts, not when it ends.
                presenter.setOrderTrackingShowing(false)
            }
        })
        fragment.view?.startAnimation(animation)
    }

    /**
     * Location For Order
     */

    private fun openFoodSearch() {
        // Three analytics events are sent before the search screen opens with the landing
        // search-box type.
        sendFirebaseEvent(AnalyticsEvent("robinhood_landing_searching_restaurant"))
        logFoodEvent("food_main_search_click")
        sendAppsFlyerEventAndParam(AppFlyerEvent("af_search_food"))
        startActivity(
            LandingSearchResultActivity.createIntent(
                this,
                type = SearchItemType.LANDING_SEARCH_BOX_TYPE
            )
        )
    }

    private fun openDeliveryPointEdit() {
        sendFirebaseEvent(AnalyticsEvent("robinhood_landing_searching_location"))
        logFoodEvent("food_main_deliverypointedit_click")
        // The FOOD banner name is the launcher input; the chosen point comes back through
        // deliveryPointLauncher.
        deliveryPointLauncher.launch(BannerType.FOOD.name)
    }

    /**
     * Launchers are registered as property initializers, so registration happens before onCreate,
     * as the activity result API requires. A result of RESULT_OK loads the returned saved address,
     * which is null if the extra is missing; any other code makes ifTrueGet yield null, so
     * ifNullGet refreshes the landing.
     */
    private val manageSavePlacesLauncher =
        registerForActivityResult(ManageMySavePlacesActivity.ServiceTypeContract()) { result ->
            val resultCode = result.first
            val data = result.second
            (resultCode == RESULT_OK).ifTrueGet {
                presenter.loadDeliveryPointById(data?.getParcelableExtra<SavedAddress>("DELIVERY_POINT_DATA"))
            }.ifNullGet { presenter.refreshLanding() }
        }

    /**
     * Handled the same way as the saved-places result: RESULT_OK loads the returned address, and
     * anything else, such as back navigation, refreshes the landing.
     */
    private val deliveryPointLauncher =
        registerForActivityResult(SelectDeliveryPointActivity.SelectDeliveryPointContract()) { result ->
            val resultCode = result.first
            val data = result.second
            (resultCode == RESULT_OK).ifTrueGet {
                presenter.loadDeliveryPointById(data?.getParcelableExtra<SavedAddress>("DELIVERY_POINT_DATA"))
            }.ifNullGet { presenter.refreshLanding() }
        }

    companion object {
        /**
         * The extra written here is the one readCustomerType reads back; callers that omit the
         * type get EXISTING.
         */
        fun createIntent(
            context: Context,
            customerType: CustomerStatus = CustomerStatus.EXISTING
        ): Intent = Intent(context, LandingActivity::class.java).putExtra("CUSTOMER_TYPE_EXTRA", customerType)
    }
}
