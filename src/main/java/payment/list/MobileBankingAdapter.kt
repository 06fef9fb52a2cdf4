/*
 * Shows mobile banking options as a list and passes a tapped option to the callback. Each row
 * binds a MobileBankingDisplay as its view model. Editable rows get a debounced click that hands
 * the item back as CardOptions, and other rows have their listener cleared.
 */
package payment.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.basket.response.CardOptions
import app.basket.response.MobileBankingDisplay
import app.payment.ui.AbstractPaymentCardBinding
import app.util3.ifNullGet
import app.util3.ifTrueGet
import app.util3.setOnClickDebounced
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.payment.R

internal class MobileBankingAdapter(
    private val callback: (CardOptions) -> Unit
) : BaseListAdapter<MobileBankingDisplay, RecyclerView.ViewHolder>(MobileBankingDiffCallback()), CardListSource {

    /**
     * MobileBankingDisplay must be a CardOptions subtype for currentList to be returned here.
     */
    override val items: List<CardOptions>
        get() = currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MobileBankingViewHolder {
        // The adapter's (CardOptions) -> Unit callback is accepted where the holder expects
        // (MobileBankingDisplay) -> Unit, because function parameters are contravariant.
        return MobileBankingViewHolder(inflateBinding(parent, R.layout.item_mobile_banking), callback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MobileBankingViewHolder) holder.bind(getItem(position))
    }

    class MobileBankingDiffCallback : DiffUtil.ItemCallback<MobileBankingDisplay>() {

        /**
         * Comparing whole objects means any edited field yields a remove-and-insert instead of a
         * change.
         */
        override fun areItemsTheSame(oldItem: MobileBankingDisplay, newItem: MobileBankingDisplay): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MobileBankingDisplay, newItem: MobileBankingDisplay): Boolean {
            return oldItem == newItem
        }
    }

    inner class MobileBankingViewHolder(
        private val binding: AbstractPaymentCardBinding,
        private val callback: (MobileBankingDisplay) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MobileBankingDisplay) {
            binding.setViewModel(item)
            item.isEditable.ifTrueGet {
                binding.root.setOnClickDebounced {
                    callback(item)
                }
            }.ifNullGet {
                // Recycled holders keep their previous listener, so non-editable rows must drop
                // one left by an editable item.
                binding.root.setOnClickListener(null)
            }
        }
    }
}
