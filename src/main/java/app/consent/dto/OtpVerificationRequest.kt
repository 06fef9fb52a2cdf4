/*
 * Sends the same four OTP keys as CustomerOtpEmailValidationRequest from private properties, which
 * Gson still reads by reflection. Without a data class it has no value equality or readable
 * toString.
 */
package app.consent.dto

import com.google.gson.annotations.SerializedName

class OtpVerificationRequest(@SerializedName("tokenUUID")
                             private val tokenUUID: String,
                             @SerializedName("otpCode")
                             private val otpCode: String,
                             @SerializedName("refToken")
                             private val refToken: String,
                             @SerializedName("verifyToken")
                             private val verifyToken: String
)
