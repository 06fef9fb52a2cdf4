package app.inquiry2

import json.SerializedName2
import pagination2.PaginationEntity

/**
 * Both fields are non-null, unlike InquiryMessageEntity where every field is nullable.
 */
data class InquiryEntity(
        @SerializedName2("messageList")
        var messageList: List<InquiryMessageEntity>,
        @SerializedName2("pagination")
        var pagination: PaginationEntity) {

}
