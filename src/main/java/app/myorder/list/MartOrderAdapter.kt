/*
 * Shows a list of mart order detail items. The base list adapter diffs each submitted list through
 * MartDiffCallback. onCreateViewHolder inflates one layout into an OrderSummaryBinding2, and
 * onBindViewHolder passes the item at each position to MartViewHolder, which sets it as the
 * binding's view model.
 */
package app.myorder.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.mart.order.MartOrderDetailItemDisplay
import app.order.binding.OrderSummaryBinding2
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.order.R

class MartOrderAdapter :
    BaseListAdapter<MartOrderDetailItemDisplay, MartOrderAdapter.MartViewHolder>(
        MartDiffCallback()
    ) {

    override fun onBindViewHolder(holder: MartViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MartViewHolder {
        return MartViewHolder(
            inflateBinding(
                parent,
                R.layout.item_my_order_detail_order_mart
            )
        )
    }

    /**
     * Both checks use full equality. An item whose fields change therefore counts as removed and
     * re-added, not as the same row with new contents.
     */
    class MartDiffCallback : DiffUtil.ItemCallback<MartOrderDetailItemDisplay>() {
        override fun areItemsTheSame(
            oldItem: MartOrderDetailItemDisplay,
            newItem: MartOrderDetailItemDisplay
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MartOrderDetailItemDisplay,
            newItem: MartOrderDetailItemDisplay
        ): Boolean {
            return oldItem == newItem
        }
    }

    class MartViewHolder(private val binding: OrderSummaryBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Rebinding a recycled holder replaces the view model on the binding with the new item.
         */
        fun bind(item: MartOrderDetailItemDisplay) {
            binding.setViewModel(item)
        }
    }
}
