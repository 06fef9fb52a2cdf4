package request2

import ee.c_2

/**
 * Only savedAddrNote and savedAddrId may be null; every other field has no default and is
 * required.
 */
data class SaveAddressRequest(
    @c_2("latitude") val latitude: String,
    @c_2("longitude") val longitude: String,
    @c_2("savedAddrName") val savedAddrName:String,
    @c_2("savedAddrDesc") val savedAddrDesc:String,
    @c_2("savedAddrNickname") val savedAddrNickname :String,
    @c_2("savedAddrNote") val savedAddrNote :String?,
    @c_2("savedAddrId") val savedAddrId :String?,
    @c_2("setDefaultAddr") val setDefaultAddr: Boolean
)
