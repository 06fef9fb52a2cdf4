/*
 * Declares eleven constants; declaration order fixes each ordinal, with HEADER at 0.
 */
package app.common.enums

enum class ProfileMenuItem {
    HEADER,
    MY_ADDRESS,
    MANAGE_CONSENT,
    TERM_AND_CONDITION,
    CONTRACT_US,
    SETTING,
    DELETE_ACCOUNT,
    LOGOUT,
    PAYMENT,
    WALLET,
    COIN_WALLET
}
