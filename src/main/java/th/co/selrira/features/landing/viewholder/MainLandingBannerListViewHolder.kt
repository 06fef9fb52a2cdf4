/*
 * Binds a landing section of wide banners shown in a ViewPager where the neighbouring pages peek
 * in at the sides, with dot indicators. bind shows a shimmer placeholder for a null or empty list.
 * Otherwise it passes the list to the adapter, builds one dot per banner and configures the pager.
 * On each page change the pager position is mapped through the adapter, and the result drives both
 * the highlighted dot and the adapter's scrolled-card callback. Unlike the square carousel,
 * nothing here starts auto-scroll.
 */
package th.co.selrira.features.landing.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.landing.LandingSectionDisplay
import app.landing.MainLandingBannerSectionDisplay
import app.listener.HomeListener
import app.util3.gone
import app.util3.visible
import th.co.selrira.features.landing.adapter.MainLandingBannerViewPagerAdapter
import th.co.selrira.features.landing.databinding.ItemMainLandingBannerListBinding
import th.`in`.robinhood.R

class MainLandingBannerListViewHolder(
    private val itemBinding: ItemMainLandingBannerListBinding,
    listener: HomeListener?
) : RecyclerView.ViewHolder(itemBinding.root) {

    private val vpBannerAdapter = MainLandingBannerViewPagerAdapter(
        itemView.context,
        listener
    )


    /**
     * A null list returns early without showing or changing the dots.
     */
    private fun setPageIndicator(list: List<MainLandingBannerSectionDisplay>?) {
        list ?: return
        itemBinding.pageIndicator.apply {
            visible()
            createDots(list.size)
        }
    }

    private fun setViewPagerBannerView() {
        itemBinding.vpBanner.apply {
            adapter = vpBannerAdapter
            // Turning off clipping lets pages draw into the padding, so the 20-margin side padding
            // shows slices of the previous and next banners.
            clipToPadding = false
            val padding = resources.getDimensionPixelSize(R.dimen.default_margin_20)
            val paddingY = resources.getDimensionPixelSize(R.dimen.default_margin_4)
            val margin = resources.getDimensionPixelSize(R.dimen.default_margin_5)
            // Bottom padding is zero while the top gets the 4-margin value; pageMargin then spaces
            // adjacent pages apart.
            setPadding(padding, paddingY, padding, 0)
            pageMargin = margin
            setCurrentItem(vpBannerAdapter.getStartPosition(), false)
            itemBinding.pageIndicator.setDotSelection(0)
            // Clearing first keeps each rebind to a single listener instead of stacking more of
            // them.
            clearOnPageChangeListeners()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {
                    itemBinding.pageIndicator.setDotSelection(
                        vpBannerAdapter.getRealPosition(position)
                    )
                    // The same mapped index is also reported to the adapter, so the dot and the
                    // adapter always receive the same value.
                    vpBannerAdapter.setBannerCardScrolled(vpBannerAdapter.getRealPosition(position))
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            })
        }
    }

    fun bind(display: LandingSectionDisplay) {
        itemBinding.tvBannerTitle.apply {
            text = display.title
            visibility = if (display.title.isEmpty()) View.GONE else View.VISIBLE
        }

        // Null and empty are treated alike: both show the shimmer and hide the dots.
        if (display.bannerList.isNullOrEmpty()) {
            itemBinding.cvBannerShimmer.visible()
            itemBinding.pageIndicator.gone()
        } else {
            itemBinding.cvBannerShimmer.gone()
            vpBannerAdapter.setData(display.bannerList, display.sortSequence, display.objectName)
            setPageIndicator(display.bannerList)
            // The dots are created before the pager resets selection to the first dot.
            setViewPagerBannerView()
        }
    }

}
