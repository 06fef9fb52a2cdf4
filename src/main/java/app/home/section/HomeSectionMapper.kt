/*
 * Converts landing-page, search, search-history and notification models into display objects for
 * the home screen. Missing source fields are replaced with empty strings, empty lists or default
 * flags, so the display types get usable values. Sections go through mapSections or mapSection.
 * These read the section-level values once and pass them to mapItems, so every item carries its
 * section's type, title, action URL, category and tracking key. Sections and items are reordered
 * by sortSequence with the nested comparators. Ad request bodies are converted either by
 * mapRequestBody here or by DecisionMapper, for landing data and sections.
 */
package app.home.section

import app.ads.decision.DecisionMapper
import app.ads.display.AdsPlacementDisplay
import app.ads.display.AdsRequestBodyDisplay
import app.consent.model2.CarouselType
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LandingListDisplay
import app.deliverypoint.LandingSearchDisplay
import app.deliverypoint.MerchantLandingDisplay
import app.deliverypoint.OverlayDataDisplay
import app.deliverypoint.SearchHistoryDisplay
import app.deliverypoint.SearchKeyDisplay
import app.deliverypoint.SearchMerchantDisplay
import app.deliverypoint.SeeAllDisplay
import app.mapping.MapValueReader
import app.util3.booleanOrFalse
import app.util3.orZero
import app.util3.orZeroInt
import app.util3.orZeroLong
import javax.inject.Inject
import landing2.LandingData
import landing2.LandingList
import landing2.LandingSearch
import landing2.MerchantLanding
import landing2.OverlayData
import landing2.SearchHistory
import landing2.SearchKey
import landing2.SearchMerchant
import landing2.SeeAll
import notification.landing.NotificationLanding
import notification.landing.NotificationLandingDisplay
import shops.DecisionListModel
import shops.PlacementModel

class HomeSectionMapper @Inject constructor() : MapValueReader() {

    /**
     * A null list yields an empty list rather than null. Each missing placement field falls back
     * to an empty string, 0L, 0 or an empty list, so the display placement never holds nulls.
     */
    private fun mapPlacements(list: List<PlacementModel>?): List<AdsPlacementDisplay> {
        return list?.map {
            AdsPlacementDisplay(
                    it.divName ?: "",
                    it.networkId ?: 0L,
                    it.siteId ?: 0L,
                    it.zoneIds ?: emptyList(),
                    it.adsTypes ?: emptyList(),
                    it.count ?: 0,
                    it.eventIds ?: emptyList()
            )
        } ?: emptyList()
    }

    /**
     * Returns null when the decision model is absent. A present model whose placements are null
     * still produces a request body, holding an empty placement list.
     */
    private fun mapRequestBody(model: DecisionListModel?): AdsRequestBodyDisplay? {
        return model?.let { AdsRequestBodyDisplay(mapPlacements(it.placements)) }
    }

    /**
     * Builds a placeholder section carrying only its name and the error flag, for a section whose
     * details call failed; mapSection sets the same flag to false.
     */
    fun mapErrorSection(sectionName: String): LandingListDisplay {
        return LandingListDisplay(
                sectionName = sectionName,
                isCallDetailsError = true
        )
    }

    /**
     * Unlike mapPlacements, a null list stays null here, and the overlay fields are copied without
     * defaults.
     */
    fun mapTags(list: List<OverlayData>?): List<OverlayDataDisplay>? {
        return list?.map {
            OverlayDataDisplay(
                    type = it.type,
                    color = it.color,
                    line1 = it.line1,
                    line2 = it.line2
            )
        }
    }

    /**
     * The section-level arguments are stamped onto every item, and the type string is turned into
     * a CarouselType for each item. The mapped list is sorted ascending by sortSequence.
     * sortedWith is stable, so items with sequences 3, 1, 3 come out as 1, 3, 3, with the two 3s
     * in their original order.
     */
    fun mapItems(list: List<LandingData>?, type: String, title: String, actionUrl: String, categoryType: String, firebaseTrack: String): List<LandingDataDisplay>? {
        return list?.map {
            // Missing strings become empty. enableStatus is true only for the exact value ACTIVE,
            // so null or "active" gives false. Each item that has a request body gets a fresh
            // DecisionMapper for its conversion.
            LandingDataDisplay(
                    id = it.id,
                    type = mapCarouselType(type),
                    title = title,
                    actionUrl = actionUrl,
                    categoryType = categoryType,
                    sortSequence = it.sortSequence.orZeroInt(),
                    image = it.image
                            ?: "",
                    name = it.name
                            ?: "",
                    description = it.description
                            ?: "",
                    displacement = it.displacement
                            ?: "",
                    address = it.address
                            ?: "",
                    ribbon = it.ribbon
                            ?: "",
                    shopStatus = it.shopStatus
                            ?: "",
                    enableStatus = it.enableStatus?.let { it == ACTIVE }
                            ?: false,
                    url = it.url
                            ?: "",
                    deliveryTime = it.deliveryTime
                            ?: "",
                    ratingScore = it.ratingScore.orZero(),
                    showRatingFlag = it.showRatingFlag.booleanOrFalse(),
                    formattedRatingTotal = it.formattedRatingTotal
                            ?: "",
                    overlay = mapTags(it.overlay),
                    firebaseTrack = firebaseTrack,
                    requestBodyDisplay = it.requestBody?.let { body -> DecisionMapper().toResponse(body) }
            )
        }?.sortedWith(ItemOrderComparator())
    }

    /**
     * Sections are sorted by sortSequence before filtering. Only those whose type string exactly
     * equals a CarouselType constant name survive. A section with a null type becomes "" and is
     * always dropped, since no enum name is empty.
     */
    fun mapSections(list: List<LandingList>?): List<LandingListDisplay>? {
        return list?.map {
            // Section values are read once with empty-string defaults and reused both for the
            // section and for each of its items.
            val sectionType = it.type ?: ""
            val sectionTitle = it.title ?: ""
            val sectionActionUrl = it.actionUrl ?: ""
            val sectionCategoryType = it.categoryType ?: ""
            val sectionFirebase = it.firebaseTrack ?: ""
            // When present, the item list is copied into an ArrayList; a null item list stays
            // null.
            LandingListDisplay(
                    sortSequence = it.sortSequence.orZeroInt(),
                    title = sectionTitle,
                    type = sectionType,
                    actionUrl = sectionActionUrl,
                    categoryType = sectionCategoryType,
                    firebaseTrack = sectionFirebase,
                    seeAll = mapLink(it.seeAll),
                    sectionName = it.sectionName,
                    callDetailsFlag = it.callDetailsFlag,
                    landingDataList = mapItems(it.landingDataList, sectionType, sectionTitle, sectionActionUrl, sectionCategoryType, sectionFirebase)?.let { items -> arrayListOf(*items.toTypedArray()) },
                    requestBodyDisplay = it.requestBody?.let { body -> DecisionMapper().toResponse(body) },
                    delayTime = it.delayTime
                    )
        }?.sortedWith(SectionOrderComparator())
                // keep only sections whose type is a known carousel type
                ?.filter { section -> CarouselType.values().any { it.name == section.type } }
    }

    /**
     * Maps a single section without sorting or carousel-type filtering and marks its details call
     * as successful. isLandingSectionListEmpty is true only when the item list exists and has zero
     * entries; a null list compares null == 0, which is false.
     */
    fun mapSection(landingList: LandingList?): LandingListDisplay? {
        return landingList?.run {
            val sectionType = type ?: ""
            val sectionTitle = title ?: ""
            val sectionActionUrl = actionUrl ?: ""
            val sectionCategoryType = categoryType ?: ""
            val sectionFirebase = firebaseTrack ?: ""
            LandingListDisplay(
                    sortSequence = sortSequence.orZeroInt(),
                    title = sectionTitle,
                    type = sectionType,
                    actionUrl = sectionActionUrl,
                    categoryType = sectionCategoryType,
                    firebaseTrack = sectionFirebase,
                    seeAll = mapLink(seeAll),
                    sectionName = sectionName,
                    callDetailsFlag = callDetailsFlag,
                    landingDataList = mapItems(landingDataList, sectionType, sectionTitle, sectionActionUrl, sectionCategoryType, sectionFirebase)?.let { items -> arrayListOf(*items.toTypedArray()) },
                    isCallDetailsError = false,
                    isLandingSectionListEmpty = (landingDataList?.count() == 0)
            )
        }
    }

    /**
     * Builds one search result page. Merchants go through mapCards and the paging fields are
     * copied unchanged. The two localized titles default to empty strings, and cacheFlag defaults
     * through booleanOrFalse.
     */
    fun mapContainer(entity: LandingSearch): LandingSearchDisplay =
            LandingSearchDisplay().apply {
                this.merchantList = mapCards(entity.merchantList)
                this.pageSize = entity.pageSize
                this.pageNumber = entity.pageNumber
                this.totalPage = entity.totalPage
                this.lastPageFlag = entity.lastPageFlag
                this.restaurantListTitleTh = entity.restaurantListTitleTh
                        ?: ""
                this.restaurantListTitleEn = entity.restaurantListTitleEn
                        ?: ""
                this.cacheFlag = entity.cacheFlag.booleanOrFalse()
                this.requestBodyDisplay = mapRequestBody(entity.requestBody)
            }

    /**
     * Matching is exact and case-sensitive. Any other string, including "" or a lowercase name
     * such as "grid_carousel", falls to LARGE_CAROUSEL.
     */
    fun mapCarouselType(type: String): CarouselType =
            when(type) {
                "MEDIUM_CAROUSEL" -> CarouselType.MEDIUM_CAROUSEL
                "CIRCLE_CAROUSEL" -> CarouselType.CIRCLE_CAROUSEL
                "BANNER_CAROUSEL" -> CarouselType.BANNER_CAROUSEL
                "GRID_CAROUSEL" -> CarouselType.GRID_CAROUSEL
                else -> CarouselType.LARGE_CAROUSEL
            }

    /**
     * Handles the whole landing response; because sections pass through mapSections, sections of
     * unknown type are removed here.
     */
    fun mapMerchantLanding(data: MerchantLanding): MerchantLandingDisplay {
        return MerchantLandingDisplay(
                landingList = mapSections(data.landingList),
                searchLabel = data.searchLabel
        )
    }

    /**
     * Unlike mapItems, merchants keep their input order. enableStatus compares the nullable value
     * directly with ACTIVE, so null yields false. The ad request body goes through mapRequestBody
     * rather than DecisionMapper.
     */
    fun mapCards(list: List<SearchMerchant>?): List<SearchMerchantDisplay>? {
        return list?.map {
            SearchMerchantDisplay(
                    sortSequence = it.sortSequence.orZeroInt(),
                    merchantId = it.merchantId.orZeroLong(),
                    merchantName = it.merchantName ?: "",
                    shopId = it.shopId.orZeroLong(),
                    shopName = it.shopName ?: "",
                    shopDescription = it.shopDescription ?: "",
                    shopLatitude = it.shopLatitude ?: "",
                    shopLongitude = it.shopLongitude ?: "",
                    duration = it.duration ?: "",
                    distance = it.distance ?: "",
                    shopPhoto = it.shopPhoto ?: "",
                    shopStatus = it.shopStatus ?: "",
                    ratingScore = it.ratingScore.orZero(),
                    showRatingFlag = it.showRatingFlag.booleanOrFalse(),
                    formattedRatingTotal = it.formattedRatingTotal ?: "",
                    enableStatus = it.enableStatus == ACTIVE,
                    overlay = mapTags(it.overlay),
                    objectName = it.objectName,
                    requestBodyDisplay = mapRequestBody(it.requestBody)
            )
        }
    }

    /**
     * Copies the three notification flags as they are, with no defaults.
     */
    fun mapFilter(data: NotificationLanding): NotificationLandingDisplay {
        return NotificationLandingDisplay().apply {
            this.hmFlag = data.hmFlag
            this.orderFlag = data.orderFlag
            this.messageFlag = data.messageFlag
        }
    }

    fun mapSearchHistory(entity: SearchHistory): SearchHistoryDisplay {
        return SearchHistoryDisplay().apply {
            searchHistoryList = mapRowItems(entity.searchHistoryList)
        }
    }

    /**
     * Expects a non-null list; each null search key becomes an empty string.
     */
    fun mapRowItems(data: List<SearchKey>): List<SearchKeyDisplay> {
        return data.map {
            SearchKeyDisplay(
                    searchKey = it.searchKey
                            ?: ""
            )
        }
    }

    /**
     * Always returns a SeeAllDisplay; when seeAll is null, every field in it is null.
     */
    fun mapLink(seeAll: SeeAll?): SeeAllDisplay {
        return SeeAllDisplay(
                sectionName = seeAll?.sectionName,
                actionUrl = seeAll?.actionUrl,
                firebaseTrack = seeAll?.firebaseTrack
        )
    }

    /**
     * Orders sections ascending by sortSequence; compareValues also accepts nullable values and
     * places null before any value.
     */
    class SectionOrderComparator<T : LandingListDisplay> : Comparator<T> {
        override fun compare(o1: T, o2: T) = compareValues(o1.sortSequence, o2.sortSequence)
    }

    /**
     * Same ascending sortSequence order, applied to the items inside a section by mapItems.
     */
    class ItemOrderComparator<T : LandingDataDisplay> : Comparator<T> {
        override fun compare(o1: T, o2: T) = compareValues(o1.sortSequence, o2.sortSequence)
    }

    companion object {
        /**
         * The exact status string that marks an item or merchant as enabled in mapItems and
         * mapCards.
         */
        const val ACTIVE = "ACTIVE"
    }
}
