package app.inquiry2

import json.SerializedName2

/**
 * Every field is nullable, so callers must handle any missing key. Property deeplinktype maps to
 * JSON key deeplinkType despite the differing case.
 */
data class InquiryMessageEntity(
        @SerializedName2("messageId")
        var messageId: Int?,
        @SerializedName2("language")
        var language: String?,
        @SerializedName2("category")
        var category: String?,
        @SerializedName2("createDate")
        var createDate: String?,
        @SerializedName2("updateDate")
        var updateDate: String?,
        @SerializedName2("subject")
        var subject: String?,
        @SerializedName2("body")
        var body: String?,
        @SerializedName2("readFlag")
        var readFlag: Boolean?,
        @SerializedName2("clickAction")
        var clickAction: String?,
        @SerializedName2("deeplinkType")
        var deeplinktype: String?,
        @SerializedName2("deeplinkLabel")
        var deeplinkLabel: String?,
        @SerializedName2("deeplink")
        var deeplink: String?
)
