/*
 * Shows hotels as a growing list with an optional progress footer. addItems appends a page,
 * setFooterShown adds or removes one extra row past the items, and getItemViewType tells the two
 * apart by position. Hotel rows bind the data-binding content, image, StarRatingAdapter stars and
 * search-result ribbons, and a tap calls onClick with that row's hotel.
 */
package app.listing

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchHotelItemDisplay
import app.search.binding.HotelItemBinding
import app.util3.loadWithPlaceholder
import ribbon.RibbonCarouselType
import ribbon.RibbonOverlay
import th.`in`.robinhood.R

/**
 * The hotel see-all's list (absent from the tree; written from its caller, searchhotel.SearchHotelFragment, on the
 * see-all's item_hotel_see_all row): pages of hotels appended, a loading footer while the next page loads, a tap
 * reports its hotel.
 */
class SearchResultAdapter(private val onClick: (SearchHotelItemDisplay) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<SearchHotelItemDisplay>()
    private var footerShown = false

    fun addItems(list: List<SearchHotelItemDisplay>) {
        items.addAll(list)
        // notifyDataSetChanged redraws every row, and a shown footer stays after the new items.
        notifyDataSetChanged()
    }

    fun setFooterShown(shown: Boolean) {
        if (footerShown == shown) return
        footerShown = shown
        // The footer sits at index items.size: with 10 hotels, showing it inserts at position 10
        // and hiding it removes position 10.
        if (shown) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
    }

    override fun getItemCount() = items.size + if (footerShown) 1 else 0

    /**
     * Positions below items.size are hotels (type 0), and the single position past them is the
     * footer (type 1).
     */
    override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) HotelViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            th.`in`.robinhood.search.R.layout.item_hotel_see_all, parent, false))
        else object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HotelViewHolder) holder.bind(items[position])
    }

    inner class HotelViewHolder(private val binding: HotelItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchHotelItemDisplay) {
            binding.setContent(item)
            binding.executePendingBindings()
            binding.ivHotel.loadWithPlaceholder(item.image, R.drawable.ic_common_default_hotel)
            // A null rating reaches StarRatingAdapter as null and shows no star, while 4.7
            // truncates to 4 stars.
            binding.rtbHotel.adapter = StarRatingAdapter(item.rating?.toInt())
            RibbonOverlay.bindOverlays(
                itemView.context, item.overlay, binding.csLayoutRibbonOverlayRight, binding.csLayoutRibbonOverlayLeft,
                binding.tvRibbonOverlayRightLine1, binding.tvRibbonOverlayRightLine2, binding.tvRibbonOverlayLeftLine1,
                binding.tvRibbonOverlayLeftLine2, RibbonCarouselType.SEARCH_RESULT
            )
            itemView.setOnClickListener { onClick(item) }
        }
    }
}
