package popup.advertise

/**
 * Immutable display form of a popup, carrying only popupId.
 */
data class ShowPopupAdvertiseDisplay(
    val popupId: String
)
