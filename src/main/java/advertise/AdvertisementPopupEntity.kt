package advertise

import com.google.gson.annotations.SerializedName

/**
 * Without arguments, lookupDeeplink defaults to false here, unlike AdvertisementPopup's true.
 */
data class AdvertisementPopupEntity(
    @SerializedName("popupId") val popupId: String = "",
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("deeplinkUrl") val deeplinkUrl: String = "",
    @SerializedName("deeplinkType") val deeplinkType: String = "",
    @SerializedName("lookupDeeplink") val lookupDeeplink: Boolean = false
)
