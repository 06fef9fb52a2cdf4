/*
 * Tracks whether a loader or an error is showing or hidden.
 */
package app.ui.model

enum class LoaderState {
    SHOWING_LOADER,
    SHOWING_ERROR,
    HIDDEN_LOADER,
    HIDDEN_ERROR,
    UNKNOWN
}
