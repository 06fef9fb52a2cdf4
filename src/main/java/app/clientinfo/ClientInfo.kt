package app.clientinfo

import ee.SerializedName2

/**
 * Fields start as empty strings, so unset values are written as "" instead of being dropped as
 * nulls.
 */
internal class ClientInfo {
    @SerializedName2("latitude")
    var latitude: String? = ""

    @SerializedName2("longitude")
    var longitude: String? = ""

    @SerializedName2("userId")
    var userId: String? = ""

    @SerializedName2("idToken")
    var idToken: String? = ""

    @SerializedName2("accessToken")
    var accessToken: String? = ""

    @SerializedName2("language")
    var language: String? = ""

    @SerializedName2("env")
    var env: String? = ""

    @SerializedName2("userType")
    var userType: String? = ""
}
