/*
 * popupId is private, so callers read only deeplinkUrl.
 */
package velsazo

data class AdvertisementPopupLinkDisplay(
    private val popupId: String,
    val deeplinkUrl: String)
