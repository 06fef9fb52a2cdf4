/*
 * Shows one landing section as a horizontal row of round items, or as the round-item shimmer while
 * the section has no items yet. While it is empty, bind tells the section listener by the section
 * name, so the caller can load the items and bind again. setUp attaches a horizontal layout and
 * the holder's single adapter and turns off the large and medium shimmers. Each bind then replaces
 * the adapter's item list when a list is present.
 */
package app.food.landing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consent.model2.CarouselType
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LandingListDisplay
import app.listener.ItemListener
import app.listener.TextListener
import app.ui.binding.ItemLandingGroupBinding
import banner.carousel.LandingSectionAdapter
import app.util3.setGone
import app.util3.setVisible

class LinearCarouselViewHolder(
  private val itemBinding: ItemLandingGroupBinding,
  private val foodLandingSectionListener: TextListener,
  viewType: CarouselType,
  landingItemListener: ItemListener<LandingDataDisplay>
) : RecyclerView.ViewHolder(itemBinding.root) {

  /**
   * Shared by setUp, which attaches it, and bind, which swaps its landingItems.
   */
  private var adapter = LandingSectionAdapter(viewType, landingItemListener = landingItemListener)

  private fun startShimmer() {
    /**Hide group vr*/
    itemBinding.vrChildList.setGone()

    /**Dealing with circle carousel shimmer*/
    itemBinding.shimmerViewContainerCircleCarousel.setVisible()
    itemBinding.shimmerViewContainerCircleCarousel.startShimmer()
  }

  private fun stopShimmer() {
    /**Show group vr*/
    itemBinding.vrChildList.setVisible()

    itemBinding.shimmerViewContainerCircleCarousel.setGone()
    itemBinding.shimmerViewContainerCircleCarousel.stopShimmer()
  }

  /**
   * The header is hidden for empty or whitespace-only titles. Each item is copied as
   * CIRCLE_CAROUSEL with actionUrl falling back to the section's actionUrl, then seeAll's, when
   * null or blank. A null list leaves the adapter's earlier items unchanged.
   */
  fun bind(landingListData: LandingListDisplay) {
    /**Bind title*/
    if (landingListData.title.isBlank()) itemBinding.csLayoutHeaderTitle.setGone() else {
      itemBinding.csLayoutHeaderTitle.setVisible()
      itemBinding.tvTitle.text = landingListData.title
    }

    /**Check if data is null or empty, if so we display shimmer, once data is available, we remove shimmer*/
    if (landingListData.landingDataList.isNullOrEmpty()) {
      /*api landing sepearted, to call landing details*/
      if (landingListData.callDetailsFlag == true) {
        // Clearing the flag first makes onFooterChanged fire once per data object; later empty
        // binds call onTitleChanged.
        landingListData.callDetailsFlag = false
        foodLandingSectionListener.onFooterChanged(landingListData.sectionName.orEmpty())
      } else foodLandingSectionListener.onTitleChanged(landingListData.sectionName.orEmpty())
      startShimmer()
    } else stopShimmer()

    /**Bind carousel*/
    landingListData.landingDataList?.map { it.copy(type = CarouselType.CIRCLE_CAROUSEL, actionUrl = it.actionUrl.takeUnless { it.isNullOrBlank() } ?: landingListData.actionUrl.takeUnless { it.isNullOrBlank() } ?: landingListData.seeAll?.actionUrl.orEmpty()) }?.let { landingItems ->
      adapter.landingItems = ArrayList(landingItems)
    }
  }

  fun setUp() {
    itemBinding.vrChildList.setVisible()
    itemBinding.vrChildList.isNestedScrollingEnabled = false
    // Horizontal and not reversed, so items run from the start edge.
    itemBinding.vrChildList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false) // Used horizontal lm by defaut
    itemBinding.vrChildList.adapter = adapter

    //Toggle shimmers visibility
    itemBinding.shimmerViewContainerLargeCarousel.setGone()
    // Only the circle shimmer is toggled by startShimmer and stopShimmer, so these two stay hidden
    // after setUp.
    itemBinding.shimmerViewContainerLargeCarousel.stopShimmer()

    itemBinding.shimmerViewContainerMediumCarousel.setGone()
    itemBinding.shimmerViewContainerMediumCarousel.stopShimmer()
  }
}
