/*
 * ErrorResponse is also reachable as ErrorResponse2; both names denote one type.
 */
package app.errors.factories

typealias ErrorResponse2 = ErrorResponse
