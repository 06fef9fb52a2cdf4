/*
 * Fills an express order row from an OrderDisplay and routes its two taps to ItemListener. bind
 * sets the text views, shows the reorder view except for in-progress items, and rebinds both click
 * listeners so they capture the current item. Each tap first calls cancelOrder with the EXPRESS
 * banner name; then the reorder view calls showItem and the row calls onItemSelected.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.BannerType
import app.order.binding.ExpressActivityItemBinding
import app.order3.OrderDisplay
import app.order6.MyOrderItemType
import app.util3.ifTrueGet
import app.util3.setGone
import app.util3.setVisible
import ui.common.ItemListener

class ExpressOrderViewHolder(
    private val binding: ExpressActivityItemBinding,
    private val orderType: MyOrderItemType,
    private val orderListener: ItemListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrderDisplay) {
        with(binding) {
            titleView.text = item.addressDetail
            priceView.text = item.totalAmountFormatted
            dateView.text = item.orderDate
            statusView.text = item.orderStatus

            // A recycled holder must have its visibility reset on every bind, so both outcomes set
            // it explicitly.
            reorderView.apply {
                (orderType != MyOrderItemType.MY_ORDER_PROCESS_ITEM).ifTrueGet { setVisible() }
                    ?: setGone()

                setOnClickListener { onExpressClick(item, it) }
            }

            itemView.setOnClickListener { onItemClick(item, it) }
        }
    }

    private fun onExpressClick(item: OrderDisplay, view: View) {
        orderListener.cancelOrder(BannerType.EXPRESS.name)
        orderListener.showItem(item.orderId, item)
    }

    private fun onItemClick(item: OrderDisplay, view: View) {
        orderListener.cancelOrder(BannerType.EXPRESS.name)
        orderListener.onItemSelected(item)
    }
}
