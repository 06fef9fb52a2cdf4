package delivery.request

import com.google.gson.annotations.SerializedName

/**
 * In order to save an address
 * */
data class SaveAddressRequest(
    @SerializedName("latitude") private var latitude: String,
    @SerializedName("longitude") private var longitude: String,
    @SerializedName("savedAddrName") private var savedAddrName: String,
    @SerializedName("savedAddrDesc") private var savedAddrDesc: String,
    @SerializedName("savedAddrNickname") private var savedAddrNickname: String,
    @SerializedName("savedAddrNote") private var savedAddrNote: String?,
    @SerializedName("savedAddrId") private var savedAddrId: String?
)
