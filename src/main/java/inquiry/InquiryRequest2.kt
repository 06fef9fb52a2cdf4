/*
 * The same type as app.request.InquiryRequest2, reachable under package inquiry.
 */
package inquiry

typealias InquiryRequest2 = app.request.InquiryRequest2
