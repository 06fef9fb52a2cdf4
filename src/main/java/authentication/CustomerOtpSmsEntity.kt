/*
 * Holds the answer to a customer OTP SMS request, with values read by Gson from the JSON keys in
 * each SerializedName.
 */
package authentication

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

/**
 * Every value is a nullable val that defaults to null, so a missing key leaves null and callers
 * cannot change the values afterwards.
 */
data class CustomerOtpSmsEntity(
  @SerializedName("sessionId")
  val sessionId: String? = null,

  @SerializedName("refToken")
  val refToken: String? = null,

  @SerializedName("expireDateTime")
  val expireDateTime: String? = null,

  @SerializedName("validDuration")
  val validDuration: Int? = null,

  @SerializedName("sentDateTime")
  val sentDateTime: String? = null,

  @SerializedName("createDateTime")
  val createDateTime: String? = null,

  @SerializedName("mobileNo")
  val mobileNo: String? = null
) : ApiResponse2()
