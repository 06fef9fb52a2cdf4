/*
 * Declares fourteen constants, identical in name and order to PaymentOption's constants.
 */
package app.common.enums

enum class PaymentMethod {CARD, PAYWISE, PAYWISE_VA, CARD_VA,  VA, SHPPAY, TRUEMONEY, KBANK, COIN, CARD_COIN, PAYWISE_COIN, SHPPAY_COIN, TRUEMONEY_COIN, KBANK_COIN}
