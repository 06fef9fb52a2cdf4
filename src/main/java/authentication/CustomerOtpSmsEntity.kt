package authentication

import app.response.ApiResponse2
import serialization.SerializedName2

/**
 * All fields default to null; here sessionId keeps its name, while the consent validation entity
 * reads it into tokenId.
 */
data class CustomerOtpSmsEntity(
  @SerializedName2("sessionId")
  val sessionId: String? = null,

  @SerializedName2("refToken")
  val refToken: String? = null,

  @SerializedName2("expireDateTime")
  val expireDateTime: String? = null,

  @SerializedName2("validDuration")
  val validDuration: Int? = null,

  @SerializedName2("sentDateTime")
  val sentDateTime: String? = null,

  @SerializedName2("createDateTime")
  val createDateTime: String? = null,

  @SerializedName2("mobileNo")
  val mobileNo: String? = null
) : ApiResponse2()
