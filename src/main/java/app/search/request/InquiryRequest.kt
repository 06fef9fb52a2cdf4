/*
 * Chains aliases: this name resolves through app.request.InquiryRequest to
 * app.notification.InquiryRequest.
 */
package app.search.request

typealias InquiryRequest = app.request.InquiryRequest
