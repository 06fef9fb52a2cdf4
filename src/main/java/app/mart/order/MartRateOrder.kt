/*
 * Mutable holder for rider-rating data; every field is nullable and defaults to null.
 */
package app.mart.order

data class MartRateOrder (
    var canRateRider: Boolean? = null,
    var tipAmount: Double? = null,
    var buttonLabel: String? = null
)
