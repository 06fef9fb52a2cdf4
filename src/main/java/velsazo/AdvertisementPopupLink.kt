/*
 * Mutable model whose defaults allow a no-argument constructor, which the entity mapper relies on.
 */
package velsazo

data class AdvertisementPopupLink(
    var popupId: String = "",
    var deeplinkUrl: String = ""
)
