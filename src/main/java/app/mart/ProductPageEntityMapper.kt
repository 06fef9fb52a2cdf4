/*
 * Copies a page of shop entries from the entity layer into the model layer. toPageModel maps each
 * entry through toProductModel in order and copies the paging fields unchanged. toProductModel
 * maps the open hours with toCategoryModel and the overlay with toProductImageModel. Unlike the
 * landing mapper, this mapper never produces null nested lists: a null source list gives an empty
 * one, and all other fields are copied as they are.
 */
package app.mart

import javax.inject.Inject

class ProductPageEntityMapper @Inject constructor() {
    fun toPageModel(entity: MartProductTypeAndCategoryEntity): MartProductTypeAndCategory {
        val martList = mutableListOf<PlayListSeeAllMartList>()
        for (obj in entity.martList) {
            martList.add(toProductModel(obj))
        }
        return MartProductTypeAndCategory(
            martList = martList,
            pageSize = entity.pageSize,
            pageNumber = entity.pageNumber,
            totalPage = entity.totalPage,
            lastPageFlag = entity.lastPageFlag
        )
    }

    fun toProductModel(entity: PlayListSeeAllMartListEntity): PlayListSeeAllMartList {
        val openHours = mutableListOf<PlayListSeeAllOpenHours>()
        // A null openHours, like a null overlay below, leaves the matching list empty rather than
        // null.
        if (entity.openHours != null) {
            for (data in entity.openHours.orEmpty()) openHours.add(toCategoryModel(data))
        }
        val overlay = mutableListOf<PlayListSeeAllOverlay>()
        if (entity.overlay != null) {
            for (ol in entity.overlay.orEmpty()) overlay.add(toProductImageModel(ol))
        }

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
            openHours = openHours,
            distance = entity.distance,
            duration = entity.duration,
            enableStatus = entity.enableStatus,
            overlay = overlay,
            ratingScore = entity.ratingScore,
            showRatingFlag = entity.showRatingFlag
        )
    }

    /**
     * Copies the weekday name and the opening and closing hours as they are, with no parsing or
     * defaults.
     */
    fun toCategoryModel(entity: OpenHoursEntity) = PlayListSeeAllOpenHours(
        weekdayNameTH = entity.weekdayNameTH,
        openHour = entity.openHour,
        closeHour = entity.closeHour
    )

    fun toProductImageModel(entity: PlayListSeeAllOverlayEntity) =
        PlayListSeeAllOverlay(
            type = entity.type,
            color = entity.color,
            line1 = entity.line1,
            line2 = entity.line2
        )
}
