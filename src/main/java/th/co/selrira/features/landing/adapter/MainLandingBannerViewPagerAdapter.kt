/*
 * Feeds a ViewPager with banner cards, looping endlessly once there are more than two, and reports
 * card loads and clicks to the HomeListener. setData stores the list, getCount returns the size or
 * Int.MAX_VALUE, and each page index is reduced modulo the size to pick an item. Cards whose
 * isBraze flag is set go through the Braze callbacks, with objectName as the card id and the item
 * index. All other cards go through the plain banner callbacks, with section.
 * setBannerCardScrolled lets the caller report a Braze card load as the user pages.
 */
package th.co.selrira.features.landing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.landing.MainLandingBannerSectionDisplay
import app.listener.HomeListener
import util.booleanOrFalse
import util.ifTrueGet
import util.setOnClickDebounced
import androidx.viewpager.widget.PagerAdapter
import th.co.selrira.features.landing.R
import th.co.selrira.features.landing.databinding.ItemMainLandingBannerCardBinding
import res.ids.loadImageWithPlaceholder

class MainLandingBannerViewPagerAdapter(
    private val context: Context,
    internal val listener: HomeListener?
) : PagerAdapter() {
    /**
     * Sent to the listener as brazeCardId for Braze banners.
     */
    internal var objectName: String = ""
    internal var bannerItems = listOf<MainLandingBannerSectionDisplay>()
    private var section: Int = 0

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
     * Returns a zero-based item index. A size of zero makes the remainder throw
     * ArithmeticException.
     */
    fun getRealPosition(position: Int): Int {
        return position % bannerItems.size
    }

    fun getStartPosition(): Int {
        return if (bannerItems.size <= 2) {
            0
        } else {
            // The start is a multiple of the size, so the first page shows item 0. With 3 items,
            // center % 3 is 0, so mapPositionToReal(3) is 3 and the start is center + 3.
            center + mapPositionToReal(bannerItems.size)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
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
        val view = ItemMainLandingBannerCardBinding
            .inflate(LayoutInflater.from(context), container, false)
        bannerItems.isNotEmpty().ifTrueGet {
            val banner = bannerItems[position % bannerItems.size]
            with(view) {
                csLayoutParent.setOnClickDebounced {
                    // brazeCardIndex is the wrapped item index, so virtual pages that land on the
                    // same item report the same index.
                    if (banner.isBraze.booleanOrFalse()) {
                        listener?.onClickBrazeBanner(
                            brazeBanner = banner,
                            position = section,
                            brazeCardId = objectName,
                            brazeCardIndex = position % bannerItems.size
                        )
                    } else {
                        listener?.trackBannerSelected(banner, section)
                        listener?.onClickBanner(banner, section)
                    }
                }
                loadImageWithPlaceholder(
                    ivBanner,
                    banner.imageUrl,
                    th.`in`.robinhood.R.drawable.bg_placeholder_landing_banner_default
                )
            }
            // Fires each time the pager instantiates a page for this banner, so paging back and
            // forth can report the same banner more than once.
            listener?.trackBannerServiceCardLoad(
                banner = banner,
                position = section
            )
            // The match uses equals, not the index. A Braze load with index 0 is reported whenever
            // a page for the first item, or one equal to it, is built, and only if that item is a
            // Braze card.
            if (banner == bannerItems.firstOrNull()) {
                bannerItems.firstOrNull()?.let {
                    if (it.isBraze == true) {
                        listener?.trackBrazeBannerLoad(
                            brazeCardId = objectName,
                            brazeCardIndex = 0
                        )
                    }
                }
            }

            container.addView(view.root)
        }

        // Set outside the guard and passed through getRealPosition, so the text gets the
        // zero-based item index rather than the virtual page number.
        view.csLayoutParent.contentDescription =
            context.getString(
                R.string.main_landing_banner_carousel_item_automate,
                getRealPosition(position)
            )
        return view.root
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    /**
     * Whether anything is reported depends on the first banner's isBraze flag, not on the banner
     * at position. The index is the position wrapped to the item count, so page 2^30 with 4 items
     * gives 0. An empty list reports nothing.
     */
    fun setBannerCardScrolled(position: Int) {
        bannerItems.firstOrNull()?.let {
            if (it.isBraze == true) {
                listener?.trackBrazeBannerLoad(
                    brazeCardId = objectName,
                    brazeCardIndex = position % bannerItems.size
                )
            }
        }
    }

    fun setData(
        bannerItems: List<MainLandingBannerSectionDisplay>?,
        section: Int,
        objectName: String
    ) {
        // A null list keeps the previous items, section and objectName, but the pager is still
        // refreshed.
        bannerItems?.let {
            this.bannerItems = it
            this.section = section
            this.objectName = objectName
        }
        notifyDataSetChanged()
    }
}
