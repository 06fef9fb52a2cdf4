/*
 * Three order kinds, with ordinals 0 to 2 in declaration order.
 */
package app.mart.order

enum class OrderType {
    DELIVERY,
    ORDER,
    EMPTY
}
