/*
 * Mutable data class of configuration values: mostly strings, plus one Int, one Boolean and two
 * fields that share the AdsOrderTrackTemplate type.
 */
package auth

/**
 * The first five strings are non-null with empty defaults. The rest are nullable but still default
 * to empty, zero or false, so readers must handle both null and the default. The toggles are held
 * as strings, and only the two template fields default to null.
 */
data class AuthenticationConfig(

    var termAndCondition: String = "",
    var preferenceCategory: String = "",
    var preferenceCategoryMart: String = "",
    var helpLinkTh: String = "",
    var helpLinkEn: String = "",
    var orderReviewSummary: String? = "",
    var landingDeliveryTime: String? = "",
    var landingDeliveryDistance: String? = "",
    var merchantDeliveryTime: String? = "",
    var merchantDeliveryFee: String? = "",
    var merchantDeliveryDistance: String? = "",
    var expressServiceToggle: String? = "",
    var martServiceToggle: String? = "",
    var otaServiceToggle: String? = "",
    var foodServiceToggle: String? = "",
    var ridehailingServiceToggle: String? = "",
    var popupToggle: String? = "",
    var taxonomyExpiry: Int? = 0,
    var adsGlobalFlag: Boolean? = false,
    var adsOrderTrackTemplate: AdsOrderTrackTemplate? = null,
    var adsMartOrderTrackTemplate: AdsOrderTrackTemplate? = null,
)
