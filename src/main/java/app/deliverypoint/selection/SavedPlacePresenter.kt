package app.deliverypoint.selection

import app.address.mapper.AddressMapper
import app.common.enums.BannerType
import app.consent.model2.PlaceAction
import app.delivery.DeliveryPointRepository
import app.error2.ErrorButton
import app.model.address.SavedAddress
import app.mvp.BasePresenter
import app.order.DeliveryPointCache
import app.places.PlaceDetailsView
import error.display.ErrorDisplayMapper
import geo.GeoUtils
import javax.inject.Inject
import presentation.delivery.DeliveryPointViewModel
import request2.GeoCodeRequest
import request2.SaveAddressRequest
import th.co.selrira.domain.errors.RetrofitException

/**
 * Presenter for picking a place on the map and saving or editing it as a delivery point.
 *
 * It also looks up the closest stored delivery point around a selected coordinate.
 */
class SavedPlacePresenter @Inject constructor(
    private val controller: DeliveryPointViewModel,
    private val mapper: AddressMapper,
    private val deliveryPointSharedPreferenceUseCase: DeliveryPointRepository,
    errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<PlaceDetailsView>(errorDisplayMapper) {
    /**
     * Latest selection, written by setSelectedPlace, findNearestPlace and the geocode fallbacks,
     * and read back when showing details.
     */
    private var placeName: String = ""
    private var placeAddress: String = ""

    companion object

    /**
     * Sends the request that matches the given place action and updates the view.
     *
     * @param request payload sent to the backend.
     * @param action place action to perform; null or other actions do nothing.
     * @param serviceType service type name, compared with the food and mart types.
     */
    fun performPlaceAction(
        request: SaveAddressRequest,
        action: PlaceAction?,
        serviceType: String
    ) {
        withView { view ->
            when (action) {
                PlaceAction.ADD_PLACE_FROM_HISTORY -> {
                    // Add actions go through the controller's save call.
                    updatePlace(request)
                    // The message is shown as soon as the request is sent, not from its success
                    // callback. Service types other than food and mart show no message.
                    if (serviceType == BannerType.FOOD.name) {
                        view.showError("robinhood_saved_address_add")
                    } else if (serviceType == BannerType.MART.name) {
                        view.showError("mart_my_saved_address_add")
                    }
                }

                PlaceAction.ADD_PLACE -> {
                    updatePlace(request)
                    if (serviceType == BannerType.FOOD.name) {
                        view.showError("robinhood_saved_address_add")
                    } else if (serviceType == BannerType.MART.name) {
                        view.showError("mart_my_saved_address_add")
                    }
                }

                PlaceAction.EDIT_PLACE -> {
                    // Edit goes through the controller's update call.
                    createPlace(request)
                    view.showName(request.savedAddrId)
                }

                else -> Unit
            }
        }
    }

    /**
     * Stores the currently selected place and, unless it is undefined, records it as a recent entry.
     *
     * @param latitude selected coordinate latitude.
     * @param longitude selected coordinate longitude.
     * @param address formatted address or marker title shown to the user.
     * @param formattedAddress backend formatted address when available.
     * @param timestamp selection timestamp.
     */
    fun setSelectedPlace(
        latitude: Float,
        longitude: Float,
        address: String,
        formattedAddress: String?,
        timestamp: Long
    ) {
        placeName = address
        placeAddress = formattedAddress.orEmpty()
        // "Undefined" marks a coordinate that could not be resolved, and such places are never
        // added to the recent entries.
        if (address != "Undefined") {
            GeoUtils.addRecentEntry(
                latitude,
                longitude,
                address,
                formattedAddress,
                timestamp,
                deliveryPointSharedPreferenceUseCase
            )
        }
    }

    /**
     * Sends the place through the controller's update call; used for the edit action.
     *
     * @param request payload sent to the backend.
     */
    fun createPlace(request: SaveAddressRequest) {
        withView { view ->
            controller.updateSavePlaceDeliveryPoint(
                request,
                onSuccess = { view.clearMap() },
                onError = { throwable ->
                    when {
                        // Token and network errors are checked first, so a "6001" response that
                        // also matches them gets the dialog instead.
                        isTokenOrNetworkError(throwable) -> {
                            view.showErrorDialog(errorDisplayMapper.mapError(throwable))
                        }

                        // A null error response or code fails this match and falls through to the
                        // else branch.
                        throwable is RetrofitException && "6001" == throwable.errorResponse?.error?.code -> {
                            view.showPlace(errorDisplayMapper.mapError(throwable))
                        }

                        else -> {
                            view.showLoadingDetails()
                        }
                    }
                }
            )
        }
    }

    override fun detachView() {
        // The controller is cleared before the base class detaches the view.
        controller.disposeAll()
        super.detachView()
    }

    /**
     * Sends the place through the controller's save call; used for the add actions.
     *
     * @param request payload sent to the backend.
     */
    fun updatePlace(request: SaveAddressRequest) {
        withView { view ->
            controller.savePlaceDeliveryPoint(
                request,
                onSuccess = { view.clearMap() },
                onError = { throwable ->
                    when {
                        isTokenOrNetworkError(throwable) -> {
                            view.showErrorDialog(errorDisplayMapper.mapError(throwable))
                        }

                        throwable is RetrofitException && "6001" == throwable.errorResponse?.error?.code -> {
                            view.showPlace(errorDisplayMapper.mapError(throwable))
                        }

                        else -> {
                            view.showLoadingDetails()
                        }
                    }
                }
            )
        }
    }

    /**
     * Finds the closest stored delivery point near the coordinate; shows it if found,
     * otherwise moves the camera to the coordinate.
     *
     * @param latitude query latitude.
     * @param longitude query longitude.
     */
    fun findNearestPlace(latitude: Float, longitude: Float) {
        val pointList = deliveryPointSharedPreferenceUseCase.deliveryPoints
        var nearestPoint: DeliveryPointCache? = null
        // Any qualifying distance is below 0.002, so this starting value never excludes a point;
        // the 2 m cap alone decides.
        var minDistance = DeliveryPointPresenter.DISTANCE_DIST_DEFAULT_KM

        // Points with a null coordinate are measured as if that coordinate were 0.0.
        pointList.forEach { point ->
            val distance = GeoUtils.distanceKm(
                latitude.toDouble(),
                longitude.toDouble(),
                point.latitude?.toDouble() ?: 0.0,
                point.longitude?.toDouble() ?: 0.0
            )
            // 0.002 km is 2 metres, so only stored points within 2 m of the coordinate qualify,
            // and among those the closest wins. A point 0.0015 km away beats one at 0.0019 km.
            if (distance < DeliveryPointPresenter.REL_DIST_DEFAULT_KM && distance < minDistance) {
                minDistance = distance
                nearestPoint = point
                // Name and address are overwritten on every closer match, so after the loop they
                // hold the nearest point's values. If nothing qualifies, they keep the previous
                // selection.
                placeName = point.deliveryPointName ?: ""
                placeAddress = point.deliveryPointDesc ?: ""
            }
        }

        withView { view ->
            nearestPoint?.let { nearestPoint ->
                view.showPlaceDetails(
                    placeName,
                    nearestPoint.deliveryPointDesc,
                    latitude,
                    longitude,
                    true
                )
            } ?: view.moveCamera(latitude, longitude)
        }
    }

    /**
     * Resets the delivery point location and the current location in the controller.
     */
    fun loadSavedPlaces() {
        // Both locations are reset with no-op callbacks, so no completion is observed.
        controller.setDeliveryPointLocation(null) {}
        controller.setCurrentLocation(null) {}
    }

    /**
     * Reverse geocodes a selected coordinate and shows the resulting place details.
     *
     * @param latitude selected latitude.
     * @param longitude selected longitude.
     * @param timestamp selection timestamp.
     * @param language language code used for reverse geocoding.
     */
    fun searchPlaces(
        latitude: Float,
        longitude: Float,
        timestamp: Long,
        language: String
    ) {
        controller.getPlaceGeoCode(
            GeoCodeRequest(latitude.toString(), longitude.toString(), language),
            onSuccess = {
                withView { view ->
                    if (it.results.isNullOrEmpty().not()) {
                        val bundle = mapper.toDeliveryPointSet(it)
                        // The address comes from the first option group, but the formatted address
                        // comes from the first raw result.
                        val address = GeoUtils.formatAddress(bundle.groups?.get(0)?.options)
                        setSelectedPlace(
                            latitude = latitude,
                            longitude = longitude,
                            address = address,
                            formattedAddress = it.results?.get(0)?.formattedAddress,
                            timestamp = timestamp
                        )
                        view.showPlaceDetails(
                            placeName,
                            placeAddress,
                            latitude,
                            longitude,
                            placeName != "Undefined"
                        )
                    } else {
                        // With no geocode results, the place is reset to "Undefined" and the view
                        // is told the place is not valid.
                        placeName = "Undefined"
                        placeAddress = ""
                        view.showPlaceDetails(
                            "Undefined",
                            placeAddress,
                            latitude,
                            longitude,
                            placeName != "Undefined"
                        )
                    }
                }
            },
            onError = { throwable ->
                withView { view ->
                    if (throwable is RetrofitException && "1899".equals(
                            throwable.errorResponse?.error?.code,
                            ignoreCase = true
                        )
                    ) {
                        // Error code "1899" is matched ignoring case and treated like an empty
                        // result. The view gets the selected coordinate.
                        placeName = "Undefined"
                        placeAddress = ""
                        view.showPlaceDetails(
                            "Undefined",
                            placeAddress,
                            latitude,
                            longitude,
                            placeName != "Undefined"
                        )
                    } else {
                        // Any other geocode failure shows a dialog whose button navigates back.
                        view.showErrorDialog(
                            errorDisplayMapper.mapErrorWithAction(
                                throwable,
                                ErrorButton.NAVIGATE_BACK
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Prunes recent entries and updates the view for the given place action.
     *
     * @param action place action to handle.
     * @param result selected saved place, if any.
     * @param currentTime current timestamp used for recent-history pruning.
     */
    fun onPlaceResult(
        action: PlaceAction?,
        result: SavedAddress?,
        currentTime: Long
    ) {
        // Pruning runs before the view check, so it happens even when no view is attached.
        GeoUtils.pruneOldEntries(currentTime, deliveryPointSharedPreferenceUseCase)
        withView { view ->
            when (action) {
                PlaceAction.ADD_PLACE_FROM_HISTORY -> {
                    // A null result shows nothing.
                    result?.let { view.displaySavedAddress(it) }
                }

                PlaceAction.ADD_PLACE -> {
                    view.hideMap()
                }

                PlaceAction.EDIT_PLACE -> {
                    result?.let { view.displaySavedAddress(it) }
                }

                else -> Unit
            }
        }
    }
}
