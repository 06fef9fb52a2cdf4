/*
 * Hosts one shared inner pager adapter inside each row of an outer list, where every row holds a
 * ViewPager2 and a dots indicator. On bind, the row's objects go to the inner adapter, whole for
 * MartBannerAdapter or split into pages for GridMenuAdapter, and the pager jumps to the middle of
 * the inner item count. Each page change maps the pager position back to a real index, selects the
 * matching dot and, for banners, reports the shown object through onSwipe.
 */
package app.mart.shop

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.model.CarouselType
import app.mart.MartLandingListDisplay
import app.mart.MartLandingListObjectDisplay
import app.mart.adapter.GridMenuAdapter
import app.mart.adapter.MartBannerAdapter
import app.mart.binding.DotsPagerBinding
import app.util3.setGone
import app.util3.setVisible
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.mart.R

class BannerAdapter(
    private val pagerAdapter: BaseListAdapter<*, *>,
    private val onSwipe: (MartLandingListObjectDisplay, String) -> Unit,
) : BaseListAdapter<MartLandingListDisplay, BannerAdapter.BannerViewHolder>(
    BannerDiffCallback()
) {

    companion object {}

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(inflateBinding(parent, R.layout.item_mart_wrapper_view_pager))
    }

    /**
     * Items match only when fully equal, so any change in a row counts as a different item, not an
     * in-place update.
     */
    class BannerDiffCallback : DiffUtil.ItemCallback<MartLandingListDisplay>() {
        override fun areItemsTheSame(oldItem: MartLandingListDisplay, newItem: MartLandingListDisplay) = oldItem == newItem
        override fun areContentsTheSame(oldItem: MartLandingListDisplay, newItem: MartLandingListDisplay) = oldItem == newItem
    }

    inner class BannerViewHolder(private val binding: DotsPagerBinding) : RecyclerView.ViewHolder(binding.root) {

        private val sideMargin by lazy { binding.root.context.resources.getDimensionPixelSize(th.`in`.robinhood.R.dimen.default_margin_16) }
        private val pageMargin by lazy { binding.root.context.resources.getDimensionPixelSize(th.`in`.robinhood.R.dimen.default_margin_16) }

        /**
         * Registered once per holder in init, so it keeps running across later binds of the same
         * holder.
         */
        private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == RecyclerView.NO_POSITION) return
                binding.dotsIndicator.apply {
                    val realActualPosition = if (pagerAdapter.itemCount > 1) {
                        // The real index is position modulo itemCount / 100; e.g. itemCount 300
                        // and position 151 give 151 % 3 = 1.
                        position % (pagerAdapter.itemCount / 100)
                    } else {
                        position
                    }
                    // Only banner pagers with more than one item report a swipe, always under the
                    // same event name.
                    if (pagerAdapter.itemCount > 1 && pagerAdapter is MartBannerAdapter) {
                        val realActualImagePosition = position % (pagerAdapter.itemCount / 100)
                        (pagerAdapter).currentList[realActualImagePosition].apply {
                            this@BannerAdapter.onSwipe.invoke(this, "mart_main_banner_swipe")
                        }
                    }

                    setDotSelection(realActualPosition)
                }
            }
        }
        init {
            binding.viewPager.apply {
                adapter = pagerAdapter
                clipToPadding = false
                // Keeping neighbouring pages attached, with clipToPadding off, lets the shifted
                // side pages stay drawn next to the current one.
                offscreenPageLimit = 3
                setPageTransformer { page, position ->
                    applyPageTransform(page, position)
                }
                registerOnPageChangeCallback(pageChangeCallback)
                getChildAt(currentItem).isNestedScrollingEnabled = false
                binding.dotsIndicator.apply { setDotSelection(0) } // initial selection
            }
        }

        private fun applyPageTransform(page: View, position: Float) {
            // Both margins come from the same dimension m, so each page moves 3m per unit of
            // offset; a page at offset 1 is shifted 3m to the left.
            page.translationX = -position * (pageMargin * 2 + sideMargin)
        }

        fun bind(model: MartLandingListDisplay) {
            when (pagerAdapter) {
                 is MartBannerAdapter -> {
                     pagerAdapter.submitList(model.objectList)
                     // A single object or an empty list hides the indicator instead of showing one
                     // dot.
                     if (model.objectList.size > 1) {
                         binding.dotsIndicator.apply {
                             setVisible(this)
                             createDots(model.objectList.size)
                         }
                     } else {
                         binding.dotsIndicator.apply {
                             setGone(this)
                         }
                     }
                }
                is GridMenuAdapter -> {
                    // Small grid pages hold 8 objects and all others 6; e.g. 14 objects with 6 per
                    // page give pages of 6, 6 and 2, so 3 dots.
                    val take = when (pagerAdapter.martLandingViewType) {
                        CarouselType.SMALL_GRID_CAROUSEL -> 8
                        else -> 6
                    }
                    val subList = model.objectList.chunked(take)
                    if (subList.size > 1) {
                        binding.dotsIndicator.apply {
                            setVisible(this)
                            createDots(subList.size)
                        }
                    } else {
                        binding.dotsIndicator.apply {
                            setGone(this)
                        }
                    }
                    pagerAdapter.submitList(subList)
                }
            }
            // Starting from the middle leaves room to swipe both ways; e.g. itemCount 300 starts
            // at item 150, which maps to real index 0.
            if (pagerAdapter.itemCount > 1) {
                binding.viewPager.apply {
                    setCurrentItem(pagerAdapter.itemCount / 2, false)
                }
            }

        }
    }
}
