/*
 * Shows a list of mart landing items as either large or medium rectangle cards, chosen once by the
 * CarouselType given to the adapter. onCreateViewHolder picks the holder class from that type, and
 * onBindViewHolder dispatches by holder class. Each holder fills its card: an image with a
 * fallback drawable, a dimmed foreground and a closed label for inactive items, and ribbon
 * overlays. A click reports the tracking string, the type, the clicked item and the whole current
 * list to onClickItem. List updates are diffed by equals.
 */
package app.mart.shop

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.model.CarouselType
import app.mart.MartLandingListObjectDisplay
import app.mart.binding.ItemMartShopLandingBinding
import app.mart.binding.ShopCardBinding
import app.util3.loadWithPlaceholderAndError
import app.util3.setVisibleIf
import ribbon.RibbonCarouselType
import ribbon.RibbonOverlay
import app.deliverypoint.OverlayDataDisplay
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.R
import th.`in`.robinhood.mart.R as MartR
import ui.ViewUtils

/**
 * firebaseTrack is a var that is read at click time, so a value assigned after construction
 * applies to later clicks on existing cards.
 */
class MartLandingAdapter(
    private val martLandingViewType: CarouselType,
    var firebaseTrack: String = "",
    private val onClickItem: (String, CarouselType, MartLandingListObjectDisplay, List<MartLandingListObjectDisplay>) -> Unit
) : BaseListAdapter<MartLandingListObjectDisplay, RecyclerView.ViewHolder>(MartLandingDiffCallback()) {

    /**
     * Only the two holder classes created below can reach this method; any other holder would be
     * left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LargeRectangleViewHolder) {
            holder.bind(getItem(position))
        } else if(holder is MediumRectangleViewHolder){
            holder.bind(getItem(position))
        }
    }

    /**
     * itemViewType is ignored, so every row in one adapter uses the layout picked by
     * martLandingViewType. Any other CarouselType throws when the first holder is created, not
     * when the adapter is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        return when (martLandingViewType) {
            CarouselType.LARGE_RECTANGLE_CAROUSEL -> {
                return LargeRectangleViewHolder(inflateBinding(parent, MartR.layout.item_mart_large_rectangle))
            }
            CarouselType.MEDIUM_RECTANGLE_CAROUSEL -> {
                return MediumRectangleViewHolder(inflateBinding(parent, MartR.layout.item_mart_medium_rectangle))
            }
            else->{
                throw Throwable("Missing the view type")
            }
        }
    }

    inner class LargeRectangleViewHolder(val binding: ItemMartShopLandingBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The drawable is built the first time this holder shows an inactive item and is reused
         * after that; a holder that only shows active items never creates it.
         */
        private val foregroundLazy = lazy {
            ColorDrawable(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.white_alpha_60
                )
            )
        }
        init {
            ViewUtils.setOnClick(binding.root) {
                // bindingAdapterPosition is -1 while the holder has no adapter position, for
                // example after its item was removed but before the next layout. The click is then
                // dropped instead of reading an invalid index.
                if(bindingAdapterPosition!= -1){
                    onClickItem(firebaseTrack,martLandingViewType, getItem(bindingAdapterPosition),currentList)
                }
            }
        }
        private val foregroundDrawable
            get() = foregroundLazy.value

        fun bind(model: MartLandingListObjectDisplay) = with(binding) {
            setViewModel(model)
            // Only the exact string INACTIVE counts as inactive; any other value, null included,
            // leaves the card active.
            val isInactive = model.enableStatus == "INACTIVE"
            // Setting null for an active item matters because holders are recycled: it clears a
            // foreground left over from an earlier inactive item.
            imageView.foreground = (if (isInactive) foregroundDrawable else null)
            tvCloseShop.setVisibleIf(isInactive)

            imageView.loadWithPlaceholderAndError(
                url = model.image,
                placeholderResId = R.drawable.bg_common_default_mart_large_rectangle,
                errorResId = R.drawable.bg_common_default_mart_large_rectangle
            )

            // A null overlay list stays null rather than becoming empty, and bindOverlays receives
            // it as is.
            val overlayList = model.overlay?.map { overlay ->
                OverlayDataDisplay(
                    overlay.type, overlay.color, overlay.line1, overlay.line2
                )
            }
            RibbonOverlay.bindOverlays(
                itemView.context, overlayList,
                binding.csLayoutRibbonOverlayRight,
                binding.csLayoutRibbonOverlayLeft,
                binding.tvRibbonOverlayRightLine1,
                binding.tvRibbonOverlayRightLine2,
                binding.tvRibbonOverlayLeftLine1,
                binding.tvRibbonOverlayLeftLine2,
                maxWidth = RibbonCarouselType.LARGE_CAROUSEL
            )
        }
    }

    /**
     * Follows the same flow as the large holder, with a smaller placeholder, the MEDIUM_CAROUSEL
     * overlay width and a rating score.
     */
    inner class MediumRectangleViewHolder(val binding: ShopCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val foregroundLazy = lazy {
            ColorDrawable(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.white_alpha_60
                )
            )
        }
        init {
            ViewUtils.setOnClick(binding.root) {
                if(bindingAdapterPosition!= -1){
                    onClickItem(firebaseTrack,martLandingViewType, getItem(bindingAdapterPosition),currentList)
                }
            }
        }
        private val foregroundDrawable

            get() = foregroundLazy.value

        fun bind(model: MartLandingListObjectDisplay) = with(binding) {
            setShop(model)
            val isInactive = model.enableStatus == "INACTIVE"
            binding.ivShop.foreground = (if (isInactive) foregroundDrawable else null)
            tvCloseShop.setVisibleIf(isInactive)
            ivShop.loadWithPlaceholderAndError(
                url = model.image,
                placeholderResId = R.drawable.bg_common_default_mart_rectangle,
                errorResId = R.drawable.bg_common_default_mart_rectangle
            )

            val overlayList = model.overlay?.map { overlay ->
                OverlayDataDisplay(overlay.type, overlay.color, overlay.line1, overlay.line2)
            }
            RibbonOverlay.bindOverlays(
                itemView.context, overlayList,
                csLayoutRibbonOverlayRight,
                csLayoutRibbonOverlayLeft,
                tvRibbonOverlayRightLine1,
                tvRibbonOverlayRightLine2,
                tvRibbonOverlayLeftLine1,
                tvRibbonOverlayLeftLine2,
                maxWidth = RibbonCarouselType.MEDIUM_CAROUSEL
            )
            // The score text is written only when the flag is true. Otherwise the view is hidden
            // and may still hold text from a recycled item.
            if (model.showRatingFlag)
                tvRatingScore.text = model.ratingScore.toString()
            tvRatingScore.setVisibleIf(model.showRatingFlag)
        }
    }

    companion object {
        class MartLandingDiffCallback : DiffUtil.ItemCallback<MartLandingListObjectDisplay>() {
            override fun areItemsTheSame(
                oldItem: MartLandingListObjectDisplay,
                newItem: MartLandingListObjectDisplay
            ): Boolean {
                // Identity and content are both judged by equals, so any pair that equals rejects
                // is treated as a removal plus an insertion, never as an in-place change.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MartLandingListObjectDisplay,
                newItem: MartLandingListObjectDisplay
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
