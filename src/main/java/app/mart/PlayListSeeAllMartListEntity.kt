package app.mart

import ee.c_2

/**
 * Every field has a default, so an instance can be built with no arguments. All fields but
 * merchantName may be null, and merchantName falls back to an empty string.
 */
data class PlayListSeeAllMartListEntity (
    @c_2("sortSequence")
    var sortSequence: Int? = null,
    @c_2("merchantId")
    var merchantId: Long? = null,
    @c_2("merchantName")
    var merchantName: String = "",
    @c_2("shopId")
    var shopId: Long? = null,
    @c_2("shopName")
    var shopName: String? = null,
    @c_2("shopDescription")
    var shopDescription: String? = null,
    @c_2("shopLatitude")
    var shopLatitude: String? = null,
    @c_2("shopLongitude")
    var shopLongitude: String? = null,
    @c_2("shopPhoto")
    var shopPhoto: String? = null,
    @c_2("shopStatus")
    var shopStatus: String? = null,
    @c_2("openHours")
    var openHours: List<OpenHoursEntity>? = null,
    @c_2("distance")
    var distance: String? = null,
    @c_2("duration")
    var duration: String? = null,
    @c_2("enableStatus")
    var enableStatus: String? = null,
    @c_2("overlay")
    var overlay: List<PlayListSeeAllOverlayEntity>? = null,
    @c_2("ratingScore")
    var ratingScore: Double? = null,
    @c_2("showRatingFlag")
    var showRatingFlag: Boolean? = null
)
