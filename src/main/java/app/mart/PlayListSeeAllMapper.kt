/*
 * Turns the Gson-bound page entity into the PlayListSeeAll model. mapPlayListSeeAll copies the
 * paging fields and passes each list item to mapMart, and mapMart calls mapOpenHour and mapOverlay
 * for its nested lists. The class keeps no state, so its result depends only on the entity passed
 * in.
 */
package app.mart

import javax.inject.Inject

class PlayListSeeAllMapper @Inject constructor() {
    /**
     * martList is non-null in the entity, so an empty list maps to an empty list, and map keeps
     * the items in their order.
     */
    fun mapPlayListSeeAll(entity: PlayListSeeAllEntity): PlayListSeeAll {
        return PlayListSeeAll(
            totalPage = entity.totalPage,
            pageNumber = entity.pageNumber,
            pageSize = entity.pageSize,
            cacheFlag = entity.cacheFlag,
            martListTitle = entity.martListTitle,
            lastPageFlag = entity.lastPageFlag,
            martList = entity.martList.map { mapMart(it) }
        )
    }

    /**
     * A null openHours or overlay list becomes an empty list, which the model's non-null list
     * fields require. Every other field, nulls included, is copied unchanged.
     */
    fun mapMart(entity: PlayListSeeAllMartListEntity): PlayListSeeAllMartList {
        return PlayListSeeAllMartList(
            sortSequence = entity.sortSequence,
            merchantId = entity.merchantId,
            merchantName = entity.merchantName,
            shopId = entity.shopId,
            shopName = entity.shopName,
            shopDescription = entity.shopDescription,
            shopLatitude = entity.shopLatitude,
            shopLongitude = entity.shopLongitude,
            shopPhoto = entity.shopPhoto,
            shopStatus = entity.shopStatus,
            openHours = entity.openHours?.map { mapOpenHour(it) } ?: listOf(),
            distance = entity.distance,
            duration = entity.duration,
            enableStatus = entity.enableStatus,
            overlay = entity.overlay?.map { mapOverlay(it) } ?: listOf(),
            ratingScore = entity.ratingScore,
            showRatingFlag = entity.showRatingFlag
        )
    }

    /**
     * Copies the three fields one to one, with no parsing or checking of the hour values.
     */
    fun mapOpenHour(
        entity: OpenHoursEntity
    ): PlayListSeeAllOpenHours {
        return PlayListSeeAllOpenHours(
            weekdayNameTH = entity.weekdayNameTH,
            openHour = entity.openHour,
            closeHour = entity.closeHour
        )
    }

    fun mapOverlay(
        entity: PlayListSeeAllOverlayEntity
    ): PlayListSeeAllOverlay {
        return PlayListSeeAllOverlay(
            type = entity.type,
            color = entity.color,
            line1 = entity.line1,
            line2 = entity.line2
        )
    }
}
