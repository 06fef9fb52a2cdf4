/*
 * Separates a plain header from a menu header.
 */
package app.ui.model

enum class HeaderType {
    HEADER,
    MENU
}
