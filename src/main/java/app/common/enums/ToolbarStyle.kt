package app.common.enums

//DEBT find better name?
enum class ToolbarStyle {
  /**
   * Only TOOLBAR has no button; the others add a back or close button.
   */
  TOOLBAR,
  TOOLBAR_WITH_BACK_BUTTON,
  TOOLBAR_WITH_CLOSE_BUTTON,
  TOOLBAR_REGULAR_WITH_BACK_BUTTON
}
