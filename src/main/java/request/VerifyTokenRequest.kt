package request

import ee.c_2

/**
 * Holds one required string; its c_2 key repeats the property name.
 */
data class VerifyTokenRequest(@c_2("verifyToken") val verifyToken: String)
