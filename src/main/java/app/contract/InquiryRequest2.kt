/*
 * Gives app.request.InquiryRequest2 a second name inside package app.contract.
 */
package app.contract

typealias InquiryRequest2 = app.request.InquiryRequest2
