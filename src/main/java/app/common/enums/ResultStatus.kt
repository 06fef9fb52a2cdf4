/*
 * Declares four plain constants; TIMEOUT also appears as a RatingEligibility constant.
 */
package app.common.enums

enum class ResultStatus {
    SUCCESS,
    CLOSE,
    TIMEOUT,
    FAILED
}
