/*
 * Converts an InquiryEntity into an Inquiry response. map builds the result from two private
 * helpers: one copies each message entity field by field, and one copies the pagination values.
 */
package app.di.factories2

import app.inquiry2.InquiryEntity
import app.inquiry2.InquiryMessageEntity
import app.pagination.model.Pagination
import app.search.response.Inquiry
import app.search.response.InquiryMessage
import javax.inject.Inject
import pagination2.PaginationEntity

class RouteMapper @Inject constructor() {

    /**
     * Keeps the order and size of the list; an empty list gives an empty list.
     */
    private fun mapItems(layout: List<InquiryMessageEntity>): List<InquiryMessage> = layout.map {
        InquiryMessage(
            messageId = it.messageId,
            language = it.language,
            category = it.category,
            createDate = it.createDate,
            updateDate = it.updateDate,
            subject = it.subject,
            body = it.body,
            readFlag = it.readFlag,
            clickAction = it.clickAction,
            deeplinktype = it.deeplinktype,
            deeplinkLabel = it.deeplinkLabel,
            deeplink = it.deeplink
        )
    }

    /**
     * Copies the page number, page size and both next and previous flags unchanged, with nothing
     * recomputed.
     */
    private fun mapSummary(calm: PaginationEntity): Pagination {
        return Pagination(
            currentPage = calm.currentPage,
            pageSize = calm.pageSize,
            hasNextPage = calm.hasNextPage,
            hasPreviousPage = calm.hasPreviousPage
        )
    }

    fun map(entity: InquiryEntity): Inquiry {
        return Inquiry(
            messageList = mapItems(entity.messageList),
            pagination = mapSummary(entity.pagination)
        )
    }
}
