/*
 * Drives the landing screen: it settles on a delivery location, fetches the merchant landing for
 * that location's coordinates and hands the resulting sections to the HomeView. The location comes
 * from the stored delivery point, from a saved address, or from a device position that loadPlace
 * reverse-geocodes and caches. Every one of these paths ends in loadLanding. The requestInProgress
 * and landingRequested flags stop overlapping geocode and landing requests, and the callbacks
 * reset them. The view's setters supply flags that decide whether a spinner is shown and what
 * setRefreshing2 receives.
 */
package app.landing2

import app.address.mapper.AddressMapper
import app.campaign.view.HomeContract
import app.campaign.view.HomeView
import app.deliverypoint.LocationDisplay
import app.deliverypoint.model.DeliveryPointDetails
import app.deliverypoint.model.DeliveryPointRequest
import app.display3.AuthenticationConfigDisplay
import app.home.section.HomeSectionMapper
import app.logging.Logger2
import app.model.address.SavedAddress
import app.mvp.BasePresenter
import app.util2.invokeIf
import authentication2.AuthenticationViewModel
import error.display.ErrorDisplayMapper
import geo.GeoUtils
import javax.inject.Inject
import landing.viewmodel.LandingViewModel
import presentation.delivery.DeliveryPointViewModel
import presentation.mapper.DeliveryInfoMapper
import request2.GeoCodeRequest
import th.co.selrira.domain.errors.RetrofitException

class LandingPresenter2 @Inject constructor(
    private val landingController: LandingViewModel,
    private val authenticationController: AuthenticationViewModel,
    private val controllerDeliveryPoint: DeliveryPointViewModel,
    private val deliveryPointDisplayMapper: AddressMapper,
    private val merchantLandingDisplayMapper: HomeSectionMapper,
    private val authenticationConfigDisplayMapper: DeliveryInfoMapper,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<HomeView>(errorDisplayMapper), HomeContract {

    companion object {
        // Delivery location
        private const val DEFAULT_COORDINATES = "0.0"
    }

    /**
     * Set while a getPlaceGeoCode call is pending; both its callbacks clear it, so a second
     * loadPlace before then is ignored.
     */
    private var requestInProgress: Boolean = false
    /**
     * Set when a landing fetch starts and cleared in both fetch callbacks, so loadLanding calls
     * made in between are dropped rather than queued.
     */
    private var landingRequested: Boolean = false

    /**
     * When true, loadLanding and loadPlace skip showLoading; refresh sets it to its refreshing
     * argument.
     */
    private var loadingEnabled: Boolean = false
    /**
     * Passed unchanged to setRefreshing2 whenever a token or network error is reported.
     */
    private var authRequired: Boolean = false
    private var navigationEnabled: Boolean = false
    /**
     * Starts as a default display and is replaced by each successful observeLanding callback;
     * showSections receives whatever value it holds at that moment.
     */
    private var landingState = AuthenticationConfigDisplay()

    val currentLocation = LocationDisplay()

    fun observeLanding() {
        // The error path only logs, so a failed config fetch leaves the previous landingState in
        // place.
        authenticationController.getAuthenticationConfig({
            landingState = authenticationConfigDisplayMapper.mapDeliveryInfo(it)
        }, { Logger2.logError(it) }
        )

    }

    fun loadDeliveryPoint(cached: Boolean) {
        withView {
            controllerDeliveryPoint.getDeliveryPointLocation({
                // Maps the stored delivery point; if the lookup fails, the error callback below
                // falls back to the device location.
                val deliveryAddress =
                    deliveryPointDisplayMapper.toCustomerDeliveryPoint(it).deliveryPoint
                // Without both coordinates no landing is requested; the screen asks for the device location instead.
                if (deliveryAddress?.latitude != null && deliveryAddress.longitude != null) {
                    showPopup(
                        LocationDisplay(
                            deliveryAddress.latitude?.toFloat() ?: 0f,
                            deliveryAddress.longitude?.toFloat() ?: 0f
                        )
                    )
                    loadLanding(
                            "${deliveryAddress?.latitude}",
                        "${deliveryAddress?.longitude}"
                    )
                    // The point's name goes to the view's showError only when cached is false, so
                    // refresh(true) reloads without showing it.
                    invokeIf(cached.not()) {
                        showError(deliveryAddress?.deliveryPointName)
                    }
                } else {
                    requestCurrentLocation()
                }
            }, {
                requestCurrentLocation()
            }
            )
        }
    }

    override fun loadLanding(
       latitude: String,
        longitude: String
    ) {
        // Example: loadLanding("13.7", "0.0") returns at once, with no spinner and no flag set.
        if (latitude == DEFAULT_COORDINATES || longitude == DEFAULT_COORDINATES) return
        if (landingRequested.not()) {
            withView {
                landingRequested = true
                if (!loadingEnabled) {
                    showLoading()
                }

                // Refreshes landingState on each landing request so that later sections are shown
                // with the current config.
                observeLanding()

                landingController.fetchMerchantLanding(
                    latitude = latitude,
                    longitude = longitude,
                    onSuccess = {
                        landingRequested = false

                        val merchantLandingDisplay = merchantLandingDisplayMapper.mapMerchantLanding(it)
                        if (merchantLandingDisplay.landingList.isNullOrEmpty()) hideLoading()

                        merchantLandingDisplay.searchLabel?.let { keyUrl ->
                            invokeIf(keyUrl.isNotEmpty()) { openUrl(keyUrl) }
                        }

                        merchantLandingDisplay.landingList?.let { homeSectionDisplayList ->
                            invokeIf(homeSectionDisplayList.isNotEmpty()) {
                                // The list is copied into a new ArrayList, so the view gets its
                                // own mutable list.
                                showSections(ArrayList(homeSectionDisplayList), landingState)
                            }
                        }
                    },
                    onError = {
                        hideLoading()
                        landingRequested = false
                        showError(it)
                    }
                )
            }
        }
    }

    /**
     * Routes a landing failure to one of three outcomes: the empty state, an error dialog plus
     * setRefreshing2, or hideLoading2 alone for other errors.
     */
    fun showError(e: Throwable) {
        withView {
            // error code "3016" shows the empty state instead of an error
            if (e is RetrofitException && e.errorResponse?.error?.code == "3016") {
                showEmpty()
            } else {
                if (isTokenOrNetworkError(e)) {
                    setRefreshing2(authRequired)
                    showErrorDialog(errorDisplayMapper.mapError(e))
                } else {
                    hideLoading2()
                }
            }
        }
    }

    override fun loadPlace(
        latitude: Float,
        longitude: Float,
        reloadLanding: Boolean,
        language: String
    ) {
        withView {
            // Float.toString gives "0.0" for 0f, so a zero latitude or longitude stops the lookup
            // before any request is made.
            if (latitude.toString() == DEFAULT_COORDINATES ||
                longitude.toString() == DEFAULT_COORDINATES) return@withView
            if (!requestInProgress) {
                requestInProgress = true
                if (!loadingEnabled) {
                    showLoading()
                }
                controllerDeliveryPoint.getPlaceGeoCode(
                    request = GeoCodeRequest(
                        deliveryLatitude = latitude.toString(),
                        deliveryLongitude = longitude.toString(),
                        mapsLanguage = language
                    ),
                    onSuccess = { place ->
                        requestInProgress = false
                        if (!place.results.isNullOrEmpty()) {
                            // The formatted address comes from the options of the first group
                            // only; if there are no groups, the value passed to formatAddress is
                            // null.
                            val placeData = deliveryPointDisplayMapper.toDeliveryPointSet(place)
                            val fullAddress =
                                GeoUtils.formatAddress(
                                    placeData.groups?.get(0)?.options
                                )

                            // Only the coordinates are cached, not the formatted address.
                            val details =
                                DeliveryPointDetails(
                                    latitude = latitude.toString(),
                                    longitude = longitude.toString()
                                )
                            val data = DeliveryPointRequest(deliveryPoint = details)

                            saveCacheLocation(data)
                            showAddress(latitude, longitude, fullAddress, reloadLanding)
                        } else {
                            // No results still shows an address ("Undefined") and can reload the
                            // landing, but nothing is cached.
                            showAddress(latitude, longitude, "Undefined", reloadLanding)
                        }
                    },
                    onError = { e ->
                        requestInProgress = false
                        withView {
                            hideLoading()
                            if (isTokenOrNetworkError(e)) {
                                setRefreshing2(authRequired)
                                showErrorDialog(errorDisplayMapper.mapError(e))
                            } else {
                                // Non-token, non-network failures show "Undefined" as the address
                                // and then switch to the empty state.
                                showError("Undefined")
                                showEmpty()
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Only failures reach the view, as an error dialog; a successful save has no callback here.
     */
    fun saveCacheLocation(data: DeliveryPointRequest) {
        controllerDeliveryPoint.setCurrentLocation(
            data,
            { error ->
                withView { showErrorDialog(errorDisplayMapper.mapError(error)) }
            }
        )
    }

    fun showAddress(latitude: Float, longitude: Float, address: String, reloadLanding: Boolean) {
        // The landing reload starts before the address is shown; loadLanding drops it if a fetch
        // is already pending.
        invokeIf(reloadLanding) {
            loadLanding(latitude.toString(), longitude.toString())
        }
        withView {
            showError(address)
        }
    }

    override fun setAuthRequired(authRequired: Boolean) {
        this.authRequired = authRequired
    }

    override fun setNavigationEnabled(navigationEnabled: Boolean) {
        this.navigationEnabled = navigationEnabled
    }

    override fun setLoadingEnabled(loadingEnabled: Boolean) {
        this.loadingEnabled = loadingEnabled
    }

    override fun toggleProgress(loading: Boolean) {
        withView {
            // showContent runs whenever invokeIf yields null, so a false loading hides the search
            // bar that showLoadingMore shows.
            if (invokeIf(loading) {
                    showLoadingMore()
                } == null) {
                showContent()
            }
        }
    }

    fun showDeliveryFields(savedAddress: SavedAddress?) {
        this.withView {
            // Picks the label as follows: a blank name uses the description, a non-blank name is
            // used as is, and a null name gives "". For example, name "  " with description
            // "Office" gives "Office", while name "Home" gives "Home".
            val loading = savedAddress?.savedAddrName
                ?.let { invokeIf(it.isBlank()) { savedAddress.savedAddrDesc } }
                ?: savedAddress?.savedAddrName
                ?: ""
            showError(loading)
            // Both coordinates must be non-null and non-empty. An address with latitude "13.7" and
            // longitude "" only shows its label.
            val shouldLoadLanding = savedAddress?.latitude?.isNotEmpty() == true && savedAddress.longitude?.isNotEmpty() == true
            invokeIf(shouldLoadLanding) {
                loadLanding(
                   "${savedAddress?.latitude}",
                    "${savedAddress?.longitude}"
                )
            }
        }
    }

    override fun refresh(refreshing: Boolean) {
        withView {
            // The same flag marks the reload as cached, which hides the point name, and then sets
            // loadingEnabled, which controls the spinner.
            loadDeliveryPoint(refreshing)
            setLoadingEnabled(refreshing)
        }
    }

    /**
     * Clears all three controllers; the presenter's own flags are not reset here.
     */
    override fun onDestroy() {
        with(authenticationController) { clear() }
        with(controllerDeliveryPoint) { clear() }
        with(landingController) { clear() }
    }
}
