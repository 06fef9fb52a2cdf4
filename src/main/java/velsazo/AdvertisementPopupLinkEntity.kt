/*
 * Response shape whose JSON keys match the property names.
 */
package velsazo

import com.google.gson.annotations.SerializedName

data class AdvertisementPopupLinkEntity(
    @SerializedName("popupId") val popupId: String,
    @SerializedName("deeplinkUrl") val deeplinkUrl: String)
