/*
 * Declares five constants, each also present in both PaymentMethod and PaymentOption.
 */
package app.common.enums

enum class PaymentChannel2 { CARD, SHPPAY, TRUEMONEY, KBANK, PAYWISE }
