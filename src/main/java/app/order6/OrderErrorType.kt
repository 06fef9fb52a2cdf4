/*
 * Three order error outcomes: none, missing data, or service failure.
 */
package app.order6

enum class OrderErrorType {
    NO_ERROR,
    NO_DATA,
    SERVICE_ERROR
}
