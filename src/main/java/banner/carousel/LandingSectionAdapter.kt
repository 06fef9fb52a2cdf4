/*
 * Shows a section of landing items in a RecyclerView, where every row of one adapter uses the
 * layout chosen by the CarouselType given at construction. getItemViewType returns that type's
 * ordinal for all positions. onCreateViewHolder maps the ordinal to a large, medium, grid or
 * circle view holder, and onBindViewHolder dispatches on the holder's class to pass it the item,
 * its position and the listener. sectionName and carouselCallback are read at bind time, so they
 * must be set before rows bind for the large and medium holders to receive them.
 */
package banner.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.model2.CarouselType
import app.deliverypoint.LandingDataDisplay
import app.display3.AuthenticationConfigDisplay
import app.food.landing.CircleCarouselViewHolder
import app.food.landing.GridItemViewHolder
import app.food.landing.LandingItemViewHolder
import app.food.landing.LandingItemViewHolder2
import app.listener.ItemListener
import app.listener.SearchListener
import app.ui.binding.ItemLandingGridCarouselBinding
import app.ui.binding.LandingCircleCarouselItemBinding
import app.ui.binding.LandingMediumCarouselBinding
import app.ui.binding.LargeCarouselItemBinding

/**
 *  Adapter binding different items depending on viewType and displaying it in the form of normal list
 */
class LandingSectionAdapter(
    private val viewType: CarouselType,
    landingDataList: ArrayList<LandingDataDisplay> = ArrayList(),
    private val landingItemListener: ItemListener<LandingDataDisplay>,
    private val authenticationConfigDisplay: AuthenticationConfigDisplay = AuthenticationConfigDisplay()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list triggers a full refresh; changes made inside the current list do not
     * notify the adapter.
     */
    var landingItems: ArrayList<LandingDataDisplay> = landingDataList
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Passed only to the large and medium holders, and may stay null.
     */
    var carouselCallback: SearchListener? = null
    /**
     * Also passed only to the large and medium holders; rows already bound keep the value they
     * were given.
     */
    var sectionName: String = ""

    override fun getItemViewType(position: Int): Int {
        // Constant for all rows, so RecyclerView never mixes holder types inside one adapter.
        return viewType.ordinal
    }

    override fun getItemCount(): Int = landingItems.size

    /**
     * Returns the same list instance as landingItems, so changes made through it bypass the setter
     * and send no notification.
     */
    fun getItems(): ArrayList<LandingDataDisplay> {
        return landingItems
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LandingItemViewHolder) {
            // The position and last index (size - 1) let the holder tell the final row apart, e.g.
            // with 5 items the last index is 4.
            holder.bind(holder.itemView, landingItems[position], position, landingItems.size - 1,
                landingItemListener, sectionName, carouselCallback)
        } else if (holder is GridItemViewHolder) {
            // Grid holders receive no last index, section name or callback, and their position
            // comes last in the argument list.
            holder.bind(holder.itemView, landingItems[position], landingItemListener, position)
        } else if (holder is CircleCarouselViewHolder) {
            // Circle holders get the last index but no section name or callback.
            holder.bind(holder.itemView, landingItems[position], position, landingItems.size - 1,
                landingItemListener)
        } else if (holder is LandingItemViewHolder2) {
            holder.bind(holder.itemView, landingItems[position], position, landingItems.size - 1,
                landingItemListener, sectionName, carouselCallback)
        }
    }

    /**
     * This parameter shadows the constructor field; it carries the ordinal from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any ordinal not listed here, such as another CarouselType, falls back to the large
        // carousel holder.
        return when (viewType) {
            CarouselType.LARGE_CAROUSEL.ordinal -> {
                // The large and medium holders receive the authentication config; the grid and
                // circle holders do not.
                LandingItemViewHolder(LargeCarouselItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false),
                    authenticationConfigDisplay)
            }
            CarouselType.MEDIUM_CAROUSEL.ordinal -> {
                // Unlike the other holders, this one also takes the parent's context.
                LandingItemViewHolder2(parent.context, LandingMediumCarouselBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false),
                    authenticationConfigDisplay)
            }
            CarouselType.GRID_CAROUSEL.ordinal -> {
                GridItemViewHolder(ItemLandingGridCarouselBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false))
            }
            CarouselType.CIRCLE_CAROUSEL.ordinal -> {
                CircleCarouselViewHolder(LandingCircleCarouselItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false))
            }
            else -> LandingItemViewHolder(LargeCarouselItemBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false),
                authenticationConfigDisplay)
        }
    }

}
