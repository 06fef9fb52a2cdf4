/*
 * Turns a SearchHomeEntity from the network layer into a SearchHome domain object. map is the only
 * public entry. It hands each list in the entity to a private helper that converts element by
 * element and returns null for a null list, then passes the paging values through orZeroInt and
 * booleanOrFalse. The food, hotel and mart helpers all share mapOverlays, and the ads part goes
 * through mapHotel and mapRateInfo into a DecisionListModel.
 */
package app.search

import app.ads.model.AdsPlacementEntity
import app.ads.model.AdsRequestBodyEntity
import app.util3.booleanOrFalse
import app.util3.orZeroInt
import capsule.CapsuleData
import capsule.CapsuleDataEntity
import javax.inject.Inject
import overlay.model.OverlayData
import overlay.model.OverlayDataEntity
import shops.CreativeModel
import shops.DecisionListModel

class SearchHotelMapper @Inject constructor() {
    /**
     * Builds an AdsItem from the ads entity's delayTime, showAfter and request body, or returns
     * null when the entity has no ads.
     */
    private fun mapHotel(entity: AdsEntity?): AdsItem? = when {
        entity != null -> AdsItem(
            entity.delayTime, entity.showAfter, mapRateInfo(entity.requestBody)
        )
        else -> null
    }

    private fun mapCapsules(list: List<CapsuleDataEntity>?): List<CapsuleData>? =
        list?.map { CapsuleData(it.name) }

    /**
     * Converts the food entries. enableStatus falls back to an empty string when null, while the
     * mart helper passes it through unchanged.
     */
    private fun mapHotelItems(list: List<SearchFoodItemEntity>?): List<SearchFoodItem>? =
        list?.map { item ->
            SearchFoodItem(
                item.sortSequence,
                item.merchantId,
                item.merchantName,
                item.shopId,
                item.shopName,
                item.shopDescription,
                item.shopLatitude,
                item.shopLongitude,
                item.distance,
                item.duration,
                item.shopPhoto,
                item.shopStatus,
                item.enableStatus ?: "",
                mapOverlays(item.overlay),
                item.ratingScore,
                item.showRatingFlag
            )
        }

    /**
     * An Address is always created, even when item.address is null; in that case all seven of its
     * parts are null. sortSequence from the entity is not carried over.
     */
    private fun mapSearchHotelItems(list: List<SearchHotelItemEntity>?): List<SearchHotelItem>? =
        list?.map { item ->
            SearchHotelItem(
                item.image,
                item.hotelId,
                item.hotelStatus,
                item.hotelName,
                item.rating,
                Address(
                    item.address?.address,
                    item.address?.locationId,
                    item.address?.locationName,
                    item.address?.cityId,
                    item.address?.cityName,
                    item.address?.countryId,
                    item.address?.countryName,
                ),
                mapOverlays(item.overlay),
                mapCapsules(item.capsule)
            )
        }

    private fun mapMartItems(list: List<SearchMartItemEntity>?): List<SearchMartItem>? = list?.map {
        SearchMartItem(
            it.sortSequence,
            it.merchantId,
            it.merchantName,
            it.shopId,
            it.shopName,
            it.shopDescription,
            it.shopLatitude,
            it.shopLongitude,
            it.shopPhoto,
            it.shopStatus,
            it.distance,
            it.ratingScore,
            it.showRatingFlag,
            it.enableStatus,
            mapOverlays(it.overlay)
        )
    }

    private fun mapOverlays(list: List<OverlayDataEntity>?): List<OverlayData>? = list?.map {
        OverlayData(
            it.type, it.color, it.line1, it.line2
        )
    }

    /**
     * Copies each placement into a CreativeModel with the same seven values, one for one.
     */
    private fun mapRateItems(list: List<AdsPlacementEntity>?): List<CreativeModel>? = list?.map {
        CreativeModel(
            it.divName, it.networkId, it.siteId, it.zoneIds, it.adsTypes, it.count, it.eventIds
        )
    }

    private fun mapRateInfo(body: AdsRequestBodyEntity?): DecisionListModel? = when {
        body != null -> DecisionListModel(
            mapRateItems(body.placements)
        )
        else -> null
    }

    /**
     * Lists that are null in the entity stay null in SearchHome, and empty lists stay empty.
     */
    fun map(entity: SearchHomeEntity): SearchHome = SearchHome(
        mapHotelItems(entity.foodList),
        mapSearchHotelItems(entity.hotelList),
        mapMartItems(entity.martList),
        mapHotel(entity.ads),
        entity.pageSize.orZeroInt(),
        entity.pageNumber.orZeroInt(),
        entity.totalPage.orZeroInt(),
        entity.lastPageFlag.booleanOrFalse()
    )
}
