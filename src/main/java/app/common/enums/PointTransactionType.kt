/*
 * Declares six plain constants with no attached values or annotations.
 */
package app.common.enums

enum class PointTransactionType {
    EARN,
    EARN_PROMO,
    EARN_TOP_SPENDER,
    REDEEM,
    REFUND,
    VOID
}
