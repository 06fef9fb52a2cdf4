/*
 * Names the row kinds in a sectioned list, such as addresses and orders.
 */
package app.ui.model

enum class SectionItemType {
    ADDRESS_HEADER_ITEM,
    ADDRESS_ITEM,
    ORDER_HEADER_ITEM,
    ORDER_LIST_ITEM,
    ORDER_SUMMARY_ITEM,
    PURCHASE_HEADER_ITEM,
    PURCHASE_ITEM,
    HELP_ITEM
}
