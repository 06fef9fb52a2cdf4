/*
 * Shows mart preferences as a list of rows that the user can toggle. Each row is bound to its item
 * together with the adapter-wide highlighted flag. A tap flips the item's isSelected, passes it to
 * onMartPreferenceSelected and redraws that row. Image load failures go to onLoadImageFailed, at
 * most once per adapter because of selectionNotified.
 */
package app.preference.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util3.ImageLoadCallback
import app.util3.loadWithListener
import preference.PreferenceDisplay
import preference.binding.MartItemBinding
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.preference.R

class MartPreferenceAdapter(
        private val highlighted: Boolean,
        private val onMartPreferenceSelected: (PreferenceDisplay) -> Unit,
        private val onLoadImageFailed: (String) -> Unit
) : BaseListAdapter<PreferenceDisplay, MartPreferenceAdapter.MartViewHolder>(DiffCallback()) {

    /**
     * All rows share this flag and nothing resets it. Once any row's image fails, later failures
     * from any row are not reported.
     */
    private var selectionNotified = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MartViewHolder =
            MartViewHolder(inflateBinding(parent, R.layout.item_preference_mart) as MartItemBinding)

    override fun onBindViewHolder(holder: MartViewHolder, position: Int) =
            holder.bind(getItem(position), highlighted)

    class DiffCallback : DiffUtil.ItemCallback<PreferenceDisplay>() {
        override fun areContentsTheSame(oldItem: PreferenceDisplay, newItem: PreferenceDisplay): Boolean =
                oldItem == newItem

        // Rows are matched by preferenceId. An item whose other fields change is therefore diffed
        // as an update of the same row.
        override fun areItemsTheSame(oldItem: PreferenceDisplay, newItem: PreferenceDisplay): Boolean =
                oldItem.preferenceId == newItem.preferenceId

    }

    @Suppress("MemberVisibilityCanBePrivate")
    inner class MartViewHolder(private val binding: MartItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or a
                // layout is pending. Clicks at that time are ignored instead of reading the wrong
                // item.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onMartPreferenceSelected(getItem(bindingAdapterPosition).apply { isSelected = !isSelected }).also { notifyItemChanged(bindingAdapterPosition) }
                }
            }
        }

        fun bind(model: PreferenceDisplay, highlight: Boolean) {
            binding.setItem(model)
            binding.setSelected(highlight)
            binding.heartImage.loadWithListener(model.imageUrl, object : ImageLoadCallback {
                override fun onSuccess() {}
                override fun onFailure() {
                    // Only the first failed image load is reported
                    if (!selectionNotified) {
                        selectionNotified = true
                        onLoadImageFailed(model.preferenceId)
                    }
                }
            })
        }

    }

}
