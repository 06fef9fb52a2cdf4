/*
 * RecyclerView adapter that shows one ad-pager row per landing section. Each submitted list is
 * copied into a private mutable list, and that copy drives binding, item count and positions.
 * setAdsData fills in or marks missing the ad data of a section found by name, then refreshes that
 * row. setRemoveData drops a section's row. Both edits touch only the copy, so the next list
 * submitted replaces them.
 */
package app.mart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ads.AdzerkClient
import app.ads.display.AdsItemDisplay
import app.food.landing.LandingAdsViewHolder
import app.listeners.AdImpressionListener
import app.listeners.EmptyAdsListener
import app.mart.MartLandingListDisplay
import app.ui.binding.AdsViewPagerBinding
import th.co.selrira.common.base.BaseListAdapter

class MartLandingAdapter(
    private val context: Context,
    private val itemFactory: AdzerkClient.ClickListener?,
    private val viewProvider: AdImpressionListener?,
    private val martLandingListener: EmptyAdsListener,
) : BaseListAdapter<MartLandingListDisplay, LandingAdsViewHolder>(
    LandingDiffCallback()
) {

    /**
     * Binding, item count and positions all come from this list, a copy of the list last submitted
     * to the parent adapter.
     */
    private var items: ArrayList<MartLandingListDisplay> = arrayListOf()

    /**
     * A fresh copy is taken on every change, so rows removed by setRemoveData come back if the
     * next submitted list still contains them.
     */
    override fun onCurrentListChanged(previousList: MutableList<MartLandingListDisplay>, currentList: MutableList<MartLandingListDisplay>) {
        items = ArrayList(currentList)
    }

    override fun onBindViewHolder(holder: LandingAdsViewHolder, position: Int) {
        val item = items[position]
        holder.bindMartLanding(item)
    }

    override fun getItemCount() = items.size

    /**
     * Every row shares the same click listener, impression listener and empty-ads listener given
     * to this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingAdsViewHolder {
        val bind = AdsViewPagerBinding.inflate(LayoutInflater.from(context), parent, false)
        return LandingAdsViewHolder(
            context,
            bind,
            itemFactory,
            null,
            null,
            null,
            martLandingListener,
            viewProvider
        )
    }

    /**
     * A linear scan that returns the first index whose sectionName equals the argument, or -1 when
     * none does; a null argument matches only a section with a null name.
     */
    private fun getIndexOfObjectName(sectionName : String?) : Int{
        items.forEachIndexed { index, martLanding ->
            if(martLanding.sectionName==sectionName){
                return index
            }
        }
        return -1
    }

    fun setAdsData(adsItemDisplay: List<AdsItemDisplay>, sectionName: String, divName: String) {
        // Only the first section with this name is updated. If none matches, item is null, each
        // safe call below does nothing, and the index lookup finds no row to refresh.
        val item = items.firstOrNull {
            it.sectionName == sectionName
        }
        // An empty ad list only sets isNoAds; the section keeps whatever ads and ad type it held
        // before.
        if (adsItemDisplay.isNotEmpty()) {
            item?.adsItemDisplay = adsItemDisplay
            item?.isNoAds = false
            item?.adsType=divName
        } else {
            item?.isNoAds = true
        }

        // The row is refreshed only when the section exists; for example, a match at index 2 calls
        // notifyItemChanged(2), while -1 skips the call.
        getIndexOfObjectName(sectionName).takeIf { it >= 0 }?.let { notifyItemChanged(it) }
    }

    fun setRemoveData(sectionName: String) {
        // When no section matches, firstOrNull gives null, and indexOf(null) returns -1 because
        // the list holds only non-null items.
        val index = items.indexOf(items.firstOrNull { it.sectionName==sectionName })
        if (index < 0) return
        // Removing from the copy before notifying keeps getItemCount in step with the removal
        // RecyclerView is told about.
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Both checks use equals, so a section whose content changes counts as a different item and is
     * removed and re-inserted rather than updated in place.
     */
    class LandingDiffCallback : DiffUtil.ItemCallback<MartLandingListDisplay>() {
        override fun areItemsTheSame(
            oldItem: MartLandingListDisplay,
            newItem: MartLandingListDisplay
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: MartLandingListDisplay,
            newItem: MartLandingListDisplay
        ): Boolean = oldItem == newItem
    }
}
