/*
 * Binds one landing section as a horizontal carousel with a title header, an optional see-all
 * header and a child LandingSectionAdapter. setUp must run once before bind, because it attaches
 * the adapter, the layout manager and the scroll listener to the inner list. When bind gets a
 * filled playlist, it hides the shimmer and shows the mapped items. When the details have not been
 * loaded yet, it shows placeholder rows under a shimmer and asks HomeListener to load the section.
 */
package th.co.selrira.features.landing.viewholder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consent.model2.CarouselType
import app.display3.AuthenticationConfigDisplay
import app.deliverypoint.LandingDataDisplay
import app.landing.LandingSectionDisplay
import app.landing.PlaylistSectionObject
import app.landing.PlaylistSectionSeeAll
import app.listener.HomeListener
import app.listener.ItemListener
import app.util3.setGone
import app.util3.setVisible
import banner.carousel.LandingSectionAdapter
import th.co.selrira.features.landing.databinding.ItemMainLandingPlaylistListBinding
import th.co.selrira.features.landing.mapper.PlaylistDisplayMapper
import res.ids.setOnClick


/** The placeholder rows shown under the shimmer while a playlist section loads (written from the holder's use). */
private val arrayListLandingDataDisplay = List(3) { PlaylistSectionObject() }

class MainLandingPlaylistViewHolder(
    private val viewType: CarouselType,
    private val landingItemListener: ItemListener<LandingDataDisplay>,
    private val itemBinding: ItemMainLandingPlaylistListBinding,
    private val listener: HomeListener?,
    authenticationConfigDisplay: AuthenticationConfigDisplay
) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Set in init because it needs the constructor's viewType, item listener and authentication
     * config; it is the same adapter for every bind, so each bind replaces its items.
     */
    private val childListAdapter: LandingSectionAdapter

    /**
     * One mapper per holder turns both real and placeholder playlist objects into adapter items;
     * getMapper exposes this same instance.
     */
    private val mapper: PlaylistDisplayMapper = PlaylistDisplayMapper()

    init {
        childListAdapter = LandingSectionAdapter(
            viewType,
            landingItemListener = landingItemListener,
            authenticationConfigDisplay = authenticationConfigDisplay
        )
    }

    // The see-all header is shown only when every see-all field is filled in
    private fun setDataSeeAll(data: ConstraintLayout, seeAll: PlaylistSectionSeeAll?) {
        // apply returns seeAll itself, so the elvis branch runs only when seeAll is null.
        seeAll?.apply {
            if (actionUrl.isNullOrBlank() || sectionName.isNullOrBlank() || firebaseTrack.isNullOrBlank()) {
                data.setGone()
            } else {
                data.setVisible()
                data.setOnClick {
                    listener?.onCallbackSeeAllData(seeAll)
                }
            }
        } ?: data.setGone()
    }

    private fun startShimmer() {
        itemBinding.vrChildList.setGone()
        itemBinding.shimmerView.setVisible()
        itemBinding.shimmerView.startShimmer()
    }

    private fun stopShimmer() {
        itemBinding.vrChildList.setVisible()
        itemBinding.shimmerView.setGone()
        itemBinding.shimmerView.stopShimmer()
    }

    fun bind(display: LandingSectionDisplay) {
        if (display.title.isEmpty()) {
            itemBinding.csLayoutHeaderTitle.setGone()
        } else {
            itemBinding.tvTitle.text = display.title
            itemBinding.csLayoutHeaderTitle.setVisible()
        }

        setDataSeeAll(itemBinding.csLayoutHeaderSeeAll, display.playlist?.seeAll)

        // set list item
        childListAdapter.sectionName = display.objectName

        // True only when playlist is non-null and its list has at least one entry; for example, a
        // list of 5 objects stops the shimmer and maps 5 items.
        if (!display.playlist?.objectList.isNullOrEmpty()) {
            stopShimmer()
            display.playlist?.objectList?.let {
                childListAdapter.landingItems = mapper.transformLandingDataDisplay(ArrayList(it))
            }

        } else {
            // An empty but non-null list, or a false flag, matches neither branch, so the adapter
            // items and the shimmer state stay as they were.
            if (display.playlist?.callDetailsFlag == true && display.playlist?.objectList == null) {
                // The three empty PlaylistSectionObject rows give the shimmer something to lay out
                // while the real data loads.
                childListAdapter.landingItems =
                    mapper.transformLandingDataDisplay(ArrayList(arrayListLandingDataDisplay))
                startShimmer()
                // A null playlist section name is sent as an empty string.
                listener?.loadFoodLandingSection(display.objectName, display.playlist?.sectionName ?: "")
            }
        }
    }

    fun getMapper(): PlaylistDisplayMapper {
        return mapper
    }

    fun setUp() {
        itemBinding.vrChildList.apply {
            // Turning this off keeps the horizontal child list from taking part in nested
            // scrolling with its parent.
            setNestedScrollingEnabled(false)
            layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = childListAdapter
        }

        itemBinding.vrChildList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reporting only when scrolling settles gives one callback per swipe, not one per
                // scroll frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                // The position is that of the last item that is even partly visible in the
                // horizontal layout manager set in setUp.
                val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()

                // Only large and medium carousels report swipes; every other carousel type ignores
                // scroll events.
                when (viewType) {
                    CarouselType.LARGE_CAROUSEL, CarouselType.MEDIUM_CAROUSEL -> {
                        landingItemListener.onListScrolled(
                            childListAdapter.getItems()[lastVisibleItemIndex],
                            "food_main_carousel_swipe"
                        )
                    }
                    else -> {}
                }
            }
        })
    }
}
