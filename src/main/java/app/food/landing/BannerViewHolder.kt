package app.food.landing

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.deliverypoint.LandingListDisplay
import app.deliverypoint.LandingDataDisplay
import app.listener.ItemListener
import app.ui.binding.BannerPromotionViewpagerBinding
import app.util3.setGone
import app.util3.setVisible
import banner.carousel.LandingCarouselAdapter
import th.`in`.robinhood.R

/**
 * Hosts one banner ViewPager with a dot indicator. Every bind sets the items and then configures
 * the pager again.
 */
class BannerViewHolder(
  context: Context,
  private val view: BannerPromotionViewpagerBinding,
  private val listener: ItemListener<LandingDataDisplay>
) : RecyclerView.ViewHolder(view.root) {
  private var adapter: LandingCarouselAdapter = LandingCarouselAdapter(context, listener = listener)

  private fun setUpViewPager() {
    with(view.bannerPager) {
      adapter = this@BannerViewHolder.adapter
      /**Sets the width [Start end] of the page shown on the left and right, so we can see the other page in ViewPager.*/
      clipToPadding = false // allows scroll functionality in padding area

      // Both sides get default_margin_20 as padding, and default_margin_5 becomes the gap between
      // pages. With clipToPadding off, the neighbouring pages show inside that padding.
      val pageStart = resources.getDimensionPixelSize(R.dimen.default_margin_20)
      val pageTop = resources.getDimensionPixelSize(R.dimen.default_margin_4)
      val pageEnd = resources.getDimensionPixelSize(R.dimen.default_margin_5)
      val pageBottom: Int = 0

      setPadding(pageStart, pageTop, pageStart, pageBottom)
      /**Sets the gap between the pages*/
      pageMargin = pageEnd
      /**Places the viewpager at the adapter's start position*/
      setCurrentItem(this@BannerViewHolder.adapter.getStartPosition(), false)

      /**Set 1st dot indicator active state to true*/
      view.pageIndicator.setDotSelection(0)

      // Each selection reports the item at the adapter's real position and moves the matching dot.
      clearOnPageChangeListeners()
      addOnPageChangeListener(BannerPageListener(this, this@BannerViewHolder, view))
    }
  }

  /**
   * setUpViewPager runs last, once the adapter holds the new items. A null list becomes an empty
   * adapter list.
   */
  fun bind(landingListData: LandingListDisplay) {
    /**Set data of items in viewpager to the adapter, happens first*/
    adapter.landingItems = ArrayList(landingListData.landingDataList ?: emptyList())
    /**Check if we should display or hide the title for this viewpager*/
    if (landingListData.title.isEmpty()) view.layoutHeader.setGone() else {
      view.layoutHeader.setVisible()
      view.title.text = landingListData.title
    }
    // A null list leaves the indicator as it was. One item hides it. Two or more get one dot per
    // item.
    landingListData.landingDataList?.let { list ->
      if (list.size > 1) view.pageIndicator.apply {
        setVisible()
        createDots(list.size)
      } else view.pageIndicator.setGone()
    }
    setUpViewPager()
  }

  inner class BannerPageListener(
    private val pager: ViewPager,
    private val holder: BannerViewHolder,
    private val binding: BannerPromotionViewpagerBinding
  ) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {/* Ignore*/
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {/* Ignore*/
    }

    override fun onPageSelected(position: Int) {
      if (pager.adapter is LandingCarouselAdapter) {
        listener.onPageScrolled(holder.adapter.landingItems[holder.adapter.getRealPosition(position)], "food_main_banner_swipe")
      }
      // The dot is updated even when the adapter check above fails.
      binding.pageIndicator.setDotSelection(holder.adapter.getRealPosition(position))
    }
  }

  companion object
}
