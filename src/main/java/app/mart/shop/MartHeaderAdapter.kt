/*
 * Shows MartLandingListDisplay items as image header rows through a diffing list adapter. Tapping
 * a row's image looks up that row's current item and passes the item and its title to
 * onClickSeeAll.
 */
package app.mart.shop

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.mart.MartLandingListDisplay
import app.mart.binding.ImageBannerBinding
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.mart.R
import ui.ViewUtils

class MartHeaderAdapter(
    private val onClickSeeAll: (MartLandingListDisplay, String) -> Unit
) : BaseListAdapter<MartLandingListDisplay, MartHeaderAdapter.HeaderViewHolder>(
    HeaderDiffCallback()
) {
    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder(inflateBinding(parent, R.layout.item_mart_header))
    }

    inner class HeaderViewHolder(private val binding: ImageBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            ViewUtils.setOnClick(binding.ivImage) {
                // The listener is attached once per holder, not on each bind, so the item is
                // fetched by bindingAdapterPosition when the tap happens. A null result makes the
                // tap do nothing.
                val item = getItem(bindingAdapterPosition) ?: return@setOnClick
                onClickSeeAll(item, item.title)
            }
        }

        fun bind(model: MartLandingListDisplay) {
            // The model goes to the data-bound layout, which draws the row from its fields.
            binding.setItem(model)
        }
    }

    /**
     * Identity and content checks both use equals. Any changed field therefore makes DiffUtil
     * treat the row as removed and a new one inserted, not as the same row updated in place.
     */
    class HeaderDiffCallback : DiffUtil.ItemCallback<MartLandingListDisplay>() {
        override fun areItemsTheSame(
            oldItem: MartLandingListDisplay,
            newItem: MartLandingListDisplay
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MartLandingListDisplay,
            newItem: MartLandingListDisplay
        ): Boolean {
            return oldItem == newItem
        }
    }
}
