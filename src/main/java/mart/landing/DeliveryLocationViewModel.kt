package mart.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.enums.BannerType
import app.common.enums.UserType
import app.delivery.model.DeliveryPoint
import app.delivery.model.DeliveryPointDetails
import app.delivery.model.DeliveryPointRequest
import app.delivery.point.CustomerDeliveryPointDisplay
import app.delivery.point.DeliveryPointDisplay
import app.delivery.point.DeliveryPointMapper
import app.deliverypoint2.DeliveryPointViewModel
import app.logging.Logger2
import app.mart.landing.MartLandingViewModel
import app.mart.mapper.MartOrderMapper
import app.order.DeliveryPointCache
import app.order9.MartOrderProcessDisplay
import app.util.EventLiveData
import app.util.GeoUtils
import app.viewmodel.BaseViewModel
import delivery.request.MartGeoCodeRequest
import th.co.selrira.common.errors.ErrorMessageMapper
import java.util.Calendar
import javax.inject.Inject

class DeliveryLocationViewModel @Inject constructor(
    private val controller: DeliveryPointViewModel,
    private val martController: MartLandingViewModel,
    private val deliveryPointDisplayMapper: DeliveryPointMapper,
    private val martOrderProcessDisplayMapper: MartOrderMapper,
    errorDisplayMapper: ErrorMessageMapper,
) : BaseViewModel(errorDisplayMapper) {

    /** This is the current customer delivery point */
    private val deliveryPointLiveDataLazy = lazy { MutableLiveData<CustomerDeliveryPointDisplay>() }

    /* This is the current mart ordering */
    private val productsLiveDataLazy = lazy { MutableLiveData<MartOrderProcessDisplay>() }

    /** This is the current delivery point list parsed if needed during selection */
    private var deliveryPoints: List<DeliveryPoint> = emptyList()

    /** This is the delivery point live data which holds the current customer delivery point */
    val deliveryPointLiveData: LiveData<CustomerDeliveryPointDisplay> =
        createDeliveryPointLiveData()

    /** This signals that no delivery point could be loaded */
    val refreshSignal = EventLiveData<Unit>()

    /* This is the live data which holds the current mart ordering */
    val productsLiveData: LiveData<MartOrderProcessDisplay> =
        createProductsLiveData()

    /**
     * Declaration order matters: the lazy holders come before the live data properties that read
     * them, and this block comes after both, so subscribing never sees an uninitialized property.
     */
    init {
        subscribeToProducts()
    }

    /** This applies a delivery point built from the given coordinates, name and description */
    private fun saveCustomAddress(
        latitude: String,
        longitude: String,
        deliveryPointName: String,
        deliveryPointDesc: String
    ) {
        val deliveryPoint = DeliveryPointRequest(
            deliveryPoint = DeliveryPointDetails(
                latitude = latitude,
                longitude = longitude,
                deliveryPointName = deliveryPointName,
                deliveryPointDesc = deliveryPointDesc
            )
        )

        applyCustomerDeliveryPoint(deliveryPoint)
    }

    /** This triggers the caching of the last valid delivery point entry */
    private fun recordAddressSelection(
        latitude: String,
        longitude: String,
        deliveryPointName: String?,
        deliveryPointDesc: String?,
        timestamp: Long
    ) {
        // The "Undefined" placeholder name is never cached; a null name still is.
        if (deliveryPointName != "Undefined") {
            controller.cacheDeliveryPoints(
                GeoUtils.addDeliveryPointToCache(
                    latitude = latitude,
                    longitude = longitude,
                    name = deliveryPointName.orEmpty(),
                    description = deliveryPointDesc,
                    pos = timestamp,
                    listDeliveryPointCache = controller.getCachedDeliveryPoints()
                )
            )
        }
    }

    /** This checks if the entry we are handling has a close match with the current cache */
    private fun matchNearestStore(
        latitude: String,
        longitude: String,
        localeStr: String
    ) {

        var ddpName = ""
        var ddpDesc = ""
        var closestMatch: DeliveryPointCache? = null
        // Starts above the 0.002 cut-off, so the first entry in range always becomes the match;
        // later entries replace it only when strictly closer, so ties keep the earlier one.
        var closestDist = 9.99

        for (items in controller.getCachedDeliveryPoints()) {
            val currentDistance = GeoUtils.calculateDistance(
                latitude.toDouble(),
                longitude.toDouble(),
                items.latitude?.toDouble() ?: 0.0,
                items.longitude?.toDouble() ?: 0.0
            )

            if (currentDistance < 0.002) {
                if (currentDistance < closestDist) {
                    closestDist = currentDistance
                    closestMatch = items
                    ddpName = items.deliveryPointName.orEmpty()
                    ddpDesc = items.deliveryPointDesc.orEmpty()
                }
            }
        }

        // A match reuses the cached name and description but keeps the new coordinates; no match
        // falls back to geocoding.
        if (closestMatch != null) {
            saveCustomAddress(
                latitude,
                longitude,
                ddpName,
                ddpDesc
            )
        } else {
            lookupPlaceAddress(
                latitude,
                longitude,
                localeStr
            )
        }
    }

    /** This gets the mart delivery point for the given coordinates */
    private fun resolveMartLocation(
        latitude: String,
        longitude: String,
        localeStr: String,
        deliveryPoint: DeliveryPointRequest?
    ) {
        loadingState.setValue(true)
        // Cleared first so a list from an earlier search is never bound to this one; it is set
        // again only on the paths below.
        deliveryPoints = emptyList()

        // Fully qualified because the imported DeliveryPointRequest in this file is a different
        // type with the same simple name.
        val deliveryPointRequest = delivery.request.DeliveryPointRequest(
            latitude = latitude,
            longitude = longitude,
        )

        // A failed request takes the same path as a response without coordinates.
        controller.getDeliveryPoint(
            deliveryPointRequest,
            BannerType.MART.name,
            onSuccess = {
                //check if a specific delivery point was selected
                val dpName = deliveryPoint?.deliveryPoint?.deliveryPointName

                val dpDesc = deliveryPoint?.deliveryPoint?.deliveryPointDesc

                if (deliveryPoint?.deliveryPoint != null &&
                    dpName.isNullOrEmpty().not() &&
                    dpDesc.isNullOrEmpty().not()
                ) {
                    // A caller-supplied point with both name and description is applied as given,
                    // with the server's list attached.
                    deliveryPoints = it.savedAddrList ?: emptyList()
                    applyCustomerDeliveryPoint(deliveryPoint)
                } else {
                    val customerDp = deliveryPointDisplayMapper.toCustomerDeliveryPoint(it)

                    // The list is kept only when the customer has saved addresses; otherwise it
                    // stays empty.
                    if (!customerDp.savedAddrList.isNullOrEmpty()) {
                        deliveryPoints = it.savedAddrList ?: emptyList()
                    }

                    val point =
                        customerDp.deliveryPoint

                    // Falls back only when both coordinates are missing; a response with just one
                    // of them is still applied.
                    if (point?.latitude.isNullOrEmpty() && point?.longitude.isNullOrEmpty()) {
                        matchNearestStore(
                            latitude,
                            longitude,
                            localeStr
                        )
                    } else {
                        applyCustomerDeliveryPoint(it)
                    }
                }
            },
            onError = {
                matchNearestStore(
                    latitude,
                    longitude,
                    localeStr
                )
            }
        )
    }

    /** This looks up the geocoded place for the given coordinates */
    private fun lookupPlaceAddress(
        latitude: String,
        longitude: String,
        localeStr: String
    ) {
        val martGeoCode = MartGeoCodeRequest(latitude, longitude, localeStr)

        controller.getPlaceMartGeoCode(
            martGeoCode,
            onSuccess = {

                val results = it.results

                if (!results.isNullOrEmpty()) {
                    //get a list of results
                    val historyDetailSet =
                        deliveryPointDisplayMapper.toHistoryDetailSet(
                            it
                        )

                    //get the deivery point name and desc
                    val zerothElement =
                        historyDetailSet.histories?.get(0)?.locations

                    // The name comes from the first section's locations and the description from
                    // the first result's formatted address.
                    val deliveryPointName = GeoUtils.formatPlaceAddress(zerothElement)

                    val deliveryPointDesc =
                        it.results?.get(0)?.formattedAddress

                    val deliveryPoint = DeliveryPointRequest(
                        deliveryPoint = DeliveryPointDetails(
                            latitude = latitude,
                            longitude = longitude,
                            deliveryPointName = deliveryPointName,
                            deliveryPointDesc = deliveryPointDesc
                        )
                    )

                    // Applied before caching, with the current time in milliseconds as the cache
                    // timestamp.
                    applyCustomerDeliveryPoint(deliveryPoint)

                    val timestamp =
                        Calendar.getInstance().timeInMillis

                    //cache this delivery point
                    recordAddressSelection(
                        latitude,
                        longitude,
                        deliveryPointName,
                        deliveryPointDesc,
                        timestamp
                    )
                } else {
                    // Empty results and failed lookups both produce "Undefined" with an empty
                    // description, and neither is cached.
                    saveCustomAddress(
                        latitude,
                        longitude,
                        "Undefined",
                        ""
                    )
                }
            },
            onError = {
                saveCustomAddress(
                    latitude,
                    longitude,
                    "Undefined",
                    ""
                )
            }
        )
    }

    /** This returns the customer delivery point live data */
    private fun createDeliveryPointLiveData(): MutableLiveData<CustomerDeliveryPointDisplay> {
        return deliveryPointLiveDataLazy.value
    }

    /** This returns the mart ordering live data */
    private fun createProductsLiveData(): MutableLiveData<MartOrderProcessDisplay> {
        return productsLiveDataLazy.value
    }

    /** This sets the delivery location on the current customer delivery point */
    fun saveDeliveryLocation(deliveryLocation: DeliveryPointDisplay) {

        val liveData = createDeliveryPointLiveData()

        val value = liveData.value

        // Does nothing when no point is held yet or either coordinate is missing. The held object
        // is changed in place; no new value is set on the live data.
        value?.let {
            val lat = deliveryLocation.latitude
            val lng = deliveryLocation.longitude

            if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
                it.deliveryPoint = deliveryLocation
            }
        }
    }

    /** This applies the customer delivery point and updates its live data */
    fun applyCustomerDeliveryPoint(customerDeliveryPoint: DeliveryPointRequest) {
        //bind it to the list
        customerDeliveryPoint.savedAddrList = deliveryPoints

        // The request passed in gains the current list before it is stored. The store result is
        // ignored and the live data below is updated whatever the outcome.
        controller.setDeliveryPointLocation(customerDeliveryPoint, {

        })

        //update the live data to get the customer delivery point
        createDeliveryPointLiveData().setValue(
            deliveryPointDisplayMapper.toCustomerDeliveryPoint(
                customerDeliveryPoint
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        controller.clear()
        martController.disposeAll()
    }

    /** This decides whether to resolve the mart location or to look up the place address */
    fun searchDeliveryPoint(
        userMode: UserType,
        latitude: String,
        longitude: String,
        language: String,
        deliveryPoint: DeliveryPointRequest?
    ) {
        // Only NORMAL users go through the mart lookup and cache match; every other type geocodes
        // directly.
        if (userMode == UserType.NORMAL) {
            resolveMartLocation(
                latitude,
                longitude,
                language,
                deliveryPoint
            )
        } else {
            lookupPlaceAddress(
                latitude,
                longitude,
                language
            )
        }
    }

    /** This loads the stored delivery point and searches again with its coordinates */
    fun loadCurrentDeliveryPoint(userMode: UserType, language: String) {
        loadingState.setValue(true)
        // The stored request is passed on so its name and description can be reused; with none stored, the
        // point the home keeps for the services (its current location) is searched; else refreshSignal.
        controller.getDeliveryPointLocation(
            onSuccess = { customerDeliveryPoint ->
                val deliveryPoint: DeliveryPointDisplay? =
                    deliveryPointDisplayMapper.toCustomerDeliveryPoint(customerDeliveryPoint).deliveryPoint

                val latitude = deliveryPoint?.latitude
                val longitude = deliveryPoint?.longitude

                if (!latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()) {
                    //send our normal query
                    searchDeliveryPoint(
                        userMode,
                        latitude,
                        longitude,
                        language,
                        customerDeliveryPoint
                    )
                } else {
                    controller.getCurrentLocation({ current ->
                        val lat = current.deliveryPoint?.latitude
                        val lng = current.deliveryPoint?.longitude
                        if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) searchDeliveryPoint(userMode, lat, lng, language, current)
                        else refreshSignal.call()
                    }, { refreshSignal.call() })
                }
            },
            onError = {
                refreshSignal.call()
            }
        )
    }

    /** This observes the mart ordering process */
    fun subscribeToProducts() {
        // Failures are only logged and leave the products live data unchanged.
        martController.loadOrderingTransaction(
            onSuccess = { orderingProcess ->
                createProductsLiveData().setValue(
                    martOrderProcessDisplayMapper.map(
                        orderingProcess
                    )
                )
            },
            onError = {
                Logger2.logError(it)
            }
        )
    }

    companion object
}
