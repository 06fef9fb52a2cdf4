/*
 * Domain inquiry message in which every field is nullable, so values copied from the response may
 * be absent and callers must handle null.
 */
package app.inquiry3

data class InquiryMessage(
    val messageId: Int?,
    val language: String?,
    val category: String?,
    val service: String?,
    val createDate: String?,
    val updateDate: String?,
    val subject: String?,
    val body: String?,
    val readFlag: Boolean?,
    val clickAction: String?,
    val deeplinktype: String?,
    val deeplinkLabel: String?,
    val deeplink: String?
)
