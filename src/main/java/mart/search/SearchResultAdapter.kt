/*
 * Shows one row per shop in the search results, each with a horizontal strip of matching products,
 * shop details, open or closed overlays, ribbons and an optional rating. onBindViewHolder hands
 * each holder its item and adapter position. The holder builds a fresh product adapter for the
 * strip and, once the list is applied, scrolls the strip back to the offset saved for that
 * position in scrollPositions. A scroll listener then keeps that saved offset current, and it is
 * cleared on the next bind so a reused view stops writing under its old position.
 */
package mart.search

import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deliverypoint.OverlayDataDisplay
import app.mart.binding.ShopItemBinding2
import app.util3.loadWithPlaceholder
import app.util3.orZeroInt
import app.util3.setGone
import app.util3.setOnClickDebounced
import app.util3.setVisible
import mart.search2.MartSearchProductDisplay
import mart.search2.MartSearchShopDisplay
import ribbon.RibbonCarouselType
import ribbon.RibbonOverlay
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.mart.R

class SearchResultAdapter(
    private val onClickShop: (MartSearchShopDisplay, MartSearchProductDisplay?) -> Unit,
    private val onClickProduct: (MartSearchShopDisplay, MartSearchProductDisplay) -> Unit,

    ) : BaseListAdapter<MartSearchShopDisplay, SearchResultAdapter.SearchResultViewHolder>(
    SearchResultDiffCallback()
) {

    /**
     * Maps a row's adapter position to its product strip's horizontal scroll offset in pixels.
     * Entries are never removed here, and the key is the position, not the shop, so after the list
     * changes a saved offset is applied to whichever shop now sits at that position.
     */
    private var scrollPositions = HashMap<Int, Int>()

    inner class SearchResultViewHolder(private val binding: ShopItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        private fun restoreScrollPosition(
            recyclerView: RecyclerView,
            adapter: SearchResultAdapter,
            position: Int
        ) {
            // Waits until the strip has been laid out with its new list, because the layout
            // manager cannot scroll before it has children. The listener is added only after the
            // restore: RecyclerView reports onScrolled with 0,0 after a layout, and an earlier
            // listener would store 0 over the saved offset.
            recyclerView.doOnPreDraw {
                // Scroll back to the saved horizontal offset of this row
                recyclerView.scrollBy(
                    adapter.scrollPositions[position].orZeroInt(),
                    0,
                )

                // attach the listener from now on to record scrolling positions
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Stores the absolute offset rather than dx, so a rebind can pass it
                        // straight to scrollBy from a strip that starts at 0. If the strip was at
                        // 240 px when the row scrolled away, the next bind at this position
                        // scrolls the new strip by 240.
                        adapter.scrollPositions[position] = recyclerView.computeHorizontalScrollOffset()
                    }
                })
            }
        }

        fun bind(item: MartSearchShopDisplay, position: Int) {
            val adapter = this@SearchResultAdapter

            // Detach the listener of the recycler when binding
            binding.rvMenu.clearOnScrollListeners()
            // With no products the strip is hidden and no listener is attached, so no offset is
            // saved or restored for this position.
            if (item.productList.isEmpty()) {
                binding.rvMenu.setGone()
            } else {
                binding.rvMenu.setVisible()
                // A new adapter and a new layout manager are made on every bind, so the strip
                // always starts at offset 0. That is why restoring uses the relative scrollBy with
                // the full saved offset.
                val productAdapter = MartSearchShopAdapter(
                    item,
                    adapter.onClickProduct
                )

                binding.rvMenu.setAdapter(productAdapter)
                binding.rvMenu.setLayoutManager(LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false))
                // The commit callback runs only after the product list has been applied, so the
                // restore scrolls over the real items.
                productAdapter.submitList(item.productList) {
                    // restore the previous position
                    restoreScrollPosition(binding.rvMenu, adapter, position)
                }
            }

            binding.ivSearch.loadWithPlaceholder(item.shopPhoto, R.drawable.img_default_mart_shop_menu)
            binding.tvName.text = item.shopName
            binding.tvDescription.text = item.shopCategoryName
            // Distances below 0.1 are shown as "0.1", and so is any value whose conversion throws.
            // Other values keep their own form: 0.04 shows as 0.1, while 2.5 is passed to the
            // string unchanged.
            binding.tvDistance.text = try {
                if (item.distance.toDouble() < 0.1) {
                    itemView.context.getString(
                        R.string.shop_landing_displacement_unit_km,
                        "0.1",
                    )
                } else {
                    itemView.context.getString(
                        R.string.shop_landing_displacement_unit_km,
                        item.distance,
                    )
                }
            } catch (e: Exception) {
                itemView.context.getString(
                    R.string.shop_landing_displacement_unit_km,
                    "0.1",
                )
            }

            // Only the exact status "ACTIVE" counts as open. Any other value shows the closed
            // covers over the image and the strip, plus the visible closed label. For an open shop
            // the label text is set but the label stays hidden.
            if (item.enableStatus == "ACTIVE") {
                binding.tvShopStatus.text = itemView.context.getString(
                    R.string.mart_search_tab_title_open,
                )
                binding.csShopRecycleViewClose.setGone()
                binding.csShopImageClose.setGone()
                binding.tvShopStatus.setGone()
            } else {
                binding.tvShopStatus.text = itemView.context.getString(
                    R.string.mart_search_tab_title_closed,
                )
                binding.csShopRecycleViewClose.setVisible()
                binding.csShopImageClose.setVisible()
                binding.tvShopStatus.setVisible()
            }

            // Each overlay is mapped to OverlayDataDisplay before binding. With none, both ribbon
            // containers are hidden, so a recycled row cannot keep the previous shop's ribbons.
            if (item.overlay.isNotEmpty()) {
                RibbonOverlay.bindOverlays(
                    itemView.context,
                    item.overlay.map { OverlayDataDisplay(it.type, it.color, it.line1, it.line2) },
                    binding.clLayoutRibbonOverlayRight,
                    binding.clLayoutRibbonOverlayLeft,
                    binding.tvRibbonOverlayRightLine1,
                    binding.tvRibbonOverlayRightLine2,
                    binding.tvRibbonOverlayLeftLine1,
                    binding.tvRibbonOverlayLeftLine2,
                    RibbonCarouselType.SEARCH_RESULT
                )
            } else {
                binding.clLayoutRibbonOverlayRight.setGone()
                binding.clLayoutRibbonOverlayLeft.setGone()
            }

            // A tap on the shop card passes null as the product. Product taps reach onClickProduct
            // through the product strip's adapter instead.
            binding.csShop.setOnClickDebounced {
                adapter.onClickShop(
                    item,
                    null,
                )
            }

            // Shows the rating when the flag is set and hides it otherwise, so a recycled row
            // cannot keep an old value.
            if (item.showRatingFlag) {
                binding.tvShopRating.text = item.ratingScore.toString()
               binding.tvShopRating.setVisible()
            } else {
                binding.tvShopRating.setGone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val binding = inflateBinding(parent, R.layout.item_mart_search_result) as ShopItemBinding2

        return SearchResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // The position at bind time becomes the key for scrollPositions, so moved rows read and
        // write the offset stored under their new position.
        holder.bind(getItem(position), position)
    }

    companion object

    /**
     * Both checks use full equality, so any field change makes a shop a different item, and its
     * row is rebound with a fresh product strip.
     */
    class SearchResultDiffCallback : DiffUtil.ItemCallback<MartSearchShopDisplay>() {
        override fun areItemsTheSame(
            oldItem: MartSearchShopDisplay,
            newItem: MartSearchShopDisplay
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MartSearchShopDisplay,
            newItem: MartSearchShopDisplay
        ): Boolean {
            return oldItem == newItem
        }
    }
}
