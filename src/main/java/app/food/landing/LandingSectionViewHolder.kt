/*
 * Binds one landing section: a header title, an optional "see all" action, and a horizontal child
 * list driven by a LandingSectionAdapter. bind() chooses between showing items, showing
 * placeholder rows under a per-type shimmer while loading, and showing a retry error. Each choice
 * notifies foodLandingSectionListener where the host needs to react. setUp() attaches the adapter
 * and a scroll listener to the child list, so the list shows nothing until it has run.
 */
package app.food.landing

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consent.model2.CarouselType
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LandingListDisplay
import app.deliverypoint.SeeAllDisplay
import app.display3.AuthenticationConfigDisplay
import app.listener.ItemListener
import app.listener.LocationListener2
import app.listener.SearchListener
import app.listener.TextListener
import app.ui.binding.ItemLandingGroupBinding
import app.util3.setGone
import app.util3.setVisible
import banner.carousel.LandingSectionAdapter
import th.`in`.robinhood.R
import res.ids.setOnClick

open class LandingSectionViewHolder(
  private val itemBinding: ItemLandingGroupBinding,
  private val viewType: CarouselType,
  private val landingItemListener: ItemListener<LandingDataDisplay>,
  private val seeAllLandingListener: LocationListener2,
  authenticationConfigDisplay: AuthenticationConfigDisplay,
  private val foodLandingSectionListener: TextListener,
  private val sectionItemListener: SearchListener?
) : RecyclerView.ViewHolder(itemBinding.root) {

  /**
   * Created once per holder for this holder's viewType; bind() only replaces its items and section
   * info, never the adapter itself.
   */
  var adapter = LandingSectionAdapter(viewType, landingItemListener = landingItemListener, authenticationConfigDisplay = authenticationConfigDisplay)
    private set

  fun bind(
    landingListData: LandingListDisplay
  ) {
    itemBinding.apply {

      // An empty title hides the whole header row instead of showing a blank label.
      if (landingListData.title.isEmpty()) {
        csLayoutHeaderTitle.setGone()
      } else {
        tvTitle.text = landingListData.title
        csLayoutHeaderTitle.setVisible()
      }

      csLayoutHeaderSeeAll.bindActionLayout(landingListData.seeAll)

      // A null sectionName becomes "" here and in every listener call below.
      adapter.sectionName = landingListData.sectionName ?: ""
      adapter.carouselCallback = sectionItemListener

      // Non-empty data takes priority. It hides the error, swaps shimmer for the list, and gives
      // the adapter a fresh ArrayList copy, so later changes to the source list don't reach the
      // adapter.
      if (landingListData.landingDataList.isNullOrEmpty().not()) {
        csLayoutError.setGone()
        stopShimmer()
        landingListData.landingDataList?.let {
          adapter.landingItems = ArrayList(it)
        }
      } else if (landingListData.callDetailsFlag == true && landingListData.landingDataList == null) {
        adapter.landingItems = placeholderItems
        showShimmerForViewType(viewType)
        foodLandingSectionListener.onFooterChanged(landingListData.sectionName ?: "")
      }

      // This is checked after the data branch, so an error replaces whatever that branch just
      // showed. It hides the list and both shimmers and turns the button into a retry action.
      if (landingListData.isCallDetailsError) {
        csLayoutError.setVisible()
        vrChildList.setGone()
        shimmerViewContainerLargeCarousel.setGone()
        shimmerViewContainerLargeCarousel.stopShimmer()
        shimmerViewContainerMediumCarousel.setGone()
        shimmerViewContainerMediumCarousel.stopShimmer()
        btRefresh.apply {
          val d = context.getString(R.string.common_section_error_retry)

          // The span covers index 0 to 1. It replaces the first of the two leading spaces with the
          // retry icon, and the second space keeps the icon apart from the text.
          SpannableString("  $d").apply {
            setSpan(
                ImageSpan(context, R.drawable.ic_retry, ImageSpan.ALIGN_CENTER),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
          }.let {
            text = it
          }

          setOnClickListener { retryLoad(itemBinding, this@LandingSectionViewHolder, landingListData, it) }
        }
      } else if (landingListData.landingDataList?.isEmpty() == true) {
        foodLandingSectionListener.onTitleChanged(landingListData.sectionName ?: "")
      }
    }
  }

  /**
   * The action is shown only when actionUrl, sectionName and firebaseTrack are all non-blank. A
   * null seeAll, or any blank field, hides the layout.
   */
  private fun ConstraintLayout.bindActionLayout(seeAll: SeeAllDisplay?) {
    seeAll ?.let {
      if (!it.actionUrl.isNullOrBlank() && !it.sectionName.isNullOrBlank() && !it.firebaseTrack.isNullOrBlank()) {
        setVisible()
        this.setOnClick {
          seeAllLandingListener.onLocationChanged(it)
        }
        // Exits the whole function, so the setGone below runs only when a field check failed.
        return
      }
      setGone()
    } ?: run {
      setGone()
    }
  }

  /**
   * Configures the child list once: a horizontal layout, the shared adapter and a swipe reporter.
   * The circle shimmer is always hidden because only the large and medium types use a shimmer.
   */
  fun setUp() {
    itemBinding.apply {
      shimmerViewContainerCircleCarousel.setGone()
      shimmerViewContainerCircleCarousel.stopShimmer()

      vrChildList.apply {
        // Keeps the horizontal child list from taking part in nested scrolling with the outer
        // list.
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = this@LandingSectionViewHolder.adapter
        /* Landing scroll listener */
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
          // Runs when scrolling settles, so one swipe reports once. Only large and medium
          // carousels report.
          override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            (recyclerView.layoutManager as LinearLayoutManager).let {
              val firstItem = it.findFirstVisibleItemPosition()
              when (viewType) {
                CarouselType.LARGE_CAROUSEL, CarouselType.MEDIUM_CAROUSEL -> {
                  // Reports the first visible item of the adapter's current list, using a fixed
                  // event name for both carousel types.
                  this@LandingSectionViewHolder.adapter.landingItems[firstItem].let {
                    landingItemListener.onListScrolled(it, "food_main_carousel_swipe")
                  }
                }
                else -> {}
              }
            }
          }
        })
      }
    }
  }

  /**
   * Hides the real list and runs only the shimmer that matches the type. Any other type leaves
   * both shimmers as they were.
   */
  private fun showShimmerForViewType(viewType: CarouselType) {
    itemBinding.apply {
      vrChildList.setGone()
      when (viewType) {
        CarouselType.LARGE_CAROUSEL -> {
          shimmerViewContainerLargeCarousel.setVisible()
          shimmerViewContainerLargeCarousel.startShimmer()
          shimmerViewContainerMediumCarousel.setGone()
          shimmerViewContainerMediumCarousel.stopShimmer()
        }
        CarouselType.MEDIUM_CAROUSEL -> {
          shimmerViewContainerMediumCarousel.setVisible()
          shimmerViewContainerMediumCarousel.startShimmer()

          shimmerViewContainerLargeCarousel.setGone()
          shimmerViewContainerLargeCarousel.stopShimmer()
        }
        else -> {
        }
      }
    }
  }

  /**
   * Hides the error and restarts the matching shimmer, but leaves the child list and the other
   * shimmer untouched. It then asks the host to reload through onSubtitleChanged with the section
   * name.
   */
  private fun retryLoad(binding: ItemLandingGroupBinding, holder: LandingSectionViewHolder, data: LandingListDisplay, v: View) {
    binding.apply {
      csLayoutError.setGone()
      when (holder.viewType) {
        CarouselType.LARGE_CAROUSEL -> {
          shimmerViewContainerLargeCarousel.setVisible()
          shimmerViewContainerLargeCarousel.startShimmer()
        }

        CarouselType.MEDIUM_CAROUSEL -> {
          shimmerViewContainerMediumCarousel.setVisible()
          shimmerViewContainerMediumCarousel.startShimmer()
        }
        else -> { }
      }
    }
    holder.foodLandingSectionListener.onSubtitleChanged(data.sectionName ?: "")
  }

  /**
   * Used when data arrives: shows the list and stops and hides both shimmers.
   */
  private fun stopShimmer() {
    itemBinding.apply {
      vrChildList.setVisible()
      shimmerViewContainerLargeCarousel.setGone()
      shimmerViewContainerLargeCarousel.stopShimmer()
      shimmerViewContainerMediumCarousel.setGone()
      shimmerViewContainerMediumCarousel.stopShimmer()
    }
  }

  companion object
}
