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
import app.deliverypoint.DeliveryPointDisplay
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
    private val basketMapper: BasketMapper,
    private val listOrderMenuDisplayMapper: BasketMapper2,
    private val merchantController: LandingMerchantViewModel,
    val menuModifierController: MenuOrderingViewModel,
    val preferencesHelper: AppPreferences,
    errorDisplayMapper: ErrorDisplayMapper,

) : BasePresenter<HomeView>(errorDisplayMapper), StartListener {

    private var defaultLocation = LocationDisplay()
    private var lastLocation = LocationDisplay()
    var viewState = AuthenticationConfigDisplay()
    private var selectedAddress: DeliveryPointDisplay? = null
    private var basketExists: Boolean = false
    private var hasPendingOrder: Boolean = false
    private var coordinatesRequested: Boolean = false
    private var landingDataRequested: Boolean = false
    private var menuModifiersLoaded: Boolean = false
    var basketVisible: Boolean = false
    private var isFirstStart: Boolean = false


    fun setMenuModifiersLoaded(value: Boolean) = run { menuModifiersLoaded = value }
    fun setBasketVisible(value: Boolean) = run { basketVisible = value }
    fun setFirstStart(value: Boolean) = run { isFirstStart = value }

    /**
     * This returns the presenter's own instance, so changes made by the caller affect later
     * resolveLocation results.
     */
    fun getDefaultLocation() = defaultLocation

    //region Address & Delivery Point
    fun updateCoordinates(lat: Float, lng: Float) {
        ifViewAttached(UpdateCoordinatesHandler(lat, lng))
    }

    fun updateCameraPosition(latitude: Float, longitude: Float) {
        ifViewAttached { view -> view.scrollToPoint(latitude, longitude) }
    }

    fun checkSelectedAddress(latitude: String, longitude: String) {
        val deliveryPointName = selectedAddress?.deliveryPointName
        ifViewAttached(SelectedAddressHandler(deliveryPointName, this, latitude, longitude))
    }

    fun findNearestDeliveryPoint(latitude: Float, longitude: Float, refreshOnSelect: Boolean, isLocationDeclined: Boolean, timestamp: Long, language: String) {
        var areaCode = ""
        // This starts far above the radius, so the first cached point inside the radius always
        // replaces it.
        var minimumDistance = 9.99
        var nearestPoint: DeliveryPointCache? = null
        var addressName = ""
        // 0.002 km is 2 metres, so a cached point is reused only when it sits almost exactly on
        // the requested coordinates.
        val radiusKm = 0.002

        // Picks the closest cached delivery point inside the radius.
        deliveryPointSharedPreferenceUseCase.run {
            // A cached point with a null latitude or longitude is measured as if it were at 0.0.
            getCachedDeliveryPoint().forEach { point ->
                val distance = GeoUtils.distanceKm(
                    latitude.toDouble(),
                    longitude.toDouble(),
                    point.latitude?.toDouble() ?: 0.0,
                    point.longitude?.toDouble() ?: 0.0
                )
                // The distance must be under both the radius and the best distance so far. The
                // comparison is strict, so on a tie the earlier cached point wins.
                if (distance < radiusKm && distance < minimumDistance) {
                    addressName = point.deliveryPointName.orEmpty()
                    areaCode = point.deliveryPointDesc.orEmpty()
                    nearestPoint = point
                    minimumDistance = distance
                }
            }
        }

        // nearestPoint only signals that a match was found. The name and area code come from the
        // loop variables. With no match, the coordinates are reverse-geocoded instead.
        nearestPoint?.let {
            onLocationSelected(latitude, longitude, addressName, areaCode, refreshOnSelect)
        } ?: searchNearbyAddress(latitude, longitude, refreshOnSelect, isLocationDeclined, timestamp, language)
    }

    fun resolveLocation(): LocationDisplay {
        val location = LocationDisplay()
        // A coordinate counts as unset only when it prints as "0.0". If either value is zero, the
        // last location is ignored, including a real point on the equator or prime meridian.
        val hasLastLocation = lastLocation.latitude.toString() != "0.0" && lastLocation.longitude.toString() != "0.0"
        if (hasLastLocation) {
            location.latitude = lastLocation.latitude
            location.longitude = lastLocation.longitude
        } else {
            // The default location is used when the selected address lacks either coordinate. An
            // empty string counts as missing.
            if (selectedAddress?.latitude.isNullOrEmpty() || selectedAddress?.longitude.isNullOrEmpty()) {
                location.latitude = defaultLocation.latitude
                location.longitude = defaultLocation.longitude
            } else {
                val lat = selectedAddress?.latitude
                val lng = selectedAddress?.longitude
                if (lat != null && lng != null) {
                    // toFloat throws NumberFormatException if the saved address holds non-numeric
                    // text.
                    location.latitude = lat.toFloat()
                    location.longitude = lng.toFloat()
                }
            }
        }
        return location
    }

    /**
     * If either value is null, the last location is left unchanged. Passing 0f, 0f marks it as
     * unset for resolveLocation.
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
        // "Undefined" is the placeholder name used when geocoding finds nothing. Such locations
        // are not added to recent entries.
        if (name != "Undefined") {
            GeoUtils.addRecentEntry(
                originalLat = latitude,
                originalLng = longitude,
                name = name,
                areaCode = areaCode,
                timestamp = timestamp,
                addressUseCase = deliveryPointSharedPreferenceUseCase
            )
        }
    }

    fun onLocationSelected(latitude: Float, longitude: Float, address: String, areaCode: String?, refreshOnSelect: Boolean) {
        // The landing refresh starts before the new address is submitted. It reads lastLocation
        // and selectedAddress, not this request.
        refreshOnSelect.invokeIf { refreshLanding() }
        submitAddress(DeliveryPointRequest(deliveryPointDetails = DeliveryPointDetails(latitude = latitude.toString(), longitude = longitude.toString(), deliveryPointName = address, deliveryPointDesc = areaCode)))
        ifViewAttached(ShowAddressHandler(address))
    }

    fun searchNearbyAddress(
        latitude: Float, longitude: Float, refreshOnSelect: Boolean, isLocationDeclined: Boolean,
        timestamp: Long, language: String
    ) {
        controllerDeliveryPoint.getPlaceMartGeoCode(
            GeoCodeRequest(
                latitude = latitude.toString(),
                longitude = longitude.toString(),
                language = language
            ),
            { place ->
                if (!place.results.isNullOrEmpty()) {
                    val deliveryPointResult = deliveryPointDisplayMapper.mapGeoCode(place)
                    // get(0) throws if groups is an empty list. A null groups list passes null
                    // options instead.
                    val addressName = GeoUtils.getAddressName(deliveryPointResult.groups?.get(0)?.options)
                    // results was checked as non-empty above. The first result's placeId is stored
                    // as the area code.
                    val placeId = place.results?.get(0)?.placeId
                    onLocationSelected(latitude, longitude, addressName, placeId, refreshOnSelect)
                    logLocationEvent(latitude, longitude, addressName, placeId, timestamp)
                } else {
                    // With no geocode results the name is "Undefined" and the area code is empty.
                    // Nothing is logged, because logLocationEvent is not called on this path.
                    onLocationSelected(latitude, longitude, "Undefined", "", refreshOnSelect)
                }
            },
            { e -> ifViewAttached(SearchNearbyErrorHandler(this, e, isLocationDeclined)) }
        )
    }

    fun resetDeliveryPoint() {
        // A null request clears both the current and the saved location. Last location is then
        // zeroed, so resolveLocation falls back to the selected address or the default.
        clearDeliveryPoint(null)
        updateLastLocation(0f, 0f)
        // The start flow then runs again with status "ON".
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
        ifViewAttached { view -> view.dismissView() }
    }

    fun showError(e: Throwable) {
        ifViewAttached(ShowErrorHandler(e, this))
    }

    override fun detachView() {
        // These controllers are disposed before the base class detaches the view.
        controllerLanding.dispose()
        controllerDeliveryPoint.dispose()
        myOrderController.dispose()
        consentController.dispose()
        controllerAdvertisementPopup.dispose()
        super.detachView()
    }

    fun navigateTo(navigateTo: FabType) {
        ifViewAttached(NavigateToHandler(navigateTo))
    }

    override fun onStart(isFirstTime: Boolean, status: String?) {
        // Location refresh starts before isFirstStart is stored, using the isFirstTime argument
        // directly.
        refreshLocation(isFirstTime, status)
        setFirstStart(isFirstTime)
    }
    //endregion

    //region Addresses & Delivery Points
    fun refreshLocation(isFirstTime: Boolean, status: String?) {
        ifViewAttached { view ->
            val onSuccess = RefreshSuccessHandler(this, isFirstTime, view, status)
            val onError = RefreshErrorHandler(view)
            controllerDeliveryPoint.getCurrentLocation(onSuccess, onError)
        }
    }


    fun loadRecentAddresses() {
        ifViewAttached { view ->
            val successHandler = RecentAddressSuccessHandler(this, view)
            val errorHandler = RecentAddressErrorHandler(view)
            controllerDeliveryPoint.getCurrentLocation(successHandler, errorHandler)
        }
    }


    fun refreshLanding() {
        ifViewAttached { view ->
            val location = resolveLocation()
            val latitude = location.latitude.toString()
            val longitude = location.longitude.toString()
            view.updateMapLocation(resolveLocation())
            // The flag is set before the request goes out, so repeated calls never start a second
            // fetch. Both coordinates must be non-zero. The authentication config is loaded only
            // alongside this fetch.
            if (latitude != "0.0" && longitude != "0.0" && !landingDataRequested) {
                landingDataRequested = true
                loadAuthenticationConfig()
                controllerLanding.fetchLandingData(
                    latitude,
                    longitude,
                    LandingDataSuccessHandler(view, this),
                    LandingDataErrorHandler(view, this)
                )
            }
        }
    }


    fun loadDeliveryPoints() {
        ifViewAttached { view ->
            view.showLoading()
            controllerDeliveryPoint.getSavePlaceDeliveryPoint(
                DeliveryPointsSuccessHandler(this, view),
                DeliveryPointsErrorHandler(view, this))
        }
    }

    fun loadSavedDeliveryPoints() {
        ifViewAttached { view ->
            controllerDeliveryPoint.getSavePlaceDeliveryPoint(
                SavedDeliveryPointsSuccessHandler(this),
                SavedDeliveryPointsErrorHandler(view, this))
        }
    }

    fun showAddressList(addresses: ArrayList<SavedAddress>?, fromStart: Boolean = false) {
        ifViewAttached(AddressListHandler(addresses, fromStart, this))
    }

    fun checkSavedAddresses(addresses: ArrayList<SavedAddress>?) {
        // The ref starts false and is shared with the handler as a mutable flag.
        val handled = Ref.BooleanRef()
        controllerDeliveryPoint.getCurrentLocation(SavedAddressCheckHandler(addresses, this, handled), SavedAddressCheckErrorHandler)
    }

    private fun submitAddressModel(address: DeliveryPointDisplay?) {
        if (address != null) {
            val latitude = address.latitude
            val longitude = address.longitude
            val deliveryPointName = address.deliveryPointName
            val deliveryPointDesc = address.deliveryPointDesc
            // All four fields must be non-null. Otherwise nothing is submitted and no error is
            // shown. Missing optional fields are sent as empty strings.
            if (latitude != null && longitude != null && deliveryPointName != null && deliveryPointDesc != null) {
                submitAddress(DeliveryPointRequest(deliveryPointDetails = DeliveryPointDetails(address.savedAddrId ?: "", latitude, longitude, deliveryPointName, deliveryPointDesc, savedAddrNickname = address.savedAddrNickname ?: "", savedAddrNote = address.savedAddrNote ?: "", setDefaultAddr = address.setDefaultAddr)))
            }
        }
    }

    fun selectAddress(address: SavedAddress) {
        ifViewAttached { view ->
            view.showLoading()
            controllerDeliveryPoint.getSavePlaceDeliveryPoint(
                SelectDeliveryPointSuccessHandler(view, this, address),
                SelectDeliveryPointErrorHandler(view, this))
        }
    }

    fun onAddressSelected(address: SavedAddress?) {
        // A blank name is replaced by the name the provider builds from the address.
        val addressName = address?.addressName?.let { name ->
            name.isBlank().invokeIf(SavedAddressNameProvider(address))
        } ?: address?.addressName
        // For a null address both values are null, so updateLastLocation leaves the last location
        // as it was.
        val latitude = address?.latitude?.toFloat()
        val longitude = address?.longitude?.toFloat()
        updateLastLocation(latitude, longitude)
        ifViewAttached(ShowAddressNameHandler(addressName))
        refreshLanding()
    }

    //endregion

    //region Campaign Data
    fun loadLandingData(latitude: String, longitude: String) {
        // The flag is set before the request, so only the first call with non-zero coordinates
        // reaches the controller.
        if (latitude != "0.0" && longitude != "0.0" && !coordinatesRequested) {
            coordinatesRequested = true
            ifViewAttached { view ->
                controllerLanding.fetchCustomerDeliveryPoint(
                    true,
                    latitude,
                    longitude,
                    BannerType.FOOD.name,
                    CoordinatesSuccessHandler(this, view, latitude, longitude),
                    CoordinatesErrorHandler(this, view, latitude, longitude)
                )
            }
        }
    }

    fun loadDeliveryPointById(address: SavedAddress?) {
        ifViewAttached { view ->
            view.showLoading()
            controllerDeliveryPoint.getSavePlaceDeliveryPoint(
                LoadDetailsSuccessHandler(this, address, view),
                LoadDetailsErrorHandler(view, this)
            )
        }
    }

    fun loadFoodLanding() {
        ifViewAttached { view ->
            controllerAdvertisementPopup.fetchFenraVio(
                location = LandingPage2.FOOD_LANDING.name,
                onSuccessHandler = FoodLandingSuccessHandler(view, this),
                onErrorHandler = FoodLandingErrorHandler(view))
        }
    }

    fun loadFoodOrders(listOrderMenu: ListOrderMenu) {
        ifViewAttached { view ->
            basketController.getBasketTransactions(
                customerCode = BannerType.FOOD.name,
                onSuccessHandler = FoodOrdersSuccessHandler(this),
                onErrorHandler = FoodOrdersErrorHandler(view, this, listOrderMenu))
        }
    }

    fun submitAddress(data: DeliveryPointRequest) {
        controllerDeliveryPoint.setCurrentLocation(data) { throwable ->
            ifViewAttached(SetCurrentLocationErrorHandler(this, throwable))
        }
    }

    fun clearDeliveryPoint(request: DeliveryPointRequest?) {
        // The same request goes to both the current and saved location. Each call reports its own
        // failure through a separate handler.
        controllerDeliveryPoint.setCurrentLocation(request) { throwable ->
            ifViewAttached(ClearCurrentLocationErrorHandler(this, throwable))
        }
        controllerDeliveryPoint.saveCurrentLocation(request) { throwable ->
            ifViewAttached(ClearSavedLocationErrorHandler(this, throwable))
        }
    }

    fun showPopup(popupId: String, fromDialog: Boolean) {
        // When invokeIf gives null, the popup request is sent with the flag set to true.
        val flag = fromDialog.invokeIf(ShowPopupFlagHandler)
        val showPopupAdvertiseRequest = createPopupPayload(
            popupId,
            flag ?: true,
            true
        )
        controllerAdvertisementPopup.fetchPopupLink(
            bundle = showPopupAdvertiseRequest,
            onSuccessHandler = PopupSuccessHandler,
            onErrorHandler = PopupErrorHandler
        )
    }

    fun loadAuthenticationConfig() {
        authenticationController.getAuthenticationConfig(
            { config -> viewState = authenticationConfigDisplayMapper.mapAuthenticationConfig(config) },
            AuthenticationConfigErrorHandler
        )
    }

    //endregion

    //region Advertisement & Deep Links
    fun fetchNotificationLanding() {
        controllerLanding.fetchNotificationLanding(
            { notificationLanding -> ifViewAttached(NotificationLandingHandler(this, notificationLanding)) },
            { hideCampaign() }
        )
    }

    private fun hideCampaign() {
        ifViewAttached { view -> view.hideCampaign() }
    }

    private fun showNotification(notifications: NotificationLandingDisplay) {
        ifViewAttached(ShowNotificationHandler(notifications, this))
    }

    private fun displayAdvertisement(languageId: String, customerCode: String, source: String) {
        ifViewAttached { view ->
            controllerAdvertisementPopup.fetchAdvertisement(
                languageId,
                AdvertisementSuccessHandler(view, customerCode, source),
                AdvertisementErrorHandler(view)
            )
        }
    }

    fun handleDeepLink(deepLinkType: String, deepLinkUrl: String) {
        ifViewAttached { view ->
            when {
                preferencesHelper.isTopSpenderUrl(deepLinkUrl) -> {
                    // For a guest the payload always carries an empty token, whatever is passed
                    // in. Other roles get a campaign token, and this payload is not used.
                    val payload = buildCallFromNativeScriptValue(preferencesHelper.getUserRole(), "")

                    when (preferencesHelper.getUserRole()) {
                        UserType.GUEST -> view.openTopSpenderWebView(deepLinkUrl, payload)
                        else -> view.getFenraVio(deepLinkUrl)
                    }
                }

                else -> {
                    // Link types not listed here do nothing apart from closing the dialog.
                    when (deepLinkType) {
                        LinkType.DEEPLINK.name, LinkType.INBOX_DEEPLINK.name -> view.showMessage(deepLinkUrl)
                        LinkType.EXTERNAL.name, LinkType.WEBVIEW.name -> view.openExternalBrowser(deepLinkUrl)
                        LinkType.INBOX_WEBVIEW.name -> view.openWebView(deepLinkUrl)
                    }
                }
            }
            // The dialog is dismissed on every path, including deep link types that match no
            // branch.
            view.dismissDialog()
        }
    }

    fun openUrl(urlString: String, userMode: UserType) {
        ifViewAttached { view ->
            view.showLoading()
            val onSuccess = OpenUrlSuccessHandler(view, this, userMode, urlString)
            val onError = OpenUrlErrorHandler(view, this)
            // The URL is handled only after a customer token is fetched. The loading state is
            // shown first.
            controllerLanding.fetchCustomerToken(onSuccess, onError)
        }
    }

    fun setEnableFilter(orderSuccessDisplay: Boolean) {
        this.hasPendingOrder = orderSuccessDisplay
    }

    fun setBasketReady(basketReady: Boolean) {
        basketExists = basketReady
    }

    fun clearBasket() {
        ifViewAttached { view ->
            basketController.clearBasketFood(
                onSuccessHandler = ClearFoodSuccessHandler(this, view),
                onErrorHandler = ClearFoodErrorHandler
            )
        }
    }

    private fun clearPendingOrder() {
        ifViewAttached { view ->
            setEnableFilter(false)
            view.hideOrderPendingFloating()
            updateLandingButtons(FloatingWidgetType.NOTHING)
        }
    }

    //endregion

    //region Orders & Basket
    fun getBasketFoodCache(basketOrder: BasketOrder?) {
        ifViewAttached(BasketFoodCacheHandler(basketOrder, this))
    }

    private fun sendOrderOnce(basketOrder: BasketOrder, shouldAddFood: AtomicBoolean, myBaskets: AtomicBoolean) {
        ifViewAttached(BasketOrderHandler(basketOrder, myBaskets, this, shouldAddFood))
    }

    private fun sendOrderIfReady(shouldAddFood: AtomicBoolean, myBaskets: AtomicBoolean, basketOrder: BasketOrder) {
        // The order is sent only when both flags are true at the time of the call.
        if (shouldAddFood.get() && myBaskets.get()) {
            addListOrderMenu(listOrderMenuDisplayMapper.toEntityOrder(basketOrder))
        }
    }

    fun addListOrderMenu(listOrderMenu: ListOrderMenu) {
        ifViewAttached { view ->
            basketController.addListOrderMenu(listOrderMenu, AddListOrderMenuSuccessHandler(view, this), AddListOrderMenuErrorHandler)
        }
    }

    fun checkIfThereOrderProcess() {
        controllerLanding.fetchOrderProcess({ display -> showOrderingProcess(display) }, OrderingProcessErrorHandler)
    }

    fun showOrderingProcess(orderingProcessDisplay: OrderingProcessDisplay) {
        ifViewAttached(ShowOrderingProcessHandler(orderingProcessDisplay, this))
    }

    private fun loadMerchantForOrder(basketOrder: BasketOrder, shouldAddFood: AtomicBoolean, myBaskets: AtomicBoolean) {
        merchantController.fetchLandingMerchant(
            LandingMerchantRequest(basketOrder.shopId, basketOrder.merchantLat.toString(), basketOrder.merchantLng.toString()),
            LoadMerchantSuccessHandler(basketOrder, shouldAddFood, this, myBaskets),
            LoadMerchantErrorHandler(shouldAddFood, this, myBaskets, basketOrder)
        )
    }

    /**
     * Enabled only when the state is exactly "ON" and the toggle preference is off.
     */
    private fun isNotificationEnabled(state: String?) = state == SwitchState.ON.name && !preferencesHelper.isBzPopupToggle()

    private fun updateLandingButtons(defaultType: FloatingWidgetType) {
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

    private fun buildCallFromNativeScriptValue(userType: UserType, token: String): String {
        // Example for a non-guest with token "abc":
        // callFromNative(JSON.stringify({userType:'ACTIVE',token:'abc'})).
        val script = when (userType) {
            UserType.GUEST -> "JSON.stringify({userType:'GUEST',token:''})"
            else -> "JSON.stringify({userType:'ACTIVE',token:'$token'})"
        }
        return "callFromNative($script)"
    }

    fun changeCustomerType(customerType: CustomerStatus) {
        consentController.validateConsent(
            request = ConsentValidateRequest(customerState = customerType.name),
            onSuccessHandler = ConsentSuccessHandler,
            onErrorHandler = ConsentErrorHandler
        )
    }
    //endregion

    // Keeps, for every menu of the order, only the modifier groups and items that also exist in the saved order.
    private fun mergeOrderMenus(basketOrder: BasketOrder, basketOrder1: BasketOrder) {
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
                            updatedItems.add(normalizedItem.copy())
                        }
                        if (updatedItems.isNotEmpty()) {
                            // Group-level fields come from the saved group. Only its items are
                            // replaced with the matched copies.
                            normalizedModifiers.add(savedModifier.copy().apply { this.items = updatedItems })
                        }
                    }
                    if (normalizedModifiers.isNotEmpty()) {
                        orderMenuDisplay.menuModifiers = normalizedModifiers
                    }
                }
            }
        }
    }

    companion object
}
