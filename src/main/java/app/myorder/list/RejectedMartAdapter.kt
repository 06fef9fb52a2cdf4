/*
 * Shows a list of rejected mart order items. The base list adapter diffs submitted lists with
 * RejectedDiffCallback. onCreateViewHolder inflates the rejected-item layout into an
 * OrderPriceDetailBinding, and onBindViewHolder passes the item at each position to
 * RejectedViewHolder, which sets it as the binding's price info.
 */
package app.myorder.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.mart.order.MartOrderDetailRejectedItemDisplay
import app.order.binding.OrderPriceDetailBinding
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.order.R

class RejectedMartAdapter :
    BaseListAdapter<MartOrderDetailRejectedItemDisplay, RejectedMartAdapter.RejectedViewHolder>(
        RejectedDiffCallback()
    ) {

    override fun onBindViewHolder(holder: RejectedViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RejectedViewHolder {
        return RejectedViewHolder(
            inflateBinding(
                parent,
                R.layout.item_my_order_detail_order_rejected_mart
            )
        )
    }

    /**
     * Identity and content both use full equality. If any field changes, DiffUtil treats the row
     * as one removed and a new one inserted, never as the same row with changed content.
     */
    class RejectedDiffCallback : DiffUtil.ItemCallback<MartOrderDetailRejectedItemDisplay>() {
        override fun areItemsTheSame(
            oldItem: MartOrderDetailRejectedItemDisplay,
            newItem: MartOrderDetailRejectedItemDisplay
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MartOrderDetailRejectedItemDisplay,
            newItem: MartOrderDetailRejectedItemDisplay
        ): Boolean {
            return oldItem == newItem
        }
    }

    class RejectedViewHolder(private val binding: OrderPriceDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Rebinding a recycled holder replaces the price info on the binding with the new model.
         */
        fun bind(model: MartOrderDetailRejectedItemDisplay) {
            binding.setPriceInfo(model)
        }
    }
}
