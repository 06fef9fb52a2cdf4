/*
 * Declares five plain constants with no attached values or annotations.
 */
package app.common.enums

enum class UserRole {
    PAYMENT, DRIVER, MERCHANT,ADMIN,CUSTOMER
}
