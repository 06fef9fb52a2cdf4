/*
 * Declares two plain constants that carry no fields or annotations.
 */
package app.common.enums

enum class MenuAction {
    ADD_MENU,
    EDIT_MENU
}
