/*
 * Separates consent list rows from the bottom text row.
 */
package app.ui.model

enum class ConsentItemType {
    CONSENT_INFO_LIST_ITEM,
    BOTTOM_TEXT_ITEM
}
