/*
 * Declares four plain constants that carry no values or annotations.
 */
package app.common.enums

enum class RatingEligibility {
    RATABLE,
    TIMEOUT,
    ALREADY_RATED,
    NOT_RATABLE
}
