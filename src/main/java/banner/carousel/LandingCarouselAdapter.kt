/*
 * Serves landing promotion banners to a ViewPager with the same looping scheme as the ad carousel.
 * With more than two items the count is Int.MAX_VALUE and positions are folded onto the list by
 * modulo, and getStartPosition picks a middle position that maps to index 0. Each page shows the
 * item's image, falls back to a default banner drawable, and forwards clicks to the item listener.
 */
package banner.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.consent.model2.CarouselType
import app.deliverypoint.LandingDataDisplay
import app.listener.ItemListener
import app.ui.binding.LandingPromotionBinding
import th.`in`.robinhood.R
import res.ids.loadImageWithPlaceholderAndError
import res.ids.setOnClickAction

/**
 * Adapter For Custom Pager Landing Banner Display
 */
class LandingCarouselAdapter(
    private val context: Context,
    landingDataList: ArrayList<LandingDataDisplay> = ArrayList(),
    private val listener: ItemListener<LandingDataDisplay>) : PagerAdapter() {

    /**
     * Only assigning a new list notifies the pager; changes made inside the current list do not.
     */
    var landingItems: ArrayList<LandingDataDisplay> = landingDataList
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private val midOffset = Int.MAX_VALUE / 2

    private fun mapPositionToReal(position: Int) : Int {
        return if (position < midOffset) {
            (landingItems.size - (midOffset - position) % landingItems.size)
        } else {
            (position - midOffset) % landingItems.size
        }
    }

    fun getRealPosition(position: Int): Int = position % landingItems.size

    /**
     * Two or fewer items do not loop; for more, every position up to Int.MAX_VALUE is valid and
     * wraps by modulo.
     */
    override fun getCount() = if (landingItems.size <= 2) landingItems.size else Int.MAX_VALUE

    fun getStartPosition(): Int {
        // The result is always a multiple of the item count, e.g. 4 items give 1073741823 + 1 =
        // 1073741824, which is 0 modulo 4.
        return if (landingItems.size <= 2) 0 else midOffset + mapPositionToReal(landingItems.size)
    }

    override fun isViewFromObject(view: View, other: Any): Boolean {
        return view === other
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: LandingPromotionBinding = LandingPromotionBinding.inflate(LayoutInflater.from(context),
            container,
            false)
        if (landingItems.size > 0) {
            // Same modulo as getRealPosition, e.g. position 1073741827 with 3 items is index 1.
            val item = landingItems[position % landingItems.size]
            binding.rootContainer.setOnClickAction {
                // The item is tagged as a banner carousel entry before the callback; this writes
                // to the object held in landingItems, so the tag stays after the click.
                item.type = CarouselType.BANNER_CAROUSEL
                listener.onCallbackItemData(item)
            }
            binding.menuIcon.apply {
                // The default banner drawable serves as both the loading placeholder and the error
                // image.
                loadImageWithPlaceholderAndError(this, item.image,
                    R.drawable.img_banner_default, R.drawable.img_banner_default)
            }
            container.addView(binding.root)
        }
        binding.rootContainer.contentDescription = container.context.getString(
            R.string.banner_carousel_item_automate, "${getRealPosition(position)}")
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, other: Any) {
        // The object is the root view returned by instantiateItem.
        container.removeView(other as View)
    }
}
