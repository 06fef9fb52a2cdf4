/*
 * Fills a mart order row from an OrderDisplay in the same way as the food row, but with the MART
 * banner name. The status text is localized only for the PROCESS stage, and the reorder view is
 * shown except for in-progress items. The reorder tap calls cancelOrder, showItem, and then
 * showItemWithOptions with this holder's orderType; a row tap calls cancelOrder and
 * onItemSelected.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.BannerType
import app.common.enums.Language
import app.common.enums.TaskStage
import app.order.binding.MartMyOrderItemBinding
import app.order3.OrderDisplay
import app.order6.MyOrderItemType
import app.util3.formatInt
import app.util3.formatTwoDecimals
import app.util3.ifTrueGet
import app.util3.setGone
import app.util3.setVisible
import th.`in`.robinhood.order.R
import ui.common.ItemListener

class MartOrderViewHolder(
    private val binding: MartMyOrderItemBinding,
    private val orderType: MyOrderItemType,
    private val orderListener: ItemListener,
    private val language: String
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrderDisplay) {
        with(binding) {
            tvMerchantName.text = item.shopName
            tvOrderDate.text = item.orderDate
            // The formatInt output is inserted into the count string resource.
            tvItemQuantity.text = itemView.context.getString(R.string.order_activites_count, item.itemQuantity.formatInt())
            tvPrice.text = item.totalAmount.formatTwoDecimals()

            // language must equal the TH enum name exactly to get Thai; any other value, including
            // lowercase, gets the en text.
            tvOrderStatus.text = if (item.orderStatus == TaskStage.PROCESS.name) {
                getLocalizedStatus(item, language)
            } else {
                item.orderStatusMessage
            }

            tvSendAgain.apply {
                (orderType != MyOrderItemType.MY_ORDER_PROCESS_ITEM).ifTrueGet { setVisible() } ?: setGone()
                setText(itemView.context.getString(R.string.order_activites_reorder))
                setOnClickListener { onMartClick(item, it) }
            }

            itemView.setOnClickListener { onItemClick(item, it) }
        }
    }

    private fun onMartClick(item: OrderDisplay, view: View) {
        orderListener.cancelOrder(BannerType.MART.name)
        orderListener.showItem(item.orderId, item)
        // Unlike the food row, nothing is added or removed here; the order type is passed to the
        // listener instead.
        orderListener.showItemWithOptions(item.orderId, item, orderType)
    }

    private fun onItemClick(item: OrderDisplay, view: View) {
        orderListener.cancelOrder(BannerType.MART.name)
        orderListener.onItemSelected(item)
    }

    // Thai text for the TH language, the other text otherwise
    private fun getLocalizedStatus(item: OrderDisplay, language: String): String {
        return if (language == Language.TH.name) item.statusDescription.th else item.statusDescription.en
    }
}
