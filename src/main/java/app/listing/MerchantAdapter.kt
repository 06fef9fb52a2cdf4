/*
 * Lists mart shops as SearchMartItemDisplay rows, with SearchMartAdapter.MartItemCallback handed
 * to BaseListAdapter. Each row is inflated from item_mart_see_all. bind sets the data-binding
 * shop, loads the photo and draws the ribbon overlays in the large-carousel style. It then wires
 * the tap to actionMerchantClick and calls actionUserSeenJustNow.
 */
package app.listing

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchMartItemDisplay
import app.search.binding.ShopItemBinding
import app.util3.loadWithPlaceholderAndError
import ribbon.RibbonCarouselType
import ribbon.RibbonOverlay
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.R

/**
 * The mart see-all's grid of shops (absent from the tree; written from its caller, searchhotel.SearchMartFragment,
 * on the see-all's item_mart_see_all row): a row reports a tap and, when bound, that the user saw it.
 */
class MerchantAdapter(
    private val actionMerchantClick: (SearchMartItemDisplay) -> Unit,
    private val actionUserSeenJustNow: (SearchMartItemDisplay) -> Unit,
) : BaseListAdapter<SearchMartItemDisplay, MerchantAdapter.ShopViewHolder>(SearchMartAdapter.MartItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShopViewHolder(inflateBinding(parent, th.`in`.robinhood.search.R.layout.item_mart_see_all))

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ShopViewHolder(private val binding: ShopItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchMartItemDisplay) {
            // executePendingBindings applies the shop at once rather than on the next frame, so a
            // recycled row never shows the previous item's bound values.
            binding.setShop(item)
            binding.executePendingBindings()
            // The same mart drawable serves as the placeholder while loading and as the image when
            // the load fails.
            binding.ivShop.loadWithPlaceholderAndError(
                item.shopPhoto, R.drawable.bg_common_default_mart_rectangle, R.drawable.bg_common_default_mart_rectangle
            )
            RibbonOverlay.bindOverlays(
                itemView.context, item.overlay, binding.csLayoutRibbonOverlayRight, binding.csLayoutRibbonOverlayLeft,
                binding.tvRibbonOverlayRightLine1, binding.tvRibbonOverlayRightLine2, binding.tvRibbonOverlayLeftLine1,
                binding.tvRibbonOverlayLeftLine2, RibbonCarouselType.LARGE_CAROUSEL
            )
            // The listener is set anew on each bind, so a recycled row reports its current item.
            itemView.setOnClickListener { actionMerchantClick(item) }
            // This runs on every bind, so a row scrolled back into view reports the same item
            // again.
            actionUserSeenJustNow(item)
        }
    }
}
