package app.entity3

/**
 * The front-end configuration the auth-config endpoint returns (AppPreferences keeps it as JSON;
 * ModelMapper.mapDetails turns it into auth.AuthenticationConfig, field by field).
 */
data class DetailsEntity(
    val termAndCondition: String,
    val preferenceCategory: String,
    val preferenceCategoryMart: String?,
    val helpLinkTh: String,
    val helpLinkEn: String,
    val orderReviewSummary: String?,
    val landingDeliveryTime: String?,
    val landingDeliveryDistance: String?,
    val merchantDeliveryTime: String?,
    val merchantDeliveryFee: String?,
    val merchantDeliveryDistance: String?,
    val expressServiceToggle: String?,
    val martServiceToggle: String?,
    val otaServiceToggle: String?,
    val foodServiceToggle: String?,
    val ridehailingServiceToggle: String?,
    val popupToggle: String?,
    val taxonomyExpiry: Int?,
    val adsGlobalFlag: Boolean?,
    val adsOrderTrackTemplate: SummaryEntity?,
    val adsMartOrderTrackTemplate: SummaryEntity?
)
