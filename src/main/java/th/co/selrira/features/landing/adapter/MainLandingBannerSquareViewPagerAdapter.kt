/*
 * Feeds a ViewPager with square banner pages, and loops through them endlessly once there are more
 * than two. setData stores the list, section and objectName, then calls notifyDataSetChanged.
 * getCount reports either the item count or Int.MAX_VALUE, and getStartPosition gives a page near
 * the middle of that range. instantiateItem maps any page back to an item by taking the position
 * modulo the size. Each page's click passes the banner to the HomeListener, with objectName for
 * tracking and section for the click itself.
 */
package th.co.selrira.features.landing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.landing.MainLandingBannerCarousalSquareSectionDisplay
import app.listener.HomeListener
import util.ifTrueGet
import util.setOnClickDebounced
import androidx.viewpager.widget.PagerAdapter
import th.co.selrira.features.landing.databinding.ItemMainLandingBannerSquareBinding
import res.ids.loadImage

class MainLandingBannerSquareViewPagerAdapter(
    private val context: Context,
    internal val listener: HomeListener?
) : PagerAdapter() {

    /**
     * Replaced only through setData, and every page index is reduced modulo its size.
     */
    private var bannerItems = listOf<MainLandingBannerCarousalSquareSectionDisplay>()
    private var section: Int = 0
    private var objectName: String = ""

    // Middle of the virtual page range, so the carousel can be scrolled in both directions
    private val center = Int.MAX_VALUE / 2

    // Offset of a virtual position relative to the center, wrapped to the item count
    private fun mapPositionToReal(position: Int): Int {
        return if (position < center) {
            bannerItems.size - (center - position) % bannerItems.size
        } else {
            (position - center) % bannerItems.size
        }
    }

    /**
     * Callers need a non-empty list, because a remainder by a size of zero throws
     * ArithmeticException.
     */
    fun getRealPosition(position: Int): Int {
        return position % bannerItems.size
    }

    fun getStartPosition(): Int {
        return if (bannerItems.size <= 2) {
            0
        } else {
            // The result is always a multiple of the size, so the first page shows item 0. With 4
            // items, center is 2^30 - 1, mapPositionToReal(4) is 4 - (center - 4) % 4 = 1, and the
            // start is 2^30, whose remainder by 4 is 0.
            center + mapPositionToReal(bannerItems.size)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // instantiateItem returns the page's root view as its key, so the key can be removed
        // directly as a View.
        container.removeView(any as View)
    }

    // More than two banners loop endlessly
    override fun getCount(): Int {
        return if (bannerItems.size <= 2) {
            bannerItems.size
        } else {
            Int.MAX_VALUE
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemMainLandingBannerSquareBinding
            .inflate(LayoutInflater.from(context), container, false)
        // The view is added to the container only inside this block, but the inflated root is
        // returned either way.
        bannerItems.isNotEmpty().ifTrueGet {
            val banner = bannerItems[position % bannerItems.size]
            with(binding) {
                csLayoutParent.setOnClickDebounced {
                    listener?.trackBannerSquareSelected(banner, objectName)
                    listener?.onClickBannerSquare(banner, section)
                }
                loadImage(ivBanner, banner.imageUrl)
            }
            container.addView(binding.root)
        }
        return binding.root
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    fun setData(
        bannerItems: List<MainLandingBannerCarousalSquareSectionDisplay>?,
        section: Int,
        objectName: String
    ) {
        // A null list leaves the items, section and objectName unchanged, yet the pager is still
        // told to refresh.
        bannerItems?.let {
            this.bannerItems = it
            this.section = section
            this.objectName = objectName
        }
        notifyDataSetChanged()
    }
}
