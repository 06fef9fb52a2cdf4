/*
 * Shows one landing section as a two-column grid, or as a shimmer placeholder while the section
 * has no items yet. While it is empty, bind tells the section listener by the section name, so the
 * caller can load the items and bind again with them. setUp attaches the grid layout and the
 * single adapter, and each bind replaces that adapter's item list.
 */
package app.food.landing

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consent.model2.CarouselType
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LandingListDisplay
import app.listener.ItemListener
import app.listener.TextListener
import app.ui.binding.LandingGridBinding
import banner.carousel.LandingSectionAdapter
import app.util3.setGone
import app.util3.setVisible

class GridCarouselViewHolder(
  private val itemBinding: LandingGridBinding,
  private val foodLandingSectionListener: TextListener,
  viewType: CarouselType,
  landingItemListener: ItemListener<LandingDataDisplay>
) : RecyclerView.ViewHolder(itemBinding.root) {

  /**
   * One adapter lives for the whole holder; setUp attaches it and bind only swaps its
   * landingItems, so either may run first.
   */
  private val adapter = LandingSectionAdapter(viewType, landingItemListener = landingItemListener)

  /**
   * Hides the grid and runs the placeholder animation in its place; stopShimmer reverses both.
   */
  private fun startShimmer() {
    itemBinding.childList.setGone()
    itemBinding.shimmerView.setVisible()
    itemBinding.shimmerView.startShimmer()
  }

  private fun stopShimmer() {
    itemBinding.childList.setVisible()
    itemBinding.shimmerView.setGone()
    itemBinding.shimmerView.stopShimmer()
  }

  /**
   * Each item is copied with type GRID_CAROUSEL, and its actionUrl falls back first to the
   * section's actionUrl and then to seeAll's actionUrl (or empty) whenever the earlier value is
   * null or blank. A null list binds an empty grid.
   */
  fun bind(landingListData: LandingListDisplay) {
    /**Bind Header*/
    itemBinding.titleText.isVisible = landingListData.title.isNotEmpty()
    // The title is hidden only when it is empty; a title of spaces stays visible.
    itemBinding.titleText.text = landingListData.title

    /**Check if data is null or empty, if so display shimmer, once data is available, we remove shimmer*/
    if (landingListData.landingDataList.isNullOrEmpty()) {
      /*api landing sepearted, to call landing details*/
      if (landingListData.callDetailsFlag == true) {
        // The flag is cleared on the shared data object before notifying, so onFooterChanged runs
        // once per object and later empty binds of it call onTitleChanged.
        landingListData.callDetailsFlag = false
        foodLandingSectionListener.onFooterChanged(landingListData.sectionName.orEmpty())
      } else foodLandingSectionListener.onTitleChanged(landingListData.sectionName.orEmpty())
      startShimmer()
    } else stopShimmer()

    /**Bind grid data*/
    (landingListData.landingDataList ?: emptyList()).map { it.copy(type = CarouselType.GRID_CAROUSEL, actionUrl = it.actionUrl.takeUnless { it.isNullOrBlank() } ?: landingListData.actionUrl.takeUnless { it.isNullOrBlank() } ?: landingListData.seeAll?.actionUrl.orEmpty()) }.let { landingItems ->
      adapter.landingItems = ArrayList(landingItems)
    }
  }

  fun setUp() {
    itemBinding.childList.isNestedScrollingEnabled = false
    // Two columns, so items are placed in pairs per row.
    itemBinding.childList.layoutManager = GridLayoutManager(itemView.context, 2)
    itemBinding.childList.adapter = adapter
  }
}
