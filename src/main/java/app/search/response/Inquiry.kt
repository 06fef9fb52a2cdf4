/*
 * One page of inquiry messages, read from the JSON keys messageList and pagination.
 */
package app.search.response

import app.pagination.model.Pagination
import com.google.gson.annotations.SerializedName

data class Inquiry(
    @SerializedName("messageList") val messageList: List<InquiryMessage>,
    @SerializedName("pagination") val pagination: Pagination,
)
