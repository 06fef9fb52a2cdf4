/*
 * Domain-level inquiry page: mapped messages plus plain pagination values, keyed for Gson.
 */
package app.inquiry3

import app.pagination.PaginationValues
import com.google.gson.annotations.SerializedName

data class Inquiry(
    @SerializedName("messageList") val messageList: List<InquiryMessage>,
    @SerializedName("pagination") val pagination: PaginationValues
)
