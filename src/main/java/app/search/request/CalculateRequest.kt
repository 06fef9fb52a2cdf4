/*
 * Exposes app.request.CalculateRequest under app.search.request; both names denote one class.
 */
package app.search.request

typealias CalculateRequest = app.request.CalculateRequest
