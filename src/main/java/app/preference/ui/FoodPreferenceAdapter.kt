/*
 * Shows food preferences as a list of heart rows that the user can toggle. onCreateViewHolder
 * inflates item_preference into a FoodViewHolder and onBindViewHolder hands it the item at that
 * position. A tap flips that item's isSelected, passes it to callBack and redraws the row. Image
 * load failures go to onLoadImageFailed, but selectionNotified limits them to one report per
 * adapter.
 */
package app.preference.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import preference.PreferenceDisplay
import preference.binding.HeartBinding
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.preference.R
import ui.ImageLoadCallback
import res.ids.loadImageWithCallback

class FoodPreferenceAdapter(
        private val callBack: (PreferenceDisplay) -> Unit,
        private val onLoadImageFailed: (String) -> Unit
) : BaseListAdapter<PreferenceDisplay, FoodPreferenceAdapter.FoodViewHolder>(DiffCallback()) {

    /**
     * All holders of this adapter share this flag and nothing resets it, so after the first failed
     * image no later row reports one.
     */
    private var selectionNotified = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodViewHolder =
            FoodViewHolder(inflateBinding(parent, R.layout.item_preference) as HeartBinding)

    override fun onBindViewHolder(holder: FoodViewHolder, position: Int) =
            holder.bind(getItem(position))

    /**
     * Both checks use full equality. An item whose fields change is therefore diffed as a removal
     * plus an insertion, not as an in-place change.
     */
    class DiffCallback : DiffUtil.ItemCallback<PreferenceDisplay>() {
        override fun areContentsTheSame(oldItem: PreferenceDisplay, newItem: PreferenceDisplay): Boolean =
                oldItem == newItem

        override fun areItemsTheSame(oldItem: PreferenceDisplay, newItem: PreferenceDisplay): Boolean =
                oldItem == newItem
    }

    @Suppress("MemberVisibilityCanBePrivate")
    inner class FoodViewHolder(private val binding: HeartBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The list's own item is changed in place before callBack receives it.
                    // notifyItemChanged then rebinds the row so its view shows the new state.
                    callBack(getItem(adapterPosition).apply { isSelected = !isSelected }).also { notifyItemChanged(adapterPosition) }
                }
            }
        }

        fun bind(model: PreferenceDisplay) {
            binding.setItem(model)
            binding.heartImage.loadImageWithCallback(model.imageUrl, object : ImageLoadCallback {
                override fun onLoadFailed() {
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
