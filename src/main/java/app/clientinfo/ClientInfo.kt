/*
 * Holds client session and locale values as nullable strings that default to empty, with Gson
 * @SerializedName keys fixing each JSON property name.
 */
package app.clientinfo

import com.google.gson.annotations.SerializedName

internal class ClientInfo {
    /**
     * Each key matches its Kotlin property name, so renaming a property leaves the JSON output
     * unchanged.
     */
    @SerializedName("latitude")
    var latitude: String? = ""

    @SerializedName("longitude")
    var longitude: String? = ""

    @SerializedName("userId")
    var userId: String? = ""

    @SerializedName("idToken")
    var idToken: String? = ""

    @SerializedName("accessToken")
    var accessToken: String? = ""

    @SerializedName("language")
    var language: String? = ""

    @SerializedName("env")
    var env: String? = ""

    @SerializedName("userType")
    var userType: String? = ""
}
