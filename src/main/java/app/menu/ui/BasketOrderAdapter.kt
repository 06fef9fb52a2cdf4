/*
 * Lists basket review items through a BaseListAdapter, with each row bound by data binding.
 * Tapping a row's edit view passes that row's current item to the constructor callback.
 * DiffCallback compares items only by equality.
 */
package app.menu.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.basket.binding.BasketItemBinding
import app.basket3.BasketOrderingReviewItemDisplay
import app.util3.setOnClickDebounced
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.basket.R

class BasketOrderAdapter(private val callback: (BasketOrderingReviewItemDisplay) -> Unit) :
    BaseListAdapter<BasketOrderingReviewItemDisplay, BasketOrderAdapter.BasketItemViewHolder>(
        DiffCallback()
    ) {

    /**
     * The cast assumes item_basket_order_mart inflates to a BasketItemBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketItemViewHolder {
        val binding =
            inflateBinding(parent, R.layout.item_basket_order_mart) as BasketItemBinding
        return BasketItemViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: BasketItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Both checks use equals, so an item whose contents change counts as a removal plus an
     * insertion rather than an in-place change.
     */
    class DiffCallback : DiffUtil.ItemCallback<BasketOrderingReviewItemDisplay>() {
        override fun areItemsTheSame(
            oldItem: BasketOrderingReviewItemDisplay,
            newItem: BasketOrderingReviewItemDisplay
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: BasketOrderingReviewItemDisplay,
            newItem: BasketOrderingReviewItemDisplay
        ): Boolean {
            return oldItem == newItem
        }
    }

    class BasketItemViewHolder(
        private val binding: BasketItemBinding,
        private val callback: (BasketOrderingReviewItemDisplay) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set once per holder and reads binding.item at click time, so it
         * reports the item last bound; before any bind, item is null and the click is ignored.
         */
        init {
            binding.tvEdit.setOnClickDebounced {
                binding.item?.let { callback(it) }
            }
        }

        fun bind(item: BasketOrderingReviewItemDisplay) {
            binding.item = item
        }
    }
}
