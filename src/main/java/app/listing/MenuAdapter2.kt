/*
 * Builds the outer search result list. Each row is one section with a title, a see-all arrow and
 * its own horizontal list. getItemViewType maps a section's contentType to a food, hotel or mart
 * holder, and onCreateViewHolder inflates the same section layout for all three. Any other type
 * gets an ItemViewHolder on an empty layout, which onBindViewHolder never binds. Each section
 * holder owns an inner adapter built with the outer listener, so taps on items inside a section
 * and see-all taps all go to the same PointEventListener, and setMenus replaces the whole section
 * list.
 */
package app.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.BannerType
import app.delivery3.PointEventListener
import app.listeners.AdImpressionListener
import app.orderhistory.viewholder.ItemViewHolder
import app.search.SectionContentDisplay
import app.search.binding.SearchSectionBinding
import app.ui.binding.MyOrderDetailEmptyBinding
import app.util.LinearSpacingDecoration
import th.`in`.robinhood.R

class MenuAdapter2(
    private var listener: PointEventListener,
    private val language: String,
    private val helper: AdImpressionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Sections in display order; a position here matches the adapter position.
     */
    private var menus: List<SectionContentDisplay> = listOf()

    /**
     * View type codes. The value 3, returned for unknown content types, is not one of them and
     * selects the empty holder.
     */
    companion object {
        const val VIEW_FOOD = 0
        private const val VIEW_HOTEL = 1
        private const val VIEW_MART = 2
    }

    override fun getItemCount() = menus.size

    override fun getItemViewType(position: Int): Int {
        // For example, a HOTEL section returns 1, so HotelViewHolder is created for it.
        return when (menus[position].contentType) {
            BannerType.FOOD -> VIEW_FOOD
            BannerType.HOTEL -> VIEW_HOTEL
            BannerType.MART -> VIEW_MART
            else -> 3
        }
    }

    fun setMenus(listMenu: List<SectionContentDisplay>) {
        menus = listMenu
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type, including ItemViewHolder, match no branch and stay unbound.
        when (holder) {
            is FoodViewHolder -> holder.bind(menus[position])
            is HotelViewHolder -> holder.bind(menus[position])
            is MartViewHolder -> holder.bind(menus[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_FOOD -> FoodViewHolder(
                SearchSectionBinding.inflate(
                    LayoutInflater.from(parent.context),  /*parent*/
                    parent,  /*attachToRoot*/
                    false
                )
            )

            VIEW_HOTEL -> HotelViewHolder(
                SearchSectionBinding.inflate(
                    LayoutInflater.from(parent.context),  /*parent*/
                    parent,  /*attachToRoot*/
                    false
                )
            )

            VIEW_MART -> MartViewHolder(
                SearchSectionBinding.inflate(
                    LayoutInflater.from(parent.context),  /*parent*/
                    parent,  /*attachToRoot*/
                    false
                )
            )

            else -> ItemViewHolder(
                MyOrderDetailEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),  /*parent*/
                    parent,  /*attachToRoot*/
                    false
                )
            )
        }
    }

    inner class FoodViewHolder(private val binding: SearchSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder has one ContentAdapter, reused when the holder is recycled to another food
         * section; setItems then replaces its cards.
         */
        private val adapter: ContentAdapter =
            ContentAdapter(listener)

        /**
         * The spacing decoration is added once per holder here. Adding it in bind would stack
         * another decoration on every rebind.
         */
        init {
            binding.rvSection.addItemDecoration(
                LinearSpacingDecoration(
                    binding.root.resources.getDimensionPixelSize(R.dimen.default_margin_12),
                    binding.root.resources.getDimensionPixelSize(R.dimen.default_margin_24)
                )
            )
        }

        private fun onFoodClick(data: SectionContentDisplay, view: View) {
            // See-all in a food section reports the whole section through onDeliveryStarted.
            listener.onDeliveryStarted(data)
        }

        fun bind(listContent: SectionContentDisplay) {
            // The inner list is replaced before the views are set, so cards from the previously
            // bound section are dropped.
            adapter.setItems(listContent.food)

            binding.run {
                tvSectionName.text = listContent.contentFormat

                // The layout manager and adapter are assigned again on every bind, which also
                // resets the inner list's layout.
                rvSection.run {
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = this@FoodViewHolder.adapter
                }

                ivArrowSeeAll.setOnClickListener { onFoodClick(listContent, it) }
            }
        }

    }

    inner class HotelViewHolder(private val binding: SearchSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val adapter: HotelAdapter =
            HotelAdapter(listener)

        init {
            binding.rvSection.addItemDecoration(
                LinearSpacingDecoration(
                    binding.root.resources.getDimensionPixelSize(R.dimen.default_margin_12),
                    binding.root.resources.getDimensionPixelSize(R.dimen.default_margin_24)
                )
            )
        }

        private fun onHotelClick(listContent: SectionContentDisplay, view: View) {
            // See-all in a hotel section reports the section through onDeliveryCompleted.
            listener.onDeliveryCompleted(listContent)
        }

        fun bind(listContent: SectionContentDisplay) {
            adapter.setItems(listContent.hotel)

            binding.run {
                tvSectionName.text = listContent.contentFormat

                // Hotel sections alone get a bottom margin of 150, a raw pixel value rather than a
                // dimension resource.
                rvSection.run {
                    (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 150

                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = this@HotelViewHolder.adapter
                }

                ivArrowSeeAll.setOnClickListener { onHotelClick(listContent, it) }
            }

        }

    }

    inner class MartViewHolder(private val binding: SearchSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * SearchMartAdapter receives its data through submitList rather than setItems.
         */
        private val adapter: SearchMartAdapter =
            SearchMartAdapter(listener)

        /**
         * Unlike the food and hotel holders, the mart holder sets its layout manager and adapter
         * once here, so bind only submits new data.
         */
        init {

            // The section title area gets default_margin_8 as its bottom padding and keeps its
            // other paddings.
            val standardPadding =
                binding.root.resources.getDimensionPixelSize(R.dimen.default_margin_8)
            binding.csSectionName.setPadding(
                binding.csSectionName.paddingLeft,
                binding.csSectionName.paddingTop,
                binding.csSectionName.paddingRight,
                standardPadding
            )
            binding.rvSection.addItemDecoration(
                LinearSpacingDecoration(
                    binding.root.resources.getDimensionPixelSize(R.dimen.default_margin_12),
                    binding.root.resources.getDimensionPixelSize(R.dimen.default_margin_24)
                )
            )

            binding.rvSection.run {
                adapter = this@MartViewHolder.adapter
                isNestedScrollingEnabled = false
                layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            }

        }

        private fun onMartClick(listContent: SectionContentDisplay, view: View) {
            // See-all in a mart section reports the section through onDeliveryFailed.
            listener.onDeliveryFailed(listContent)
        }

        fun bind(listContent: SectionContentDisplay) {
            // Only the data changes per bind; the list setup from init stays in place.
            adapter.submitList(listContent.mart)

            binding.run {
                tvSectionName.text = listContent.contentFormat

                ivArrowSeeAll.setOnClickListener { onMartClick(listContent, it) }
            }

        }


    }

}
