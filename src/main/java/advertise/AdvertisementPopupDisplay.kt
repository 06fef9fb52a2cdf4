/*
 * An immutable copy of a popup's fields, built for display by AdvertisementPopupMapper.
 */
package advertise

data class AdvertisementPopupDisplay(
    val popupId: String,
    val imageUrl: String,
    val deeplinkUrl: String,
    val deeplinkType: String,
    val lookupDeeplink: Boolean
)
