package popup.advertise

/**
 * Mutable popup holder; popupId defaults to empty so mappers can assign later.
 */
data class ShowPopupAdvertise(
    var popupId: String = ""
)
