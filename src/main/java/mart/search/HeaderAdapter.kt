/*
 * Shows exactly one row holding the header string given to the constructor. onCreateViewHolder
 * inflates the header layout, and onBindViewHolder writes that same string into it whatever the
 * position.
 */
package mart.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mart.binding.MartSearchHistoryHeaderBinding

class HeaderAdapter(private val header: String) :
    RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {

    class HeaderViewHolder(
        private val binding: MartSearchHistoryHeaderBinding,
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * Replaces the label's text on every bind, so a reused holder never keeps an older header.
         */
        fun bindHeader(header: String) {
            binding.headerText.text = header
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = MartSearchHistoryHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return HeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bindHeader(header)
    }

    /**
     * Fixed at one row, so the header row is still created when the string is empty.
     */
    override fun getItemCount(): Int = 1
}
