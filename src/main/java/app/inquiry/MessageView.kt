/*
 * Asks for one page of messages of a given type, with loading and pull flags.
 */
package app.inquiry

import app.common.enums.NotificationType

interface MessageView {

    fun checkMessageTypeGetData(
        page: Int,
        size: Int,
        type: NotificationType,
        showLoading: Boolean = false,
        fromPull: Boolean = false,
    )
}
