/*
 * Shows a paginated list of cash transactions in a RecyclerView. `submitTransactions` turns raw
 * results into a list whose index 0 is always a blank entry drawn as the header. A trailing null
 * is added when more pages exist. `getItemViewType` reads that layout by position and content.
 * `onCreateViewHolder` builds a matching holder for each type. Only transaction rows are bound
 * with data, and tapping one reports its `refCode` through `callbackClicked`.
 */
package app.transactions.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.BannerType
import app.common.enums.CashTransactionType
import app.transaction.TransactionDisplay
import app.virtualaccount.ui.setAmountText
import app.virtualaccount.ui.setTransactionTypeText
import app.virtualaccount.ui2.ItemTransactionBinding
import app.virtualaccount.ui2.ItemTransactionEmptyBinding
import app.virtualaccount.ui2.ItemTransactionHeaderBinding
import app.util3.formatTwoDecimals
import pagination3.PaginatedListAdapter
import th.`in`.robinhood.virtualaccount.R

class TransactionListAdapter(
    private val callbackClicked: (String) -> Unit
) : PaginatedListAdapter<TransactionDisplay>(TransactionDiffCallback()) {

    companion object {
        /**
         * This is the only view type that `onCreateViewHolder` leaves to the superclass `else`
         * branch.
         */
        const val VIEW_PAGINATED_FOOTER = 1

        const val VIEW_TYPE_HEADER = 1000
        const val VIEW_TYPE_WITHOUT_DESCRIPTION = 2000
        const val VIEW_WITH_DESCRIPTION = 3000
    }

    /**
     * The result is a leading blank header entry, then the transactions, then a null footer marker
     * when `hasMore` is true. For example, 3 transactions with more pages give 5 entries: header,
     * 3 rows, null.
     */
    private fun prependPlaceholder(cashTransactions: ArrayList<TransactionDisplay>, hasMore: Boolean?): List<TransactionDisplay?> {
        val item = listOf(TransactionDisplay()) + cashTransactions
        val list = if (hasMore == true) item + null else item
        return list
    }

    /**
     * Used for empty results: index 0 becomes the header and index 1 one blank row.
     */
    private fun placeholderList() = listOf(TransactionDisplay(), TransactionDisplay())

    /**
     * The checks run in priority order: position 0 is always the header, whatever the item is. A
     * null in the last slot becomes the footer. A `transId` that is empty but not null selects
     * VIEW_WITH_DESCRIPTION. Anything else, including a null `transId`, stays a plain row.
     */
    override fun getItemViewType(position: Int): Int {
        var type = VIEW_TYPE_WITHOUT_DESCRIPTION
        if (position == 0) {
            type = VIEW_TYPE_HEADER
        } else {
            if (position == itemCount - 1 && (currentList[position] == null)) {
                type = VIEW_PAGINATED_FOOTER
            } else {
                if (itemCount > 1 && currentList[position].transId?.isEmpty() == true) {
                    type = VIEW_WITH_DESCRIPTION
                }
            }
        }

        return type
    }

    /**
     * A null or empty input gets the placeholder pair and no footer, even when `hasMore` is true.
     */
    fun submitTransactions(cashTransactionItems: ArrayList<TransactionDisplay>?, hasMore: Boolean?) {
        val data = with(cashTransactionItems) {
            when {
                // List equality compares contents, so any empty ArrayList equals `emptyList`
                // whatever its type argument.
                this == emptyList<List<TransactionDisplay>>() || this == null -> placeholderList()
                else -> prependPlaceholder(this, hasMore)
            }
        }

        submitList(data)
    }

    /**
     * This superclass hook always builds a plain transaction row, whatever `viewType` is passed.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            ItemTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * Each type from `getItemViewType` maps to one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemTransactionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_WITHOUT_DESCRIPTION -> {
                ItemViewHolder(
                    ItemTransactionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            // Rows with an empty `transId` use the empty-transaction layout.
            VIEW_WITH_DESCRIPTION -> {
                NoDescriptionViewHolder(
                    ItemTransactionEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Only ItemViewHolder receives data. Header, empty and footer holders keep their inflated
     * layout, and null items are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                getItem(position)?.let(holder::bind)
            }
        }
    }

    inner class HeaderViewHolder(itemBinding: ItemTransactionHeaderBinding) : RecyclerView.ViewHolder(
        itemBinding.root
    )

    inner class NoDescriptionViewHolder(itemBinding: ItemTransactionEmptyBinding) : RecyclerView.ViewHolder(
        itemBinding.root
    )

    inner class ItemViewHolder(private val binding: ItemTransactionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TransactionDisplay) {
            binding.tvTransactionDate.text = item.transDate

            // The amount text is set only when `amount` is present.
            item.amount?.formatTwoDecimals()?.run {
                binding.tvTransactionAmount.setAmountText(item.transType, this)
            }

            when (item.service) {
                BannerType.FOOD.name -> {
                    binding.ivTransactionIcon.setImageResource(R.drawable.ic_food)
                }
                BannerType.MART.name -> {
                    binding.ivTransactionIcon.setImageResource(R.drawable.ic_mart)
                }
            }

            // This runs after the service check, so CASH_IN rows always show the detail icon, even
            // for FOOD or MART.
            if (item.transType == CashTransactionType.CASH_IN.name) binding.ivTransactionIcon.setImageResource(
                R.drawable.ic_detail
            )

            binding.tvTransactionType.setTransactionTypeText(item.transType)

            // The listener is replaced on every bind, so a recycled view reports the current item.
            // Nothing is sent when `refCode` is null.
            itemView.setOnClickListener {
                item.refCode?.let(callbackClicked)
            }
        }
    }

    /**
     * Item identity uses full equality, while content sameness compares only `transId`.
     */
    class TransactionDiffCallback : DiffUtil.ItemCallback<TransactionDisplay>() {

        override fun areItemsTheSame(oldItem: TransactionDisplay, newItem: TransactionDisplay): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: TransactionDisplay,
            newItem: TransactionDisplay
        ): Boolean {
            return oldItem.transId == newItem.transId
        }
    }
}
