package auth.request

import ee.c_2

/**
 * Fields without ? (tokenId, firstName, birthDate, email, tcAcceptVersion, registerChannel,
 * deviceId) must be supplied; the rest may be null.
 */
data class CustomerRegistrationRequest(
    @c_2(value = "tokenId") private var tokenId: String,
    @c_2(value = "title") private var title: String?,
    @c_2(value = "firstName") private var firstName: String,
    @c_2(value = "middleName") private var middleName: String?,
    @c_2(value = "lastName") private var lastName: String?,
    @c_2(value = "birthDate") private var birthDate: String,
    @c_2(value = "email") private var email: String,
    @c_2(value = "tcAcceptVersion") private var tcAcceptVersion: Int,
    @c_2(value = "gender") private var gender: String?,
    @c_2(value = "registerChannel") private var registerChannel: String,
    @c_2(value = "deviceId") private var deviceId: String,
    @c_2(value = "brand") private var brand: String?,
    @c_2(value = "model") private var model: String?,
    @c_2(value = "os") private var os: String?,
    @c_2(value = "jailbreak") private var jailbreak: String?,
    @c_2(value = "appVersion") private var appVersion: String?
) {
    /**
     * Replaces the generated toString, so any new constructor field must also be added here by
     * hand.
     */
    override fun toString(): String {
        return "AuthenticationCustomerRegistrationRequest(tokenId=$tokenId, title=$title, firstName=$firstName, middleName=$middleName, lastName=$lastName, birthDate=$birthDate, email=$email, tcAcceptVersion=$tcAcceptVersion, gender=$gender, registerChannel=$registerChannel, deviceId=$deviceId, brand=$brand, model=$model, os=$os, jailbreak=$jailbreak, appVersion=$appVersion)"
    }
}
