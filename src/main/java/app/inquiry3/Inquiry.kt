package app.inquiry3

import app.pagination.PaginationValues
import ee.c_2

/**
 * Domain page of inquiry messages that InquiryMapper builds from InquiryEntity.
 */
data class Inquiry(
    @c_2("messageList") val messageList: List<InquiryMessage>,
    @c_2("pagination") val pagination: PaginationValues
)
