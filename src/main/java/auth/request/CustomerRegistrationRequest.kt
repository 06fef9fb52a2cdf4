/*
 * Carries the fields needed to register a customer, with each property tied by @SerializedName to
 * a JSON key of the same name for Gson. Properties typed String? may be null. tokenId, firstName,
 * birthDate, email, tcAcceptVersion, registerChannel and deviceId must be given non-null.
 */
package auth.request

import com.google.gson.annotations.SerializedName

data class CustomerRegistrationRequest(
    @SerializedName(value = "tokenId") private var tokenId: String,
    @SerializedName(value = "title") private var title: String?,
    @SerializedName(value = "firstName") private var firstName: String,
    @SerializedName(value = "middleName") private var middleName: String?,
    @SerializedName(value = "lastName") private var lastName: String?,
    @SerializedName(value = "birthDate") private var birthDate: String,
    @SerializedName(value = "email") private var email: String,
    @SerializedName(value = "tcAcceptVersion") private var tcAcceptVersion: Int,
    @SerializedName(value = "gender") private var gender: String?,
    @SerializedName(value = "registerChannel") private var registerChannel: String,
    @SerializedName(value = "deviceId") private var deviceId: String,
    @SerializedName(value = "brand") private var brand: String?,
    @SerializedName(value = "model") private var model: String?,
    @SerializedName(value = "os") private var os: String?,
    @SerializedName(value = "jailbreak") private var jailbreak: String?,
    @SerializedName(value = "appVersion") private var appVersion: String?
) {
    /**
     * Replaces the generated data-class toString, so the output starts with
     * AuthenticationCustomerRegistrationRequest. equals, hashCode and copy stay generated over all
     * sixteen properties.
     */
    override fun toString(): String {
        return "AuthenticationCustomerRegistrationRequest(tokenId=$tokenId, title=$title, firstName=$firstName, middleName=$middleName, lastName=$lastName, birthDate=$birthDate, email=$email, tcAcceptVersion=$tcAcceptVersion, gender=$gender, registerChannel=$registerChannel, deviceId=$deviceId, brand=$brand, model=$model, os=$os, jailbreak=$jailbreak, appVersion=$appVersion)"
    }
}
