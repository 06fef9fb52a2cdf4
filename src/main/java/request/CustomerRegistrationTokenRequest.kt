package request

import ee.c_2

/**
 * All fields are required; jailbreak is a String, unlike the Boolean isIOS.
 */
data class CustomerRegistrationTokenRequest(
    @c_2("registrationToken") val registrationToken: String,
    @c_2("isIOS") val isIOS: Boolean,
    @c_2("jailbreak") val jailbreak: String
)
