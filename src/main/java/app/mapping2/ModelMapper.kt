/*
 * Converts search, landing, ads and notification response entities into landing2, shops and
 * notification model objects by copying fields one to one. Nested data is handled by helper
 * mappers: mapAccountResponse passes sections to mapOrders, which passes each section's items to
 * mapProducts, which passes overlays to mapAttributes. Merchant search results follow mapCustomer
 * to mapAddresses and mapPaymentRules. The class holds no state, so its methods can be called in
 * any order and on any instance. A null input list gives a null output list rather than an empty
 * one.
 */
package app.mapping2

import app.ads.model.AdsPlacementEntity
import app.ads.model.AdsRequestBodyEntity
import app.mapper.ProfileMapper
import app.search.model2.LandingSearch
import app.search.model2.MerchantLanding
import app.search.model2.SearchKey
import app.search.model2.SearchMerchantEntity
import app.search.model2.SeeAllEntity
import javax.inject.Inject
import landing2.LandingData
import landing2.LandingList
import landing2.SearchHistory
import landing2.SearchMerchant
import landing2.SeeAll
import notification.landing.NotificationLanding
import notification.landing.NotificationLandingEntity
import shops.CreativeModel
import shops.DecisionListModel

class ModelMapper @Inject constructor() {
    /**
     * The section list goes through mapOrders, so nested items and overlays are converted too; a
     * null landingList stays null.
     */
    fun mapAccountResponse(data: MerchantLanding): landing2.MerchantLanding {
        return landing2.MerchantLanding().apply {
            this.landingList = mapOrders(data.landingList)
            this.searchLabel = data.searchLabel
        }
    }

    /**
     * Maps one page of merchant search results; paging and title fields are copied unchanged, and
     * a null requestBodyEntity gives a null requestBody.
     */
    fun mapCustomer(data: LandingSearch): landing2.LandingSearch {
        return landing2.LandingSearch().apply {
            this.merchantList = mapAddresses(data.merchantList)
            this.pageSize = data.pageSize
            this.pageNumber = data.pageNumber
            this.totalPage = data.totalPage
            this.lastPageFlag = data.lastPageFlag
            this.restaurantListTitleTh = data.restaurantListTitleTh
            this.restaurantListTitleEn = data.restaurantListTitleEn
            this.cacheFlag = data.cacheFlag
            this.requestBody = mapPaymentRules(data.requestBodyEntity)
        }
    }

    /**
     * Keeps the input size and order; a null list returns null and an empty list returns an empty
     * list.
     */
    fun mapProducts(data: List<app.search.model2.LandingData>?): List<LandingData>? {
        return data?.map {
            LandingData().apply {
                this.id = it.id
                this.sortSequence = it.sortSequence
                this.image = it.image
                this.name = it.name
                this.description = it.description
                this.displacement = it.displacement
                this.address = it.address
                this.ribbon = it.ribbon
                this.shopStatus = it.shopStatus
                this.enableStatus = it.enableStatus
                this.url = it.url
                this.deliveryTime = it.deliveryTime
                this.overlay = mapAttributes(it.overlay)
                // A new ProfileMapper converts the request body only when the entity has one;
                // otherwise let yields null and requestBody is set to null.
                this.requestBody = it.requestBodyEntity?.let { body ->  ProfileMapper().mapResponse(body) }
            }
        }
    }

    /**
     * Each section's item list is mapped through mapProducts, so items inside sections get the
     * same conversion as top-level items.
     */
    fun mapOrders(data: List<app.search.model2.LandingList>?): List<LandingList>? {
        return data?.map {
            LandingList().apply {
                this.landingDataList = mapProducts(it.landingDataEntity)
                this.sortSequence = it.sortSequence
                this.title = it.title
                this.type = it.type
                this.actionUrl = it.actionUrl
                this.categoryType = it.categoryType
                this.firebaseTrack = it.firebaseTrack
                // mapLocation always returns a SeeAll object, so seeAll is non-null even when the
                // entity has none; its three fields are then null.
                this.seeAll = mapLocation(it.seeAll)
                this.sectionName = it.sectionName
                this.callDetailsFlag = it.callDetailsFlag
                this.requestBody = it.requestBodyEntity?.let { body ->  ProfileMapper().mapResponse(body) }
                this.delayTime = it.delayTime
            }
        }
    }

    /**
     * Output has the same size and order as the input, and an empty input gives an empty list; the
     * input itself cannot be null.
     */
    fun mapBatchItems(data: List<SearchKey>): List<landing2.SearchKey> {
        val objects = mutableListOf<landing2.SearchKey>()

        data.forEach {
            objects.add(
                landing2.SearchKey().apply {
                    this.searchKey = it.searchKey
                }
            )
        }

        return objects
    }

    /**
     * Arguments are passed by position, so their order is tied to the parameter order of the
     * CreativeModel constructor.
     */
    private fun mapSlots(data: List<AdsPlacementEntity>?): List<CreativeModel>? {
        return data?.map {
            CreativeModel(
                it.divName,
                it.networkId,
                it.siteId,
                it.zoneIds,
                it.adsTypes,
                it.count,
                it.eventIds
            )
        }
    }

    /**
     * A null body returns null, while a body whose placements are null returns a DecisionListModel
     * holding null.
     */
    fun mapPaymentRules(data: AdsRequestBodyEntity?): DecisionListModel? {
        return data?.let {
            DecisionListModel(mapSlots(it.placements))
        }
    }

    fun mapSettings(data: NotificationLandingEntity): NotificationLanding {
        return NotificationLanding().apply {
            this.hmFlag = data.hmFlag
            this.messageFlag = data.messageFlag
            this.orderFlag = data.orderFlag
        }
    }

    /**
     * Unlike landing items, the merchant request body is converted through mapPaymentRules into a
     * DecisionListModel rather than through ProfileMapper.
     */
    fun mapAddresses(data: List<SearchMerchantEntity>?): List<SearchMerchant>? {
        return data?.map {
            SearchMerchant().apply {
                this.sortSequence = it.sortSequence
                this.merchantId = it.merchantId
                this.merchantName = it.merchantName
                this.shopId = it.shopId
                this.shopName = it.shopName
                this.shopDescription = it.shopDescription
                this.shopLatitude = it.shopLatitude
                this.shopLongitude = it.shopLongitude
                this.duration = it.duration
                this.distance = it.distance
                this.shopPhoto = it.shopPhoto
                this.shopStatus = it.shopStatus
                this.enableStatus = it.enableStatus
                this.ratingScore = it.ratingScore
                this.showRatingFlag = it.showRatingFlag
                this.formattedRatingTotal = it.formattedRatingTotal
                this.overlay = mapAttributes(it.overlay)
                this.objectName = it.objectName
                this.requestBody = mapPaymentRules(it.requestBodyEntity)
                this.delayTime = it.delayTime
            }
        }
    }

    /**
     * A null entity still yields a SeeAll object, with actionUrl, sectionName and firebaseTrack
     * all null.
     */
    fun mapLocation(data: SeeAllEntity?): SeeAll {
        return SeeAll().apply {
            this.actionUrl = data?.actionUrl
            this.sectionName = data?.sectionName
            this.firebaseTrack = data?.firebaseTrack
        }
    }

    /**
     * Copies type, color and both text lines for each overlay entry, keeping list order.
     */
    fun mapAttributes(data: List<app.search.model2.OverlayData>?): List<landing2.OverlayData>? {
        return data?.map {
            landing2.OverlayData().apply {
                this.type = it.type
                this.color = it.color
                this.line1 = it.line1
                this.line2 = it.line2
            }
        }
    }

    /**
     * Wraps the converted keys from mapBatchItems; the entity's history list is passed straight
     * through, so it must be non-null.
     */
    fun mapBatch(data: app.search.model2.SearchHistory): SearchHistory {
        return SearchHistory().apply {
            this.searchHistoryList = mapBatchItems(data.searchHistoryList)
        }
    }
}
