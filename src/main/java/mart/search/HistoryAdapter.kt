/*
 * Lists past search keys as tappable rows and reports the tapped entry through the constructor
 * callback. Items come in through the base list adapter's diffed list. Each bind gives the row's
 * text and click closure the item at that position.
 */
package mart.search

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.mart.binding.LastSearchItemBinding
import app.util3.setOnClickDebounced
import mart.search2.SearchHistoryKeyDisplay
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.mart.R

class HistoryAdapter(
    private val onClickHistory: (SearchHistoryKeyDisplay) -> Unit,
) : BaseListAdapter<SearchHistoryKeyDisplay, HistoryAdapter.HistoryViewHolder>(HistoryDiffCallback()) {

    class HistoryViewHolder(
        private val binding: LastSearchItemBinding,
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * The click closure captures this item, so a tap reports the entry the holder is showing
         * now, not one it showed before being recycled.
         */
        fun bind(item: SearchHistoryKeyDisplay, onClickHistory: (SearchHistoryKeyDisplay) -> Unit) {

            binding.tvLastSearchItem.text = item.searchKey
            binding.clRoot.setOnClickDebounced {
                onClickHistory(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // The cast assumes the base adapter inflates this layout as a LastSearchItemBinding; any
        // other binding type throws ClassCastException here.
        val binding = inflateBinding(parent, R.layout.item_mart_search_history_item) as LastSearchItemBinding

        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position), onClickHistory)
    }

    /**
     * Identity is full equality, so an entry whose key text changes is diffed as a removal plus an
     * insertion, not as an update in place.
     */
    class HistoryDiffCallback : DiffUtil.ItemCallback<SearchHistoryKeyDisplay>() {
        override fun areItemsTheSame(
            oldItem: SearchHistoryKeyDisplay,
            newItem: SearchHistoryKeyDisplay
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SearchHistoryKeyDisplay,
            newItem: SearchHistoryKeyDisplay
        ): Boolean {
            // Only reached after areItemsTheSame returned true for the same pair, so in practice
            // this always returns true.
            return oldItem == newItem
        }
    }
}
