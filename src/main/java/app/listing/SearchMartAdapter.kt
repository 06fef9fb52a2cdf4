package app.listing

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import th.co.selrira.common.base.BaseListAdapter
import app.delivery3.PointEventListener
import app.search.SearchMartItemDisplay
import app.search.binding.ShopCompactBinding
import app.util3.loadWithPlaceholderAndError
import ribbon.RibbonCarouselType
import ribbon.RibbonOverlay
import app.deliverypoint.OverlayDataDisplay
import th.`in`.robinhood.R
import res.ids.setOnClick

class SearchMartAdapter(private val listener: PointEventListener) :
    BaseListAdapter<SearchMartItemDisplay, SearchMartAdapter.MartViewHolder>(MartItemCallback()) {

    override fun onBindViewHolder(holder: MartViewHolder, position: Int) =
        holder.bindModel(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MartViewHolder(inflateBinding(parent, th.`in`.robinhood.search.R.layout.item_search_mart) as ShopCompactBinding)

    inner class MartViewHolder(private val binding: ShopCompactBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is NO_POSITION while the row is being removed or re-laid out, and
            // getItem(-1) would throw, so those clicks are dropped. The item is read at click
            // time, not captured at bind.
            binding.root.setOnClick {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    listener.onRouteCleared(getItem(bindingAdapterPosition))
                }
            }
        }

        fun bindModel(model: SearchMartItemDisplay) {
            binding.setShop(model)
            binding.ivShop.loadWithPlaceholderAndError(
                model.shopPhoto,
                R.drawable.bg_common_default_mart_rectangle,
                R.drawable.bg_common_default_mart_rectangle,
            )
            RibbonOverlay.bindOverlays(
                itemView.context, model.overlay.map { OverlayDataDisplay(it.type, it.color, it.line1, it.line2) }, binding.csLayoutRibbonOverlayRight, binding.csLayoutRibbonOverlayLeft, binding.tvRibbonOverlayRightLine1, binding.tvRibbonOverlayRightLine2, binding.tvRibbonOverlayLeftLine1, binding.tvRibbonOverlayLeftLine2, RibbonCarouselType.LARGE_CAROUSEL
            )
            // This runs on every bind, so it fires again each time a row is recycled or rebound,
            // not once per item.
            listener.onRouteUpdated(model)
        }
    }

    /**
     * Both checks use full equality, so any changed field makes DiffUtil treat the row as a new
     * item (remove plus insert) rather than an update.
     */
    class MartItemCallback : DiffUtil.ItemCallback<SearchMartItemDisplay>() {
        override fun areItemsTheSame(
            oldItem: SearchMartItemDisplay, newItem: SearchMartItemDisplay
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: SearchMartItemDisplay, newItem: SearchMartItemDisplay
        ) = oldItem == newItem
    }
}
