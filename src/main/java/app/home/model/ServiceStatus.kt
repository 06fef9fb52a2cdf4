/*
 * Service states: normal, empty, out of service, or error.
 */
package app.home.model

enum class ServiceStatus {
    NORMAL,
    EMPTY,
    OUT_OF_SERVICE,
    ERROR
}
