/*
 * Holds an advertisement popup's image, deeplink and lookup flag as mutable fields.
 */
package advertise

data class AdvertisementPopup(
    var popupId: String = "",
    var imageUrl: String = "",
    var deeplinkUrl: String = "",
    var deeplinkType: String = "",
    var lookupDeeplink: Boolean = true
)
