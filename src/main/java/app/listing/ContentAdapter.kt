/*
 * Shows a horizontal list of food shop cards for one search section. setItems swaps the whole list
 * and redraws it, onCreateViewHolder inflates one card per row, and ContentItemViewHolder.bind
 * fills the name, description, distance, photo, ribbons, closed state and rating. The holder uses
 * the outer adapter's listener, so tapping a card reports the item through onPointAdded, and every
 * bind reports the same item through onPointRemoved.
 */
package app.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delivery3.PointEventListener
import ribbon.RibbonCarouselType
import ribbon.RibbonOverlay
import app.search.SearchFoodItemDisplay
import app.search.binding.SearchContentBinding
import app.util3.ifTrueGet
import app.util3.loadWithPlaceholder
import app.util3.setGone
import app.util3.setVisible
import th.`in`.robinhood.R

class ContentAdapter(
    private var listener: PointEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Held exactly as the caller passes it; an empty list shows no cards.
     */
    private var items: List<SearchFoodItemDisplay> = emptyList()

    override fun getItemCount() = items.size

    fun setItems(listContent: List<SearchFoodItemDisplay>) {
        items = listContent
        // Redraws every row, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // ContentItemViewHolder is the only holder created, so this branch does all binding.
        when (holder) {
            is ContentItemViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SearchContentBinding.inflate(
            /*inflater*/ LayoutInflater.from(parent.context),
            /*parent*/ parent,
            /*attachToRoot*/ false
        )
        return ContentItemViewHolder(binding)
    }

    //region inner class ----------------------------------------------------------------------------
    inner class ContentItemViewHolder(
        private val binding: SearchContentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(item: SearchFoodItemDisplay, view: View) {
            listener.onPointAdded(item)
        }

        /**
         * Runs each time a view is recycled, so every view is set for both outcomes; otherwise a
         * card could keep values from the previous shop.
         */
        fun bind(item: SearchFoodItemDisplay) {
            binding.run {
                tvContentName.text = item.shopName

                tvContentDescription.apply {
                    // The elvis branch hides the view when shopDescription is null or when the let
                    // result is null; an empty description never reaches the text assignment.
                    item.shopDescription?.let { shopDescription ->
                        ifTrueGet(shopDescription.isNotEmpty()) {
                            text = item.shopDescription
                            setVisible()
                        }
                    } ?: setGone()
                }

                tvDistance.apply {
                    item.distance?.let { distance ->
                        ifTrueGet(distance.isNotEmpty()) {
                            setVisible()
                            // The distance string is passed as the format argument of the km
                            // string resource.
                            text = itemView.context.getString(
                                R.string.common_displacement_unit_km,
                                item.distance
                            )
                        }
                    } ?: setGone()
                }

                ivContent.loadWithPlaceholder(item.shopPhoto, R.drawable.ic_common_default_food)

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
                /***** Show closed shop ***/
                if (item.enableStatus == "INACTIVE") {
                    // Only the exact status INACTIVE shows the closed icon and title; any other
                    // value, including null, hides both.
                    ivCloseShop.setVisible()
                    tvCloseShopTitle.setVisible()
                } else {
                    ivCloseShop.setGone()
                    tvCloseShopTitle.setGone()
                }
                /***** Show Rating ***/
                if (item.showRatingFlag == true) {
                    // showRatingFlag is compared with true, so a null flag hides the score just as
                    // false does.
                    tvRatingScore.text = "${item.ratingScore}"
                    tvRatingScore.setVisible()
                } else {
                    tvRatingScore.setGone()
                }

                // The listener is replaced on each bind, so a recycled view reports the item it
                // now shows.
                itemView.setOnClickListener { view ->
                    onItemClick(item, view)
                }
            }

            // Called once per bind after all views are filled, including when the same position is
            // bound again.
            listener.onPointRemoved(item)

        }
    }
    //endregion -------------------------------------------------------------------------------------

}
