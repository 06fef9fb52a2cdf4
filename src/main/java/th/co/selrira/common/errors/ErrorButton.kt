/*
 * Describes one error-dialog button: a label plus a predefined ButtonAction, an extra string or a
 * custom Runnable.
 */
package th.co.selrira.common.errors

data class ErrorButton(
      val label: String = "",
      val action: ButtonAction? = null,
      val extraAction: String? = "",
      val customAction: Runnable? = null

) {

  enum class ButtonAction {
    JUST_DISMISS,
    NAVIGATE_BACK,
    LOGOUT,
    WIPE_CONFIG,
    CUSTOM,
    UPDATE_APP,
    RESTART_APP,
    NAVIGATE_LANDING,
    NAVIGATE_POP_BACK_STACK,
    NAVIGATE_MART_LANDING
  }
}
