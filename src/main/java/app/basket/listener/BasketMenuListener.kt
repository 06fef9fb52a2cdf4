/*
 * Callback contract for basket events: the item callbacks pass the affected InquiryMessageDisplay
 * with its index, while tab selection passes only an index and voucher application only a
 * NotificationType.
 */
package app.basket.listener

import app.common.enums.NotificationType
import app.inquiry3.InquiryMessageDisplay

interface BasketMenuListener {
  fun onItemIncremented(orderMenuDisplay: InquiryMessageDisplay, index: Int)

  fun onItemDecremented(orderMenuDisplay: InquiryMessageDisplay, index: Int)

  fun onTabSelected(index: Int)

  fun onItemRemoved(orderMenuDisplay: InquiryMessageDisplay, index: Int)

  fun onItemChanged(orderMenuDisplay: InquiryMessageDisplay, index: Int)

  fun onItemMoved(orderMenuDisplay: InquiryMessageDisplay, index: Int)

  fun onVoucherApplied(notificationType: NotificationType)
}
