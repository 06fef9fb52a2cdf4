/*
 * Drives the search home screen by loading search history for the landing state, running place
 * searches limited to the enabled services, resolving and caching delivery point locations, and
 * handling ad decisions and impression URLs. View updates go through doInView from BasePresenter,
 * and results come back through success and failure callbacks on the controllers. Delivery point
 * lookups share the controller's cache: findNearestPlace reads it first and falls back to
 * loadDeliveryPoints, which writes new points into it through trackEvent. disposeController clears
 * both the search and delivery point controllers.
 */
package app.search.home

import android.content.res.Resources
import app.ads2.AdsPresenter
import app.common.enums.BannerType
import app.common.enums.HomeEntry
import app.common.enums.ToggleState2
import app.common.prefs.AppPreferences
import app.delivery.point.DeliveryPointMapper
import app.deliverypoint2.DeliveryPointViewModel
import app.entity3.DetailsEntity
import app.environment.BookingRequest
import app.logging.Logger2
import app.model.address.SavedAddress
import app.search.mapper.ItemListMapper
import app.search.mapper.SearchResultMapper
import app.search3.SearchViewModel
import app.util.GeoUtils
import app.util3.ifTrueGet
import com.adzerk.android.sdk.rest.DecisionResponse
import delivery.request.GeoCodeRequest
import delivery.request.DeliveryPointRequest as LocationRequest
import app.order.DeliveryPointCache
import deliverypoint.DeliveryPointDetails
import deliverypoint.DeliveryPointRequest
import javax.inject.Inject
import app.search.request.SearchLogRequest
import app.search.request.SearchRequest
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import th.co.selrira.common.presenter.BasePresenter
import th.`in`.robinhood.search.R

class SearchHomePresenter @Inject constructor(
    private val resources: Resources,
    private val searchController: SearchViewModel,
    private val deliveryPointController: DeliveryPointViewModel,
    private val adsController: AdsPresenter,
    private val searchHistoryDisplayMapper: ItemListMapper,
    private val searchHomeDisplayMapper: SearchResultMapper,
    private val deliveryPointDisplayMapper: DeliveryPointMapper,
    private val preferencesHelper: AppPreferences,
    errorDisplayMapper: ErrorMessageMapper
): BasePresenter<HomeView>(errorDisplayMapper) {

    private fun showText(message: String) = doInView {showMessage(message)}

    // Caches the resolved delivery point unless the lookup came back undefined
    private fun trackEvent(lat: String, lng: String, delivery: String, deliveryDesc: String?, timeStamp: Long) {
        deliveryPointController.run {
            if (delivery != "Undefined") {
                // The current cached list is passed to GeoUtils.addDeliveryPointToCache, and the
                // list it returns replaces the cache through cacheDeliveryPoints.
                cacheDeliveryPoints(GeoUtils.addDeliveryPointToCache(lat, lng, delivery, deliveryDesc, timeStamp, getCachedDeliveryPoints()))
            }
        }
    }

    /**
     * The result is only logged, so a failed event call never reaches the view.
     */
    private fun fireEventUrl(eventUrl: String) = adsController.fireImpression(
        eventUrl,
        { Logger2.info("Event url called success") },
        { Logger2.error("Event url called failed") })

    private fun showError(error: RetrofitException) = doInView {
        // Codes 3018 and 3016 map to specific string resources, and 1899 shows progress instead of
        // an error. Any other code, including a missing errorResponse or code, falls through to
        // the generic mapped action.
        when (error.errorResponse?.error?.code) {
            "3018" -> showError(resources.getString(R.string.search_desc_error_out_of_restaurant))
            "3016" -> showError(resources.getString(R.string.search_desc_error_out_of_service))
            "1899" -> showProgress()
            else -> showAction(errorDisplayMapper.mapError(error))
        }
    }

    private fun loadCachedLocation() = doInView {
        // The saved location and its name are shown only when both coordinates are present. A
        // missing point, a missing coordinate or a failed lookup all dismiss.
        deliveryPointController.getDeliveryPointLocation({ response->
            val deliveryPoint = response.deliveryPoint
            deliveryPoint?.run {
                if (latitude != null && longitude != null) {
                    showLocation(latitude!!, longitude!!)
                    showMessage(deliveryPointName)
                } else {
                    dismiss()
                }
            } ?: dismiss()
        }, {
            dismiss()
        })
    }

    /**
     * Adds a type for each service whose toggle equals the ON name, in the order FOOD, HOTEL,
     * MART. For example, food ON, hotel OFF and mart ON give ["FOOD", "MART"]. With no service on,
     * the result is empty.
     */
    private fun getServiceTypes(authenticationConfig: DetailsEntity):List<String> {
        val types = mutableListOf<String>()
        authenticationConfig.run {
            if (foodServiceToggle == ToggleState2.ON.name) types.add(BannerType.FOOD.name)
            if (otaServiceToggle == ToggleState2.ON.name) types.add(BannerType.HOTEL.name)
            if (martServiceToggle == ToggleState2.ON.name) types.add(BannerType.MART.name)
        }
        return types
    }

    private fun loadLanding() = doInView {
        showSearchLoading()
        onRetry()
        // The loading indicator is hidden in both callbacks, and the filters view is called
        // through ifTrueGet on whether the history list has entries.
        searchController.searchHistory(
            HomeEntry.HOME_LANDING.name,
            {
                val filterResult = searchHistoryDisplayMapper.map(it)
                filterResult.searchHistoryList.isNotEmpty().ifTrueGet { showSearchFilters(filterResult) }
                hideSearchLoading()
            },
            {
                hideSearchLoading()
                showErrorDialog(errorDisplayMapper.mapError(it))
            })
    }

    fun invokeFlutterMethod(methodName: String, flutterData: BookingRequest) = doInView {
        callFlutterMethod(methodName, flutterData)
    }

    /**
     * Reloads the landing history and then the cached location.
     */
    fun onUserModeChanged(userMode: String, authenticationConfig: DetailsEntity) {
        loadLanding()
        loadCachedLocation()
    }

    fun loadDeliveryPoints(latitude: String, longitude: String, timestamp: Long, language: String) = doInView {
        // On a non-empty geocode result, the first group's options are formatted into the point
        // name and the first result's formatted address becomes the description. The coordinates
        // are saved, the point is cached and the name is shown. An empty result only shows
        // "Undefined" and caches nothing.
        deliveryPointController.getPlaceGeoCode(
            GeoCodeRequest(latitude, longitude, language),
            {
                if(it.results.isNullOrEmpty().not()) {
                    val deliveryPoint = deliveryPointDisplayMapper.toDeliveryPointSet(it).groups?.get(0)?.options
                    val delivery = GeoUtils.formatAddress(deliveryPoint)
                    val deliveryDesc = it.results?.get(0)?.formattedAddress
                    // Only the coordinates are saved here, without the point name or description.
                    saveLocation(DeliveryPointRequest(deliveryPoint = DeliveryPointDetails(latitude = latitude, longitude = longitude)))
                    trackEvent(latitude, longitude, delivery, deliveryDesc, timestamp)
                    showText(delivery)
                } else {
                    showText("Undefined")
                }
            },
            {
                hideLoading()
                // Connection and timeout errors get a dialog, while any other failure just shows
                // "Undefined".
                if (checkThrowableErrorInternetAndTimeout(it)) {
                    showErrorDialog(errorDisplayMapper.mapError(it))
                } else {
                    showMessage("Undefined")
                }
            })
    }

    fun searchPlaces(searchKey: String, lat: String, long: String, listService: List<String>) = doInView {
        (lat.isNotEmpty() && long.isNotEmpty()).ifTrueGet {
            showSearchLoading()
            showEmptyState()
            searchController.searchHome(
                SearchRequest(searchKey, lat, long,
                "DEFAULT", listService, 20, 1
            ), {
                val searchResult = searchHomeDisplayMapper.map(it)
                // Only active food and mart entries are shown
                with(searchResult.sections) {
                    // Only the first FOOD and the first MART section have their entries filtered.
                    // Each list is replaced by one holding just the "ACTIVE" entries.
                    val foodSection = firstOrNull { section -> section.contentType == BannerType.FOOD }
                    if (foodSection != null) {
                        foodSection.food = foodSection.food.filter { food -> food.enableStatus == "ACTIVE" }
                    }
                    val martSection =firstOrNull { section -> section.contentType == BannerType.MART }
                    if (martSection != null) {
                        martSection.mart = martSection.mart.filter { mart -> mart.enableStatus == "ACTIVE" }
                    }
                }
                // A section survives only when the list matching its own content type is
                // non-empty, or when it is an AD section with ad data. For example, a FOOD section
                // whose entries were all inactive is dropped here. Sections of any other type are
                // always removed.
                searchResult.sections = searchResult.sections.filter { sectionDisplay -> (sectionDisplay.food.isNotEmpty() && sectionDisplay.contentType == BannerType.FOOD) ||
                        (sectionDisplay.hotel.isNotEmpty() && sectionDisplay.contentType == BannerType.HOTEL) ||
                        (sectionDisplay.adsSectionDisplay !=null && sectionDisplay.contentType == BannerType.AD) ||
                        (sectionDisplay.mart.isNotEmpty() && sectionDisplay.contentType == BannerType.MART) }
                val adsList = searchHomeDisplayMapper.mapDeals(it.ads?.requestBody)
                // When no section survives, progress is shown in place of results, and the mapped
                // ads are only shown alongside results.
                if (searchResult.sections.isEmpty()) {
                    showProgress()
                } else {
                    showSearchResult(searchResult)
                    showSearchResultWithTitle(searchResult, searchKey)
                    showRecentSearches(adsList)
                }
                hideSearchLoading()},
            {
                hideSearchLoading()
                // Errors that are not RetrofitException only hide the loading indicator.
                if (it is RetrofitException) showError(it)
            })
        }
    }

    fun searchKeyword(searchKey: String) {
        // Logs the keyword under the HOME_LANDING entry and ignores both outcomes.
        searchController.updateHistory(
            SearchLogRequest(searchKey, HomeEntry.HOME_LANDING.name),
            {}, {})
    }

    fun handleAdDecision(response: DecisionResponse?, divName: String) {
        // Each mapped ad fires its event URL before the list reaches showSuggestions. A null
        // response or a missing decision passes null to the view.
        val ads = response?.getDecisions(divName)?.run { searchHomeDisplayMapper.mapAdzerkDecisions(this) }
        ads?.forEach { ad -> fireEventUrl(ad.eventUrl) }
        doInView { showSuggestions(ads) }
    }

    fun saveLocation(data: DeliveryPointRequest) =
        deliveryPointController.setCurrentLocation(data) { e -> doInView { showErrorDialog(errorDisplayMapper.mapError(e)) } }

    /**
     * A true value hides the empty state, and a false value hides the content.
     */
    fun setLoadingVisible(visible: Boolean) = doInView { if (visible) hideEmptyState() else hideContent() }

    fun showPlaceDetails(addressSelected: SavedAddress?) {
        // A blank saved name falls back to the address description
        val targetMessage = addressSelected?.run { savedAddrName?.let { name -> name.isBlank().ifTrueGet { savedAddrDesc } } }
            ?: addressSelected?.savedAddrName
        // Without a selected address, the location is shown with empty coordinate strings.
        doInView {
            showMessage(targetMessage)
            showLocation(addressSelected?.latitude ?: "", addressSelected?.longitude ?: "")
        }
    }

    fun fireImpressionUrl(impressionUrl: String) = doInView {
        // Both success and failure call fireImpressionUrlAlready, so the URL is marked whatever
        // the outcome.
        adsController.fireImpression(impressionUrl, { fireImpressionUrlAlready(impressionUrl) }, { fireImpressionUrlAlready(impressionUrl) }) }

    /**
     * Clears both controllers and returns Unit.
     */
    override fun disposeController() = Unit.apply {
        searchController.clear()
        deliveryPointController.clear()
    }

    // Reuses the closest cached delivery point, otherwise resolves the location again
    fun findNearestPlace(latitude: String, longitude: String, timestamp: Long, language: String) = doInView {
        var delivery = ""
        var deliveryDesc = ""
        // A cached point must be closer than 0.002 by GeoUtils.calculateDistance, and the smallest
        // such distance wins. For example, cached distances of 0.001 and 0.0015 pick the first
        // point. The starting 9.99 is above that threshold, so the threshold decides.
        var minDistance = 9.99
        var nearestPlace: DeliveryPointCache? = null
        deliveryPointController.getCachedDeliveryPoints().forEach { place ->
            val distance = GeoUtils.calculateDistance(latitude.toDouble(), longitude.toDouble(), place.latitude?.toDouble() ?: 0.0, place.longitude?.toDouble() ?: 0.0)
            if (distance < 0.002 && distance < minDistance) {
                delivery = place.deliveryPointName ?: ""
                deliveryDesc = place.deliveryPointDesc ?: ""
                minDistance = distance
                nearestPlace = place
            }
        }
        nearestPlace?.run {
            // Inside run, latitude and longitude resolve to the cached point's own properties, not
            // the function parameters, so the stored location uses the cached coordinates.
            deliveryPointController.setDeliveryPointLocation(DeliveryPointRequest(deliveryPoint =
            DeliveryPointDetails(latitude = latitude, longitude = longitude, deliveryPointName = delivery, deliveryPointDesc = deliveryDesc)), {})
            showMessage(delivery)
        } ?: loadDeliveryPoints(latitude, longitude, timestamp, language)
    }

    fun onSearchSubmitted(searchKey: String, lat: String, long: String, authenticationConfig: DetailsEntity) = doInView {
        // The checks run in order. An empty key reloads the landing, and no enabled service shows
        // progress. A key of at least two characters with both coordinates starts a search. A
        // one-character key, or a key with a missing coordinate, does nothing.
        val types = getServiceTypes(authenticationConfig)
        if (searchKey.isEmpty()) {
            loadLanding()
        } else if (types.isEmpty()) {
            showProgress()
        } else if (searchKey.length >= 2 && lat.isNotEmpty() && long.isNotEmpty()) {
            searchPlaces(searchKey, lat, long, types)
        }
    }

    fun loadAds(latitude: String, longitude: String) = doInView {
        // Looks up the delivery point for the HOME banner type. A name triggers showMessage, and
        // showLocation runs only when both coordinates are non-null. An empty name, a missing
        // point or a failure shows the content instead.
        deliveryPointController.getDeliveryPoint(
            LocationRequest(latitude, longitude),
            BannerType.HOME.name, {
                val pointDisplay = deliveryPointDisplayMapper.toCustomerDeliveryPoint(it).deliveryPoint
                pointDisplay?.run {
                    if(deliveryPointName.isNullOrEmpty()) {
                        showContent()
                    } else {
                        val pointLatitude = this.latitude
                        val pointLongitude = this.longitude
                        if (pointLatitude != null && pointLongitude != null) showLocation(pointLatitude, pointLongitude)
                        showMessage(deliveryPointName)
                    }
                }?:run { showContent() }
            }, { showContent() })
    }
}
