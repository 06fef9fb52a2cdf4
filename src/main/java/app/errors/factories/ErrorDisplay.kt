/*
 * Carries an error's title, message, up to two buttons and tracking extras for display.
 */
package app.errors.factories

import th.co.selrira.common.errors.ErrorButton

data class ErrorDisplay(
    val title: String? = "",
    var message: String? = "",
    val positiveButton: ErrorButton? = null,
    val negativeButton: ErrorButton? = null,
    val errorTracking: ErrorExtras? = null
) {
    val titleText: String? get() = title

    /**
     * Returns message unchanged, including null.
     */
    val messageOrEmpty: String? get() = message
}
