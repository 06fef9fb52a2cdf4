/*
 * Lists saved payment cards from a DiffUtil-backed list adapter and exposes the current list as
 * card options through CardListSource. Each holder binds a CardDetailDisplay to its layout and
 * passes the adapter's selectable flag along. The click wiring goes through the ifTrueGet and
 * ifNullGet helpers: one branch installs a debounced tap that reports the bound item, and the
 * other removes the listener.
 */
package payment.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.basket.response.CardDetailDisplay
import app.basket.response.CardOptions
import app.payment.ui.AbstractPaymentTypeBinding
import util.ifNullGet
import app.util3.ifTrueGet
import app.util3.setOnClickDebounced
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.payment.R

/**
 * Passing the (CardOptions) callback where a (CardDetailDisplay) one is expected compiles only if
 * CardDetailDisplay is a CardOptions.
 */
class PaymentMethodListAdapter(
    callback: (CardOptions) -> Unit,
    private val selectable: Boolean
) : BaseListAdapter<CardDetailDisplay, RecyclerView.ViewHolder>(
    ItemDiffCallback()
), CardListSource {

    private val onItemClick = callback
    /**
     * Reads currentList each time, so callers always see the list most recently applied by
     * DiffUtil.
     */
    override val items: List<CardOptions>
        get() = currentList

    /**
     * Equality is used for both item identity and content, so any field change shows up as a
     * remove and an insert.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<CardDetailDisplay>() {
        override fun areItemsTheSame(
            oldItem: CardDetailDisplay,
            newItem: CardDetailDisplay
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CardDetailDisplay,
            newItem: CardDetailDisplay
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ItemViewHolder {
        val binding: AbstractPaymentTypeBinding = inflateBinding(parent, R.layout.item_payment_method_card)
        return ItemViewHolder(
            binding,
            onItemClick
        )
    }

    /**
     * onCreateViewHolder always creates an ItemViewHolder, so the type check always passes for
     * holders made here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = getItem(position)
            holder.bind(item, selectable)
        }
    }

    class ItemViewHolder(
        private val binding: AbstractPaymentTypeBinding,
        private val callback: (CardDetailDisplay) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Called on every bind, so the click listener is set up again for the new item each time
         * and never captures an earlier item.
         */
        fun bind(item: CardDetailDisplay, selectable: Boolean) {
            binding.setViewModel(item)
            binding.setIsDefault(selectable)

            // The first lambda installs a debounced click reporting this item, and the fallback
            // lambda clears the root's listener.
            ifNullGet(selectable.ifTrueGet {
                binding.root.setOnClickDebounced {
                    callback(item)
                }
            }) {
                binding.root.setOnClickListener(null)
            }
        }
    }
}
