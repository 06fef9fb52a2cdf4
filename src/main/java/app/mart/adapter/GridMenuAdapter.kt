/*
 * Shows pages of grid menus in a looping list, where each adapter item is a whole list of landing
 * entries that one grid menu view lays out. When there is more than one page, the item count is
 * inflated and each bound position is wrapped back onto a real page with modulo. Each view holder
 * receives its view type and click listener once, when it is created. A tap on a menu entry goes
 * from the grid view through the holder to the constructor callback, together with the section
 * values fixed for this adapter.
 */
package app.mart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.model.CarouselType
import app.mart.MartLandingListObjectDisplay
import app.mart.binding.MartGridMenuBinding
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.mart.R

class GridMenuAdapter(
    private val actionUrl: String,
    private val sectionName: String,
    private val firebaseTrack: String,
    private val categoryType: String,
    val martLandingViewType: CarouselType,
    private val callback: (
        actionUrl: String,
        sectionName: String,
        firebaseTrack: String,
        categoryType: String,
        carouselType: CarouselType,
        item: MartLandingListObjectDisplay,
    ) -> Unit
) :
    BaseListAdapter<List<MartLandingListObjectDisplay>, GridMenuAdapter.GridMenuViewHolder>(
        GridMenuDiffCallback()
    ) {

    companion object {}

    override fun onBindViewHolder(holder: GridMenuViewHolder, position: Int) {
        // Maps a virtual position onto a real page: with 3 pages, position 7 binds page 7 % 3 = 1.
        holder.bindData(getItem(position  % super.getItemCount()))
    }

    // Repeats the items so the menu pages can be scrolled in a loop
    override fun getItemCount(): Int {
        return if(currentList.size <= 1) super.getItemCount()
        else {
           // With 3 pages the list reports 300 positions; a single page is not multiplied, so it
           // does not loop.
           super.getItemCount() * 100
        }
    }

    inner class GridMenuViewHolder(private val binding: MartGridMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Setup happens here rather than in bindData, so a reused holder keeps its view type and
         * listener, and bindData only swaps the data.
         */
        init {
            binding.martGridMenu.setMartLandingViewType(martLandingViewType)
            binding.martGridMenu.setOnClickListener(::getOnClickListener)
        }

        fun bindData(dataList: List<MartLandingListObjectDisplay>) {
            binding.martGridMenu.populateMenu(dataList)
        }

        /**
         * Called by the grid view with the tapped entry, which is forwarded along with the
         * adapter's constant section fields and view type.
         */
        private fun getOnClickListener(item: MartLandingListObjectDisplay) {
            callback.invoke(
                actionUrl,sectionName,firebaseTrack,categoryType,martLandingViewType,item
            )
        }
    }


    class GridMenuDiffCallback : DiffUtil.ItemCallback<List<MartLandingListObjectDisplay>>() {
        override fun areItemsTheSame(
            oldItem: List<MartLandingListObjectDisplay>,
            newItem: List<MartLandingListObjectDisplay>
        ): Boolean {
            // Lists compare element by element, so a page counts as the same item only when its
            // entries are all equal. Any change is then treated as a removal plus an insertion.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: List<MartLandingListObjectDisplay>,
            newItem: List<MartLandingListObjectDisplay>
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridMenuViewHolder {
        val binding = inflateBinding<MartGridMenuBinding>(parent, R.layout.item_mart_grid_menu)
        return GridMenuViewHolder(binding)
    }
}
