/*
 * Holds one inquiry message from a response; every field is nullable, so callers must handle a
 * missing value for each one.
 */
package app.search.response

data class InquiryMessage(
    val messageId: Int?,
    val language: String?,
    val category: String?,
    val createDate: String?,
    val updateDate: String?,
    val subject: String?,
    val body: String?,
    val readFlag: Boolean?,
    val clickAction: String?,
    val deeplinktype: String?,
    val deeplinkLabel: String?,
    val deeplink: String?,
)
