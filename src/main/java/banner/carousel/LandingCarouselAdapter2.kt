/*
 * Builds the landing screen as a vertical list of sections, each a LandingListDisplay whose type
 * string selects a carousel, grid, banner or ad layout. getItemViewType turns the type string into
 * a CarouselType ordinal, onCreateViewHolder builds a holder for that ordinal with the listeners
 * given at construction, and onBindViewHolder passes the section at that position to it. The
 * section list is shared mutable state: replaceItems swaps it whole, updateSectionAds and
 * updateSectionData change one named section in place and redraw only that row, and setRemoveData
 * drops one. setItemListener must run before holders are created, since its value is read only
 * when a holder is built.
 */
package banner.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdzerkClient as AdsClient
import app.ads.display.AdsItemDisplay
import app.consent.model2.CarouselType
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LandingListDisplay
import app.display3.AuthenticationConfigDisplay
import app.food.landing.AdMobBannerViewHolder as AdsBannerViewHolder
import app.food.landing.BannerViewHolder
import app.food.landing.GridCarouselViewHolder
import app.food.landing.LandingAdsViewHolder
import app.food.landing.LandingSectionViewHolder
import app.food.landing.LandingSectionViewHolder2
import app.food.landing.LinearCarouselViewHolder
import app.listener.ItemListener
import app.listener.LocationListener2
import app.listener.SearchListener
import app.listener.TextListener
import app.listeners.AdImpressionListener
import app.ui.binding.AdMobBannerBinding as AdsBannerBinding
import app.ui.binding.BannerPromotionViewpagerBinding
import app.ui.binding.ItemLandingGroupBinding
import app.ui.binding.LandingGridBinding

class LandingCarouselAdapter2(
    private val listener: ItemListener<LandingDataDisplay>,
    private val seeAllLandingListener: LocationListener2,
    private val authenticationConfigDisplay: AuthenticationConfigDisplay,
    val landingModelList: ArrayList<LandingListDisplay> = ArrayList(),
    private val foodLandingSectionListener: TextListener,
    private val adsConfig: AdImpressionListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only inside onCreateViewHolder, so holders built before setItemListener keep the value
     * they got then, possibly null.
     */
    private var itemListener: SearchListener? = null
    private var clickAdsListener: AdsClient.ClickListener? = null

    /**
     * Finds the position of a section by its name
     * @param sectionName The name of the section to find
     * @return The position in the adapter, or RecyclerView.NO_POSITION if not found
     */
    private fun findSectionIndex(sectionName: String?): Int {
        return landingModelList.indexOfFirst { it.sectionName == sectionName }
    }

    override fun getItemCount(): Int {
        return landingModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        val type = landingModelList[position].type
        // Matching compares against each enum constant's name; any other string falls back to
        // LARGE_CAROUSEL. Example: type "GRID_CAROUSEL" returns
        // CarouselType.GRID_CAROUSEL.ordinal, which onCreateViewHolder maps back to a
        // GridCarouselViewHolder.
        return when {
            type == CarouselType.LARGE_CAROUSEL.name -> CarouselType.LARGE_CAROUSEL.ordinal
            type == CarouselType.MEDIUM_CAROUSEL.name -> CarouselType.MEDIUM_CAROUSEL.ordinal
            type == CarouselType.CIRCLE_CAROUSEL.name -> CarouselType.CIRCLE_CAROUSEL.ordinal
            type == CarouselType.GRID_CAROUSEL.name -> CarouselType.GRID_CAROUSEL.ordinal
            type == CarouselType.BANNER_CAROUSEL.name -> CarouselType.BANNER_CAROUSEL.ordinal
            type == CarouselType.CAROUSEL_ADS_SINGLE.name -> CarouselType.CAROUSEL_ADS_SINGLE.ordinal
            else -> CarouselType.LARGE_CAROUSEL.ordinal
        }
    }

    fun getHolderItems(holder: LandingSectionViewHolder): ArrayList<LandingDataDisplay> {
        // Returns the item list held by the section holder's nested adapter, showing what that row
        // currently displays.
        return holder.adapter.landingItems
    }

    fun setItemListener(listener: SearchListener) {
        this.itemListener = listener
    }

    fun setClickAdsListener(listener: AdsClient.ClickListener) {
        this.clickAdsListener = listener
    }

    /**
     * Updates a specific section with new ads items
     * @param adsItemDisplay The new ads items to display (empty list to hide ads)
     * @param sectionName The name of the section to update
     */
    fun updateSectionAds(adsItemDisplay: List<AdsItemDisplay>, sectionName: String) {
        // The matching section object is changed in place; if no section has this name, no field
        // is changed.
        val section = landingModelList.find { 
            it.sectionName.equals(sectionName)
        }
        
        // An empty list only sets isNoAds and leaves the previous adsItems on the section; a
        // non-empty list replaces adsItems and clears the flag.
        if (adsItemDisplay.isNotEmpty()) {
            section?.adsItems = adsItemDisplay
            section?.isNoAds = false
        } else {
            // Hide ads when list is empty
            section?.isNoAds = true
        }
        
        // Notify that this section item has changed to refresh the UI
        val position = findSectionIndex(sectionName)
        notifyItemChanged(position)
    }

    fun replaceItems(landingModelList: ArrayList<LandingListDisplay>) {
        // clear runs before addAll, so the argument must be a different list from this adapter's
        // own landingModelList, or the adapter ends up empty.
        this.landingModelList.clear()
        this.landingModelList.addAll(landingModelList)
        notifyDataSetChanged()
    }

    fun updateSectionData(landingDataDisplayList: ArrayList<LandingListDisplay>) {
        // Only the last element is used and earlier ones are ignored; an empty list makes last()
        // throw NoSuchElementException. For [A, B], B's landingDataList and isCallDetailsError are
        // copied onto the existing section named B.
        val last = landingDataDisplayList.last()
        val section = landingModelList.find { it.sectionName.equals(last.sectionName) }
        section?.landingDataList = last.landingDataList
        section?.isCallDetailsError = last.isCallDetailsError
        
        // Notify that this section item has changed to refresh the UI
        val position = findSectionIndex(last.sectionName)
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches are tested in order and the first matching holder type wins; five holders bind
        // the section, LandingAdsViewHolder uses bindFoodLanding, and the banner ad holder ignores
        // the section.
        when (holder) {
            is GridCarouselViewHolder -> holder.bind(landingModelList[position])
            is LandingSectionViewHolder -> holder.bind(landingModelList[position])
            is LinearCarouselViewHolder -> holder.bind(landingModelList[position])
            is BannerViewHolder -> holder.bind(landingModelList[position])
            is LandingSectionViewHolder2 -> holder.bind(landingModelList[position])
            is LandingAdsViewHolder -> holder.bindFoodLanding(landingModelList[position])
            is AdsBannerViewHolder -> {
                holder.bind()
                // The banner ad holder is asked to schedule showing its banner after each bind of
                // that row.
                holder.scheduleShowBanner()
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated on every call and used by the large, medium and circle holders and the
        // fallback; the grid, banner and single-ad types inflate their own bindings instead.
        val binding = ItemLandingGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return if (viewType == CarouselType.LARGE_CAROUSEL.ordinal) {
            LandingSectionViewHolder(
                binding,
                CarouselType.LARGE_CAROUSEL,
                listener,
                seeAllLandingListener,
                authenticationConfigDisplay,
                foodLandingSectionListener,
                itemListener
            ).apply {
                setUp()
            }
        } else if (viewType == CarouselType.MEDIUM_CAROUSEL.ordinal) {
            LandingSectionViewHolder2(
                binding,
                CarouselType.MEDIUM_CAROUSEL,
                listener,
                seeAllLandingListener,
                authenticationConfigDisplay,
                foodLandingSectionListener,
                itemListener
            ).apply {
                setUp()
            }
        } else if (viewType == CarouselType.GRID_CAROUSEL.ordinal) {
            val binding2 = LandingGridBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            GridCarouselViewHolder(
                binding2,
                foodLandingSectionListener,
                CarouselType.GRID_CAROUSEL,
                listener
            ).apply {
                setUp()
            }
        } else if (viewType == CarouselType.CIRCLE_CAROUSEL.ordinal) {
            LinearCarouselViewHolder(
                binding,
                foodLandingSectionListener, CarouselType.CIRCLE_CAROUSEL, listener
            ).apply {
                setUp()
            }
        } else if (viewType == CarouselType.BANNER_CAROUSEL.ordinal) {

            val binding3 = BannerPromotionViewpagerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // The banner holder also receives parent.context and is built without setUp.
            BannerViewHolder(parent.context, binding3, listener)
        } else if (viewType == CarouselType.CAROUSEL_ADS_SINGLE.ordinal) {
            val binding3 = AdsBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AdsBannerViewHolder(binding3)
        } else {
            // getItemViewType only returns the six ordinals handled above, so this branch mirrors
            // the LARGE_CAROUSEL case.
            LandingSectionViewHolder(
                binding,
                CarouselType.LARGE_CAROUSEL,
                listener,
                seeAllLandingListener,
                authenticationConfigDisplay,
                foodLandingSectionListener,
                itemListener
            ).apply {
                setUp()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LandingAdsViewHolder) {
            // Stops auto-scrolling once the row leaves the window.
            holder.stopAutoScroll()
        }
    }

    fun setRemoveData(sectionName: String) {
        // A section that is no longer present is left alone.
        val index = landingModelList.indexOfFirst { it.sectionName == sectionName }
        if (index < 0) return
        // Removes only the first section with this name; notifyItemRemoved lets the rows after it
        // shift up one position without a full redraw.
        landingModelList.removeAt(index)
        notifyItemRemoved(index)
    }
}
