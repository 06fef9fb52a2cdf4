/*
 * Converts between storage or network entity types and app-side model types for cached delivery
 * points, saved addresses, address history, save results and geocode results. Each method builds a
 * new target object and copies fields one by one inside apply, so any field not listed is left at
 * the target's default. Composite mappers call the list mappers in this class: the search and
 * history mappers reuse the saved-address list mapper, and the two geocode mappers reuse their
 * address-component mappers. The class holds no state, and the injected constructor has no
 * dependencies.
 */
package app.mapper5

import app.address.model.GeoCodeAddressComponentEntity
import app.address.model.GeoCodeDetailEntity
import app.address.model.GeoCodeEntity
import app.address.model.HistoryDeliveryPointEntity
import app.address.model.HistoryDetailEntity
import app.address.model.SaveAddressEntity
import app.address.model.SavedAddressListEntity
import app.address3.CustomerDeliveryPointEntity
import app.address3.DeliveryPointEntity
import app.address3.SavedAddrDetailEntity
import app.deliverypoint.DeliveryPoint
import app.deliverypoint.DeliveryPointDetails
import app.deliverypoint.DeliveryPointRequest
import app.entity3.DeliveryPointCacheEntity
import geocode.GeoCode
import geocode.GeoCodeAddressComponent
import geocode.GeoCodeDetail
import app.geocode.HistoryDeliveryPoint
import app.geocode.HistoryDetail
import app.geocode.SaveAddress
import app.geocode.SearchState
import app.order.DeliveryPointCache
import geocode.MartGeoCode
import geocode.MartGeoCodeAddressComponent
import geocode.MartGeoCodeAddressComponentEntity
import geocode.MartGeoCodeDetail
import geocode.MartGeoCodeDetailEntity
import geocode.MartGeoCodeEntity
import javax.inject.Inject

class EntityMapper @Inject constructor() {

    /**
     * Copies the same five fields for each cache entry and wraps the result in a new ArrayList; an
     * empty input gives an empty ArrayList.
     */
    fun toDto(list: ArrayList<DeliveryPointCacheEntity>): ArrayList<DeliveryPointCache> {

        return ArrayList(list.map { item ->
            DeliveryPointCache().apply {
                this.latitude = item.latitude
                this.longitude = item.longitude
                this.deliveryPointName = item.deliveryPointName
                this.deliveryPointDesc = item.deliveryPointDesc
                this.timestamp = item.timestamp

            }
        })
    }

    /**
     * Mirror of the cache toDto above with the same five fields, so a round trip through both
     * keeps every field this mapper knows about.
     */
    fun toModel(list: ArrayList<DeliveryPointCache>): ArrayList<DeliveryPointCacheEntity> {
        return ArrayList(list.map { item: DeliveryPointCache ->
            DeliveryPointCacheEntity().apply {
                latitude = item.latitude
                longitude = item.longitude
                deliveryPointName = item.deliveryPointName
                deliveryPointDesc = item.deliveryPointDesc
                timestamp = item.timestamp
            }
        })

    }


    /**
     * A null list gives null, not an empty list; setDefaultAddr is copied in this direction.
     */
    fun toDto(model: List<SavedAddrDetailEntity>?): List<DeliveryPoint>? {
        if (model == null) return null
        return model.map {
            DeliveryPoint().apply {
                this.savedAddrId = it.savedAddrId
                this.latitude = it.latitude
                this.longitude = it.longitude
                this.savedAddrName = it.savedAddrName
                this.savedAddrDesc = it.savedAddrDesc
                this.savedAddrNickname = it.savedAddrNickname
                this.savedAddrNote = it.savedAddrNote
                this.sortSequence = it.sortSequence
                this.setDefaultAddr = it.setDefaultAddr
            }
        }
    }

    // The default-address flag is not carried back to the entity.
    fun toModel(deliv: List<DeliveryPoint>?): List<SavedAddrDetailEntity>? {
        // A null list returns null, so the composite toModel below leaves savedAddrList null when
        // the request has none.
        if (deliv == null) return null
        return deliv.map { item ->
            SavedAddrDetailEntity().apply {
                savedAddrId = item.savedAddrId
                latitude = item.latitude
                longitude = item.longitude
                savedAddrName = item.savedAddrName
                savedAddrDesc = item.savedAddrDesc
                savedAddrNickname = item.savedAddrNickname
                savedAddrNote = item.savedAddrNote
                sortSequence = item.sortSequence
            }
        }
    }

    /**
     * Null-safe: a null component list maps to null. Only longName and types are copied; the Mart
     * variant further down also copies shortName.
     */
    fun toAddressComponentDto(model: List<GeoCodeAddressComponentEntity>?): List<GeoCodeAddressComponent>? {
        return model?.map { item ->
            GeoCodeAddressComponent().apply {
                longName = item.longName
                types = item.types

            }
        }
    }

    /**
     * A null request still yields an entity: deliveryPoint becomes a DeliveryPointEntity with
     * every field null, and savedAddrList becomes null. Kotlin picks each toModel overload by the
     * static type of the property passed.
     */
    fun toModel(getSavedAddressListDto: DeliveryPointRequest?): CustomerDeliveryPointEntity {
        return CustomerDeliveryPointEntity().apply {
            deliveryPoint = toModel(getSavedAddressListDto?.deliveryPoint)
            savedAddrList = toModel(getSavedAddressListDto?.savedAddrList)
        }
    }

    /**
     * Always returns a new entity and never null; a null argument gives an entity whose fields are
     * all null.
     */
    fun toModel(deliveryPoint: DeliveryPointDetails?): DeliveryPointEntity {
        return DeliveryPointEntity().apply {
            savedAddrId = deliveryPoint?.savedAddrId
            latitude = deliveryPoint?.latitude
            longitude = deliveryPoint?.longitude
            deliveryPointName = deliveryPoint?.deliveryPointName
            deliveryPointDesc = deliveryPoint?.deliveryPointDesc
            savedAddrNickname = deliveryPoint?.savedAddrNickname
            savedAddrNote = deliveryPoint?.savedAddrNote
            setDefaultAddr = deliveryPoint?.setDefaultAddr
        }
    }

    /**
     * items comes from the saved-address list mapper, so a null savedAddrList gives null items.
     * loading is assigned the enableAddAddress value.
     */
    fun toDto(entity: SavedAddressListEntity): SearchState {
        return SearchState().apply {
            this.items = toDto(entity.savedAddrList)
            this.loading = entity.enableAddAddress

        }
    }


    /**
     * Builds items and loading the same way as the SearchState mapper, plus locationList from
     * toHistoryDetailDto, which takes only a non-null list.
     */
    fun toDto(entity: HistoryDeliveryPointEntity): HistoryDeliveryPoint {
        return HistoryDeliveryPoint().apply {
            this.locationList = toHistoryDetailDto(entity.locationList)
            this.items = toDto(entity.savedAddrList)
            this.loading = entity.enableAddAddress
        }
    }

    /**
     * Copies coordinates, name and description only; unlike the cache mappers, no timestamp is
     * carried.
     */
    fun toHistoryDetailDto(entity: List<HistoryDetailEntity>): List<HistoryDetail> {
        return entity.map { item ->
            HistoryDetail().apply {
                this.latitude = item.latitude
                this.longitude = item.longitude
                this.deliveryPointName = item.deliveryPointName
                this.deliveryPointDesc = item.deliveryPointDesc
            }
        }
    }

    /**
     * Only savedAddrId is copied into the new SaveAddress.
     */
    fun toImage(entity: SaveAddressEntity): SaveAddress {
        return SaveAddress().apply {
            this.savedAddrId = entity.savedAddrId
        }
    }

    /**
     * Null-safe like toAddressComponentDto, but shortName is also copied.
     */
    fun toImage10(model: List<MartGeoCodeAddressComponentEntity>?): List<MartGeoCodeAddressComponent>? {
        return model?.map { item ->
            MartGeoCodeAddressComponent().apply {
                longName = item.longName
                types = item.types
                shortName = item.shortName
            }
        }
    }

    /**
     * Delegates to the list overload below, which Kotlin selects by the argument type
     * List<GeoCodeDetailEntity>?.
     */
    fun toLanding(entity: GeoCodeEntity): GeoCode {
        return GeoCode().apply {
            this.results = toLanding(entity.results)
        }
    }

    /**
     * A null results list maps to null. Each detail's components go through toAddressComponentDto,
     * so a null component list inside a detail stays null.
     */
    fun toLanding(model: List<GeoCodeDetailEntity>?): List<GeoCodeDetail>? {
        return model?.map {
            GeoCodeDetail().apply {
                this.addressComponents = toAddressComponentDto(it.addressComponents)
                this.formattedAddress = it.formattedAddress

            }
        }
    }

    /**
     * Mart variant of toLanding; its results go through toLanding10 instead.
     */
    fun toLanding(entity: MartGeoCodeEntity): MartGeoCode {
        return MartGeoCode().apply {
            this.results = toLanding10(entity.results)
        }
    }

    /**
     * Same shape as the list toLanding above, but components go through toImage10, so shortName is
     * kept.
     */
    fun toLanding10(results: List<MartGeoCodeDetailEntity>?): List<MartGeoCodeDetail>? {
        return results?.map {
            MartGeoCodeDetail().apply {
                this.addressComponents = toImage10(it.addressComponents)
                this.formattedAddress = it.formattedAddress
            }
        }
    }
}
