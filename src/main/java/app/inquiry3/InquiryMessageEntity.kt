package app.inquiry3

import json.JsonName

/**
 * Every field is nullable, so any key may be absent. The property deeplinktype differs in case
 * from its JSON key "deeplinkType"; the annotation binds them.
 */
data class InquiryMessageEntity(
  @field:JsonName("messageId")
  val messageId: Int?,
  @field:JsonName("language")
  val language: String?,
  @field:JsonName("category")
  val category: String?,
  @field:JsonName("service")
  val service: String?,
  @field:JsonName("createDate")
  val createDate: String?,
  @field:JsonName("updateDate")
  val updateDate: String?,
  @field:JsonName("subject")
  val subject: String?,
  @field:JsonName("body")
  val body: String?,
  @field:JsonName("readFlag")
  val readFlag: Boolean?,
  @field:JsonName("clickAction")
  val clickAction: String?,
  @field:JsonName("deeplinkType")
  val deeplinktype: String?,
  @field:JsonName("deeplinkLabel")
  val deeplinkLabel: String?,
  @field:JsonName("deeplink")
  val deeplink: String?
)
