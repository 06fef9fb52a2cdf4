/*
 * Converts a see-all page model with some nullable fields into display models. The page mapper
 * sends each mart entry to the item mapper, which in turn maps open hours and overlay entries,
 * putting zero, empty strings or false in place of nulls.
 */
package app.mart

import javax.inject.Inject

class MartDisplayMapper @Inject constructor() {

    /**
     * pageSize, cacheFlag, title and lastPageFlag are non-null in the model and pass through
     * unchanged; only the two page counters fall back to 0.
     */
    fun toPlayListSeeAllDisplay(model: PlayListSeeAll) = PlayListSeeAllDisplay(
        totalPage = model.totalPage ?: 0,
        pageNumber = model.pageNumber ?: 0,
        pageSize = model.pageSize,
        cacheFlag = model.cacheFlag,
        martList = model.martList.map { toMartItemDisplay(it) },
        martListTitle = model.martListTitle,
        lastPageFlag = model.lastPageFlag
    )

    /**
     * A null shopId and a real shopId of 0 both come out as 0, so the two cases look the same
     * downstream. The openHours and overlay lists keep their order.
     */
    fun toMartItemDisplay(model: PlayListSeeAllMartList) = PlayListSeeAllMartListDisplay(
        sortSequence = model.sortSequence ?: 0,
        merchantId = model.merchantId ?: 0L,
        merchantName = model.merchantName ?: "",
        shopId = model.shopId ?: 0L,
        shopName = model.shopName ?: "",
        shopDescription = model.shopDescription ?: "",
        shopLatitude = model.shopLatitude ?: "",
        shopLongitude = model.shopLongitude ?: "",
        shopPhoto = model.shopPhoto ?: "",
        shopStatus = model.shopStatus ?: "",
        openHours = model.openHours.map { toOverlayDisplay(it) },
        distance = model.distance ?: "",
        duration = model.duration ?: "",
        enableStatus = model.enableStatus ?: "",
        overlay = model.overlay.map { toBadgeDisplay(it) },
        ratingScore = model.ratingScore ?: 0.0,
        showRatingFlag = model.showRatingFlag ?: false
    )

    fun toOverlayDisplay(model: PlayListSeeAllOpenHours) = OpenHoursDisplay(
        weekdayNameTH = model.weekdayNameTH ?: "",
        openHour = model.openHour ?: "",
        closeHour = model.closeHour ?: ""
    )

    /**
     * Each missing text field becomes an empty string.
     */
    fun toBadgeDisplay(model: PlayListSeeAllOverlay) = PlayListSeeAllOverlayDisplay(
        type = model.type ?: "",
        color = model.color ?: "",
        line1 = model.line1 ?: "",
        line2 = model.line2 ?: ""
    )
}
