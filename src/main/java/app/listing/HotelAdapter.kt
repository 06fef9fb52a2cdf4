/*
 * Shows hotel cards for one search section and follows the same flow as the food list. setItems
 * replaces the list and redraws it, and HotelCardViewHolder.bind fills the name, a star row, up to
 * two capsule chips, the address line, the image and the ribbons. A tap reports the item through
 * the listener's onStopArrived, and each bind reports it through onStopLeft. The star row is a
 * nested horizontal RecyclerView that gets a new StarRatingAdapter on every bind.
 */
package app.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capsule.CapsuleDataDisplay
import app.delivery3.PointEventListener
import ribbon.RibbonCarouselType
import ribbon.RibbonOverlay
import app.search.SearchHotelItemDisplay
import app.search.binding.ItemHotelBinding
import app.util3.isGreaterThan
import app.util3.isZeroInt
import app.util3.loadWithPlaceholder
import textview.setTextOrHideEmpty
import th.`in`.robinhood.R

class HotelAdapter(
    private var listener: PointEventListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<SearchHotelItemDisplay> = emptyList()

    /**
     * A capsule chip shows only the name of its capsule entry.
     */
    private fun extractName(item: CapsuleDataDisplay) = item.name

    override fun getItemCount() = items.size

    fun setItems(listContent: List<SearchHotelItemDisplay>) {
        items = listContent
        // Redraws every row; the old and new lists are not diffed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HotelCardViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHotelBinding.inflate(
            /*inflater*/ LayoutInflater.from(parent.context),
            /*parent*/ parent,
            /*attachToRoot*/ false
        )
        return HotelCardViewHolder(binding)
    }

    //region inner class ----------------------------------------------------------------------------
    inner class HotelCardViewHolder(
        private val binding: ItemHotelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(item: SearchHotelItemDisplay, view: View) {
            listener.onStopArrived(item)
        }

        fun bind(item: SearchHotelItemDisplay) {

            binding.run {
                tvContentName.text = item.hotelName

                // The rating is converted with toInt before it reaches the star adapter; a null
                // rating passes null.
                val ratingElement= StarRatingAdapter(item.rating?.toInt())

                ratingbar.run {
                    isNestedScrollingEnabled = false
                    // The layout manager and adapter are replaced on every bind, so a recycled
                    // card does not keep the previous hotel's stars.
                    layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false)
                    adapter = ratingElement
                }


                // Chip rules by capsule size: null or 0 hides both chips, 1 shows only the first,
                // and 2 or more shows the first two and ignores the rest. For example, three
                // capsules show entries 0 and 1.
                if (item.capsule == null) {
                    chipView.visibility = View.GONE
                    chipViewSecond.visibility = View.GONE
                } else if (item.capsule?.size.isZeroInt()) {
                    chipView.visibility = View.GONE
                    chipViewSecond.visibility = View.GONE
                } else {
                    // show first capsule
                    chipView.visibility = View.VISIBLE
                    chipView.text = item.capsule?.get(0)?.let { extractName(it) }

                    // if size is more than 1 show the second one
                    if (item.capsule?.size?.isGreaterThan(1) == true) {
                        chipViewSecond.visibility = View.VISIBLE
                        chipViewSecond.text = item.capsule?.get(1)?.let { extractName(it) }
                    } else {
                        // hide the second one
                        chipViewSecond.visibility = View.GONE
                    }
                }

                // The address text is built from the location name and the city name together.
                tvContentDescription.setTextOrHideEmpty(
                    item.address?.locationName,
                    item.address?.cityName
                )

                val displayName = item.hotelName
                // The default hotel drawable is passed as the placeholder for the image load.
                ivContent.loadWithPlaceholder(item.image, R.drawable.ic_common_default_hotel)

                RibbonOverlay.bindOverlays(
                    itemView.context,
                    item.overlay,
                    csRibbonOverlayRight,
                    csRibbonOverlayLeft,
                    tvRibbonOverlayRightLine1,
                    tvRibbonOverlayRightLine2,
                    tvRibbonOverlayLeftLine1,
                    tvRibbonOverlayLeftLine2,
                    RibbonCarouselType.SEARCH_RESULT
                )

                // Set on each bind so a tap reports the hotel the card currently shows.
                itemView.setOnClickListener { view -> onItemClick(item, view) }
            }

            // Called once per bind, after the views are filled.
            listener.onStopLeft(item)

        }
    }
    //endregion -------------------------------------------------------------------------------------

}
