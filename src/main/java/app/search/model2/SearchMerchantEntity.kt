package app.search.model2

import app.ads.model.AdsRequestBodyEntity
import ee.c_2

/**
 * All fields are nullable, so a key missing from the payload leaves null. Coordinates, duration
 * and distance stay strings, so callers parse them and must handle null or unparsable text.
 */
data class SearchMerchantEntity(
    @c_2("sortSequence") val sortSequence: Int?,
    @c_2("merchantId") val merchantId: Long?,
    @c_2("merchantName") val merchantName: String?,
    @c_2("shopId") val shopId: Long?,
    @c_2("shopName") val shopName: String?,
    @c_2("shopDescription") val shopDescription: String?,
    @c_2("shopLatitude") val shopLatitude: String?,
    @c_2("shopLongitude") val shopLongitude: String?,
    @c_2("duration") val duration: String?,
    @c_2("distance") val distance: String?,
    @c_2("shopPhoto") val shopPhoto: String?,
    @c_2("shopStatus") val shopStatus: String?,
    @c_2("ratingScore") val ratingScore: Double?,
    @c_2("showRatingFlag") val showRatingFlag: Boolean?,
    @c_2("formattedRatingTotal") val formattedRatingTotal: String?,
    @c_2("enableStatus") val enableStatus: String?,
    @c_2("overlay") val overlay: List<OverlayData>?,
    @c_2("objectName") val objectName: String?,
    @c_2("requestBody") val requestBodyEntity: AdsRequestBodyEntity?,
    @c_2("delayTime") val delayTime: Long?
)
