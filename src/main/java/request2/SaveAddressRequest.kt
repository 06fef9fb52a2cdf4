/*
 * Holds one address to save: string coordinates, name, description and nickname, an optional note
 * and id, and a default-address flag.
 */
package request2

import com.google.gson.annotations.SerializedName

/**
 * Note and id are nullable but have no defaults, so every caller must pass them, even as null.
 */
data class SaveAddressRequest(
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("savedAddrName") val savedAddrName:String,
    @SerializedName("savedAddrDesc") val savedAddrDesc:String,
    @SerializedName("savedAddrNickname") val savedAddrNickname :String,
    @SerializedName("savedAddrNote") val savedAddrNote :String?,
    @SerializedName("savedAddrId") val savedAddrId :String?,
    @SerializedName("setDefaultAddr") val setDefaultAddr: Boolean
)
