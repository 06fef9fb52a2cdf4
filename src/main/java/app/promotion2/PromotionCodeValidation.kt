/*
 * Wraps a single nullable validity flag that defaults to false.
 */
package app.promotion2

data class PromotionCodeValidation (
    val isValid: Boolean? = false
)
