/*
 * Shows transactions in a RecyclerView with a header row first, an optional loading row last, and
 * rows with an empty transactionId drawn as an empty-state footer. submitTransactions builds the
 * list handed to the base adapter. getItemViewType reads that list back by position,
 * onCreateViewHolder picks the matching holder, and onBindViewHolder fills only transaction rows,
 * whose clicks go to callbackClicked.
 */
package transactions

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.coin.binding.ItemCoinTransactionEmptyBinding
import app.coin.binding.ItemHeaderBinding
import app.coin.binding.ItemTransactionBinding
import app.transaction.data.TransactionDisplay
import app.view5.bindRedeemAmount
import app.view5.bindTransactionIcon
import app.view5.bindTransactionStatus
import app.view5.bindWalletBalance
import pagination3.PaginatedListAdapter

class TransactionListAdapter(
    private val callbackClicked : (transaction: Parcelable) -> Unit ) : PaginatedListAdapter<TransactionDisplay>(diffUtil = DiffCallback()) {

    inner class HeaderViewHolder(itemBinding: ItemHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root)

    inner class FooterViewHolder(itemBinding: ItemCoinTransactionEmptyBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    inner class TransactionViewHolder(private val binding: ItemTransactionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each field is set through binding helpers keyed on transactionType; the click listener
         * is replaced on every bind, so a recycled row reports the item it now shows.
         */
        fun bind(item: TransactionDisplay) {
            binding.tvTransactionDate.text = item.transactionDate
            binding.tvTransactionValue.bindWalletBalance(pointType = item.transactionType, balance = item.coinValue )
            binding.ivIcon.bindTransactionIcon(bannerType = item.serviceType, pointType = item.transactionType )
            binding.tvTransactionAmount.bindRedeemAmount(pointType = item.transactionType, amount = item.coinAmount)
            binding.tvTransactionType.bindTransactionStatus(pointType = item.transactionType)
            itemView.setOnClickListener { callbackClicked(item) }
        }       
    }

    companion object {
        /**
         * View type values; the trailing loading row gets 1 instead, which matches none of these
         * and so falls through to the base adapter.
         */
        private const val ITEM = 1000
        private const val LOADING = 2000
        private const val NO_DATA_FOOTER = 3000
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Position 0 reports ITEM, so this inflates the header layout.
            ITEM -> return HeaderViewHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // LOADING is what getItemViewType returns for ordinary transaction rows.
            LOADING -> return TransactionViewHolder(ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            NO_DATA_FOOTER -> FooterViewHolder(ItemCoinTransactionEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return ITEM
        // A trailing null entry is the loading row, created by the base adapter
        if (position == itemCount - 1 && currentList[position] == null) return 1
        // Applies only when there is more than one row; an entry whose transactionId is empty
        // becomes the footer, while a null id falls through to LOADING.
        if (itemCount > 1 && currentList[position].transactionId?.isEmpty() == true) {
            return NO_DATA_FOOTER
        }
        return LOADING
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(binding)
    }

    /**
     * Header and footer holders carry no data, so only transaction rows are bound, and null
     * entries are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TransactionViewHolder) {
            getItem(position)?.let {
                holder.bind(it)
            }
        }
    }

    /**
     * Example: three items with hasMore true give [placeholder, a, b, c, null], five rows, with
     * the placeholder filling position 0 for the header.
     */
    private fun prependPlaceholder(list: List<TransactionDisplay?>, hasMore: Boolean?) =
        listOf(TransactionDisplay()) + list + if (hasMore == true) listOf(null) else listOf()

    private fun placeholderList(): List<TransactionDisplay?> {
        return listOf(TransactionDisplay(), TransactionDisplay())
    }

    /**
     * A null or empty list submits two placeholders, one for the header and one at position 1,
     * which getItemViewType then types by its transactionId.
     */
    fun submitTransactions(list: List<TransactionDisplay?>?, hasMore:Boolean?) {
        submitList(
            if (list == null || list == listOf<TransactionDisplay>()) placeholderList()
            else prependPlaceholder(list,hasMore)
        )
    }

    class DiffCallback : DiffUtil.ItemCallback<TransactionDisplay>() {

        /**
         * Both checks use full equality, so an edited transaction counts as a different item and
         * is removed and reinserted rather than updated in place.
         */
        override fun areItemsTheSame(
            oldItem: TransactionDisplay,
            newItem: TransactionDisplay
        ) =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: TransactionDisplay,
            newItem: TransactionDisplay
        ) =
            oldItem == newItem
    }

}
