/*
 * Names the row kinds of an order summary, such as fees, discounts and totals.
 */
package app.ui.model

enum class OrderSummaryItemType {
    ORDER_SUMMARY_ITEM,
    SMALL_ORDER_FEE,
    ORDER_SPECIAL_DISCOUNT_SUMMARY,
    ORDER_TIP_RIDER,
    ORDER_EMPTY_ITEM,
    ORDER_TOTAL_SUMMARY,
    PROMOTION_AND_TOTAL_SUMMARY,
}
