/*
 * Lists the toolbar variants, such as search, button, landing and hidden styles.
 */
package app.ui.model

enum class ToolbarType {
    TOOLBAR,
    TOOLBAR_WITH_DETAIL,
    TOOLBAR_WITH_SEARCH,
    TOOLBAR_WITH_BUTTON,
    TOOLBAR_LANDING,
    TOOLBAR_MERCHANT_LANDING,
    TOOLBAR_WITH_BACK_BUTTON,
    TOOLBAR_WITH_CLOSE_BUTTON,
    TOOLBAR_HIDE
}
