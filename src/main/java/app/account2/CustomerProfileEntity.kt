/*
 * Maps the customer profile JSON through Gson, with each property bound to the key named in its
 * @SerializedName. Most properties are nullable and default to null, so keys missing from the JSON
 * stay null. mobileNo, registerChannel, deviceId and registerDate have no default and must be
 * passed whenever the class is built in Kotlin.
 */
package app.account2

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * Unlike CustomerProfileDisplay, this class has no birthDateFormat or requestDeleteFlag, and
 * isVerifiedEmail is a nullable Boolean. imageUrl is the only val, so changing it needs copy().
 */
data class CustomerProfileEntity(
    @SerializedName("userStatus")
    var userStatus: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("middleName")
    var middleName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("mobileNo")
    var mobileNo: String,
    @SerializedName("birthDate")
    var birthDate: String? = null,
    @SerializedName("tcAcceptDate")
    var tcAcceptDate: String? = null,
    @SerializedName("tcAcceptVersion")
    var tcAcceptVersion: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("registerChannel")
    var registerChannel: String,
    @SerializedName("deviceId")
    var deviceId: String,
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("os")
    var os: String? = null,
    @SerializedName("jailbreak")
    var jailbreak: String? = null,
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("registerDate")
    var registerDate: String,
    @SerializedName("updateDate")
    var updateDate: String? = null,
    @SerializedName("registrationToken")
    var registrationToken: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("isVerifiedEmail")
    var isVerifiedEmail: Boolean? = null
) : BaseEntity()
