/*
 * Three singleton values a check can produce: passed, failed or skipped.
 */
package app.security.check

sealed class CheckOutcome {
    object PassedOutcome : CheckOutcome()
    object FailedOutcome : CheckOutcome()
    object SkippedOutcome : CheckOutcome()
}
