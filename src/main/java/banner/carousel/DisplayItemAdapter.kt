/*
 * Shows a list of search keys where the first entry is drawn as a header and each later entry as a
 * clickable row. getItemViewType picks the layout from the position alone, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder passes the entry at that position to its
 * holder. setItems fills the list, and tapping a row passes its SearchKeyDisplay to the listener
 * given at construction.
 */
package banner.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deliverypoint.SearchKeyDisplay
import app.listener.ValueConsumer
import app.ui.binding.HeaderLandingSearchHistoryBinding
import app.ui.binding.SearchHistoryItemBinding
import res.ids.onClick

class DisplayItemAdapter(
    private val listener: ValueConsumer<SearchKeyDisplay>,
    private val itemList: ArrayList<SearchKeyDisplay> = ArrayList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_TEXT = 0
    }


    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a header, so for entries [A, B, C] the header reads A's searchKey and
        // B and C become rows; an empty list shows nothing.
        return if (position == 0) TYPE_TEXT else TYPE_ITEM
    }

    fun setItems(items: ArrayList<SearchKeyDisplay>) {
        // clear runs before addAll, so passing this adapter's own list would leave it empty; the
        // whole list is redrawn afterwards.
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // The header holder also gets a SearchKeyDisplay but uses only its searchKey as header
        // text.
        when (holder) {
            is TextItemViewHolder -> holder.bind(item)
            is ItemViewHolder -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TEXT -> {
                val textBinding = HeaderLandingSearchHistoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TextItemViewHolder(textBinding)
            }
            else -> {
                val binding = SearchHistoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolder(binding, listener)
            }
        }
    }

    inner class ItemViewHolder(
        private val itemBinding: SearchHistoryItemBinding,
        private val listener: ValueConsumer<SearchKeyDisplay>,
    ) : RecyclerView.ViewHolder(itemBinding.rootView) {
        fun bind(display: SearchKeyDisplay) {
            itemBinding.currentSearchText.text = display.searchKey
            // The lambda captures the display from this bind, so the listener receives the entry
            // shown in the row.
            itemBinding.rootLayout.onClick {
                listener.accept(display)
            }
        }
    }

    inner class TextItemViewHolder(
        private val itemBinding: HeaderLandingSearchHistoryBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(display: SearchKeyDisplay) {
            itemBinding.tvHeader.text = display.searchKey
        }
    }
}
