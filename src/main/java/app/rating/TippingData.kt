/*
 * Domain copy of the tipping settings, with English and Thai variants of each label and error. All
 * values, including amounts and limits, stay nullable strings.
 */
package app.rating

data class TippingData(
    val tippingLabelEn: String?,
    val tippingLabelTh: String?,
    val tippingAmount: String?,
    val tippingAmountLabelEn: String?,
    val tippingAmountLabelTh: String?,
    val tippingMinAmount: String?,
    val tippingMaxAmount: String?,
    val tippingMaxTime: String?,
    val tippingValidationErrorEn: String?,
    val tippingValidationErrorTh: String?,
    val tipInvalidAmountErrorEn: String?,
    val tipInvalidAmountErrorTh: String?
)
