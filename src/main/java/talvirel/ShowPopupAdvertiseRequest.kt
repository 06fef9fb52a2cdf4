/*
 * Gson request body that carries a popup id and two boolean flags.
 */
package talvirel

import com.google.gson.annotations.SerializedName

data class ShowPopupAdvertiseRequest(
    @SerializedName("popupId") private val popupId: String,
    @SerializedName("showMsg") private val showMsg: Boolean,
    @SerializedName("seenPopup") private val seenPopup: Boolean)
