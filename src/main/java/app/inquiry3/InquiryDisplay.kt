/*
 * UI-facing inquiry page pairing display messages with display pagination.
 */
package app.inquiry3

import app.pagination.PaginationDisplay

data class InquiryDisplay(
    val messageList: List<InquiryMessageDisplay>,
    val pagination: PaginationDisplay,
)
