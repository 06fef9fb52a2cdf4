package app.consent.model2

/**
 * Menu operation: adding or editing a menu.
 */
enum class MenuAction {
    /**
     * Two actions only, so a when over this enum is exhaustive with both.
     */
    ADD_MENU,

    EDIT_MENU
}
