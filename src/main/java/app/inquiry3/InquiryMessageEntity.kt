/*
 * Holds one inquiry message parsed by Gson, with each property filled from the JSON key in its
 * SerializedName annotation. Every property is nullable, so a key absent from the JSON is left as
 * null.
 */
package app.inquiry3

import com.google.gson.annotations.SerializedName

data class InquiryMessageEntity(
  @field:SerializedName("messageId")
  val messageId: Int?,
  @field:SerializedName("language")
  val language: String?,
  @field:SerializedName("category")
  val category: String?,
  @field:SerializedName("service")
  val service: String?,
  @field:SerializedName("createDate")
  val createDate: String?,
  @field:SerializedName("updateDate")
  val updateDate: String?,
  @field:SerializedName("subject")
  val subject: String?,
  @field:SerializedName("body")
  val body: String?,
  @field:SerializedName("readFlag")
  val readFlag: Boolean?,
  @field:SerializedName("clickAction")
  val clickAction: String?,
  @field:SerializedName("deeplinkType")
  val deeplinktype: String?,
  @field:SerializedName("deeplinkLabel")
  val deeplinkLabel: String?,
  @field:SerializedName("deeplink")
  val deeplink: String?
)
