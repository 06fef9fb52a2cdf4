/*
 * Shows banner images in a looping list, one landing item per banner. When there is more than one
 * banner, the item count is inflated and positions are wrapped back onto real items with modulo,
 * both when binding and when handling a click. A click reports the tapped item, the whole current
 * list and the tracking string through the constructor callback.
 */
package app.mart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.mart.MartLandingListObjectDisplay
import app.mart.binding.CardBannerBinding
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.mart.R
import res.ids.loadImageWithPlaceholderAndError
import res.ids.onClick

class MartBannerAdapter(
    private var firebaseTrack: String,
    private val onClickItem: (
        firebaseTrack: String,
        item: MartLandingListObjectDisplay,
        items: List<MartLandingListObjectDisplay>
    ) -> Unit
) : BaseListAdapter<MartLandingListObjectDisplay, MartBannerAdapter.BannerViewHolder>(
    BannerDiffCallback()
) {

    companion object {}

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // With 4 banners, position 9 binds item 9 % 4 = 1.
        holder.bind(getItem(position % super.getItemCount()))
    }

    inner class BannerViewHolder(private val binding: CardBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: MartLandingListObjectDisplay) {
            // The same default banner drawable is used both while loading and when loading fails.
            binding.ivBanner.loadImageWithPlaceholderAndError(
                url = model.image,
                placeHolder = th.`in`.robinhood.R.drawable.bg_placeholder_landing_banner_default,
                error = th.`in`.robinhood.R.drawable.bg_placeholder_landing_banner_default
            )
        }

        init {
            binding.container.onClick {
                // The wrap is only needed when the count is inflated; with one banner the position
                // is already real. For example, with 4 banners, position 9 resolves to item 1.
                val j = if(currentList.size > 1) {
                    bindingAdapterPosition % currentList.size
                } else {
                    bindingAdapterPosition
                }
                // The full current list is passed, not just the tapped banner, so the receiver
                // gets every banner.
                onClickItem.invoke(
                    firebaseTrack,
                    getItem(j),
                    currentList
                )
            }
        }
    }


    // Repeats the items so the banners can be scrolled in a loop
    override fun getItemCount(): Int {
        return if (currentList.size <= 1) super.getItemCount()
        else {
            // For example, 5 banners report 500 positions.
            super.getItemCount() * 100
        }
    }


    class BannerDiffCallback : DiffUtil.ItemCallback<MartLandingListObjectDisplay>() {
        override fun areItemsTheSame(
            oldItem: MartLandingListObjectDisplay,
            newItem: MartLandingListObjectDisplay
        ): Boolean {
            // Whole-object equality serves both as identity and as content, so any changed field
            // counts as a different banner.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MartLandingListObjectDisplay,
            newItem: MartLandingListObjectDisplay
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = inflateBinding<CardBannerBinding>(parent, R.layout.item_mart_banner_view_pager)
        return BannerViewHolder(binding)
    }


}
