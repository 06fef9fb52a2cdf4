/*
 * Models one button of an error dialog: a label plus either a preset ButtonAction or a Runnable,
 * with the companion re-exposing two common actions.
 */
package app.error2

data class ErrorButton(
    val label: String = "",
    val action: ButtonAction? = null,
    val extraAction: String? = "",
    val customAction: Runnable? = null,
) {

    enum class ButtonAction {
        JUST_DISMISS, NAVIGATE_BACK, LOGOUT, WIPE_CONFIG, CUSTOM, UPDATE_APP, RESTART_APP, NAVIGATE_LANDING
    }

    companion object {
        val JUST_DISMISS = ButtonAction.JUST_DISMISS
        val NAVIGATE_BACK = ButtonAction.NAVIGATE_BACK
    }
}
