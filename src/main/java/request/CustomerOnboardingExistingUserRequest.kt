package request

import ee.c_2

/**
 * Only tokenId and deviceId are required; all device details may be null.
 */
data class CustomerOnboardingExistingUserRequest(

    @c_2("tokenId") val tokenId: String,
    @c_2("deviceId") val deviceId: String,
    @c_2("brand") val brand: String?,
    @c_2("model") val model: String?,
    @c_2("os") val os: String?,
    @c_2("jailbreak") val jailbreak: String?,
    @c_2("appVersion") val appVersion: String?

)
