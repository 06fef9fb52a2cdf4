/*
 * Drives the landing screen. It settles on a location, either from a cached delivery point close
 * enough to it or by reverse geocoding, submits that location as the delivery point, and then
 * loads landing, campaign, advertisement, basket and pending-order data into the HomeView. Most
 * view work is wrapped in ifViewAttached, and controller results come back through handler objects
 * that are given this presenter and call back into it. lastLocation and selectedAddress feed
 * resolveLocation. basketExists and hasPendingOrder are combined in updateLandingButtons. The
 * flags landingDataRequested and coordinatesRequested stop the landing and delivery-point fetches
 * from being issued again.
 */
package ads.landing

import app.basket.controller.BasketOrderingViewModel
import app.basket.mapper.BasketMapper
import app.basket.mapper.BasketMapper2
import app.basket2.BasketOrder
import app.basket2.MenuModifierDisplay
import app.basket2.MenuModifierItemDisplay
import app.common.enums.BannerType
import app.common.enums.FabType
import app.common.enums.LandingPage2
import app.common.enums.LinkType
import app.common.enums.SwitchState
import app.common.enums.UserType
import app.common.prefs.AppPreferences
import app.consent.model2.CustomerStatus
import app.consent.model2.FloatingWidgetType
import app.consent.viewmodel.CustomerConsentViewModel
import app.delivery.DeliveryPointRepository
import app.delivery.point.DeliveryPointDisplay
import app.deliverypoint.LocationDisplay
import app.display3.AuthenticationConfigDisplay
import app.address.mapper.AddressMapper
import app.home.section.HomeSectionMapper
import app.landing.merchant.LandingMerchantViewModel
import app.mvp.BasePresenter
import app.model.address.SavedAddress
import app.order.DeliveryPointCache
import app.order4.ListOrderMenu
import app.ordering.OrderingProcessDisplay
import app.ordering.menu.MenuOrderingViewModel
import app.util2.invokeIf
import app.ui.views.HomeView
import app.ui.views.StartListener
import error.display.ErrorDisplayMapper
import advertisement.presentation.AdvertisementViewModel
import authentication2.AuthenticationViewModel
import customer.request.ConsentValidateRequest
import deliverypoint.DeliveryPointDetails
import deliverypoint.DeliveryPointRequest
import geo.GeoUtils
import talvirel.ShowPopupAdvertiseRequest
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import landing.viewmodel.LandingViewModel
import notification.landing.NotificationLandingDisplay
import order.detail.OrderDetailViewModel
import presentation.delivery.DeliveryPointViewModel
import presentation.mapper.DeliveryInfoMapper
import request2.GeoCodeRequest
import app.landing.request.LandingMerchantRequest
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Presenter that bridges the main landing view with delivery point, authentication,
 * consent, advertisement, basket and merchant controllers.
 */
class LandingPresenter2 @Inject constructor(
    private val controllerLanding: LandingViewModel,
    private val controllerDeliveryPoint: DeliveryPointViewModel,
    private val authenticationController: AuthenticationViewModel,
    private val consentController: CustomerConsentViewModel,
    val deliveryPointDisplayMapper: AddressMapper,
    val merchantLandingDisplayMapper: HomeSectionMapper,
    private val authenticationConfigDisplayMapper: DeliveryInfoMapper,
    private val myOrderController: OrderDetailViewModel,
    private val deliveryPointSharedPreferenceUseCase: DeliveryPointRepository,
    private val controllerAdvertisementPopup: AdvertisementViewModel,
    private val basketController: BasketOrderingViewModel,
    val basketMapper: BasketMapper,
    val listOrderMenuDisplayMapper: BasketMapper2,
    private val merchantController: LandingMerchantViewModel,
    val menuModifierController: MenuOrderingViewModel,
    val preferencesHelper: AppPreferences,
    errorDisplayMapper: ErrorDisplayMapper,

) : BasePresenter<HomeView>(errorDisplayMapper), StartListener {

    /**
     * Last fallback in resolveLocation, used when there is neither a last location nor
     * selected-address coordinates. It is only read here and handed out by getDefaultLocation.
     */
    private var defaultLocation = LocationDisplay()
    /**
     * Mutated in place by updateLastLocation. resolveLocation treats a 0.0 in either coordinate as
     * no last location, which is why resetDeliveryPoint writes 0f, 0f to clear it.
     */
    private var lastLocation = LocationDisplay()
    /**
     * Replaced with the mapped result each time loadAuthenticationConfig succeeds; a failure
     * leaves the previous value in place.
     */
    var viewState = AuthenticationConfigDisplay()
    /**
     * Second choice in resolveLocation after lastLocation; its latitude and longitude are strings
     * and are parsed with toFloat. checkSelectedAddress reads its name, which is null while
     * nothing is selected.
     */
    var selectedAddress: DeliveryPointDisplay? = null
    /**
     * Written by setBasketReady; updateLandingButtons combines it with hasPendingOrder to choose
     * the floating widget.
     */
    private var basketExists: Boolean = false
    /**
     * Written through setEnableFilter, and cleared by clearPendingOrder before the buttons are
     * recomputed.
     */
    private var hasPendingOrder: Boolean = false
    /**
     * Set to true the first time loadLandingData sends a request and never reset here, so
     * fetchCustomerDeliveryPoint is issued at most once per presenter.
     */
    private var coordinatesRequested: Boolean = false
    /**
     * This class only ever sets it to true, in refreshLanding. While it is true, refreshLanding
     * still shows the campaign but skips the authentication config and merchant landing fetch.
     */
    var landingDataRequested: Boolean = false
    /**
     * Its setter is private, so it can only be changed from outside through
     * setMenuModifiersLoaded.
     */
    var menuModifiersLoaded: Boolean = false
        private set
    var basketVisible: Boolean = false
        private set
    /**
     * Stored by onStart after the location request has been issued.
     */
    private var isFirstStart: Boolean = false


    /**
     * Each setter wraps a plain assignment in run and returns Unit.
     */
    fun setMenuModifiersLoaded(value: Boolean) = run { menuModifiersLoaded = value }
    fun setBasketVisible(value: Boolean) = run { basketVisible = value }
    fun setFirstStart(value: Boolean) = run { isFirstStart = value }

    // Declared nowhere; written from LandingActivity's calls (it sets these flags and opens the basket).
    private var transparentActionBar: Boolean = false
    private var refreshEnabled: Boolean = false
    private var orderTrackingShowing: Boolean = false
    fun setTransparentActionBar(value: Boolean) = run { transparentActionBar = value }
    fun setRefreshEnabled(value: Boolean) = run { refreshEnabled = value }
    fun setOrderTrackingShowing(value: Boolean) = run { orderTrackingShowing = value }
    /**
     * Passes the handler's accept as a function reference to ifViewAttached, which supplies the
     * view.
     */
    fun openBasket() = ifViewAttached(NavigateToBasketRef::accept)

    /**
     * Returns the live instance rather than a new one, so a caller that changes its fields also
     * changes the fallback that resolveLocation uses.
     */
    fun getDefaultLocation() = defaultLocation

    //region Address & Delivery Point
    fun updateCoordinates(lat: Float, lng: Float) {
        // The coordinates are bound into the handler before it is handed to ifViewAttached.
        ifViewAttached(ShowLoadedHandler(lat, lng)::accept)
    }

    fun updateCameraPosition(latitude: Float, longitude: Float) {
        ifViewAttached { view -> ScrollToPointHandler(latitude, longitude).accept(view) }
    }

    fun checkSelectedAddress(latitude: String, longitude: String) {
        val deliveryPointName = selectedAddress?.deliveryPointName
        // The name is read before the action is built, so the action gets the name as it is at
        // call time, which may be null.
        ifViewAttached(ShowLocationAction(deliveryPointName, this, latitude, longitude)::apply)
    }

    /**
     * Picks a delivery point for the given coordinates. If a cached point is close enough, it is
     * selected directly; otherwise the coordinates are reverse geocoded. The remaining parameters
     * are passed on unchanged to whichever of those two paths runs.
     */
    fun findNearestDeliveryPoint(latitude: Float, longitude: Float, refreshOnSelect: Boolean, isLocationDeclined: Boolean, timestamp: Long, language: String) {
        var areaCode = ""
        // Starts far above radiusKm, so in practice the radius check decides whether a point
        // qualifies, and minimumDistance picks the closest among the points that pass.
        var minimumDistance = 9.99
        var nearestPoint: DeliveryPointCache? = null
        var addressName = ""
        val radiusKm = 0.002

        // Picks the closest cached delivery point inside the radius.
        deliveryPointSharedPreferenceUseCase.run {
            // deliveryPoints is read from the repository through run. With no cached points,
            // nearestPoint stays null and the geocode path runs.
            deliveryPoints.forEach { point ->
                val distance = GeoUtils.distanceKm(
                    latitude.toDouble(),
                    longitude.toDouble(),
                    point.latitude?.toDouble() ?: 0.0,
                    point.longitude?.toDouble() ?: 0.0
                )
                // Both comparisons are strict. For example, with points at 0.001 and 0.0015 km the
                // first wins and the second fails distance < minimumDistance; a point at exactly
                // 0.002 km never qualifies, and on a tie the earlier point is kept.
                if (distance < radiusKm && distance < minimumDistance) {
                    addressName = point.deliveryPointName.orEmpty()
                    areaCode = point.deliveryPointDesc.orEmpty()
                    nearestPoint = point
                    minimumDistance = distance
                }
            }
        }

        // onLocationSelected returns Unit, which is non-null, so the elvis branch runs only when
        // no point qualified. The name and description used come from the locals captured in the
        // loop.
        nearestPoint?.let {
            onLocationSelected(latitude, longitude, addressName, areaCode, refreshOnSelect)
        } ?: searchNearbyAddress(latitude, longitude, refreshOnSelect, isLocationDeclined, timestamp, language)
    }

    /**
     * Builds a new LocationDisplay each call, by priority: lastLocation if both of its coordinates
     * are non-zero, else the selectedAddress coordinates if both are present, else
     * defaultLocation. For example, with lastLocation at (0.0, 0.0) and a selected address with
     * "1.5" and "2.5", the result is (1.5f, 2.5f).
     */
    fun resolveLocation(): LocationDisplay {
        val location = LocationDisplay()
        // Comparing the toString forms with "0.0" means a last location with either coordinate
        // exactly zero is ignored as a whole.
        val hasLastLocation = lastLocation.latitude.toString() != "0.0" && lastLocation.longitude.toString() != "0.0"
        if (hasLastLocation) {
            location.latitude = lastLocation.latitude
            location.longitude = lastLocation.longitude
        } else {
            // One missing or empty coordinate is enough to fall back to the default location for
            // both.
            if (selectedAddress?.latitude.isNullOrEmpty() || selectedAddress?.longitude.isNullOrEmpty()) {
                location.latitude = defaultLocation.latitude
                location.longitude = defaultLocation.longitude
            } else {
                val lat = selectedAddress?.latitude
                val lng = selectedAddress?.longitude
                // The coordinates are read again into locals and null-checked because
                // selectedAddress is a mutable property, so the earlier check does not smart-cast
                // it.
                if (lat != null && lng != null) {
                    location.latitude = lat.toFloat()
                    location.longitude = lng.toFloat()
                }
            }
        }
        return location
    }

    /**
     * Only updates when both values are non-null; otherwise lastLocation stays as it was. Because
     * the fields are changed in place, anyone holding the same instance sees the update.
     */
    fun updateLastLocation(lat: Float?, lng: Float?) {
        lastLocation.let {
            if (lat != null && lng != null) {
                it.latitude = lat
                it.longitude = lng
            }
        }
    }
    //endregion

    //region Recent Locations
    fun logLocationEvent(latitude: Float, longitude: Float, name: String, areaCode: String?, timestamp: Long) {
        // "Undefined" is the name searchNearbyAddress passes when geocoding finds no results, and
        // such names are not written to the recent entries.
        if (name != "Undefined") {
            GeoUtils.addRecentEntry(
                lat = latitude,
                lng = longitude,
                name = name,
                deliveryPointDesc = areaCode,
                timestamp = timestamp,
                useCase = deliveryPointSharedPreferenceUseCase
            )
        }
    }

    /**
     * Submits the delivery point whether or not refreshOnSelect is set, then shows the address
     * name. Coordinates are sent as Float.toString, so 1.5f becomes "1.5".
     */
    fun onLocationSelected(latitude: Float, longitude: Float, address: String, areaCode: String?, refreshOnSelect: Boolean) {
        // The landing refresh starts before the new address is submitted. The new coordinates
        // are stored as the last location first, so the refresh reads them.
        refreshOnSelect.invokeIf {
            updateLastLocation(latitude, longitude)
            refreshLanding()
        }
        submitAddress(DeliveryPointRequest(deliveryPoint = DeliveryPointDetails(latitude = latitude.toString(), longitude = longitude.toString(), deliveryPointName = address, deliveryPointDesc = areaCode)))
        ifViewAttached(ShowMessageHandler(address)::accept)
    }

    /**
     * Reverse geocodes the coordinates in the given language. With results, the first group's
     * options become the address name and the first result's formattedAddress becomes the area
     * code, and both are selected and logged. With no results, "Undefined" and "" are selected and
     * nothing is logged. On failure, the error goes to HandleErrorAction together with
     * isLocationDeclined.
     */
    fun searchNearbyAddress(
        latitude: Float, longitude: Float, refreshOnSelect: Boolean, isLocationDeclined: Boolean,
        timestamp: Long, language: String
    ) {
        controllerDeliveryPoint.getPlaceGeoCode(
            GeoCodeRequest(
                deliveryLatitude = latitude.toString(),
                deliveryLongitude = longitude.toString(),
                mapsLanguage = language
            ),
            { place ->
                if (!place.results.isNullOrEmpty()) {
                    // Only the first group of the mapped set is used to build the address name.
                    val deliveryPointResult = deliveryPointDisplayMapper.toDeliveryPointSet(place)
                    val addressName = GeoUtils.formatAddress(deliveryPointResult.groups?.get(0)?.options)
                    val placeId = place.results?.get(0)?.formattedAddress
                    onLocationSelected(latitude, longitude, addressName, placeId, refreshOnSelect)
                    logLocationEvent(latitude, longitude, addressName, placeId, timestamp)
                } else {
                    onLocationSelected(latitude, longitude, "Undefined", "", refreshOnSelect)
                }
            },
            { e -> ifViewAttached(HandleErrorAction(this, e, isLocationDeclined)::apply) }
        )
    }

    /**
     * Clears the stored delivery point with a null request and zeroes lastLocation, so the next
     * resolveLocation falls back to the selected or default location. It then restarts with status
     * "ON"; isFirstTime takes the default declared in StartListener, since an override cannot
     * declare its own.
     */
    fun resetDeliveryPoint() {
        clearDeliveryPoint(null)
        updateLastLocation(0f, 0f)
        onStart(status = "ON")
    }
    //endregion

    //region Campaign & UI State
    fun setProgressVisible(isVisible: Boolean) {
        ifViewAttached { view ->
            if (isVisible) view.showLoading() else view.hideLoading()
        }
    }

    fun dismissView() {
        ifViewAttached { view -> view.dismissDialog() }
    }

    fun showError(e: Throwable) {
        ifViewAttached(ErrorDisplayHandler(e, this)::accept)
    }

    /**
     * Disposes five controllers before the base class detaches the view.
     */
    override fun detachView() {
        controllerLanding.dispose()
        controllerDeliveryPoint.dispose()
        myOrderController.dispose()
        consentController.dispose()
        controllerAdvertisementPopup.dispose()
        super.detachView()
    }

    fun navigateTo(navigateTo: FabType) {
        ifViewAttached(FabClickHandler(navigateTo)::accept)
    }

    /**
     * The location refresh is issued first, and the first-start flag is stored after it.
     */
    override fun onStart(isFirstTime: Boolean, status: String?) {
        refreshLocation(isFirstTime, status)
        setFirstStart(isFirstTime)
    }
    //endregion

    //region Addresses & Delivery Points
    fun refreshLocation(isFirstTime: Boolean, status: String?) {
        // The success handler is given this presenter, isFirstTime, the view and status, and the
        // error handler gets only the view. No location request is made while no view is attached.
        ifViewAttached { view ->
            val onSuccess = ApplyCacheLocation(this, isFirstTime, view, status)
            val onError = FinishOnError(view)
            controllerDeliveryPoint.getCurrentLocation(onSuccess, onError)
        }
    }


    /**
     * Makes the same getCurrentLocation call as refreshLocation but with delivery-point check
     * handlers.
     */
    fun loadRecentAddresses() {
        ifViewAttached { view ->
            val successHandler = DeliveryPointCheckHandler(this, view)::invoke
            val errorHandler = DeliveryPointErrorHandler(view)::invoke
            controllerDeliveryPoint.getCurrentLocation(successHandler, errorHandler)
        }
    }


    /**
     * Always shows the campaign for the resolved location. The merchant landing fetch and the
     * authentication config are requested only when both coordinate strings differ from "0.0" and
     * no request has been made yet. The flag is set before either call, so a repeated call while
     * the first is still running does not fetch again.
     */
    fun refreshLanding() {
        ifViewAttached { view ->
            val location = resolveLocation()
            val latitude = location.latitude.toString()
            val longitude = location.longitude.toString()
            // The campaign is given a second, separately resolved LocationDisplay, not the one
            // whose strings were checked above.
            view.showCampaign(resolveLocation())
            if (latitude != "0.0" && longitude != "0.0" && !landingDataRequested) {
                landingDataRequested = true
                loadAuthenticationConfig()
                controllerLanding.fetchMerchantLanding(
                    latitude,
                    longitude,
                    OnSearchResultAction(view, this)::apply,
                    OnSearchErrorAction(view, this)
                )
            }
        }
    }


    /**
     * Shows the loading indicator before requesting the saved delivery points; the success and
     * error handlers both receive the view.
     */
    fun loadDeliveryPoints() {
        ifViewAttached { view ->
            view.showLoading()
            controllerDeliveryPoint.getSavePlaceDeliveryPoint(
                ReloadSuccessHandler(this, view)::accept,
                ReloadErrorHandler(view, this)::invoke)
        }
    }

    /**
     * Makes the same request as loadDeliveryPoints but without showing loading, and its success
     * handler is built without the view.
     */
    fun loadSavedDeliveryPoints() {
        ifViewAttached { view ->
            controllerDeliveryPoint.getSavePlaceDeliveryPoint(
                RefreshSuccessHandler(this)::accept,
                RefreshErrorHandler(view, this)::invoke)
        }
    }

    /**
     * fromStart defaults to false and is passed with the list to ShowItemsAction.
     */
    fun showAddressList(addresses: ArrayList<SavedAddress>?, fromStart: Boolean = false) {
        ifViewAttached(ShowItemsAction(addresses, fromStart, this)::apply)
    }

    fun checkSavedAddresses(addresses: ArrayList<SavedAddress>?) {
        val handled = Ref.BooleanRef()
        // This request is not wrapped in ifViewAttached, so it is sent even when no view is
        // attached; errors go only to ErrorLogHandler.
        controllerDeliveryPoint.getCurrentLocation(DeliveryPointSelectHandler(addresses, this)::invoke, ErrorLogHandler::invoke)
    }

    /**
     * Submits only when latitude, longitude, name and description are all non-null; otherwise
     * nothing is sent and no error is shown. A null id, nickname or note is sent as "".
     */
    fun submitAddressModel(address: DeliveryPointDisplay?) {
        if (address != null) {
            val latitude = address.latitude
            val longitude = address.longitude
            val deliveryPointName = address.deliveryPointName
            val deliveryPointDesc = address.deliveryPointDesc
            if (latitude != null && longitude != null && deliveryPointName != null && deliveryPointDesc != null) {
                submitAddress(DeliveryPointRequest(deliveryPoint = DeliveryPointDetails(address.savedAddrId ?: "", latitude, longitude, deliveryPointName, deliveryPointDesc, savedAddrNickname = address.savedAddrNickname ?: "", savedAddrNote = address.savedAddrNote ?: "", setDefaultAddr = address.setDefaultAddr)))
            }
        }
    }

    /**
     * Shows loading, loads the saved delivery points, and lets the success action apply the chosen
     * address with that data.
     */
    fun selectAddress(address: SavedAddress) {
        ifViewAttached { view ->
            view.showLoading()
            controllerDeliveryPoint.getSavePlaceDeliveryPoint(
                ApplySelectedItemAction(view, this, address)::apply,
                ShowLoadErrorAction(view, this))
        }
    }

    /**
     * When the expression on the name yields null, the address's savedAddrName is used as stored.
     * A null address leaves lastLocation unchanged, because updateLastLocation ignores null
     * coordinates, but the landing is still refreshed.
     */
    fun onAddressSelected(address: SavedAddress?) {
        // A blank name is replaced by the name the provider builds from the address.
        val addressName = address?.savedAddrName?.let { name ->
            name.isBlank().invokeIf(ProductNameProvider(address)::invoke)
        } ?: address?.savedAddrName
        val latitude = address?.latitude?.toFloat()
        val longitude = address?.longitude?.toFloat()
        updateLastLocation(latitude, longitude)
        ifViewAttached(ShowTextAction(addressName)::apply)
        refreshLanding()
    }

    //endregion

    //region Campaign Data
    fun loadLandingData(latitude: String, longitude: String) {
        // Coordinates of "0.0" return early without setting coordinatesRequested, so a later call
        // with real coordinates can still send the request. Only the first call with valid
        // coordinates is sent.
        if (latitude != "0.0" && longitude != "0.0" && !coordinatesRequested) {
            coordinatesRequested = true
            ifViewAttached { view ->
                controllerLanding.fetchCustomerDeliveryPoint(
                    true,
                    latitude,
                    longitude,
                    BannerType.FOOD.name,
                    ApplyDeliveryPointResult(this, view, latitude, longitude),
                    HandleNoNetwork(this, view, latitude, longitude)
                )
            }
        }
    }

    /**
     * Shows loading, then loads the saved delivery points; the success handler receives the
     * address to match against them.
     */
    fun loadDeliveryPointById(address: SavedAddress?) {
        ifViewAttached { view ->
            view.showLoading()
            controllerDeliveryPoint.getSavePlaceDeliveryPoint(
                BasketLoadSuccessHandler(this, address, view)::accept,
                BasketLoadErrorHandler(view, this)::invoke
            )
        }
    }

    /**
     * Requests the advertisement for the FOOD_LANDING page name; on failure the handler only
     * receives the view.
     */
    fun loadFoodLanding() {
        ifViewAttached { view ->
            controllerAdvertisementPopup.fetchAdvertisement(
                function = LandingPage2.FOOD_LANDING.name,
                onSuccess = HandleAdvertisementPopup(view, this),
                onError = HideLoadingOnError(view))
        }
    }

    /**
     * Requests FOOD basket transactions. listOrderMenu is passed only to the error action, as the
     * fallback order.
     */
    fun loadFoodOrders(listOrderMenu: ListOrderMenu) {
        ifViewAttached { view ->
            basketController.getBasketTransactions(
                service = BannerType.FOOD.name,
                onSuccess = FetchFirstBasket(this),
                onError = FallbackOrderAction(view, this, listOrderMenu))
        }
    }

    /**
     * Only an error callback is given; a failure is shown through an error dialog action while a
     * view is attached.
     */
    fun submitAddress(data: DeliveryPointRequest) {
        controllerDeliveryPoint.setCurrentLocation(data) { throwable ->
            ifViewAttached(ShowErrorDialogAction(this, throwable)::apply)
        }
    }

    /**
     * Sends the same request, null when called from resetDeliveryPoint, to both the
     * current-location and delivery-point setters. Each call has its own error dialog.
     */
    fun clearDeliveryPoint(request: DeliveryPointRequest?) {
        controllerDeliveryPoint.setCurrentLocation(request) { throwable ->
            ifViewAttached(ShowRetryErrorDialogAction(this, throwable)::apply)
        }
        controllerDeliveryPoint.setDeliveryPointLocation(request) { throwable ->
            ifViewAttached(ShowErrorDialogOnHome(this, throwable))
        }
    }

    /**
     * The first payload flag is whatever fromDialog.invokeIf(ReturnFalse) yields, or true when
     * that is null. filterUser is always true, and both callbacks are named to ignore their
     * results.
     */
    fun showPopup(popupId: String, fromDialog: Boolean) {
        val flag = fromDialog.invokeIf(ReturnFalse)
        val showPopupAdvertiseRequest = createPopupPayload(
            popupId,
            flag ?: true,
            true
        )
        controllerAdvertisementPopup.showPopupAdvertise(
            request = showPopupAdvertiseRequest,
            onSuccess = IgnorePopup,
            onError = IgnoreError
        )
    }

    /**
     * The success callback maps the config into viewState, and failures go to LogError.
     */
    fun loadAuthenticationConfig() {
        authenticationController.getAuthenticationConfig(
            { config -> viewState = authenticationConfigDisplayMapper.mapDeliveryInfo(config) },
            LogError
        )
    }

    //endregion

    //region Advertisement & Deep Links
    fun fetchNotificationLanding() {
        // A notification result is shown as a popup, while a failure hides the campaign.
        controllerLanding.fetchNotificationDisplay(
            { notificationLanding -> ifViewAttached(ShowPopupAction(this, notificationLanding)::apply) },
            { hideCampaign() }
        )
    }

    private fun hideCampaign() {
        ifViewAttached { view -> view.hideCampaign() }
    }

    fun showNotification(notifications: NotificationLandingDisplay) {
        ifViewAttached(UpdateFabsAction(notifications, this)::apply)
    }

    /**
     * languageId is used in the request, while customerCode and source are carried only to the
     * success action.
     */
    fun displayAdvertisement(languageId: String, customerCode: String, source: String) {
        ifViewAttached { view ->
            controllerAdvertisementPopup.fetchPopupLink(
                languageId,
                ShowPopupLinkAction(view, customerCode, source),
                HideLoadingOnErrorAction(view)
            )
        }
    }

    /**
     * A URL found in the preferences is opened in the web view for guests, with a guest script
     * payload; other users first fetch a campaign token. Any other URL is routed by type: DEEPLINK
     * and INBOX_DEEPLINK show a message, EXTERNAL and WEBVIEW open the external browser,
     * INBOX_WEBVIEW opens the in-app web view, and other types do nothing. The dialog is dismissed
     * in every case.
     */
    fun handleDeepLink(deepLinkType: String, deepLinkUrl: String) {
        ifViewAttached { view ->
            when {
                preferencesHelper.containsUrl(deepLinkUrl) -> {
                    // The payload is built with an empty token before the role is checked, and
                    // only the GUEST branch uses it.
                    val payload = buildCallFromNativeScriptValue(preferencesHelper.userRole, "")

                    when (preferencesHelper.userRole) {
                        UserType.GUEST -> view.openTopSpenderWebView(deepLinkUrl, payload)
                        else -> view.getCampaignToken(deepLinkUrl)
                    }
                }

                else -> {
                    when (deepLinkType) {
                        LinkType.DEEPLINK.name, LinkType.INBOX_DEEPLINK.name -> view.showMessage(deepLinkUrl)
                        LinkType.EXTERNAL.name, LinkType.WEBVIEW.name -> view.openExternalBrowser(deepLinkUrl)
                        LinkType.INBOX_WEBVIEW.name -> view.openWebView(deepLinkUrl)
                    }
                }
            }
            view.dismissDialog()
        }
    }

    /**
     * Shows loading, then fetches a campaign token; the success handler gets the user mode and URL
     * to open with that token.
     */
    fun openUrl(urlString: String, userMode: UserType) {
        ifViewAttached { view ->
            view.showLoading()
            val onSuccess = OpenTopSpenderWeb(view, this, userMode, urlString)
            val onError = ShowTopSpenderError(view, this)
            controllerLanding.fetchCampaignToken(onSuccess, onError)
        }
    }

    /**
     * Despite its name, this stores hasPendingOrder, which updateLandingButtons reads.
     */
    fun setEnableFilter(orderSuccessDisplay: Boolean) {
        this.hasPendingOrder = orderSuccessDisplay
    }

    fun setBasketReady(basketReady: Boolean) {
        basketExists = basketReady
    }

    /**
     * Loads the cached food basket; what happens with it is decided by HandleItem and
     * HandleItemError.
     */
    fun clearBasket() {
        ifViewAttached { view ->
            basketController.loadBasketFoodCache(
                onSuccess = HandleItem(this, view),
                onError = HandleItemError
            )
        }
    }

    fun clearPendingOrder() {
        ifViewAttached { view ->
            setEnableFilter(false)
            view.hideBanner()
            updateLandingButtons(FloatingWidgetType.NOTHING)
        }
    }

    //endregion

    //region Orders & Basket
    fun getBasketFoodCache(basketOrder: BasketOrder?) {
        ifViewAttached(BasketButtonHandler(basketOrder, this)::accept)
    }

    /**
     * The two AtomicBooleans are shared with the handlers of loadMerchantForOrder, so separate
     * callbacks can each mark their part done and then try sendOrderIfReady.
     */
    fun sendOrderOnce(basketOrder: BasketOrder, shouldAddFood: AtomicBoolean, myBaskets: AtomicBoolean) {
        ifViewAttached(LoadRecordsAction(basketOrder, myBaskets, this, shouldAddFood)::apply)
    }

    fun sendOrderIfReady(shouldAddFood: AtomicBoolean, myBaskets: AtomicBoolean, basketOrder: BasketOrder) {
        // Both flags must be true. If either is false, nothing is sent; otherwise the basket order
        // is mapped to a ListOrderMenu and saved.
        if (shouldAddFood.get() && myBaskets.get()) {
            addListOrderMenu(listOrderMenuDisplayMapper.toEntityOrder(basketOrder))
        }
    }

    /**
     * Saves the menu to the food basket cache; on success the handler shows a snackbar and sends
     * the order, and save errors go to IgnoreItemError.
     */
    fun addListOrderMenu(listOrderMenu: ListOrderMenu) {
        ifViewAttached { view ->
            basketController.saveBasketFoodCache(listOrderMenu, ShowSnackbarAndSendOrder(view, this), IgnoreItemError)
        }
    }

    fun checkIfThereOrderProcess() {
        // The fetch is not wrapped in ifViewAttached; only showOrderingProcess checks for a view,
        // and errors go to LogErrorSilently.
        controllerLanding.fetchOrderProcess({ display -> showOrderingProcess(display) }, LogErrorSilently)
    }

    fun showOrderingProcess(orderingProcessDisplay: OrderingProcessDisplay) {
        ifViewAttached(OrderPendingHandler(orderingProcessDisplay, this)::accept)
    }

    fun loadMerchantForOrder(basketOrder: BasketOrder, shouldAddFood: AtomicBoolean, myBaskets: AtomicBoolean) {
        // The merchant is requested by shop id, with the merchant coordinates turned into strings.
        // Both handlers get the same order and flags, so success and failure each feed into
        // sendOrderIfReady's check.
        merchantController.fetchLandingMerchant(
            LandingMerchantRequest(basketOrder.shopId, basketOrder.merchantLat.toString(), basketOrder.merchantLng.toString()),
            SyncDownloadStates(basketOrder, shouldAddFood, this, myBaskets),
            MarkFailedAndTryDispatch(shouldAddFood, this, myBaskets, basketOrder)
        )
    }

    /**
     * True only for exactly "ON" and a false toggle. For example, "on" or null gives false.
     */
    fun isNotificationEnabled(state: String?) = state == SwitchState.ON.name && !preferencesHelper.isBzPopupToggle

    /**
     * The basket plus a pending order gives BOTH, the basket alone gives BASKET_BUTTON, and a
     * pending order alone gives ORDER_PENDING_FLOATING. Only when neither is set is defaultType
     * shown. The basket-only branch leaves the refresh setting as it was, while the others set it
     * explicitly.
     */
    fun updateLandingButtons(defaultType: FloatingWidgetType) {
        ifViewAttached { view ->
            if (basketExists && hasPendingOrder) {
                view.showFilter(FloatingWidgetType.BOTH)
                view.setRefreshEnabled(true)
            } else if (basketExists) {
                view.showFilter(FloatingWidgetType.BASKET_BUTTON)
            } else if (hasPendingOrder) {
                view.showFilter(FloatingWidgetType.ORDER_PENDING_FLOATING)
                view.setRefreshEnabled(true)
            } else {
                view.showFilter(defaultType)
                view.setRefreshEnabled(false)
            }
        }
    }

    private fun createPopupPayload(popupId: String, flag: Boolean, filterUser: Boolean) = ShowPopupAdvertiseRequest(popupId, flag, filterUser)

    /**
     * Any user type other than GUEST is labelled ACTIVE and gets the token. For example, token
     * "abc" yields callFromNative(JSON.stringify({userType:'ACTIVE',token:'abc'})). For guests,
     * the token argument is ignored.
     */
    fun buildCallFromNativeScriptValue(userType: UserType, token: String): String {
        val script = when (userType) {
            UserType.GUEST -> "JSON.stringify({userType:'GUEST',token:''})"
            else -> "JSON.stringify({userType:'ACTIVE',token:'$token'})"
        }
        return "callFromNative($script)"
    }

    fun changeCustomerType(customerType: CustomerStatus) {
        // Sends the enum name of the status as userType.
        consentController.validateConsent(
            request = ConsentValidateRequest(userType = customerType.name),
            onSuccess = ConsumeConsentValidate,
            onError = IgnoreThrowable
        )
    }
    //endregion

    // Keeps, for every menu of the order, only the modifier groups and items that also exist in the saved order.
    fun mergeOrderMenus(basketOrder: BasketOrder, basketOrder1: BasketOrder) {
        // Every saved menu with the same menuId is processed, so with duplicate ids in the saved
        // order the last match decides.
        for (orderMenuDisplay in basketOrder.listOrderMenuDisplay) {
            for (savedOrderMenuDisplay in basketOrder1.listOrderMenuDisplay) {
                if (savedOrderMenuDisplay.menuId == orderMenuDisplay.menuId) {
                    val orderModifiers = orderMenuDisplay.menuModifiers
                    val normalizedModifiers = ArrayList<MenuModifierDisplay>()
                    for (orderModifier in orderModifiers) {
                        val savedModifier = savedOrderMenuDisplay.menuModifiers.find {
                            it.groupId == orderModifier.groupId
                        } ?: continue
                        val items = orderModifier.items
                        val updatedItems = ArrayList<MenuModifierItemDisplay>()
                        for (menuModifierItem in items) {
                            val normalizedItem = savedModifier.items.find {
                                it.id == menuModifierItem.id
                            } ?: continue
                            // The item taken is a copy() of the saved item, not the order's own
                            // item.
                            updatedItems.add(normalizedItem.copy())
                        }
                        if (updatedItems.isNotEmpty()) {
                            // A group is kept only if at least one of its items matched, and it is
                            // built from a copy() of the saved group with only the matched items.
                            // For example, order groups A with items 1 and 2, plus B, against
                            // saved A with items 2 and 5, leave just A with saved item 2.
                            normalizedModifiers.add(savedModifier.copy().apply { this.items = updatedItems })
                        }
                    }
                    // If nothing matched, the order menu keeps its original modifiers rather than
                    // getting an empty list.
                    if (normalizedModifiers.isNotEmpty()) {
                        orderMenuDisplay.menuModifiers = normalizedModifiers
                    }
                }
            }
        }
    }

    companion object
}
