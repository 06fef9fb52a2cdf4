/*
 * Gson-bound inquiry response: raw message entities and the raw pagination block.
 */
package app.inquiry3

import app.pagination.PaginationEntity
import com.google.gson.annotations.SerializedName

data class InquiryEntity(
    @SerializedName( "messageList") var messageList: List<InquiryMessageEntity>,
    @SerializedName( "pagination") var pagination: PaginationEntity,
)
