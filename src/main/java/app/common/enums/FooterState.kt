/*
 * Declares five constants; LoadMoreAdapter.updateFooter handles four of them and drops its cached
 * holder on UNKNOWN.
 */
package app.common.enums

enum class FooterState {
    SHOWING_LOADER, SHOWING_ERROR, HIDDEN_LOADER, HIDDEN_ERROR , UNKNOWN
}
