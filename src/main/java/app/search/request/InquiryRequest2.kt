/*
 * Exposes app.request.InquiryRequest2, the notification read body, under app.search.request.
 */
package app.search.request

typealias InquiryRequest2 = app.request.InquiryRequest2
