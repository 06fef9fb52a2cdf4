/*
 * Shows the mart landing sections as rows, each wrapping a horizontal nested list fed by its own
 * MartLandingAdapter. bind copies the adapter-wide loadingState into the row, starts or stops the
 * shimmer, and refills the nested list when it changed. If a section is flagged for details while
 * loading, bind asks the caller through onLoadMerchantList to load it, passing this adapter back;
 * the retry button makes the same call. When a rectangle carousel settles after scrolling, onSwipe
 * gets the first visible item, a fixed event name and the nested list's tracking value.
 */
package app.mart.shop

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.model.CarouselType
import app.home.model.LoadState
import app.mart.MartLandingListDisplay
import app.mart.MartLandingListObjectDisplay
import app.mart.binding.ProductListBinding
import app.util.LinearSpacingDecoration as SpacingItemDecoration
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.mart.R
import res.ids.setOnClickDebounced

/**
 * loadingState is one var for the whole adapter, so every row shows the same state, and a change
 * shows only on rows bound afterwards.
 */
class MartLandingAdapter2(
    private val martLandingViewType: CarouselType,
    var loadingState: LoadState = LoadState.LOADING,
    private val onLoadMerchantList: (router: String, adapter: MartLandingAdapter2) -> Unit,
    private val onClickItem: (String, CarouselType, MartLandingListObjectDisplay, List<MartLandingListObjectDisplay>) -> Unit,
    private val onSwipe: (MartLandingListObjectDisplay, String, String?) -> Unit,
) : BaseListAdapter<MartLandingListDisplay, MartLandingAdapter2.MartLandingViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: MartLandingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MartLandingViewHolder {
        // Every row inflates the same wrapper layout, whatever viewType is.
        return MartLandingViewHolder(
            inflateBinding(parent, R.layout.item_mart_wrapper_horizontal)
        )
    }

    class DiffCallback : DiffUtil.ItemCallback<MartLandingListDisplay>() {
        /**
         * Both checks use equality, so a section whose content changes counts as a different item
         * and DiffUtil removes and reinserts it rather than updating it in place.
         */
        override fun areItemsTheSame(oldItem: MartLandingListDisplay, newItem: MartLandingListDisplay) = oldItem == newItem
        override fun areContentsTheSame(oldItem: MartLandingListDisplay, newItem: MartLandingListDisplay) = oldItem == newItem
    }

    inner class MartLandingViewHolder(private val binding: ProductListBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One nested adapter per holder, made with the holder and reused for every section it
         * binds.
         */
        private val itemAdapter = MartLandingAdapter(martLandingViewType, onClickItem = onClickItem)

        init {
            // Set once here, since every row of this adapter shares one carousel type.
            binding.setViewState(martLandingViewType)
            binding.retryButton.setOnClickDebounced {
                // bindingAdapterPosition is NO_POSITION while the holder has no current item, and
                // getItem would throw on it.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Only this row's binding changes, not loadingState, so the next bind
                    // overwrites it.
                    binding.listener = LoadState.LOADING
                    this@MartLandingAdapter2.onLoadMerchantList.invoke(getItem(position).sectionName, this@MartLandingAdapter2)
                }
            }
            binding.recyclerView.apply {
                adapter = itemAdapter
                // Added once in init, so rebinding never stacks spacing decorations.
                addItemDecoration(SpacingItemDecoration(binding.root.context.resources.getDimensionPixelSize(th.`in`.robinhood.R.dimen.default_margin_8)))
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Returning on every non-idle state gives one report per settled scroll
                        // instead of one per scroll event.
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                        (recyclerView.layoutManager as LinearLayoutManager).apply {
                            val firstVisibleItemPosition: Int = findFirstVisibleItemPosition()
                            val lastVisibleItemPosition: Int = findLastVisibleItemPosition()
                            // Only rectangle carousels report swipes. This runs only when
                            // scrolling settles.
                            when (martLandingViewType) {
                                CarouselType.LARGE_RECTANGLE_CAROUSEL,
                                CarouselType.MEDIUM_RECTANGLE_CAROUSEL -> {
                                    // The first visible item is reported; if items 3 to 5 show
                                    // when scrolling stops, item 3 goes to onSwipe.
                                    this@MartLandingViewHolder.itemAdapter.currentList.get(firstVisibleItemPosition).apply {
                                        this@MartLandingAdapter2.onSwipe(this, "mart_main_carousel_swipe", this@MartLandingViewHolder.itemAdapter.firebaseTrack)
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                })
            }
        }

        fun bind(model: MartLandingListDisplay) {
            // Reset on each bind, so a retry's LOADING on one row lasts only until that row is
            // bound again.
            binding.listener = loadingState
            if (binding.listener == LoadState.LOADING) {
                binding.shimmerLayout.startShimmer()
            } else {
                binding.shimmerLayout.stopShimmer()
            }
            // The nested list is refilled whenever the bound section's items or tracking value
            // differ from what the holder currently shows.
            if (itemAdapter.currentList != model.objectList || itemAdapter.firebaseTrack != model.firebaseTrack) {
                // Updated together with the list, so a later swipe reports the tracking value of
                // the items now shown.
                itemAdapter.firebaseTrack = model.firebaseTrack
                itemAdapter.submitList(model.objectList)
            }
            // loadState will trigger loading data on demand
            if (model.callDetailsFlag && binding.listener == LoadState.LOADING) {
                // This runs on every bind of a flagged section while loading, including rebinds
                // after scrolling back.
                onLoadMerchantList(model.sectionName, this@MartLandingAdapter2)
            }
        }
    }
}
