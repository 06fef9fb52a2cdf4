/*
 * Names each row kind of an order detail list, including headers, content rows, spacers and the
 * rating row.
 */
package app.ui.model

enum class OrderDetailItemType {
    ORDER_HEADER_ITEM,
    SENDING_ITEM,
    DRIVER_HEADER_ITEM,
    DRIVER_ITEM,
    ORDER_INFO_HEADER_ITEM,
    ORDER_INFO_ITEM,
    ORDER_SUMMARY_ITEM,
    PAYMENT_HEADER_ITEM,
    PAYMENT_ITEM,
    TIP_HEADER_ITEM,
    TIP_TOTAL_ITEM,
    TIP_METHOD_HEADER_ITEM,
    TIP_PAYMENT_ITEM,
    EXTRA_SPACE_ITEM,
    EMPTY_ITEM,
    ORDER_RATING,
}
