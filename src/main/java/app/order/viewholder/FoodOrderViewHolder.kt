/*
 * Fills a food order row from an OrderDisplay and sends its taps to ItemListener under the FOOD
 * banner name. bind writes the shop, the date, a quantity string and a two-decimal total, picks
 * the status text, and rebinds the click listeners to the current item. The reorder tap first
 * updates the listener by order type through handleOrderAction, then calls cancelOrder and
 * showItem; a row tap calls cancelOrder and onItemSelected.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.BannerType
import app.common.enums.Language
import app.common.enums.TaskStage
import app.order.binding.ItemOrderMyOrderBinding
import app.order3.OrderDisplay
import app.order6.MyOrderItemType
import app.util3.formatInt
import app.util3.formatTwoDecimals
import app.util3.ifTrueGet
import app.util3.setGone
import app.util3.setVisible
import th.`in`.robinhood.order.R
import ui.common.ItemListener

class FoodOrderViewHolder(
    private val binding: ItemOrderMyOrderBinding,
    private val orderType: MyOrderItemType,
    private val orderListener: ItemListener,
    private val language: String
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrderDisplay) {
        with(binding) {
            tvMerchantName.text = item.shopName
            tvOrderDate.text = item.orderDate
            tvItemQuantity.text = itemView.context.getString(R.string.order_activites_count, item.itemQuantity.formatInt())
            tvPrice.text = item.totalAmount.formatTwoDecimals()

            // In-progress orders, whose orderStatus equals the PROCESS stage name, show the
            // localized description; every other status shows orderStatusMessage as given.
            tvOrderStatus.text = if (item.orderStatus == TaskStage.PROCESS.name) {
                getLocalizedStatus(item, language)
            } else {
                item.orderStatusMessage
            }

            tvSendAgain.apply {
                (orderType != MyOrderItemType.MY_ORDER_PROCESS_ITEM).ifTrueGet { setVisible() } ?: setGone()
                setText(itemView.context.getString(R.string.order_activites_reorder))
                setOnClickListener { onFoodClick(item, it) }
            }

            itemView.setOnClickListener { onItemClick(item, it) }
        }
    }

    /**
     * handleOrderAction runs before cancelOrder and showItem, so the listener has already added or
     * removed the item when those calls arrive.
     */
    private fun onFoodClick(item: OrderDisplay, view: View) {
        handleOrderAction(orderType, item)
        orderListener.cancelOrder(BannerType.FOOD.name)
        orderListener.showItem(item.orderId, item)
    }

    private fun onItemClick(item: OrderDisplay, view: View) {
        orderListener.cancelOrder(BannerType.FOOD.name)
        orderListener.onItemSelected(item)
    }

    // Thai text for the TH language, the other text otherwise
    private fun getLocalizedStatus(item: OrderDisplay, language: String): String {
        return if (language == Language.TH.name) item.statusDescription.th else item.statusDescription.en
    }

    /**
     * Success items are added and cancelled items removed; in-progress and any other types change
     * nothing.
     */
    private fun handleOrderAction(type: MyOrderItemType, item: OrderDisplay) {
        when(type) {
            MyOrderItemType.MY_ORDER_SUCCESS_ITEM -> {
                orderListener.addItem(item)
            }
            MyOrderItemType.MY_ORDER_CANCEL_ITEM -> {
                orderListener.removeItem(item)
            }
            else -> {}
        }
    }
}
