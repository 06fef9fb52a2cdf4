/*
 * Converts geocode responses, delivery-point requests and recent-place history into the display
 * and result models. Each public method builds one container and fills it through private helpers:
 * geocode results become groups of options, history geocode results become histories of locations,
 * and delivery points become SavedAddress lists. The helpers pass null through, so a missing
 * source list yields a null field rather than an empty one. An empty delivery-point list also
 * becomes null.
 */
package app.delivery.point

import th.co.selrira.common.mapper.MapValueReader
import app.model.address.SavedAddress
import app.geocode.HistoryDeliveryPoint
import app.geocode.SearchState
import app.delivery.model.DeliveryPoint
import app.delivery.model.DeliveryPointDetails
import app.delivery.model.DeliveryPointGroup
import app.delivery.model.DeliveryPointHistory
import app.delivery.model.DeliveryPointHistoryResult
import app.delivery.model.DeliveryPointLocation
import app.delivery.model.DeliveryPointOption
import app.delivery.model.DeliveryPointRequest
import app.delivery.model.DeliveryPointResult
import geocode.GeoCode
import geocode.GeoCodeAddressComponent
import geocode.GeoCodeDetail
import geocode.MartGeoCode
import geocode.MartGeoCodeAddressComponent
import geocode.MartGeoCodeDetail
import javax.inject.Inject

class DeliveryPointMapper @Inject constructor() : MapValueReader() {
  /**
   * Copies each component's long name and types into an option. A null list gives null; an empty
   * list gives an empty one.
   */
  private fun mapSubLocations(addressComponents: List<GeoCodeAddressComponent>?)
      : List<DeliveryPointOption>? {
    return addressComponents?.map {
      DeliveryPointOption().also { deliveryPointOption ->
        deliveryPointOption.longName = it.longName
        deliveryPointOption.types = it.types
      }
    }
  }

  /**
   * Always returns an object. When details are null every string field becomes null, overriding
   * the constructor defaults, while setDefaultAddr falls back to false.
   */
  private fun mapDeliveryPoint(deliveryPointDetails: DeliveryPointDetails?)
      : DeliveryPointDisplay {
    return DeliveryPointDisplay().also { deliveryPoint ->
      deliveryPoint.savedAddrId = deliveryPointDetails?.savedAddrId
      deliveryPoint.latitude = deliveryPointDetails?.latitude
      deliveryPoint.longitude = deliveryPointDetails?.longitude
      deliveryPoint.deliveryPointName = deliveryPointDetails?.deliveryPointName
      deliveryPoint.deliveryPointDesc = deliveryPointDetails?.deliveryPointDesc
      deliveryPoint.savedAddrNickname = deliveryPointDetails?.savedAddrNickname
      deliveryPoint.savedAddrNote = deliveryPointDetails?.savedAddrNote
      deliveryPoint.setDefaultAddr = deliveryPointDetails?.setDefaultAddr ?: false
    }
  }

  /**
   * Does the same copy as mapSubLocations, but from the history component type into
   * DeliveryPointLocation.
   */
  private fun mapLocations(addressComponents: List<MartGeoCodeAddressComponent>?)
      : List<DeliveryPointLocation>? {
    return addressComponents?.map {
      DeliveryPointLocation().also { deliveryPoint ->
        deliveryPoint.longName = it.longName
        deliveryPoint.types = it.types
      }
    }
  }

  /**
   * Each geocode result becomes one group holding its formatted address and its components as
   * options. Example: two results with three components each give two groups of three options.
   */
  private fun mapSections(results: List<GeoCodeDetail>?)
      : List<DeliveryPointGroup>? {
    return results?.map {
      DeliveryPointGroup().also { deliveryPointGroup ->
        deliveryPointGroup.options = mapSubLocations(it.addressComponents)
        deliveryPointGroup.formattedAddress = it.formattedAddress
      }
    }
  }

  /**
   * Each history result becomes one history with its formatted address and mapped locations, in
   * source order.
   */
  private fun mapHistoryLists(results: List<MartGeoCodeDetail>?)
      : List<DeliveryPointHistory>? {
    return results?.map {
      DeliveryPointHistory().also { deliveryPointHistory ->
        deliveryPointHistory.locations = mapLocations(it.addressComponents)
        deliveryPointHistory.formattedAddress = it.formattedAddress
      }
    }
  }

  /**
   * Returns null for both a null and an empty list, so callers cannot tell the two apart.
   */
  private fun mapSavedAddresses(deliveryPoints: List<DeliveryPoint>?)
      : ArrayList<SavedAddress>? {
    return deliveryPoints?.run {
      if (isEmpty()) {
        return@run null
      } else {
        return@run map {
          SavedAddress().also { savedAddress ->
            savedAddress.savedAddrId = it.savedAddrId
            savedAddress.latitude = it.latitude
            savedAddress.longitude = it.longitude
            savedAddress.savedAddrName = it.savedAddrName
            savedAddress.savedAddrDesc = it.savedAddrDesc
            savedAddress.savedAddrNickname = it.savedAddrNickname
            savedAddress.savedAddrNote = it.savedAddrNote
            savedAddress.sortSequence = it.sortSequence
            // The default flag is copied here, unlike in toSavedAddressList.
            savedAddress.setDefaultAddr = it.setDefaultAddr
          }
        } as ArrayList<SavedAddress>
      }
    }
  }
  
  /**
   * Maps like mapSavedAddresses except that setDefaultAddr is not set, so that field keeps
   * whatever SavedAddress's constructor gives it. The non-empty branch returns from this function
   * rather than from run, with the same result.
   */
  fun toSavedAddressList(addressList: List<DeliveryPoint>?) : ArrayList<SavedAddress>? {
    return addressList?.run {
      if (isEmpty()) {
        return@run null
      } else {
        return map {
          SavedAddress().also { savedAddress ->
            savedAddress.savedAddrId = it.savedAddrId
            savedAddress.latitude = it.latitude
            savedAddress.longitude = it.longitude
            savedAddress.savedAddrName = it.savedAddrName
            savedAddress.savedAddrDesc = it.savedAddrDesc
            savedAddress.savedAddrNickname = it.savedAddrNickname
            savedAddress.savedAddrNote = it.savedAddrNote
            savedAddress.sortSequence = it.sortSequence
          }
        } as ArrayList<SavedAddress>
      }
    }
  }

  /**
   * A null request delivery point still yields a display with null fields. A null or empty address
   * list leaves savedAddrList null.
   */
  fun toCustomerDeliveryPoint(data: DeliveryPointRequest)
      : CustomerDeliveryPointDisplay {
    return CustomerDeliveryPointDisplay().apply {
      this.statusCode = data.statusCode
      this.deliveryPoint = mapDeliveryPoint(data.deliveryPoint)
      this.savedAddrList = mapSavedAddresses(data.savedAddrList)
    }
  }

  /**
   * The recent places with the saved places and their default, as mapSavedAddresses gives them, and
   * selected tells whether another place may be added.
   */
  fun toHistoryDeliveryPoint(data: HistoryDeliveryPoint): HistoryDeliveryPointDisplay {
    // Each recent place keeps only its coordinates, name and description, in locationList order.
    return HistoryDeliveryPointDisplay(data.locationList.map {
      HistoryDetailDisplay(it.latitude, it.longitude, it.deliveryPointName, it.deliveryPointDesc)
    }).also {
      it.savedAddresses = mapSavedAddresses(data.items)
      it.selected = data.loading
    }
  }

  /** The saved places with their default, as mapSavedAddresses gives them; selected tells whether another place may be added. */
  fun toSavedAddressListDisplay(data: SearchState): SavedAddressListDisplay =
      SavedAddressListDisplay(mapSavedAddresses(data.items), data.loading)

  /**
   * A recent place as a saved address with no id, to be saved under a new name.
   */
  fun toSavedAddress(history: HistoryDetailDisplay): SavedAddress {
    return SavedAddress(null, history.latitude, history.longitude, history.deliveryPointName, history.deliveryPointDesc)
  }

  /**
   * There is one group per geocode result. A null results list leaves groups null.
   */
  fun toDeliveryPointSet(entity: GeoCode)
      : DeliveryPointResult {
    return DeliveryPointResult().also {
      it.groups = mapSections(entity.results)
    }
  }

  /**
   * Mirrors toDeliveryPointSet for history geocode results: one history per result, or null when
   * results are null.
   */
  fun toHistoryDetailSet(entity: MartGeoCode)
      : DeliveryPointHistoryResult {
    return DeliveryPointHistoryResult().also {
      it.histories = mapHistoryLists(entity.results)
    }
  }
}
