/*
 * Feeds ad banners to a ViewPager as a looping carousel. With more than two items the page count
 * is Int.MAX_VALUE and each pager position is folded back onto the list by modulo.
 * getStartPosition gives a position near the middle of that range that maps to index 0. Each new
 * page inflates an ad layout, sends clicks to the click listener, sets up impression tracking when
 * a listener exists, loads the image, and records its image view so getBoundView can return it by
 * list index.
 */
package banner.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ads.AdzerkClient
import app.ads.display.AdsItemDisplay
import app.listeners.AdImpressionListener
import app.ui.binding.ItemAdsBinding
import app.util3.loadUrl
import shops.AdDataModel
import th.co.selrira.common.view.custom.CustomAdImageView
import th.`in`.robinhood.R
import res.ids.setOnClickAction

/**
 * Adapter For Custom Pager Ad Banner Display
 */
class AdCarouselAdapter(
    private val context: Context,
    adsItems: ArrayList<AdsItemDisplay> = ArrayList(),
    private val listener: AdzerkClient.ClickListener?,
    private val adListener: AdImpressionListener? = null) : PagerAdapter() {

    /**
     * Assigning a new list calls notifyDataSetChanged; changing the current list in place does not
     * notify the pager.
     */
    var adItems: ArrayList<AdsItemDisplay> = adsItems
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Midpoint of the virtual range (1073741823), leaving room to scroll far in either direction.
     */
    private val midOffset = Int.MAX_VALUE / 2

    /**
     * Keyed by list index, not pager position, so a later page for the same index replaces the
     * entry.
     */
    private var boundViews = HashMap<Int, CustomAdImageView>()

    /**
     * Called only from getStartPosition with position n; since n < midOffset it yields n -
     * (midOffset - n) % n, e.g. n=3 gives 3 - 0 = 3.
     */
    private fun mapPositionToReal(position: Int) : Int{
        return if (position < midOffset) {
            (adItems.size - (midOffset - position) % adItems.size)
        } else {
            (position - midOffset) % adItems.size
        }
    }

    /**
     * Plain modulo of the pager position, e.g. position 7 with 3 items is index 1; the list must
     * not be empty.
     */
    fun getRealPosition(position: Int): Int = position % adItems.size

    fun getBoundView(position: Int): CustomAdImageView?{
        return boundViews[position]
    }

    /**
     * Two or fewer items give a plain pager that does not loop; more switch to the virtually
     * endless count.
     */
    override fun getCount() = if (adItems.size <= 2) adItems.size else Int.MAX_VALUE

    fun getStartPosition(): Int {
        // For n > 2 the sum midOffset + n - (midOffset % n) is a multiple of n, so the pager opens
        // on item 0: with n=3, 1073741823 + 3 = 1073741826, and 1073741826 % 3 = 0.
        return if (adItems.size <= 2) 0 else midOffset + mapPositionToReal(adItems.size)
    }

    override fun isViewFromObject(view: View, other: Any): Boolean {
        // instantiateItem returns the root view itself as the page key, so an identity check
        // matches page to view.
        return view === other
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: ItemAdsBinding = ItemAdsBinding.inflate(LayoutInflater.from(context),
            container,
            false)
        if (adItems.size > 0) {
            val item = adItems[getRealPosition(position)]
            binding.itemLayout.setOnClickAction {
                listener?.clickAds(item)
            }
            binding.menuIcon.apply {
                // Impression tracking is set up only when an impression listener was supplied;
                // isDone starts false for each newly built page.
                adListener?.let {
                    setAdListener(it)
                    setData(AdDataModel(
                        imageUrl = item.imageUrl,
                        impressionUrl = item.impressionUrl,
                        isDone = false,
                        isFromAdzerk = false,
                        adsItem = item
                    ))
                }
                loadUrl(item.imageUrl)
                // Stored under the list index, so getBoundView(index) returns the most recently
                // built view for that ad.
                boundViews[getRealPosition(position)] = this
            }
            container.addView(binding.root)
        }
        binding.itemLayout.contentDescription = container.context.getString(
            R.string.banner_carousel_item_automate, "${getRealPosition(position)}")
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, other: Any) {
        // The key object is the root view returned by instantiateItem, so the cast holds.
        container.removeView(other as View)
    }
}
