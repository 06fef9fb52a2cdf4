/*
 * Order list item kinds, each tagged with a distinct integer value.
 */
package app.order6

enum class MyOrderItemType(val value: Int) {
    MY_ORDER_PROCESS_ITEM(10),
    MY_ORDER_SUCCESS_ITEM(11),
    MY_ORDER_CANCEL_ITEM(12),
    MY_ORDER_ERROR(13);

}
