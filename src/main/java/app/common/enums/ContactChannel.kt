/*
 * Declares five plain constants that carry no fields, values or annotations.
 */
package app.common.enums

enum class ContactChannel {
    LINE,
    EMAIL,
    CALL_CENTER,
    FAQ,
    WEBSITE
}
