/*
 * Backs the mart landing screen by turning callbacks from the delivery-point, mart, home, basket
 * and ads controllers into LiveData values and one-shot events that the screen observes.
 * loadProducts and loadSections read the latitude and longitude held in deliveryPointSource, so
 * setDeliveryPoint must run first or both calls do nothing. The basket runs through
 * loadListOrderMenu, loadMartListOrder, onListOrderMenuLoaded, fetchProducts and
 * saveListOrderMenu, and whatever the cache save returns is published in listOrderMenuSource. A
 * successful landing load can lead to loadMartLandingDisplay, which stores the popup display and
 * posts a banner navigation. onCleared disposes three of the controllers.
 */
package telvotra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.display.AdsItemDisplay
import app.ads2.AdsPresenter
import app.basket.controller.BasketOrderingViewModel
import app.basket.mapper.BasketMapper
import app.basket.mapper.BasketMapper2
import app.basket2.BasketOrder
import app.common.enums.BannerType
import app.common.enums.LandingPage2
import app.common.enums.LinkType
import app.common.enums.SwitchState
import app.common.enums.UserType
import app.common.prefs.AppPreferences
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import app.deliverypoint2.DeliveryPointViewModel
import app.delivery.point.DeliveryPointDisplay
import app.delivery.point.DeliveryPointMapper
import app.home.HomeViewModel
import app.home.model.ServiceStatus
import app.logging.Logger2
import app.mart.LandingMapper
import app.mart.MartLandingDisplay
import app.mart.landing.MartLandingViewModel as MartController
import app.mart.shop.MartLandingAdapter2
import app.model.address.SavedAddress
import app.order4.ListOrderMenu
import app.order9.MartOrderProcessDisplay
import app.ordering.OrderListDisplay
import app.ordering.OrderProcessDisplay
import app.ordering.OrderingProcessDisplay
import deliveryrequest.DeliveryPointDetails
import deliveryrequest.DeliveryPointRequest
import app.request.GuestSectionRequest
import app.request.ProductListRequest
import app.ui.state2.ImpressionEvent
import app.ui.state2.NavigationAction
import app.ui.state2.NotificationState
import app.ui.state2.TargetAction
import app.util.EventLiveData
import extensions.ifTrueGet
import app.viewmodel.BaseViewModel
import advertise.AdvertisementPopupDisplay
import talvirel.ShowPopupAdvertiseRequest
import com.adzerk.android.sdk.rest.DecisionResponse
import javax.inject.Inject

/**
 * errorDisplayMapper is handed to BaseViewModel without being kept here, so the errorDialog and
 * errorDisplayMapper used in the methods below are BaseViewModel's members.
 */
class MartLandingViewModel @Inject constructor(
    private val deliveryPointController: DeliveryPointViewModel,
    private val deliveryPointDisplayMapper: DeliveryPointMapper,
    private val martController: MartController,
    private val landingController: HomeViewModel,
    private val listOrderMenuDisplayMapper: BasketMapper2,
    private val basketController: BasketOrderingViewModel,
    private val basketMapper: BasketMapper,
    private val martLandingDisplayMapper: LandingMapper,
    private val adsController: AdsPresenter,
    private val preferencesHelper: AppPreferences,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    companion object {}

    /**
     * Holds the popup display from the last successful advertisement fetch, stored before any
     * navigation is posted. It stays null until then, or until setCurrentDisplay(null) is called.
     */
    private var currentDisplay: AdvertisementPopupDisplay? = null
    /**
     * Each writable *Source below is paired with a field that exposes it, and the getters hand out
     * that field, so observers see LiveData while this class sets the values.
     */
    private val addressesSource: MutableLiveData<ArrayList<SavedAddress>> by lazy { MutableLiveData<ArrayList<SavedAddress>>() }
    private val emptyStateSource by lazy { MutableLiveData<Boolean>() }
    private val deliveryPointSource = MutableLiveData<DeliveryPointDisplay>()
    private val productsSource by lazy { MutableLiveData<MartLandingDisplay>() }
    private val sectionSource by lazy { MutableLiveData<TargetAction>() }
    private val pageStateSource by lazy { MutableLiveData<NotificationState>() }
    private val listOrderMenuSource by lazy { MutableLiveData<ListOrderMenu>() }
    private val martEventSource by lazy { MutableLiveData<ImpressionEvent>() }

    private val addresses: LiveData<ArrayList<SavedAddress>> = addressesSource
    private val emptyState: LiveData<Boolean> = emptyStateSource
    private val deliveryPoint: LiveData<DeliveryPointDisplay> = deliveryPointSource
    private val products: LiveData<MartLandingDisplay> = productsSource
    private val sections: LiveData<TargetAction> = sectionSource
    private val pageState: LiveData<NotificationState> = pageStateSource
    /**
     * Set only from loadProducts, with EMPTY, NORMAL, OUT_OF_SERVICE or ERROR.
     */
    private val screenStateEvent: EventLiveData<ServiceStatus> = EventLiveData()
    /**
     * Both URL events are set only by handleUrl, which picks one of them by the URL's scheme
     * prefix.
     */
    private val webViewUrlEvent: EventLiveData<String> = EventLiveData()
    private val deepLinkUrlEvent: EventLiveData<String> = EventLiveData()
    /**
     * Called by saveAddressList once the cached location has been cleared, because none of the
     * saved addresses matched the delivery point.
     */
    private val refreshEvent = EventLiveData<Unit>()
    /**
     * Posted with postValue by loadMartLandingDisplay, openPopupLink and handleDeepLink, so the
     * value is delivered on the main thread after the current call returns.
     */
    private val navigationEvent = EventLiveData<NavigationAction>()
    /**
     * Unlike the other exposed fields, this one is typed MutableLiveData, so
     * getListOrderMenuLiveData returns the writable object itself.
     */
    private val listOrderMenu: MutableLiveData<ListOrderMenu> = listOrderMenuSource
    private val martEvent: LiveData<ImpressionEvent> = martEventSource

    /**
     * Fires an ad's event URL, and the result is only logged. Unlike trackImpression, it emits no
     * ImpressionEvent.
     */
    private fun trackEventUrl(eventUrl: String) {
        adsController.fireImpression(eventUrl, {
            Logger2.debug("Event url called success")
        }, { e ->
            Logger2.error("Event url called failed")
        })
    }

    /**
     * Runs only when the cached basket is empty. Only the first MART basket transaction is used.
     * When there are no transactions nothing is published, and on error the empty cached menu
     * passed in is published as it is.
     */
    private fun loadMartListOrder(listOrderMenu: ListOrderMenu) {
        basketController.getBasketTransactions(BannerType.MART.name, {
            val basketTransaction = it.firstOrNull()
            basketTransaction?.let {
                onListOrderMenuLoaded(basketMapper.toBasketOrder(it))
            }
        }, {
            listOrderMenuSource.setValue(listOrderMenu)
        })
    }

    /**
     * Sends every menu id, with the limit set to the number of items, then copies product fields
     * onto each menu item whose menuId equals a returned productId. Items with no match keep their
     * values. The basket is saved on success and on error, so a failed inquiry still saves the
     * basket without the product data.
     */
    private fun fetchProducts(basketOrder: BasketOrder) {
        val productIds = arrayListOf<Long>()
        basketOrder.listOrderMenuDisplay.forEach { productIds.add(it.menuId) }
        martController.postProductInquiry(
            ProductListRequest(
                shopId = basketOrder.shopId, productIds = productIds, null,
                limit = basketOrder.listOrderMenuDisplay.size
            ), onSuccess = {
                basketOrder.listOrderMenuDisplay.forEach { listOrderMenuDisplay ->
                    it.products.forEach { product ->
                        if (listOrderMenuDisplay.menuId == product.productId) {
                            // Changes the display objects inside basketOrder in place, so
                            // toEntityOrder below sees the new values.
                            listOrderMenuDisplay.name = product.productName
                            listOrderMenuDisplay.priceForMart = product.productPrice
                            listOrderMenuDisplay.detail = product.productDescription
                            listOrderMenuDisplay.photo = product.productPhoto
                            // A null capacity is stored as an empty string.
                            listOrderMenuDisplay.productCapacity = product.productCapacity ?: ""
                            listOrderMenuDisplay.productAmountLimit = product.productAmountLimit
                        }
                    }
                }
                saveListOrderMenu(listOrderMenuDisplayMapper.toEntityOrder(basketOrder))
            }, onError = {
                saveListOrderMenu(listOrderMenuDisplayMapper.toEntityOrder(basketOrder))
            })
    }

    /**
     * Publishes the menu that the cache callback returns, not the argument. When the save fails
     * nothing is published, so observers keep the previous value.
     */
    private fun saveListOrderMenu(listOrderMenu: ListOrderMenu) {
        basketController.saveBasketMartCache(listOrderMenu, {
            listOrderMenuSource.setValue(it)
        }, {

        })
    }

    /**
     * Both callbacks are empty, so nothing here reacts to the request's result. The request's open
     * flag (seenPopup) is always true.
     */
    fun showPopup(popupId: String, checked: Boolean) {
        // The popup image flag is the inverse of the checked state
        landingController.fetchPopupAdvertise(createPopupRequest(popupId, checked.ifTrueGet { false } != false,
            true), {
        }, {

        })
    }

    fun getCurrentDisplay(): AdvertisementPopupDisplay? {
        return currentDisplay
    }

    /**
     * Fetches the MART_LANDING advertisement and stores it. When lookupDeeplink is set, a second
     * call in openPopupLink supplies the deep-link URL. Otherwise the banner uses the display's
     * own deeplinkUrl. Errors are only logged.
     */
    fun loadMartLandingDisplay() {
        landingController.fetchAdvertisement(LandingPage2.MART_LANDING.name, { display ->
            setCurrentDisplay(display)
            if (display.lookupDeeplink) {
                openPopupLink(display.popupId, display.imageUrl, display.deeplinkType)
            } else {
                navigationEvent.postValue(NavigationAction.Banner(
                    imageURL = display.imageUrl,
                    deepLinkType = display.deeplinkType,
                    deepLinkUrl = display.deeplinkUrl
                ))
            }

        }, { e ->
            Logger2.warning(e)
        })
    }

    fun getDeliveryPointLiveData(): LiveData<DeliveryPointDisplay> {
        return deliveryPoint
    }

    fun getMartEventLiveData(): LiveData<ImpressionEvent> {
        return martEvent
    }

    fun getListOrderMenuLiveData(): MutableLiveData<ListOrderMenu> {
        return listOrderMenu
    }

    fun getProductsLiveData(): LiveData<MartLandingDisplay> {
        return products
    }

    fun getSectionsLiveData(): LiveData<TargetAction> {
        return sections
    }

    fun getPageStateLiveData(): LiveData<NotificationState> {
        return pageState
    }

    fun getDeepLinkUrlEvent(): EventLiveData<String> {
        return deepLinkUrlEvent
    }

    fun getWebViewUrlEvent(): EventLiveData<String> {
        return webViewUrlEvent
    }

    fun getNavigationEvent(): EventLiveData<NavigationAction> {
        return navigationEvent
    }

    /**
     * The banner takes its URL from the fetched popup link, but its image and deep-link type from
     * the arguments. On error it only logs and posts nothing.
     */
    fun openPopupLink(popupId: String, imageUrl: String, deepLinkType: String) {
        landingController.fetchAdvertisementPopupLink(popupId, { popupLink ->
            navigationEvent.postValue(NavigationAction.Banner(
                imageURL = imageUrl,
                deepLinkType = deepLinkType,
                deepLinkUrl = popupLink.deeplinkUrl
            ))
        }, { e ->
            Logger2.warning(e)
        })
    }

    fun getRefreshEvent(): EventLiveData<Unit> {
        return refreshEvent
    }

    fun getAddressesLiveData(): LiveData<ArrayList<SavedAddress>> {
        return addresses
    }

    /**
     * image maps to showMsg and open maps to seenPopup.
     */
    fun createPopupRequest(popupId: String, image: Boolean, open: Boolean): ShowPopupAdvertiseRequest = ShowPopupAdvertiseRequest(popupId = popupId, showMsg = image, seenPopup = open)

    fun getEmptyStateLiveData(): LiveData<Boolean> {
        return emptyState
    }

    fun getScreenStateEvent(): EventLiveData<ServiceStatus> {
        return screenStateEvent
    }

    /**
     * DEEPLINK and INBOX_DEEPLINK go to DeepLink2, EXTERNAL and WEBVIEW go to WebLink, and
     * INBOX_WEBVIEW goes to AppLink. For example, "WEBVIEW" posts WebLink. Any other type posts
     * nothing.
     */
    fun handleDeepLink(deepLinkType: String, deepLinkUrl: String) {
        when {
            deepLinkType == LinkType.DEEPLINK.name || deepLinkType == LinkType.INBOX_DEEPLINK.name -> {
                navigationEvent.postValue(NavigationAction.DeepLink2(deepLinkUrl = deepLinkUrl))
            }
            deepLinkType == LinkType.EXTERNAL.name || deepLinkType == LinkType.WEBVIEW.name -> {
                navigationEvent.postValue(
                    NavigationAction.WebLink(
                        deepLinkUrl = deepLinkUrl
                    )
                )
            }
            deepLinkType == LinkType.INBOX_WEBVIEW.name -> {
                navigationEvent.postValue(
                    NavigationAction.AppLink(
                        deepLinkUrl = deepLinkUrl
                    )
                )
            }
        }
    }

    /**
     * A cached menu with items is published directly. An empty one triggers loadMartListOrder,
     * with the empty menu kept as the fallback value. Cache-load errors are ignored.
     */
    fun loadListOrderMenu() {
        basketController.loadBasketMartCache({
            if (it.listOrderMenuDisplay.isEmpty()) {
                loadMartListOrder(it)
            } else {
                listOrderMenuSource.setValue(it)
            }
        }, {

        })
    }

    /**
     * A null response, or no decisions for divName, gives an empty item list, and an AdsSection
     * event is still emitted for the section and div. Each item's event URL is fired before the
     * event is set.
     */
    fun handleAdDecision(response: DecisionResponse?, divName: String, sectionName: String) {
        val items: List<AdsItemDisplay> = response?.getDecisions(divName)?.let { decision ->
            val items = martLandingDisplayMapper.toAdItems(decision)
            // map is used only for its side effect, and its result is thrown away.
            items.map { trackEventUrl(it.eventUrl) }
            items
        } ?: emptyList()
        martEventSource.setValue(
            ImpressionEvent.AdsSection(
                adsItemDisplay = items, sectionName = sectionName,
                divName = divName
            )
        )
    }

    /**
     * Does nothing while the delivery point, or either of its coordinates, is null. On success the
     * screen state is set before the products, then the popup advertisement loads when
     * shouldShowFeature allows it.
     */
    fun loadProducts(feature: String?) {
        val lat = deliveryPoint.value?.latitude
        val lng = deliveryPoint.value?.longitude
        if (lat != null && lng != null) {
            martController.loadMartLanding(
                latitude = lat, longitude = lng, onSuccess = {
                    if (it.landList.isEmpty()) {
                        getScreenStateEvent().setValue(ServiceStatus.EMPTY)
                    } else {
                        getScreenStateEvent().setValue(ServiceStatus.NORMAL)
                    }
                    productsSource.setValue(it)

                    shouldShowFeature(feature).ifTrueGet {
                        loadMartLandingDisplay()
                    }
                }, onError = { e ->
                    // Error code "3016" marks the service as out of service
                    getScreenStateEvent().setValue(if (e is RetrofitException) {
                        // code is nullable, and Kotlin's String?.equals returns false for a null
                        // code, so a RetrofitException without an error body falls to ERROR with a
                        // dialog. Code "3016" gives OUT_OF_SERVICE and no dialog.
                        if (e.errorResponse?.error?.code.equals("3016")) {
                            ServiceStatus.OUT_OF_SERVICE
                        } else {
                            errorDialog.setValue(errorDisplayMapper.mapErrorWithAction(
                                e, ErrorButton.ButtonAction.NAVIGATE_BACK))
                            ServiceStatus.ERROR
                        }
                    } else {
                        errorDialog.setValue(errorDisplayMapper.mapErrorWithAction(
                            e, ErrorButton.ButtonAction.NAVIGATE_BACK))
                        ServiceStatus.ERROR
                    })
                })
        }
    }

    /**
     * A failed load sets Empty, which replaces any earlier Landing state, and reports the
     * throwable.
     */
    fun loadPageState() {
        martController.loadNotificationLanding({
            pageStateSource.setValue(NotificationState.Landing(notificationLandingDisplay = it))
        }, { throwable ->
            pageStateSource.setValue(NotificationState.Empty)
            Logger2.report(throwable)
        })
    }

    /**
     * Uses the same delivery-point check as loadProducts and sends preFetch as guestUser. Both
     * outcomes name targetAdapter, so the observer knows which adapter to update even when there
     * is no model.
     */
    fun loadSections(preFetch: Boolean, sectionName: String, targetAdapter: MartLandingAdapter2) {
        val lat = deliveryPoint.value?.latitude
        val lng = deliveryPoint.value?.longitude
        if (lat != null && lng != null) {
            martController.postMartLanding(
                GuestSectionRequest(
                    guestUser = preFetch,
                    sectionName = sectionName,
                    deliveryLatitude = lat,
                    deliveryLongitude = lng
                ), onSuccess = {
                    sectionSource.setValue(TargetAction.TargetWithModel(
                        targetAdapter = targetAdapter, model = it))
                }, onError = {
                    sectionSource.setValue(TargetAction.Target(targetAdapter))
                })
        }
    }

    fun setCurrentDisplay(display: AdvertisementPopupDisplay?) {
        currentDisplay = display
    }

    /**
     * A null display is ignored, so the previous delivery point stays, and loadProducts and
     * loadSections keep using its coordinates.
     */
    fun setDeliveryPoint(deliveryPointDisplay: DeliveryPointDisplay?) {
        deliveryPointDisplay?.let {
            deliveryPointSource.setValue(it)
        }
    }

    /**
     * Only an error callback is passed, and its mapped error is posted to errorDialog.
     */
    fun selectDeliveryPoint(data: DeliveryPointRequest) {
        deliveryPointController.setDeliveryPointLocation(data, {
            errorDialog.postValue(errorDisplayMapper.mapError(it))
        })
    }

    /**
     * emptyState is true when the list has entries and false when it is null or empty. Addresses
     * are posted only in the true case, so an empty list leaves the earlier addresses in place.
     * Because postValue is used, addresses can arrive after emptyState.
     */
    fun updateAddresses(list: ArrayList<SavedAddress>?) {
        if (list.isNullOrEmpty()) {
            emptyStateSource.setValue(false)
        } else {
            emptyStateSource.setValue(true)
            addressesSource.postValue(list)
        }
    }

    /**
     * A null allowOrder becomes true. orderList keeps only each order's id. A null orderProcess
     * gives an OrderProcessDisplay whose code, header and description are all null.
     */
    fun mapProductModel(model: MartOrderProcessDisplay): OrderingProcessDisplay =
        OrderingProcessDisplay(orderLimit = model.orderLimit,
            numOfOrders = model.numOfOrders,
            orderList = model.orderList?.map { OrderListDisplay(orderId = it.orderId) },
            allowOrder = model.allowOrder ?: true,
            orderProcess = OrderProcessDisplay(code = model.orderProcess?.code,
                header = model.orderProcess?.header,
                description = model.orderProcess?.description))

    /**
     * Emits the same Impression event on success and on failure, so the observer hears of every
     * attempt.
     */
    fun trackImpression(impressionUrl: String) {
        adsController.fireImpression(impressionUrl, {
            martEventSource.setValue(ImpressionEvent.Impression(impressionUrl = impressionUrl))
        }, {
            martEventSource.setValue(ImpressionEvent.Impression(impressionUrl = impressionUrl))
        })
    }

    override fun onCleared() {
        super.onCleared()
        // The delivery-point, mart and landing controllers are disposed when the view model is
        // cleared.
        deliveryPointController.dispose()
        martController.dispose()
        landingController.dispose()
    }

    /**
     * A basket with items gets product details through fetchProducts before it is saved. An empty
     * basket is saved unchanged.
     */
    fun onListOrderMenuLoaded(listOrderMenu: ListOrderMenu) {
        val basketOrder = listOrderMenuDisplayMapper.toDisplayOrder(listOrderMenu)
        if (!basketOrder.listOrderMenuDisplay.isEmpty()) {
            fetchProducts(basketOrder)
        } else {
            saveListOrderMenu(listOrderMenu)
        }
    }

    /**
     * Only NORMAL users load saved places. If the mapper returns null, updateAddresses gets null
     * and saveAddressList gets an empty list. On error, emptyState is set false and a dialog is
     * posted. Other modes only set emptyState false.
     */
    fun loadForUserMode(userMode: String) {
        if (userMode == UserType.NORMAL.name) {
            deliveryPointController.getSavedPlaceDeliveryPoints({
                val list = deliveryPointDisplayMapper.toSavedAddressList(it.addressList)
                updateAddresses(list)
                saveAddressList(list ?: arrayListOf())
            }, {
                emptyStateSource.setValue(false)
                errorDialog.postValue(errorDisplayMapper.mapError(it))
            })
        } else {
            updateAddresses(null)
        }
    }

    fun handleUrl(url: String) {
        if (url.isNotEmpty()) {
            if (url.startsWith("sampleapp://")) {
                deepLinkUrlEvent.setValue(url)
            } else {
                webViewUrlEvent.setValue(url)
            }
        }
    }

    /**
     * True only when feature exactly equals SwitchState.ON's name and isBzPopupToggle is off. A
     * null feature gives false.
     */
    fun shouldShowFeature(feature: String?): Boolean {
        return feature == SwitchState.ON.name && !preferencesHelper.isBzPopupToggle
    }

    // Re-selects the saved address matching the current delivery point, or clears the cached location if none matches
    fun saveAddressList(listSaveAddress: ArrayList<SavedAddress>) {
        // Set inside the location callback, and read after the loop in that same callback.
        var found = false
        // Acts only when the current delivery point has a savedAddrId that is not blank. With a
        // blank or missing id, it neither selects an address nor clears the location.
        deliveryPointController.getDeliveryPointLocation({ customerDeliveryPoint ->
            customerDeliveryPoint.deliveryPoint?.savedAddrId?.let { deliveryPointId ->
                deliveryPointId.isNotBlank().ifTrueGet {
                    // The first address with the same savedAddrId is sent back as the delivery
                    // point, and the loop stops.
                    for (address in listSaveAddress) {
                        if (address.savedAddrId == customerDeliveryPoint.deliveryPoint?.savedAddrId) {
                            found = true
                            selectDeliveryPoint(DeliveryPointRequest(deliveryPoint = DeliveryPointDetails(savedAddrId = address.savedAddrId, latitude = address.latitude, longitude = address.longitude, deliveryPointName = address.savedAddrName, deliveryPointDesc = address.savedAddrDesc, savedAddrNickname = address.savedAddrNickname, savedAddrNote = address.savedAddrNote)))
                            break
                        }
                    }
                    // No saved address matches, so the cached location is cleared, and a refresh
                    // is requested only when that succeeds.
                    if (!found) {
                        deliveryPointController.clearCacheLocation({
                            getRefreshEvent().call()
                        }, {

                        })
                    }
                }
            }
        }, {
            // A failed location read is only logged, and no address is reselected.
            Logger2.warning(it)
        })
    }

    /**
     * Clears the mart basket through clearBasketMart. Both callbacks are empty, so neither outcome
     * updates any LiveData here.
     */
    fun loadBasketCount() {
        basketController.clearBasketMart({ }, { })
    }

}
