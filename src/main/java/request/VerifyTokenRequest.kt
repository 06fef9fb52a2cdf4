package request

import com.google.gson.annotations.SerializedName

/**
 * Holds one required string; its SerializedName key repeats the property name.
 */
data class VerifyTokenRequest(@SerializedName("verifyToken") val verifyToken: String)
