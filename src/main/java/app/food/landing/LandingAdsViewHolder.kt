/*
 * Shows a carousel of ad images in a RecyclerView row, using one of two ViewPagers from the same
 * layout depending on which bind method is called. Each bind copies the section's ad items into
 * one shared AdCarouselAdapter, then sets up either the large pager (bind) or the default pager
 * (bindFoodLanding, bindMartLanding) and hides the other. A page-change listener tracks which page
 * is more than half on screen, tells the matching ad view it is shown or hidden, and moves the dot
 * indicator. Sections marked as having no ads skip the pager setup and only report to their
 * callback.
 */
package app.food.landing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.AdzerkClient.ClickListener as AdvertisementClickListener
import app.ads.display.AdsItemDisplay
import app.consent.model2.LandingScreen
import app.deliverypoint.LandingListDisplay
import app.landing.LandingSectionDisplay
import app.listener.FinishListener
import app.listener.HomeListener
import app.listener.TextListener
import app.listeners.AdImpressionListener
import app.listeners.EmptyAdsListener
import app.mart.MartLandingListDisplay
import app.ui.binding.AdsViewPagerBinding
import app.util3.setGone
import app.util3.setVisible
import banner.carousel.AdCarouselAdapter
import th.co.selrira.common.custom.AutoScrollViewPager
import th.co.selrira.common.view.custom.CustomAdImageView
import th.`in`.robinhood.R

class LandingAdsViewHolder(
        context: Context, private val itemBinding: AdsViewPagerBinding, clickListener: AdvertisementClickListener?,
        private val listener: HomeListener?, private val callback: TextListener?, private val tracker: FinishListener?, private val emptyAdsCallback: EmptyAdsListener?,
        adImpressionListener: AdImpressionListener?)
    : RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * Copy of the last bound ad list; stays empty when the section has no ads.
     */
    private var data: List<AdsItemDisplay> = emptyList()
    /**
     * Auto-scroll period in milliseconds; 0 means the pager is not auto-scrolled.
     */
    private var autoScrollInterval: Long = 0
    /**
     * Page index from the last onPageSelected, in the pager's own numbering.
     */
    private var currentPosition = 0
    /**
     * Page that is more than half on screen during a drag; reset to currentPosition whenever a
     * page is selected.
     */
    private var pendingPosition = 0
    private var scrollState = 0
    /**
     * Item index that pendingPosition maps to through adapter.getRealPosition; used for
     * getBoundView and for the dot indicator.
     */
    private var realPosition = 0
    private var adapter: AdCarouselAdapter
    /**
     * Kept so the listener can be detached from both pagers before a new one is attached.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        // The adapter starts with no items; each bind method fills adItems before a pager is given
        // the adapter.
        this.adapter = AdCarouselAdapter(context, ArrayList(), clickListener, adImpressionListener)

    }

    /**
     * When getBoundView returns null for that index, nothing is notified.
     */
    private fun showItemAt(position: Int) {
        val adView: CustomAdImageView? = adapter.getBoundView(position)
        adView?.onShown()
    }

    private fun hideItemAt(position: Int) {
        val adView: CustomAdImageView? = adapter.getBoundView(position)
        adView?.onHidden()
    }

    /**
     * Removing from both pagers first means rebinding a recycled holder never leaves two listeners
     * updating the same position fields.
     */
    private fun addPageChangeListener(viewPager: ViewPager) {
        pageChangeListener?.let {
            itemBinding.vpLargeAdsBanner.removeOnPageChangeListener(it)
            itemBinding.vpAdsBanner.removeOnPageChangeListener(it)
        }
        val newListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
            }

            // The tracked item switches once a swipe passes the halfway point
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // position equals currentPosition while dragging toward the next page; otherwise
                // it is the page before, so the user is dragging back. Example: with
                // currentPosition 5, dragging forward reports (5, 0.6), so page 6 becomes pending
                // and is shown; easing back to (5, 0.3) hides item 6 and shows item 5 again.
                if (position == currentPosition) {
                    if (positionOffset >= 0.5) {
                        val newPosition = position + 1
                        if (newPosition != pendingPosition) {
                            pendingPosition = newPosition
                            updateRealPosition(pendingPosition)
                            showItemAt(realPosition)
                        }
                    } else {
                        if (position != pendingPosition) {
                            // Hiding uses the old realPosition, so it has to run before
                            // pendingPosition and realPosition are moved.
                            hideItemAt(realPosition)
                            pendingPosition = position
                            updateRealPosition(pendingPosition)
                            showItemAt(realPosition)
                        }
                    }
                } else {
                    // Dragging back from currentPosition 5 reports position 4; at offset 0.5 or
                    // more page 5 still covers most of the screen, so pending returns to 5 if page
                    // 4 had taken over.
                    if (positionOffset >= 0.5) {
                        val newPosition = position + 1
                        if (newPosition != pendingPosition) {
                            hideItemAt(realPosition)
                            pendingPosition = newPosition
                            updateRealPosition(pendingPosition)
                            showItemAt(realPosition)
                        }
                    } else {
                        // Below 0.5 the previous page (4 in that example) covers most of the
                        // screen and becomes pending.
                        if (position != pendingPosition) {
                            pendingPosition = position
                            updateRealPosition(pendingPosition)
                            showItemAt(realPosition)
                        }
                    }
                }
            }

            // A settled selection resets both currentPosition and pendingPosition, so the next
            // onPageScrolled compares against the new page.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                pendingPosition = position
                updateRealPosition(position)
                showItemAt(realPosition)
                // The indicator receives the mapped item index, not the raw page index.
                itemBinding.pageIndicator.setDotSelection(realPosition)
            }
        }
        pageChangeListener = newListener
        viewPager.addOnPageChangeListener(newListener)
    }

    /**
     * Lays out the large pager for bind: adds the bottom margin, hides the default pager and shows
     * this one.
     */
    private fun setupMainPager() {
        val view: View = itemBinding.rootLayout
        // The cast requires the parent to supply MarginLayoutParams; any other type throws
        // ClassCastException.
        val param: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        param.setMargins(0, 0, 0,
                view.getResources().getDimensionPixelSize(R.dimen.default_margin_18))
        view.setLayoutParams(param)

        itemBinding.vpAdsBanner.setGone()

        val largeViewPager: AutoScrollViewPager = itemBinding.vpLargeAdsBanner
        largeViewPager.setAdapter(adapter)
        largeViewPager.setOffscreenPageLimit(2)
        // A delayTime of 3 gives an interval of 3000 ms here; 0 or a missing delay leaves
        // auto-scroll off.
        if (autoScrollInterval > 0) {
            largeViewPager.startAutoScrollDelayed(autoScrollInterval.toInt())
            largeViewPager.setInterval(autoScrollInterval)
        }

        // With clipping off, the side padding leaves room where neighbouring pages show at the
        // edges.
        largeViewPager.setClipToPadding(false)
        val left: Int = largeViewPager.getResources().getDimensionPixelSize(R.dimen.default_margin_20)
        val top: Int = largeViewPager.getResources().getDimensionPixelSize(R.dimen.default_margin_4)
        val bottom = 0
        largeViewPager.setPadding(left, top, left, bottom)
        largeViewPager.setPageMargin(largeViewPager.getResources().getDimensionPixelSize(R.dimen.default_margin_5))
        // smoothScroll false jumps without animation, and because the listener is attached only
        // afterwards, this jump does not update the position fields; the indicator is set to dot 0
        // directly instead.
        largeViewPager.setCurrentItem(adapter.getStartPosition(), false)

        itemBinding.pageIndicator.setDotSelection(0)
        addPageChangeListener(largeViewPager)
        largeViewPager.setVisible()
    }

    /**
     * Same padding that setupMainPager gives the large pager; used for every screen except
     * FOOD_SEARCH.
     */
    private fun applyDefaultPadding(largeViewPager: ViewPager) {
        largeViewPager.setClipToPadding(false)
        val left = largeViewPager.getResources().getDimensionPixelSize(R.dimen.default_margin_20)
        val top = largeViewPager.getResources().getDimensionPixelSize(R.dimen.default_margin_4)
        val bottom = 0
        largeViewPager.setPadding(left, top, left, bottom)
        largeViewPager.setPageMargin(largeViewPager.getResources().getDimensionPixelSize(R.dimen.default_margin_5))
    }

    /**
     * Narrower side padding than applyDefaultPadding, so each page is wider and less of its
     * neighbours shows.
     */
    private fun applyFoodSearchPadding(largeViewPager: ViewPager) {
        largeViewPager.setClipToPadding(false)
        val left = largeViewPager.getResources().getDimensionPixelSize(R.dimen.default_margin_10)
        val top = largeViewPager.getResources().getDimensionPixelSize(R.dimen.default_margin_4)
        val bottom = 0
        largeViewPager.setPadding(left, top, left, bottom)
        largeViewPager.setPageMargin(largeViewPager.getResources().getDimensionPixelSize(R.dimen.default_margin_5))
    }

    /**
     * Sets up the default pager for the food and mart bind paths. The bottom margin becomes 18 for
     * MAIN_LANDING and 24 for MART_LANDING, and is left as is for any other screen, such as
     * FOOD_LANDING from bindFoodLanding.
     */
    private fun setupLandingPager(landingScreen: LandingScreen) {
        val view: View = itemBinding.rootLayout
        if (landingScreen === LandingScreen.MAIN_LANDING) {
            val param: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            param.setMargins(0, 0, 0,
                    view.getResources().getDimensionPixelSize(R.dimen.default_margin_18))
            view.setLayoutParams(param)
        } else if (landingScreen === LandingScreen.MART_LANDING) {
            val param: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            param.setMargins(0, 0, 0,
                    view.getResources().getDimensionPixelSize(R.dimen.default_margin_24))
            view.setLayoutParams(param)
        }

        itemBinding.vpLargeAdsBanner.setGone()

        val defaultViewPager: AutoScrollViewPager = itemBinding.vpAdsBanner
        defaultViewPager.setAdapter(adapter)
        defaultViewPager.setOffscreenPageLimit(2)
        if (autoScrollInterval > 0) {
            defaultViewPager.startAutoScrollDelayed(autoScrollInterval.toInt())
            defaultViewPager.setInterval(autoScrollInterval)
        }
        // FOOD_LANDING and MART_LANDING both fall through to the default padding here.
        when (landingScreen) {
            LandingScreen.FOOD_SEARCH -> applyFoodSearchPadding(itemBinding.vpAdsBanner)
            else -> applyDefaultPadding(itemBinding.vpAdsBanner)
        }
        defaultViewPager.setCurrentItem(adapter.getStartPosition(), false)

        itemBinding.pageIndicator.setDotSelection(0)
        addPageChangeListener(itemBinding.vpAdsBanner)
        defaultViewPager.setVisible()
    }

    /**
     * The mapping is done by AdCarouselAdapter; this only stores the result for showItemAt,
     * hideItemAt and the indicator.
     */
    private fun updateRealPosition(position: Int) {
        realPosition = adapter.getRealPosition(position)
    }

    /**
     * Only sections whose adsType is "masthead" and that have items get a pager; any other type or
     * an empty list hides the ad row, and a no-ads section only notifies listener with its
     * objectName.
     */
    fun bind(landingListData: LandingSectionDisplay) {
        if (!landingListData.isNoAds) {
            data = landingListData.adsItemDisplay ?: emptyList()
            // delayTime is multiplied by 1000 to get milliseconds; null becomes 0, which disables
            // auto-scroll.
            autoScrollInterval = landingListData.delayTime?.let { it * 1000L } ?: 0L
            if (data.size > 0 && (landingListData.adsType == "masthead")) {
                itemBinding.llAdsNative.setVisible()

                // A new ArrayList is handed to the adapter, so later changes to the section's list
                // do not reach it.
                adapter.adItems = ArrayList<AdsItemDisplay>(data)
                // The indicator stays hidden on this path and createDots is never called, so only
                // the large pager shows.
                if (landingListData.adsItemDisplay != null && landingListData.adsType != "carousel") {
                    itemBinding.pageIndicator.setGone()
                    setupMainPager()
                }
            } else {
                itemBinding.llAdsNative.setGone()
            }
        } else {
            listener?.onEmptyAds(landingListData.objectName)
        }
    }

    /**
     * Binds a food landing section into the default pager. A no-ads section only passes its name,
     * or an empty string when the name is null, to callback.onTitleChanged.
     */
    fun bindFoodLanding(landingListData: LandingListDisplay) {
        if (!landingListData.isNoAds) {
            data = landingListData.adsItems ?: emptyList()
            autoScrollInterval = landingListData.delayTime?.let { it * 1000L } ?: 0L
            if (data.size > 0) {
                itemBinding.llAdsNative.setVisible()

                adapter.adItems = ArrayList<AdsItemDisplay>(data)
                landingListData.adsItems?.let {
                    // One dot per item, shown only when there is more than one ad; a single ad
                    // hides the indicator.
                    if (it.size > 1) {
                        itemBinding.pageIndicator.setVisible()
                        itemBinding.pageIndicator.createDots(it.size)
                    } else {
                        itemBinding.pageIndicator.setGone()
                    }
                }

                // FOOD_LANDING leaves the bottom margin untouched and gets the default padding in
                // setupLandingPager.
                setupLandingPager(LandingScreen.FOOD_LANDING)
            } else {
                itemBinding.llAdsNative.setGone()
            }
        } else {
            callback?.onTitleChanged(landingListData.sectionName ?: "")
        }
    }

    /**
     * Binds a mart landing section into the default pager with the 24 bottom margin and no
     * indicator; a no-ads section goes to emptyAdsCallback with its sectionName.
     */
    fun bindMartLanding(landingListData: MartLandingListDisplay) {
        if (!landingListData.isNoAds) {
            data = landingListData.adsItemDisplay ?: emptyList()
            autoScrollInterval = landingListData.delayTime?.let { it * 1000L } ?: 0L
            if (data.size > 0) {
                itemBinding.llAdsNative.setVisible()

                adapter.adItems = ArrayList<AdsItemDisplay>(data)
                if (landingListData.adsItemDisplay != null) {
                    itemBinding.pageIndicator.setGone()
                    setupLandingPager(LandingScreen.MART_LANDING)
                }
            } else {
                itemBinding.llAdsNative.setGone()
            }
        } else {
            emptyAdsCallback?.onEmptyAds(landingListData.sectionName)
        }
    }

    /**
     * Notifies the item last tracked by the page listener; before any page change realPosition is
     * 0.
     */
    fun showCurrentItem() {
        showItemAt(realPosition)
    }

    /**
     * Both pagers are stopped because the holder does not record which one was set up.
     */
    fun stopAutoScroll() {
        itemBinding.vpLargeAdsBanner.stopAutoScroll()
        itemBinding.vpAdsBanner.stopAutoScroll()
    }

    companion object
}
