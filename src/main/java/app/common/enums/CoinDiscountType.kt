/*
 * Declares two plain constants that carry no attached values or annotations.
 */
package app.common.enums

enum class CoinDiscountType {
    FLAT_COIN,
    PERCENT_COIN
}
