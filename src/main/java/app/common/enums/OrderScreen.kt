/*
 * Declares two plain constants that carry no values or annotations.
 */
package app.common.enums

enum class OrderScreen {
    ORDER_TRACKING,
    ORDER_HISTORY
}
