/*
 * The ordinals 0, 1 and 2 follow declaration order, so reordering the constants changes them.
 */
package app.basket3

enum class OrderType {
    DELIVERY,
    ORDER,
    EMPTY
}
