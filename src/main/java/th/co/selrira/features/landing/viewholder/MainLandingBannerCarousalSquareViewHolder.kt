/*
 * Binds a landing section whose square banners scroll horizontally in a ViewPager with dot
 * indicators and timed auto-scroll. bind reads the section, chooses between a shimmer placeholder
 * and real content, and then hands the list to the pager adapter. After that it configures the
 * pager and the dots. The pager's selected position is mapped through the adapter to pick the
 * highlighted dot. Callers own stopping the auto-scroll through stopAutoScroll, since nothing here
 * stops it on its own.
 */
package th.co.selrira.features.landing.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.landing.LandingSectionDisplay
import app.landing.MainLandingBannerCarousalSquareSectionDisplay
import app.listener.HomeListener
import app.util3.gone
import app.util3.visible
import th.co.selrira.features.landing.adapter.MainLandingBannerSquareViewPagerAdapter
import th.co.selrira.features.landing.databinding.ItemMainLandingBannerSquareListBinding

class MainLandingBannerCarousalSquareViewHolder(
    private val itemBinding: ItemMainLandingBannerSquareListBinding,
    listener: HomeListener?
) : RecyclerView.ViewHolder(itemBinding.root) {

    companion object {
        /**
         * Auto-scroll interval and start delay in milliseconds: 5000 means one page change every
         * five seconds.
         */
        private const val TIME_DURATION = 5000L
    }

    private val vpBannerAdapter = MainLandingBannerSquareViewPagerAdapter(
        itemView.context,
        listener
    )
    /**
     * Stays 0 until bind runs, which keeps setViewPagerBannerView from starting auto-scroll on an
     * unbound holder.
     */
    private var delayTime: Long = 0L

    private fun setPageIndicator(
        list: List<MainLandingBannerCarousalSquareSectionDisplay>?
    ) {
        // A null list leaves the indicator in whatever state it had.
        list ?: return
        itemBinding.pageIndicator.apply {
            visible()
            createDots(list.size)
        }
    }

    private fun setViewPagerBannerView() {
        itemBinding.vpBanner.apply {
            adapter = vpBannerAdapter
            clipToPadding = false
            // With delayTime 5000 the first scroll waits 5000 ms and later ones repeat every 5000
            // ms.
            if (delayTime > 0) {
                startAutoScrollDelayed(delayTime.toInt())
                setInterval(delayTime)
            }
            // Jumps without animation to the adapter's start position, and the dots are reset to
            // the first one to match.
            setCurrentItem(vpBannerAdapter.getStartPosition(), false)
            itemBinding.pageIndicator.setDotSelection(0)
            // Rebinding would otherwise stack another listener on the same pager each time.
            clearOnPageChangeListeners()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {
                    // Pager positions are passed through getRealPosition before use, because they
                    // are not used directly as dot indexes.
                    itemBinding.pageIndicator.setDotSelection(
                        vpBannerAdapter.getRealPosition(position)
                    )
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            })
        }
    }

    fun bind(
        display: LandingSectionDisplay
    ) {
        // A null list returns before the title or shimmer are touched, so the row keeps its
        // previous content.
        val list = display.bannerSquareList ?: return
        // Must be set before setViewPagerBannerView runs, or auto-scroll would not start.
        delayTime = TIME_DURATION
        itemBinding.tvBannerTitle.apply {
            text = display.title
            visibility = if (display.title.isEmpty()) View.GONE else View.VISIBLE
        }

        // An empty list shows the shimmer placeholder and hides the dots; the pager is left
        // unconfigured.
        if (list.isEmpty()) {
            itemBinding.cvBannerShimmer.visible()
            itemBinding.pageIndicator.gone()
        } else {
            itemBinding.cvBannerShimmer.gone()
            vpBannerAdapter.setData(list, display.sortSequence, display.objectName)
            setViewPagerBannerView()
            setPageIndicator(list)
        }
    }

    fun stopAutoScroll() {
        itemBinding.vpBanner.stopAutoScroll()
    }

}
