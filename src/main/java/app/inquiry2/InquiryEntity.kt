/*
 * Holds one page of inquiry messages along with its pagination data, read from JSON by Gson.
 */
package app.inquiry2

import com.google.gson.annotations.SerializedName
import pagination2.PaginationEntity

data class InquiryEntity(
        @SerializedName("messageList")
        var messageList: List<InquiryMessageEntity>,
        @SerializedName("pagination")
        var pagination: PaginationEntity) {

}
