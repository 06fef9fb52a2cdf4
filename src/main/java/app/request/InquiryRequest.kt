/*
 * Lets code in app.request use app.notification.InquiryRequest by this name.
 */
package app.request

typealias InquiryRequest = app.notification.InquiryRequest
