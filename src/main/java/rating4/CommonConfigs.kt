/*
 * Holds shared rating settings as nullable fields, with most timeouts kept as raw strings.
 */
package rating4

data class CommonConfigs (
    val shopRatingTimeout: String?,
    val orderIdEn: String?,
    val staticLabel1Th: String?,
    val ratingTippingTimeoutHrs: String?,
    val ratingRedirectTimeout: Int?,
    val staticLabel1En: String?,
    val orderIdTh: String?
)
