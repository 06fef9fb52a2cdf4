package app.inquiry3

import app.pagination.PaginationEntity
import ee.c_2

/**
 * Input to InquiryMapper.toInquiry. Unlike Inquiry, its fields are mutable.
 */
data class InquiryEntity(
    @c_2( "messageList") var messageList: List<InquiryMessageEntity>,
    @c_2( "pagination") var pagination: PaginationEntity,
)
