/*
 * Shows e-wallet payment options as a list and passes a tapped option to the callback. Each row
 * binds an EWalletDisplay as its view model. Editable rows get a debounced click that hands the
 * item back as CardOptions, and other rows have their listener cleared.
 */
package payment.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.basket.response.CardOptions
import app.basket.response.EWalletDisplay
import app.payment.ui.AbstractPaymentSelectorBinding
import app.util3.ifNullGet
import app.util3.ifTrueGet
import app.util3.setOnClickDebounced
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.payment.R

internal class EWalletAdapter(
    private val callback: (CardOptions) -> Unit
) : BaseListAdapter<EWalletDisplay, RecyclerView.ViewHolder>(EWalletDiffCallback()), CardListSource {

    /**
     * Returning currentList as CardOptions compiles because EWalletDisplay is a CardOptions
     * subtype and List is covariant.
     */
    override val items: List<CardOptions>
        get() = currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EWalletViewHolder {
        return EWalletViewHolder(inflateBinding(parent, R.layout.item_payment_e_wallet), callback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is EWalletViewHolder) holder.bind(getItem(position))
    }

    class EWalletDiffCallback : DiffUtil.ItemCallback<EWalletDisplay>() {

        /**
         * Comparing whole objects means a changed field makes DiffUtil treat the row as removed
         * and reinserted rather than updated.
         */
        override fun areItemsTheSame(oldItem: EWalletDisplay, newItem: EWalletDisplay): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: EWalletDisplay, newItem: EWalletDisplay): Boolean {
            return oldItem == newItem
        }
    }

    class EWalletViewHolder(
        private val binding: AbstractPaymentSelectorBinding,
        private val callback: (EWalletDisplay) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EWalletDisplay) {
            binding.setViewModel(item)
            item.isEditable.ifTrueGet {
                binding.root.setOnClickDebounced {
                    callback(item)
                }
            }.ifNullGet {
                // Recycled holders keep their last listener, so a non-editable row must clear one
                // set for an earlier editable item.
                binding.root.setOnClickListener(null)
            }
        }
    }
}
