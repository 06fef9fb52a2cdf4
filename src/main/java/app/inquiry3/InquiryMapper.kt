/*
 * Converts a deserialized InquiryEntity into the Inquiry domain model. toInquiry maps the message
 * list and the pagination block separately through two private helpers and combines the results.
 * The mapper keeps no state, so one injected instance can be reused freely.
 */
package app.inquiry3

import app.pagination.PaginationEntity
import app.pagination.PaginationValues
import javax.inject.Inject

class InquiryMapper @Inject constructor() {

    fun toInquiry(entity: InquiryEntity) : Inquiry {
        return Inquiry(
            messageList = mapMessages(entity.messageList),
            pagination = mapPagination(entity.pagination)
        )
    }

    private fun mapMessages(messageList: List<InquiryMessageEntity>): List<InquiryMessage> {
        // One InquiryMessage per entity, in the same order; all thirteen fields are copied
        // unchanged, nulls included, so an empty input yields an empty list.
        return messageList.map { message ->
            InquiryMessage(
                messageId = message.messageId,
                language = message.language,
                category = message.category,
                service = message.service,
                createDate = message.createDate,
                updateDate = message.updateDate,
                subject = message.subject,
                body = message.body,
                readFlag = message.readFlag,
                clickAction = message.clickAction,
                deeplinktype = message.deeplinktype,
                deeplinkLabel = message.deeplinkLabel,
                deeplink = message.deeplink
            )
        }
    }

    /**
     * Copies current page, page size and both neighbour-page flags into PaginationValues.
     */
    private fun mapPagination(pagination: PaginationEntity): PaginationValues {
        return PaginationValues(
            currentPage = pagination.currentPage,
            pageSize = pagination.pageSize,
            hasNextPage = pagination.hasNextPage,
            hasPreviousPage = pagination.hasPreviousPage
        )
    }
}
