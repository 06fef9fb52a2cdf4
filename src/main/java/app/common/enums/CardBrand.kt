/*
 * Declares three constants; CardNetwork repeats all three in another order and adds UNION_PAY.
 */
package app.common.enums

enum class CardBrand {
    VISA, JCB, MASTER
}
