/*
 * Presents a merchant landing screen. It loads the merchant for a location, builds its menu
 * sections and renders them, and drives the basket: ordering, caching and merging modifier data.
 * It also resolves the user's delivery point, either from a stored nearby point or from a geocode
 * look-up, and toggles shop favourites. Every controller call takes success and error callbacks,
 * and most results reach the view through withView. merchantGroupMenu, landingData and
 * selectedTabIndex are shared state. onMerchantLoaded must fill merchantGroupMenu before selectTab
 * or showCategoryDescription index into it, and two AtomicBoolean flags gate when a reopened
 * basket is saved.
 */
package app.basket.ui

import app.basket.controller.BasketOrderingViewModel
import app.basket.dto.BasketOrderingRequest
import app.basket.mapper.BasketMapper
import app.basket.mapper.BasketMapper2
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.common.enums.BannerType
import app.common.enums.FavoriteAction
import app.common.enums.Language
import app.delivery.point.DeliveryPointDisplay
import app.deliverypoint.DeliveryPointDetails
import app.deliverypoint.DeliveryPointRequest
import app.deliverypoint.LandingDataDisplay
import app.delivery.DeliveryPointRepository
import app.cybeza.FavoriteShopToggler
import app.landing.merchant.LandingMerchantViewModel
import app.landing.request.LandingMerchantRequest
import app.menu.MenuDisplayMapper
import app.menu3.MenuModifierRequest
import app.order.DeliveryPointCache
import app.order.request.AddFavoriteShopRequest
import app.order4.ListOrderMenu
import app.ordering.OrderingProcessDisplay
import app.ordering.menu.MenuOrderingViewModel
import app.address.mapper.AddressMapper
import app.display.DeliveryInfoDisplay
import app.display.LandingMerchantDisplay
import app.display.MenuDisplay
import app.merchant.menu.MerchantGroupMenuDisplay
import app.mvp.BasePresenter
import app.util2.invokeIf
import app.util2.joinWithSeparator
import app.util3.orZero
import app.util3.orZeroLong
import app.view2.FeedbackView
import geo.GeoUtils
import app.consent.model2.EntryPoint
import app.consent.model2.UserMode
import authentication2.AuthenticationViewModel
import error.display.ErrorDisplayMapper
import landing.viewmodel.LandingViewModel
import presentation.delivery.DeliveryPointViewModel
import presentation.mapper.DeliveryInfoMapper
import request2.GeoCodeRequest
import shop.ShopDetailDisplay
import shop.ShopDetailMapper
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class LandingPresenter @Inject constructor(
    private val controller: LandingMerchantViewModel,
    private val controllerDeliveryPoint: DeliveryPointViewModel,
    private val authenticationController: AuthenticationViewModel,
    private val landingController: LandingViewModel,
    private val favoriteShopController: FavoriteShopToggler,
    private val mapper: MenuDisplayMapper,
    val deliveryPointDisplayMapper: AddressMapper,
    val authenticationConfigDisplayMapper: DeliveryInfoMapper,
    private val deliveryPointSharedPreferenceUseCase: DeliveryPointRepository,
    private val shopDetailDisplayMapper: ShopDetailMapper,
    private val basketController: BasketOrderingViewModel,
    val basketMapper: BasketMapper,
    val listOrderMenuDisplayMapper: BasketMapper2,
    private val menuModifierController: MenuOrderingViewModel,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<FeedbackView>(errorDisplayMapper) {

    companion object {
        /**
         * Typed Nothing?, so by the language it can only ever hold null.
         */
        val NONE: Nothing? = null
    }

    /**
     * Disposes controller, controllerDeliveryPoint and authenticationController before handing off
     * to the base presenter's detach.
     */
    override fun detachView() {
        controller.dispose()
        controllerDeliveryPoint.dispose()
        authenticationController.dispose()
        super.detachView()
    }

    /**
     * Replaced by onMerchantLoaded; selectTab reads menuList and showCategoryDescription reads
     * menuHeader by index, so both depend on this being the current merchant's sections.
     */
    var merchantGroupMenu: MerchantGroupMenuDisplay = MerchantGroupMenuDisplay()
    var merchantData: LandingMerchantDisplay = LandingMerchantDisplay()
    /**
     * The JVM setter is renamed because setLandingData(LandingDataDisplay?) below would otherwise
     * have the same JVM signature as the generated property setter.
     */
    @set:JvmName("storeLandingData")
    var landingData: LandingDataDisplay = LandingDataDisplay()


    /**
     * Mutates order in place. For each order line, every cached line with the same menuId replaces
     * the line's modifier groups with copies of the matching cached groups. Each copy keeps only
     * copies of the cached items whose ids the order had selected. Example: order group g1 has
     * items [a,b] and cached g1 has [a,b,c], so the line gets a copy of cached g1 holding copies
     * of cached a and b. Groups with no surviving items are dropped. If no group survives, the
     * line keeps its original modifiers.
     */
    private fun mergeMenuItems(order: BasketOrder, cachedOrder: BasketOrder) {
        order.listOrderMenuDisplay.forEach {
            order -> cachedOrder.listOrderMenuDisplay.forEach {
                cache ->
                if (cache.menuId == order.menuId) {
                    order.menuModifiers = order.menuModifiers.mapNotNull { groupOrder ->
                        cache.menuModifiers.find {
                                menuModifier -> groupOrder.groupId == menuModifier.groupId}?.let { menuModifier ->
                            val listGroupOrder = groupOrder.items.mapNotNull {
                                    menuModifierItem -> menuModifier.items.find {
                                        orderModifierItem -> menuModifierItem.id == orderModifierItem.id }?.copy()
                            }
                            if (listGroupOrder.isNotEmpty()) {
                                menuModifier.copy().let {
                                    it.items = listGroupOrder
                                    it
                                }
                            } else null
                        }
                    }.takeIf { it.isNotEmpty() } ?: order.menuModifiers

                }
            }
        }
    }

    /**
     * Returns null when the basket is null or belongs to a different shop, because the shopId test
     * applies to the basket as a whole. Otherwise it returns the first line with the given menuId.
     */
    fun findOrderMenu(listOrderMenu: BasketOrder?, menuId: Long, shopId: Long?): OrderMenuDisplay? {
        return listOrderMenu?.listOrderMenuDisplay?.firstOrNull {
            it.menuId == menuId && listOrderMenu.shopId == shopId
        }
    }

    fun mapMerchantData(data: LandingMerchantDisplay): ShopDetailDisplay {
        return shopDetailDisplayMapper.toShopDetail(data.shop)
    }

    fun openMenuDisplay(
        menuDisplay: MenuDisplay,
        listOrderMenu: BasketOrder?,
        landingData: LandingDataDisplay?,
        orderingProcess: OrderingProcessDisplay?
    ) {
        withView { renderer -> AddOrEditLambda(listOrderMenu, landingData, this@LandingPresenter, menuDisplay, orderingProcess)(renderer) }
    }

    /**
     * The let runs even when landingData is null. setLandingData then keeps the previous value,
     * and the landing request later built in updateUserLocation always reads the field rather than
     * this parameter.
     */
    fun loadLandingPage(landingData: LandingDataDisplay?, entryPoint: EntryPoint, userMode: UserMode) {
        withView {
            it.showLoading()
            it.setRefreshing3(isGuestMode(userMode))
            landingData.let { landingData ->
                setLandingData(landingData)
                showLandingWithEntry(landingData, entryPoint)
            }
        }
    }


    /**
     * A null shopId or merchantId becomes 0, and the service type is always FOOD.
     */
    private fun createFoodRequest(
        merchantId: Long?,
        shopId: Long?
    ) = AddFavoriteShopRequest(
        shopId ?: 0,
        merchantId ?: 0,
        BannerType.FOOD.name
    )


    /**
     * Shows loading, then sends the createFoodRequest payload through addFavoriteShop. On error it
     * hides loading and reports the failure as FavoriteAction.FAVORITE.
     */
    fun removeFavorite(
        merchantId: Long?,
        shopId: Long?
    ) {
        withView { renderer ->
            renderer.showLoading()
            favoriteShopController.addFavoriteShop(
                createFoodRequest(merchantId, shopId),
                onSuccess = FavoriteSuccessLambda(renderer, this@LandingPresenter, shopId),
                onError = {
                    renderer.hideLoading()
                    onFavoriteError(it, FavoriteAction.FAVORITE)
                }
            )
        }
    }


    /**
     * Converts the display basket to its entity form and saves it to the food cache. This is the
     * step tryRenderMenu releases once both loading flags are set.
     */
    fun showListOrderMenu(listOrderMenuDisplay: BasketOrder) {
        withView { renderer ->
            val listOrderMenuEntity = listOrderMenuDisplayMapper.toEntityOrder(listOrderMenuDisplay)
            basketController.saveBasketFoodCache(listOrderMenuEntity, ItemAddLambda(renderer, this@LandingPresenter), ThrowableLogger::accept)
        }
    }

    fun openMenuFromModifier(
        menuDisplay: MenuDisplay,
        listOrderMenu: BasketOrder?,
        landingData: LandingDataDisplay?,
        orderingProcess: OrderingProcessDisplay?
    ) {
        withView { renderer -> CacheFreshnessAction(listOrderMenu, landingData, menuDisplay, this@LandingPresenter, orderingProcess).accept(renderer) }
    }

    /**
     * Stores the request as the current location; a failure is only logged.
     */
    fun saveDeliveryPoint(customerDeliveryPoint: DeliveryPointRequest) {
        controllerDeliveryPoint.setCurrentLocation(customerDeliveryPoint, ThrowableLogger::accept)
    }

    fun refreshMenuDisplay(listOrderMenu: BasketOrder?, merchantData: LandingMerchantDisplay?, landingData: LandingDataDisplay?) {
        withView { renderer -> CartItemsAction(listOrderMenu, this@LandingPresenter).accept(renderer) }
    }

    fun showDeliveryInfo(deliveryInfoDisplay: DeliveryInfoDisplay) {
        withView { renderer ->
            authenticationController.getAuthenticationConfig(
                onSuccess = ActionLabelHandler(this@LandingPresenter, renderer, deliveryInfoDisplay)::accept,
                onError = ThrowableLogger::accept
            )
        }
    }

    /**
     * "Undefined" is the name loadPlaceForLocation stores when geocoding finds nothing, so such
     * spots are never added to the recent entries. timeInterval receives the locationType passed
     * to loadPlaceForLocation.
     */
    fun trackLocation(latitude: Float, longitude: Float, name: String, deliveryPointDesc: String?, timeInterval: Long) {
        if (name != "Undefined") {
            GeoUtils.addRecentEntry(
                latitude,
                longitude,
                name,
                deliveryPointDesc,
                timeInterval,
                deliveryPointSharedPreferenceUseCase
            )
        }
    }

    /**
     * A null argument keeps the existing landing data instead of clearing it.
     */
    fun setLandingData(landingData: LandingDataDisplay?) {
        landingData?.let { this.landingData = it }
    }

    /**
     * Set by selectTab to the touched position, then possibly overwritten with the previous
     * group's groupPosition.
     */
    private var selectedTabIndex = 0
    fun showMerchantGroupMenu(enabled: Boolean, merchantGroupMenu: MerchantGroupMenuDisplay) {
        withView { renderer -> ListUpdateLambda(merchantGroupMenu, enabled)(renderer) }
    }

    fun showLandingMerchant(
        landingMerchantData: LandingMerchantDisplay
    ) {
        withView { renderer -> ShowDataAction(landingMerchantData, this@LandingPresenter).accept(renderer) }
    }

    /**
     * Picks the stored point closest to the user whose distance is strictly below radius, in the
     * units GeoUtils.distanceKm returns; ties keep the earlier point. Stored points with missing
     * coordinates are measured as 0.0, 0.0. Example: candidates at 0.001 and 0.0015 both pass the
     * radius, but only the first improves bestDist, so its name and description win.
     */
    fun findNearestDeliveryPoint(latitude: Double, longitude: Double) {
        val points = deliveryPointSharedPreferenceUseCase.deliveryPoints
        var bestPoint: DeliveryPointCache? = null
        var bestName: String? = ""
        var bestDesc: String? = ""
        var bestDist: Double = 9.99
        val radius: Double = 0.002
        points.forEach {
            val candidateLat = it.latitude?.toDouble() ?: 0.00
            val candidateLng = it.longitude?.toDouble() ?: 0.00
            val dist = GeoUtils.distanceKm(latitude, longitude, candidateLat, candidateLng)
            if (dist < radius && dist < bestDist) {
                bestName = it.deliveryPointName
                bestDesc = it.deliveryPointDesc
                bestPoint = it
                bestDist = dist
            }
        }
        if (bestPoint != null) {
            // Saves the user's own coordinates under the stored point's name and description, not
            // the stored point's coordinates.
            saveDeliveryPoint(
                DeliveryPointRequest(
                    deliveryPoint = DeliveryPointDetails(longitude = longitude.toString(), latitude = latitude.toString(), deliveryPointName = bestName, deliveryPointDesc = bestDesc)
                )
            )
        } else {
            // Runs only when no stored point is within radius: the point is named from the maps look-up instead.
            loadPlaceForLocation(latitude, longitude, System.currentTimeMillis(), java.util.Locale.getDefault().language.uppercase(java.util.Locale.ROOT))
            withView {
                it.showMessage(String.format("Selected Location: $latitude, $longitude"))
            }
        }
    }

    /**
     * Builds an ordering request from the basket. A null basket falls back to the orZeroLong,
     * orZero and orEmpty defaults, and an empty basketId is sent as null. The basket food cache is
     * cleared only after orderBasket succeeds; on failure the error is just logged.
     */
    fun loadMenuDisplay(listOrderMenu: BasketOrder?, menuDisplay: MenuDisplay) {
        val shopId = (listOrderMenu?.shopId).orZeroLong().toString()
        val shopName = listOrderMenu?.shopName.orEmpty()
        val shopLatitude = listOrderMenu?.merchantLat.orZero().toString()
        val shopLongitude = listOrderMenu?.merchantLng.orZero().toString()
        val serviceType = BannerType.FOOD.name
        val basketId = listOrderMenu?.basketId.orEmpty()
        basketController.orderBasket(
            BasketOrderingRequest(
                shopId = shopId,
                shopName,
                shopLatitude,
                shopLongitude,
                serviceType,
                basketId = basketId.ifEmpty { null },
                emptyList()
            ),
            onSuccess = { showMenuDisplay(menuDisplay) },
            onError = ThrowableLogger::accept
        )

    }

    private fun showMenuDisplay(menuDisplay: MenuDisplay) {
        withView { renderer ->
            basketController.clearBasketFood(BooleanResultLambda(renderer, menuDisplay), ThrowableLogger::accept)
        }
    }

    /**
     * Clears the delivery point and then the current location; errors from either call are ignored
     * by the empty callbacks.
     */
    fun clearDeliveryPoint()  {
        controllerDeliveryPoint.setDeliveryPointLocation(null) {}
        controllerDeliveryPoint.setCurrentLocation(null) {}
    }

    /**
     * Shows loading, then calls removeFavoriteShop with shopId (0 when null) and FOOD. On error it
     * hides loading and reports the failure as FavoriteAction.UNFAVORITE.
     */
    fun addFavorite(shopId: Long?) {
        withView { renderer ->
            renderer.showLoading()
            favoriteShopController.removeFavoriteShop(
                shopId ?: 0,
                BannerType.FOOD.name,
                onSuccess = UnfavoriteSuccessLambda(renderer, this@LandingPresenter, shopId),
                onError = {
                    renderer.hideLoading()
                    onFavoriteError(it, FavoriteAction.UNFAVORITE)
                }
            )
        }
    }

    /**
     * The position is stored first. Only a tap that is not a scroll and that changes the position
     * then reads the group at previousPosition. Example: previous 2, position 3, and
     * menuList[2].groupPosition is 1, so the view gets setCount(1) and selectedTabIndex becomes 1.
     * If that groupPosition were 3, nothing more happens. previousPosition must be a valid
     * menuList index.
     */
    fun selectTab(scrolling: Boolean, previousPosition: Int, position: Int) {
        selectedTabIndex = position
        withViewIf(!scrolling && previousPosition != position) {
            val group = merchantGroupMenu.menuList[previousPosition]
            if (group.groupPosition != selectedTabIndex) {
                it.setCount(group.groupPosition)
                selectedTabIndex = group.groupPosition
            }
        }
    }

    /**
     * Loads FOOD basket transactions. A non-empty list goes to FirstItemHandler, an empty one
     * shows a fixed message, and an error shows the mapped message or an empty string.
     */
    fun showListOrderMenuSheet(listOrderMenu: ListOrderMenu) {
        withView { renderer ->
            basketController.getBasketTransactions(
                BannerType.FOOD.name,
                onSuccess = { items ->
                    if (items.isNotEmpty()) {
                        FirstItemHandler(this@LandingPresenter, renderer).accept(items)
                    } else {
                        renderer.showMessage("Basket items is empty, please try again later.")
                    }
                },
                onError = {
                    renderer.showMessage(errorDisplayMapper.mapError(it).message.orEmpty())
                }
            )
        }
    }

    fun showError(e: Throwable) { withView { renderer -> ErrorDisplayAction(e, this@LandingPresenter).accept(renderer) } }

    /**
     * Sections are rebuilt and stored before any rendering, so showMerchantGroupMenu and the later
     * tab and scroll handlers see the same list. Rendering then runs in this order: merchant
     * details, landing merchant, group menu gated by enableStatus, and the share message.
     */
    fun onMerchantLoaded(data: LandingMerchantDisplay) {
        merchantGroupMenu = mapper.buildSections(data.shop.menuCategories)
        showMerchantData(data)
        showLandingMerchant(data)
        showMerchantGroupMenu(data.enableStatus, merchantGroupMenu)
        withView { renderer -> ShareMessageLambda(data, this@LandingPresenter)(renderer) }
    }

    /**
     * The landingData argument is not used here. On success the saved coordinates, or empty
     * strings when missing, go to updateUserLocation; on error ErrorDisplayAction handles the
     * failure.
     */
    private fun showLandingWithEntry(landingData: LandingDataDisplay?, entryPoint: EntryPoint) {
        withView { renderer ->
            controllerDeliveryPoint.getCurrentLocation(
                {
                    updateUserLocation(it.deliveryPoint?.latitude.orEmpty(), it.deliveryPoint?.longitude.orEmpty(), entryPoint)
                },
                {
                    ErrorDisplayAction(it, this@LandingPresenter).accept(renderer)
                }
            )
        }
    }

    /**
     * DeliveryPointDetails is filled by position, so this argument order must match its
     * constructor's parameter order.
     */
    fun toDeliveryPointRequest(location: DeliveryPointDisplay) =
        DeliveryPointRequest(
            deliveryPoint = DeliveryPointDetails(
                location.savedAddrId,
                location.latitude,
                location.longitude,
                location.deliveryPointName,
                location.deliveryPointDesc,
                location.savedAddrNickname,
                location.savedAddrNote
            )
        )

    /**
     * The nearest-point search runs only when both strings parse as doubles, but the landing load
     * always runs with the raw strings and the stored landingData field. Example: "13.7" and "abc"
     * skip the search, yet the request still carries both strings.
     */
    fun updateUserLocation(
        userLatitudeCoordinate: String,
        userLongitudeCoordinate: String,
        entryPoint: EntryPoint
    ) {
        val userLatitude = userLatitudeCoordinate.toDoubleOrNull()
        val userLongitude = userLongitudeCoordinate.toDoubleOrNull()
        if (userLatitude != null && userLongitude != null) {
            findNearestDeliveryPoint(userLatitude, userLongitude)
        }
        loadLandingWithLocation(
            landingData,
            DeliveryPointDisplay(
                latitude = userLatitudeCoordinate,
                longitude = userLongitudeCoordinate
            ),
            entryPoint
        )
    }

    /**
     * The landing result is ignored: success and failure both continue with updateUserLocation,
     * and failure also hides loading first.
     */
    fun checkServiceArea(latitude: String, longitude: String, entryPoint: EntryPoint) {
        withView { renderer ->
            landingController.fetchMerchantLanding(
                latitude,
                longitude,
                {
                    updateUserLocation(latitude, longitude, entryPoint)
                },
                {
                    renderer.hideLoading()
                    updateUserLocation(latitude, longitude, entryPoint)
                }
            )
        }
    }

    /**
     * Requests the merchant for the given location; OrderDataHandler gets the result along with
     * landingData, and a failure goes to showError.
     */
    fun loadLandingWithLocation(
        landingData: LandingDataDisplay,
        location: DeliveryPointDisplay,
        entryPoint: EntryPoint
    ) {
        // merchantData is stored before onMerchantLoaded so that refreshMenuDisplay renders the
        // latest merchant; the shop's favourite status follows.
        withView { _ ->
            controller.fetchLandingMerchant(
                buildLandingRequest(landingData, location),
                success = OrderDataHandler(this@LandingPresenter, landingData)::accept,
                failed = { showError(it) }
            )
        }
    }

    /**
     * Missing coordinates are sent as empty strings; the shop id comes from landingData.id.
     */
    private fun buildLandingRequest(landingData: LandingDataDisplay, data: DeliveryPointDisplay) =
        LandingMerchantRequest(
            shopId = landingData.id,
            deliveryLatitude = data.latitude ?: "",
            deliveryLongitude = data.longitude ?: ""
        )

    /**
     * Success goes to OrderListSuccessHandler; a failure only hides loading.
     */
    fun fetchFavoriteShops() {
        withView { renderer ->
            landingController.fetchOrderProcess(
                onSuccess = OrderListSuccessHandler(renderer)::accept,
                onError = {
                    renderer.hideLoading()
                }
            )
        }
    }

    /**
     * With at least one geocode result, the name is formatted from the options of the mapped set's
     * first group and the description is the first result's formatted address. That point is saved
     * and then tracked with locationType as the time value. With null or empty results it saves
     * the point as "Undefined" with an empty description and tracks nothing. A look-up failure
     * goes to ErrorDialogAction.
     */
    fun loadPlaceForLocation(latitude: Double, longitude: Double, locationType: Long, language: String) {
        controllerDeliveryPoint.getPlaceGeoCode(
            GeoCodeRequest(
                deliveryLatitude = latitude.toString(),
                deliveryLongitude = longitude.toString(),
                language
            ),
            onSuccess = { getPlace ->
                getPlace.results.let { results ->
                    if (!results.isNullOrEmpty()) {
                        var deliveryPointName: String
                        val deliveryPointDetails = deliveryPointDisplayMapper.toDeliveryPointSet(getPlace)
                        deliveryPointName = GeoUtils.formatAddress(deliveryPointDetails.groups?.get(0)?.options)
                        val deliveryPointDesc = getPlace.results?.get(0)?.formattedAddress
                        saveDeliveryPoint(
                            DeliveryPointRequest(
                                deliveryPoint = DeliveryPointDetails(
                                    longitude = longitude.toString(),
                                    latitude = latitude.toString(),
                                    deliveryPointName = deliveryPointName,
                                    deliveryPointDesc = deliveryPointDesc
                                )
                            )
                        )
                        trackLocation(latitude.toFloat(), longitude.toFloat(), deliveryPointName, deliveryPointDesc, locationType)
                    } else {
                        saveDeliveryPoint(
                            DeliveryPointRequest(
                                deliveryPoint = DeliveryPointDetails(longitude = longitude.toString(), latitude = latitude.toString(), deliveryPointName = "Undefined", deliveryPointDesc = "")
                            )
                        )
                    }
                }
            },
            onError = {
                withView { renderer ->
                    ErrorDialogAction(this@LandingPresenter, it).accept(renderer)
                }
            }
        )
    }

    /**
     * Collects distinct menuIds of lines that carry modifiers. Example: lines (5, with modifiers),
     * (5, with modifiers), (7, none) give [5]. Success, failure and the no-id case all set
     * isAllPageLoaded and call tryRenderMenu, so the basket is still saved when the modifier load
     * fails. Only success merges the fresh modifier data first.
     */
    private fun loadCategoryProducts(listOrderMenu: BasketOrder, isLandingDataLoaded: AtomicBoolean, isAllPageLoaded: AtomicBoolean) {
        val listFoodCategory: ArrayList<Long> = arrayListOf()
        listOrderMenu.listOrderMenuDisplay.forEach {
            if (it.menuModifiers.isNotEmpty() && !listFoodCategory.contains(it.menuId)) {
                listFoodCategory.add(it.menuId)
            }
        }
        if (listFoodCategory.isNotEmpty()) {
            menuModifierController.loadMenu(
                MenuModifierRequest(
                    shopId = listOrderMenu.shopId,
                    menuIds = listFoodCategory.toList()
                ),
                onSuccess = {
                    mergeMenuItems(listOrderMenu, it)
                    isAllPageLoaded.set(true)
                    tryRenderMenu(isLandingDataLoaded, isAllPageLoaded, listOrderMenu)
                },
                onError = {
                    isAllPageLoaded.set(true)
                    tryRenderMenu(isLandingDataLoaded, isAllPageLoaded, listOrderMenu)
                }
            )
        } else {
            isAllPageLoaded.set(true)
            tryRenderMenu(isLandingDataLoaded, isAllPageLoaded, listOrderMenu)
        }
    }

    /**
     * Saves the basket only once both flags are true. Each caller sets its own flag before
     * calling, so whichever completes second triggers the save.
     */
    fun tryRenderMenu(isLandingDataLoaded: AtomicBoolean, isAllPageLoaded: AtomicBoolean, listOrderMenu: BasketOrder) {
        if (isLandingDataLoaded.get() && isAllPageLoaded.get()) {
            showListOrderMenu(listOrderMenu)
        }
    }

    /**
     * Only a guest gets the mapped names; for example "share" becomes
     * "guest_restaurant_detail_merchant_share". Unknown names, and all names for other modes, pass
     * through unchanged.
     */
    fun getEventNameForUserMode(eventName: String, userMode: UserMode): String {
        return if (isGuestMode(userMode)) {
            when (eventName) {
                "restaurant_detail_merchant" -> "guest_restaurant_detail_merchant"
                "restaurant_detail_merchant_menu_bar" -> "guest_restaurant_detail_menu_bar"
                "restaurant_detail_merchant_info" -> "guest_restaurant_detail_merchant_info"
                "restaurant_detail_merchant_back" -> "guest_restaurant_detail_merchant_back"
                "share" -> "guest_restaurant_detail_merchant_share"
                else -> eventName
            }
        } else eventName
    }

    /**
     * Skipped while scrolling. firstVisibleItemPosition must be a valid menuHeader index, and the
     * view is given that header's position.
     */
    fun showCategoryDescription(scrolling: Boolean, firstVisibleItemPosition: Int) {
        withViewIf(!scrolling) { renderer -> renderer.showCount(merchantGroupMenu.menuHeader[firstVisibleItemPosition].position) }
    }

    fun showMerchantData(data: LandingMerchantDisplay) { withView { renderer -> DetailLoadLambda(data, this@LandingPresenter)(renderer) } }

    /**
     * Uses the basket's merchant coordinates as the delivery coordinates and ignores the merchant
     * returned. Success marks landing data loaded and moves on to the modifier load. Failure sets
     * both flags at once so tryRenderMenu still saves the basket.
     */
    fun loadShopOrderDetails(
        listOrderMenu: BasketOrder,
        isLandingDataLoaded: AtomicBoolean,
        isAllPageLoaded: AtomicBoolean
    ) {
        controller.fetchLandingMerchant(
            LandingMerchantRequest(
                shopId = listOrderMenu.shopId,
                deliveryLatitude = listOrderMenu.merchantLat.toString(),
                deliveryLongitude = listOrderMenu.merchantLng.toString()
            ),
            success = {
                isLandingDataLoaded.set(true)
                loadCategoryProducts(listOrderMenu, isLandingDataLoaded, isAllPageLoaded)
            },
            failed = {
                isLandingDataLoaded.set(true)
                isAllPageLoaded.set(true)
                tryRenderMenu(isLandingDataLoaded, isAllPageLoaded, listOrderMenu)
            }
        )
    }

    /**
     * Loads the basket food cache into ItemUpdateLambda; errors are ignored by the empty callback.
     */
    fun refreshDeliveryPoint() {
        withView { renderer ->
            basketController.loadBasketFoodCache(ItemUpdateLambda(this@LandingPresenter, renderer), {

            })
        }
    }

    fun notifyFavoriteChanged(message: String, merchantId: Long?, shopId: Long?) {
        withView { renderer -> FavoriteStateLambda(message, merchantId, shopId)(renderer) }
    }

    /**
     * Exact, case-sensitive comparison with the TH constant's name.
     */
    private fun isThaiLanguage(language: String): Boolean = language == Language.TH.name

    private fun isGuestMode(userMode: UserMode): Boolean {
        return  userMode == UserMode.GUEST
    }

    /**
     * Joins the nation category names, Thai or English by language, using ", " through
     * joinWithSeparator. Then only the first food category is appended, with a leading ", " unless
     * the text is still empty. When invokeIf yields null the English name is used. Example: if the
     * nation names join to "Thai, Japanese" and the food categories are Noodles and Rice, the
     * result is "Thai, Japanese, Noodles".
     */
    fun buildMerchantDescription(
        data: LandingMerchantDisplay,
        currentLanguage: String
    ): String {
        val categoryNationFood = data.nationFoodCategories.map { item ->
            invokeIf(isThaiLanguage(currentLanguage)) {
                item.nationFoodCategoryNameTH
            } ?: item.nationFoodCategoryNameEN
        }
        var foodCategoryNames = categoryNationFood.toList().joinWithSeparator(", ")
        if (data.foodCategories.isNotEmpty()) {
            val foodCategoryName = invokeIf(isThaiLanguage(currentLanguage)) {
                data.foodCategories[0].foodCategoryNameTH
            } ?: data.foodCategories[0].foodCategoryNameEN
            foodCategoryNames += if (foodCategoryNames.isEmpty()) "$foodCategoryName" else ", $foodCategoryName"
        }
        return foodCategoryNames
    }

    /**
     * Compares enum names. A null type matches neither branch and does nothing. FAVORITE calls
     * addFavorite with shopId only; UNFAVORITE calls removeFavorite with both ids.
     */
    fun updateFavoriteStatus(
        merchantId: Long?,
        shopId: Long?,
        favoriteStatusType: FavoriteAction?
    ) {
        when (favoriteStatusType?.name) {
            FavoriteAction.FAVORITE.name -> addFavorite(shopId)
            FavoriteAction.UNFAVORITE.name -> removeFavorite(
                merchantId,
                shopId
            )
        }
    }


    fun hideLoading() {
        withView { renderer -> renderer.hideLoading() }
    }

    /**
     * Passes the error and the action to ErrorMessageHandler, which is invoked with the view.
     */
    fun onFavoriteError(
        e: Throwable,
        favoriteStatusType: FavoriteAction
    ) {
        withView {
            ErrorMessageHandler(e, this@LandingPresenter, favoriteStatusType)(it)
        }
    }
}
