/*
 * Lists food search results with an optional loading footer after the last item. Items only
 * accumulate through addItems, and the loading flag adds one footer row whose index is items.size,
 * which getItemViewType maps to the loading type. Display rows show the photo, distance, ribbon
 * overlays and an optional rating. They forward taps to onPointAdded and report rows bound at the
 * first 20 positions through onPointRemoved.
 */
package app.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.binding.ItemHeaderBinding
import app.delivery3.PointEventListener
import app.search.SearchFoodItemDisplay
import app.search.binding.SearchResultItemBinding
import app.util3.ifTrueGet
import app.util3.loadWithPlaceholder
import app.util3.setVisible
import ribbon.RibbonCarouselType
import ribbon.RibbonOverlay
import th.`in`.robinhood.R

class SearchResultsAdapter(
    private var listener: PointEventListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var loading = false
    private var items = arrayListOf<SearchFoodItemDisplay>()

    // One extra row for the loading footer while a page is being fetched
    override fun getItemCount() = loading.ifTrueGet { items.size + 1 } ?: items.size
    /**
     * Any position at or past items.size is the footer. For example, with 5 items and loading on,
     * the count is 6 and position 5 is TYPE_LOADING.
     */
    override fun getItemViewType(position: Int) = if (position < items.size) TYPE_DISPLAY else TYPE_LOADING

    fun addItems(items: List<SearchFoodItemDisplay>) {
        // New results are appended to earlier ones, never replacing them, and every visible row is
        // then rebound, including the footer.
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        // The footer always sits at index items.size, so turning the flag on or off inserts or
        // removes exactly that row.
        if (isLoading) {
            notifyItemInserted(items.size)
        } else if (items.isNotEmpty() || !isLoading) {
            notifyItemRemoved(items.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DisplayViewHolder) {
            holder.bindDisplay(position, items[position])
        } else if (holder is PaginationViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_DISPLAY builds the footer holder from the header layout.
        return when (viewType) {
            TYPE_DISPLAY -> DisplayViewHolder(SearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> PaginationViewHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    inner class PaginationViewHolder(private val itemBinding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind() {
            // Both the status view and its progress group are made visible on every bind.
            itemBinding.llPaginationStatusView.setVisible()
            itemBinding.header.llGroupProgress.setVisible()
        }
    }

    inner class DisplayViewHolder(private val itemBinding: SearchResultItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bindDisplay(position: Int, display: SearchFoodItemDisplay) {
            itemBinding.ivShop.loadWithPlaceholder(display.shopPhoto, R.drawable.ic_common_default_food)
            itemBinding.tvShopName.text = display.shopName
            // The distance value is formatted by the string resource, not by this code.
            itemBinding.tvDistance.text = itemView.context.getString(R.string.common_displacement_unit_km, display.distance)
            RibbonOverlay.bindOverlays(itemView.context, display.overlay, itemBinding.csLayoutRibbonOverlayRight, itemBinding.csLayoutRibbonOverlayLeft, itemBinding.tvRibbonOverlayRightLine1, itemBinding.tvRibbonOverlayRightLine2, itemBinding.tvRibbonOverlayLeftLine1, itemBinding.tvRibbonOverlayLeftLine2, RibbonCarouselType.SEARCH_RESULT)
            // Only an explicit true shows the score. False or null hides it with GONE, so the row
            // leaves no gap.
            if (display.showRatingFlag == true) {
                itemBinding.tvRatingScore.apply {
                    text = display.ratingScore.toString()
                    setVisible()
                }
            } else {
                itemBinding.tvRatingScore.visibility = View.GONE
            }
            // The listener is reassigned on each bind, so a tap reports the item this holder
            // currently shows.
            itemView.setOnClickListener {
                listener.onPointAdded(display)
            }
            // This fires for positions 0 through 19 on every bind, so scrolling back to an early
            // row reports it again. Position 20 and later never report.
            if (position < 20) {
                listener.onPointRemoved(display)
            }
        }
    }

    companion object {
        /**
         * These values are only compared within this adapter, so any two distinct values would
         * work.
         */
        private const val TYPE_DISPLAY = 1
        private const val TYPE_LOADING = 0
    }
}
