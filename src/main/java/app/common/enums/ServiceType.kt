/*
 * Declares two plain constants that carry no fields or annotations.
 */
package app.common.enums

enum class ServiceType {
    DELIVERY,
    ORDER
}
