package advertise

import ee.c_2

/**
 * Without arguments, lookupDeeplink defaults to false here, unlike VelsaZo's true.
 */
data class VelsaZoEntity(
    @c_2("popupId") val popupId: String = "",
    @c_2("imageUrl") val imageUrl: String = "",
    @c_2("deeplinkUrl") val deeplinkUrl: String = "",
    @c_2("deeplinkType") val deeplinkType: String = "",
    @c_2("lookupDeeplink") val lookupDeeplink: Boolean = false
)
