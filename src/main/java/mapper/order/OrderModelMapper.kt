/*
 * Converts address, delivery-point cache, order history, geocode and saved-address data into model
 * classes, building each result with apply and copying fields one at a time. Composite mappers
 * hand nested lists to the list mappers: mapEntityToModel and mapOrderToModel both reuse
 * mapDetailsToItems, and each geocode container goes through a detail mapper that calls a
 * component mapper. Nullable list mappers return null for a null list rather than an empty one.
 * The class holds no state.
 */
package mapper.order

import app.address2.AddressListState
import app.address2.SavedAddressList
import app.address3.SavedAddrDetailEntity
import app.deliverypoint.DeliveryPoint
import app.entity3.DeliveryPointCacheEntity
import app.history2.HistoryDeliveryPoint
import app.history2.HistoryDeliveryPointEntity
import app.history2.HistoryDetail
import app.history2.HistoryDetailEntity
import app.order.DeliveryPointCache
import saveaddress.SaveAddress
import saveaddress.SaveAddressEntity
import geocode.GeoCode
import geocode.GeoCodeAddressComponent
import geocode.GeoCodeAddressComponentEntity
import geocode.GeoCodeDetail
import geocode.GeoCodeDetailEntity
import geocode.GeoCodeEntity
import geocode.MartGeoCode
import geocode.MartGeoCodeAddressComponent
import geocode.MartGeoCodeAddressComponentEntity
import geocode.MartGeoCodeDetail
import geocode.MartGeoCodeDetailEntity
import geocode.MartGeoCodeEntity
import javax.inject.Inject

class OrderModelMapper @Inject constructor() {

    /**
     * Copies only longName and types per component, while the Mart variant below also copies
     * shortName.
     */
    fun mapItemsToDisplay(source: List<GeoCodeAddressComponentEntity>?) =
        source?.map { GeoCodeAddressComponent().apply { longName = it.longName; types = it.types } }

    fun mapEntityToModel(entity: SavedAddressList) = AddressListState().apply {
        addressList = mapDetailsToItems(entity.savedAddressList)
        addAddressEnabled = entity.enableAddAddress
    }

    /**
     * The map result is cast to ArrayList, which relies on the standard library building map
     * output as an ArrayList; the same five fields are copied in both directions here and in the
     * next mapper.
     */
    fun mapEntitiesToDtos(list: ArrayList<DeliveryPointCacheEntity>) = list.map { DeliveryPointCache().apply { latitude = it.latitude; longitude = it.longitude; deliveryPointName = it.deliveryPointName; deliveryPointDesc = it.deliveryPointDesc; timestamp = it.timestamp } } as ArrayList<DeliveryPointCache>

    fun mapDtosToEntities(list: ArrayList<DeliveryPointCache>) = list.map { DeliveryPointCacheEntity().apply { latitude = it.latitude; longitude = it.longitude; deliveryPointName = it.deliveryPointName; deliveryPointDesc = it.deliveryPointDesc; timestamp = it.timestamp } } as ArrayList<DeliveryPointCacheEntity>

    /**
     * Merges two lists into one model: history locations through mapLinesToModels and saved
     * addresses through mapDetailsToItems.
     */
    fun mapOrderToModel(entity: HistoryDeliveryPointEntity) = HistoryDeliveryPoint().apply {
        locationList = mapLinesToModels(entity.locationList)
        addressList = mapDetailsToItems(entity.savedAddressList)
        addAddressEnabled = entity.enableAddAddress
    }

    /**
     * Takes a non-null list, so an empty list gives an empty result.
     */
    fun mapLinesToModels(entity: List<HistoryDetailEntity>) = entity.map { HistoryDetail().apply { latitude = it.latitude; longitude = it.longitude; deliveryPointName = it.deliveryPointName; deliveryPointDesc = it.deliveryPointDesc } }

    fun mapOptionsToModels(source: List<MartGeoCodeAddressComponentEntity>?) =
        source?.map { MartGeoCodeAddressComponent().apply { longName = it.longName; shortName = it.shortName; types = it.types } }

    fun mapContainerToModel(entity: GeoCodeEntity) = GeoCode().apply {
        results = mapGroupsToModels(entity.results)
    }

    /**
     * Each detail's component list passes through mapItemsToDisplay, so a null component list
     * stays null inside an otherwise mapped detail.
     */
    fun mapGroupsToModels(source: List<GeoCodeDetailEntity>?) =
        source?.map { GeoCodeDetail().apply { addressComponents = mapItemsToDisplay(it.addressComponents); formattedAddress = it.formattedAddress } }

    fun mapWrapperToModel(entity: MartGeoCodeEntity) = MartGeoCode().apply {
        results = mapSectionsToModels(entity.results)
    }

    fun mapSectionsToModels(source: List<MartGeoCodeDetailEntity>?) =
        source?.map { MartGeoCodeDetail().apply { addressComponents = mapOptionsToModels(it.addressComponents); formattedAddress = it.formattedAddress } }

    fun mapRecordToModel(entity: SaveAddressEntity) = SaveAddress().apply {
        savedAddrId = entity.savedAddrId
    }

    /**
     * Keeps the source order; sortSequence is copied but not used for sorting.
     */
    fun mapDetailsToItems(source: List<SavedAddrDetailEntity>?) =
        source?.map { DeliveryPoint().apply { savedAddrId = it.savedAddrId; latitude = it.latitude; longitude = it.longitude; savedAddrName = it.savedAddrName; savedAddrDesc = it.savedAddrDesc; savedAddrNickname = it.savedAddrNickname; savedAddrNote = it.savedAddrNote; sortSequence = it.sortSequence } }

}
