/*
 * Holds one inquiry message as Gson reads it from JSON. Every property is nullable, so callers
 * must handle absent values.
 */
package app.inquiry2

import com.google.gson.annotations.SerializedName

/**
 * The property deeplinktype is filled from the JSON key deeplinkType. Every other property uses
 * the same spelling as its key.
 */
data class InquiryMessageEntity(
        @SerializedName("messageId")
        var messageId: Int?,
        @SerializedName("language")
        var language: String?,
        @SerializedName("category")
        var category: String?,
        @SerializedName("createDate")
        var createDate: String?,
        @SerializedName("updateDate")
        var updateDate: String?,
        @SerializedName("subject")
        var subject: String?,
        @SerializedName("body")
        var body: String?,
        @SerializedName("readFlag")
        var readFlag: Boolean?,
        @SerializedName("clickAction")
        var clickAction: String?,
        @SerializedName("deeplinkType")
        var deeplinktype: String?,
        @SerializedName("deeplinkLabel")
        var deeplinkLabel: String?,
        @SerializedName("deeplink")
        var deeplink: String?
)
