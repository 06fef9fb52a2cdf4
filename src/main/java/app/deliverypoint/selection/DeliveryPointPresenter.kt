/*
 * Drives a place-confirmation map screen by keeping the chosen place's name and description in
 * placeName and placeId and pushing them to the attached PlaceConfirmView. A place can come from
 * reverse geocoding through the controller, from the nearest stored delivery point, from the
 * device location or from a profile address. Every method that touches the view does so inside
 * withView, including the controller callbacks. detachView disposes the controller's work before
 * detaching.
 */
package app.deliverypoint.selection

import app.address.mapper.AddressMapper
import app.delivery.DeliveryPointRepository
import app.deliverypoint.LocationDisplay
import app.error2.ErrorButton.ButtonAction.JUST_DISMISS
import app.error2.ErrorButton.ButtonAction.NAVIGATE_BACK
import app.model.address.SavedAddress
import app.mvp.BasePresenter
import app.places.LandingNavigator
import app.places.PlaceConfirmView
import app.util2.invokeIf
import app.order.DeliveryPointCache
import error.display.ErrorDisplayMapper
import geo.GeoUtils
import javax.inject.Inject
import location.DeliveryPointDetails
import location.DeliveryPointRequest
import presentation.delivery.DeliveryPointViewModel
import request2.GeoCodeRequest
import request2.MartGeoCodeRequest
import th.co.selrira.domain.errors.RetrofitException

class DeliveryPointPresenter @Inject constructor(
  private val controller: DeliveryPointViewModel,
  private val mapper: AddressMapper,
  private val deliveryPointSharedPreferenceUseCase: DeliveryPointRepository,
  errorDisplayMapper: ErrorDisplayMapper
) : BasePresenter<PlaceConfirmView>(errorDisplayMapper),
  LandingNavigator {

  companion object {
    /**
     * Match radius for stored points in selectNearestDeliveryPoint, equal to 0.002.
     */
    const val REL_DIST_DEFAULT_KM = 2 * 1E-3
    /**
     * Starting best distance; any point within the 0.002 radius is also below 9.99, so the first
     * in-range point is always accepted.
     */
    const val DISTANCE_DIST_DEFAULT_KM = 9.99
    /**
     * Sentinel for a place without a usable name: savePlace records no recent entry for it, and
     * showConfirmation gets false as its third argument.
     */
    const val UNDEFINED = "Undefined"
  }

  /**
   * Shared current-place state that most methods read or overwrite; savePlace and
   * showDeliveryPoint can set it to null.
   */
  private var placeName: String? = ""
  private var placeId: String? = ""

  fun setPlace(name: String?, id: String?) {
    placeName = name ?: ""
    placeId = id ?: ""
  }

  /**
   * The same request goes to two controller setters, each with its own error callback, so a
   * failure in each one shows its own dialog.
   */
  fun loadCustomerLocation(deliveryPointLocation: DeliveryPointRequest?) {
    controller.setDeliveryPointLocation(deliveryPointLocation) { error ->
      withView {
        showErrorDialog(errorDisplayMapper.mapError(error))
      }
    }

    controller.setCurrentLocation(deliveryPointLocation) { error ->
      withView {
        showErrorDialog(errorDisplayMapper.mapError(error))
      }
    }

  }

  /**
   * Stores name and id first; a recent entry carrying timesPlaceOpen is written only for names
   * other than UNDEFINED.
   */
  fun savePlace(
    latitude: Float, longitude: Float, name: String,
    id: String?, timesPlaceOpen: Long
  ) {
    placeName = name
    placeId = id
    if (placeName != UNDEFINED) {
      GeoUtils.addRecentEntry(
        latitude, longitude, name, id, timesPlaceOpen,
        deliveryPointSharedPreferenceUseCase
      )
    }
  }

  fun mergeDeliveryPoint(
    customerDeliveryPoint: DeliveryPointRequest,
    address: SavedAddress?
  ): SavedAddress? {
    // Builds a SavedAddress with a null first field from the request's coordinates, name and
    // description; the elvis returns the given address whenever that result is null, for example
    // when deliveryPoint is null.
    return invokeIf(address == null) {
      customerDeliveryPoint.deliveryPoint?.let {
        SavedAddress(
          null,
          it.latitude,
          it.longitude,
          it.deliveryPointName,
          it.deliveryPointDesc
        )
      }
    } ?: address
  }

  fun showDeliveryPoint(address: SavedAddress?) {
    withView {
      val lat = address?.latitude
      val long = address?.longitude
      // Nothing is shown unless both coordinates are present.
      if (lat != null && long != null) {
        // A blank savedAddrName is meant to become UNDEFINED; otherwise the raw savedAddrName is
        // kept, which may be null.
        placeName = address?.savedAddrName?.let {
          invokeIf(it.isBlank()) {
            UNDEFINED
          }
        } ?: address?.savedAddrName
        placeId = address?.savedAddrDesc
        showConfirmation(
          placeName, address?.savedAddrDesc,
          placeName != UNDEFINED
        )
        showMapCenter(lat.toFloat(), long.toFloat())
      }
    }
  }

  override fun navigateToLanding(
    details: LocationDisplay?,
    timesPlaceOpen: Long,
    profileAddress: SavedAddress?
  ) {
    withView {
      // A null details argument makes this a no-op.
      details?.run {
        // Name and description come from the presenter's current state, not from details, so they
        // reflect whichever call last set them.
        var deliveryPointDisplay = DeliveryPointRequest(
          deliveryPoint = DeliveryPointDetails(
            null,
            latitude.toString(), longitude.toString(), placeName, placeId
          )
        )
        // Inside apply, this@run is profileAddress, so its id, nickname and note are copied onto
        // the new delivery point.
        profileAddress?.run {
          deliveryPointDisplay.deliveryPoint?.apply {
            savedAddrId = this@run.savedAddrId
            savedAddrNickname = this@run.savedAddrNickname
            savedAddrNote = this@run.savedAddrNote
          }
        }
        loadCustomerLocation(deliveryPointDisplay)
        // When profileAddress is non-null, the view receives profileAddress rather than the point
        // built here.
        showPlaceDetailsItem(
          mergeDeliveryPoint(
            deliveryPointDisplay,
            profileAddress
          )
        )
      }
    }
  }

  override fun detachView() {
    controller.disposeAll()
    super.detachView()
  }

  // Picks the closest stored delivery point within range of the given position, else just moves the camera.
  fun selectNearestDeliveryPoint(latitude: Float, longitude: Float) {
    var distance = DISTANCE_DIST_DEFAULT_KM
    var nearDelivPoint: DeliveryPointCache? = null
    deliveryPointSharedPreferenceUseCase.deliveryPoints.forEach {
      val dist = GeoUtils.distanceKm(
        latitude.toDouble(), longitude.toDouble(),
        (it.latitude?.toDouble() ?: 0.0), (it.longitude?.toDouble() ?: 0.0)
      )
      // Example: points at 0.0015 and 0.001 give 0.0015 first, then 0.001 replaces it; a point at
      // 0.003 is never chosen.
      if ((dist < REL_DIST_DEFAULT_KM) && dist < distance) {
        distance = dist
        nearDelivPoint = it
        // The place fields follow each better match, so they end as the nearest point's values.
        placeName = nearDelivPoint!!.deliveryPointName
        placeId = nearDelivPoint!!.deliveryPointDesc
      }
    }
    withView {
      when (nearDelivPoint == null) {
        // With no match, only the camera moves and the place fields keep their earlier values.
        true -> moveCamera(latitude, longitude)
        else -> {
          showConfirmation(
            placeName, nearDelivPoint!!.deliveryPointDesc,
            true
          )
        }
      }
    }
  }

  fun searchPlaces(
    latitude: Float, longitude: Float,
    timesPlaceOpen: Long, language: String
  ) {
    controller.getPlaceGeoCode(GeoCodeRequest(latitude.toString(),
      longitude.toString(), language), { geoCode ->
      withView {
        if (geoCode.results.isNullOrEmpty().not()) {
          // The name is formatted from the first group's options, and the id is the first result's
          // formatted address.
          val bundle = mapper.toDeliveryPointSet(geoCode)
          val deliveryPointName = GeoUtils.formatAddress(
            bundle.groups?.get(0)?.options
          )
          val deliveryPointId = geoCode.results?.get(0)?.formattedAddress
          savePlace(latitude, longitude, deliveryPointName, deliveryPointId, timesPlaceOpen)
          showConfirmation(placeName, placeId, placeName != UNDEFINED)
        } else {
          // Empty or null results reset the place to the UNDEFINED sentinel.
          placeName = UNDEFINED
          placeId = ""
          showConfirmation(placeName, placeId, placeName != UNDEFINED)
        }
      }
    }, { error ->
      withView {
          when {
            (error is RetrofitException && "1899".equals(error.errorResponse?.error?.code, ignoreCase = true)) -> {
              placeName = UNDEFINED
              placeId = ""
              showConfirmation(placeName, placeId, placeName != UNDEFINED)
              showErrorDialog(errorDisplayMapper.mapErrorWithAction(error, JUST_DISMISS))
            }
            else -> showErrorDialog(errorDisplayMapper.mapErrorWithAction(error, JUST_DISMISS))
          }
      }
      })
  }


  fun searchPlacesInRegion(
    latitude: Float, longitude: Float,
    timesPlaceOpen: Long, language: String
  ) {
    // Same flow as searchPlaces, but it uses the mart geocode request, the history mapping and
    // app.util.GeoUtils.formatPlaceAddress.
    controller.getPlaceMartGeoCode(MartGeoCodeRequest(latitude.toString(),
      longitude.toString(), language), { geoCode ->
      withView {
        if (geoCode.results.isNullOrEmpty().not()) {
          val bundle = mapper.toHistoryDetailSet(geoCode)
          val deliveryPointName = app.util.GeoUtils.formatPlaceAddress(
            bundle.histories?.get(0)?.locations
          )
          val deliveryPointId = geoCode.results?.get(0)?.formattedAddress
          savePlace(latitude, longitude, deliveryPointName, deliveryPointId, timesPlaceOpen)
          showConfirmation(placeName, placeId, placeName != UNDEFINED)
        } else {
          placeName = UNDEFINED
          placeId = ""
          showConfirmation(placeName, placeId, placeName != UNDEFINED)
        }
      }
    }, { error ->
      withView {
        when {
          (error is RetrofitException && "1899".equals(error.errorResponse?.error?.code, ignoreCase = true)) -> {
            placeName = UNDEFINED
            placeId = ""
            showConfirmation(placeName, placeId, placeName != UNDEFINED)
          }
        }
        // Shown after the when for every error, so the outcome matches searchPlaces.
        showErrorDialog(errorDisplayMapper.mapErrorWithAction(error, JUST_DISMISS))
      }
    })
  }

  fun showCurrentLocation(timesPlaceOpen: Long) {
    withView {
      // The request is made inside withView, so no request is made while no view is attached.
      controller.getDeliveryPointLocation({ currentLocation ->
        GeoUtils.pruneOldEntries(timesPlaceOpen, deliveryPointSharedPreferenceUseCase)
        val deliveryPointDisplay = mapper.toCustomerDeliveryPoint(currentLocation).deliveryPoint
        if (deliveryPointDisplay?.latitude != null && deliveryPointDisplay?.longitude != null) {
          placeName =  deliveryPointDisplay?.deliveryPointName
          placeId = deliveryPointDisplay?.deliveryPointDesc
          if (deliveryPointDisplay != null) {
            showAddress(deliveryPointDisplay)
          } else {
            hideMap()
          }
        } else {
          // When coordinates are missing, the map is hidden and the place fields stay unchanged.
          hideMap()
        }
      }, {
        // On failure, the dialog's button navigates back instead of only dismissing.
        showErrorDialog(errorDisplayMapper.mapErrorWithAction(it, NAVIGATE_BACK))
      })
    }
  }
}
