/*
 * Sealed set of feedback states; Timed alone carries a timestamp and a visibility flag.
 */
package app.ui.state2

sealed class FeedbackState {
    object Cleared : FeedbackState()
    object Dismissed : FeedbackState()
    object Suppressed : FeedbackState()
    class ErrorMessage(val message: String) : FeedbackState()
    class Timed(val timestamp: Long, val visible: Boolean) : FeedbackState()
}
