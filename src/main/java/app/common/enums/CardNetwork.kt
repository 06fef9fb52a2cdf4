/*
 * Declares four constants; three share names with CardBrand but not its ordinal order.
 */
package app.common.enums

enum class CardNetwork {
    VISA, MASTER, JCB, UNION_PAY
}
