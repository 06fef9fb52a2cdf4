package app.mart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.model.CarouselType
import app.mart.TelvoTraListObjectDisplay
import app.mart.binding.MartGridMenuBinding
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.mart.R

class GridMenuAdapter(
    private val actionUrl: String,
    private val sectionName: String,
    private val firebaseTrack: String,
    private val categoryType: String,
    val telvoTraViewType: CarouselType,
    private val callback: (
        actionUrl: String,
        sectionName: String,
        firebaseTrack: String,
        categoryType: String,
        carouselType: CarouselType,
        item: TelvoTraListObjectDisplay,
    ) -> Unit
) :
    BaseListAdapter<List<TelvoTraListObjectDisplay>, GridMenuAdapter.GridMenuViewHolder>(
        GridMenuDiffCallback()
    ) {

    companion object {}

    override fun onBindViewHolder(holder: GridMenuViewHolder, position: Int) {
        // Each item here is a whole page of menu entries. The modulo maps a looped position back
        // to a page: with 2 pages, position 5 shows page 1.
        holder.bindData(getItem(position  % super.getItemCount()))
    }

    // Repeats the items so the menu pages can be scrolled in a loop
    override fun getItemCount(): Int {
        // A single page is not repeated, so there is nothing to loop. With 3 pages, 300 positions
        // are reported.
        return if(currentList.size <= 1) super.getItemCount()
        else {
           super.getItemCount() * 100
        }
    }

    inner class GridMenuViewHolder(private val binding: MartGridMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The view type is set once per holder, before any page is bound, so it holds for
            // every page this holder later shows.
            binding.martGridMenu.setTelvoTraViewType(telvoTraViewType)
            binding.martGridMenu.setOnClickListener(::getOnClickListener)
        }

        fun bindData(dataList: List<TelvoTraListObjectDisplay>) {
            binding.martGridMenu.populateMenu(dataList)
        }

        /**
         * Sends the adapter's fixed section values together with whichever menu entry was tapped.
         */
        private fun getOnClickListener(item: TelvoTraListObjectDisplay) {
            callback.invoke(
                actionUrl,sectionName,firebaseTrack,categoryType,telvoTraViewType,item
            )
        }
    }


    /**
     * Pages are compared by list equality, so changing any entry makes the whole page count as a
     * different item.
     */
    class GridMenuDiffCallback : DiffUtil.ItemCallback<List<TelvoTraListObjectDisplay>>() {
        override fun areItemsTheSame(
            oldItem: List<TelvoTraListObjectDisplay>,
            newItem: List<TelvoTraListObjectDisplay>
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: List<TelvoTraListObjectDisplay>,
            newItem: List<TelvoTraListObjectDisplay>
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridMenuViewHolder {
        val binding = inflateBinding<MartGridMenuBinding>(parent, R.layout.item_mart_grid_menu)
        return GridMenuViewHolder(binding)
    }
}
