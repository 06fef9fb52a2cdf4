/*
 * Holds an error dialog's title, message, up to two buttons and tracking extras.
 */
package app.error2

import app.error.model.ErrorExtra

data class ErrorDisplay(
    val title: String? = "",
    val message: String? = "",
    val positiveButton: ErrorButton? = null,
    val negativeButton: ErrorButton? = null,
    val errorTracking: ErrorExtra? = null,
)
